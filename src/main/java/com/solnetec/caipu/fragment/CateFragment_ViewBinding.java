/*
 * Finds CateFragment's top bar, tab segment and view pager in the given view by ID and assigns
 * them to its fields. findRequiredViewAsType fails if an ID is absent or the view has another
 * type, so the layout must hold all three. unbind does nothing, and the fields stay set.
 */
package com.solnetec.caipu.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import the.elves.recipeser.R;

public class CateFragment_ViewBinding implements Unbinder {
  public CateFragment_ViewBinding(final CateFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabSegment'", QMUITabSegment.class);
    // The pager must be present before CateFragment.initView sets its adapter.
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mContentViewPager'", ViewPager.class
        );
  }

  @Override
  public void unbind() {
  }
}
