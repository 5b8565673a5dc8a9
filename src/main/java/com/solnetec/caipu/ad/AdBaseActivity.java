/*
 * Base for screens with ad slots. initData only calls initContent, and showAd calls onAdFinished
 * at once, so a subclass puts its follow-up step, such as opening a page, in onAdFinished.
 */
package com.solnetec.caipu.ad;

import android.view.View;
import android.widget.FrameLayout;

import com.solnetec.caipu.base.BaseActivity;

/**
 * A screen with ad slots. The ad network is a plain stand-in: no banner fills a slot, and no ad
 * is shown before a navigation, which goes on at once.
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected abstract void initContent();

    @Override
    protected void initData() {
        initContent();
    }

    /** The stand-in serves no banner, so the slot stays empty. */
    protected void showBannerAd(FrameLayout bannerContainer, View bannerDivider) {
    }

    /**
     * Calls onAdFinished synchronously, so the follow-up step runs before showAd returns.
     */
    protected void showAd() {
        onAdFinished();
    }

    protected void onAdFinished() {
    }
}
