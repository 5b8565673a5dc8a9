/*
 * openSelected calls openSelectedItem directly, so subclasses put what a selection opens in
 * openSelectedItem and call openSelected to trigger it.
 */
package com.solnetec.caipu.ad;

import com.solnetec.caipu.base.BaseFragment;

/**
 * A page that shows an ad before the item it opens. The ad network is a plain stand-in that shows
 * none, so the item opens at once.
 */
public abstract class AdFragment extends BaseFragment {

    protected void openSelected() {
        openSelectedItem();
    }

    protected void openSelectedItem() {
    }
}
