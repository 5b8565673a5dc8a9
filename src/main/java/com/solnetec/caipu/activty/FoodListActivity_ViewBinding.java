/*
 * Assigns FoodListActivity's list, topBar, noCookMenu and bannerView from the given root by id,
 * checking each view's type. Because initContent and onFoodListLoaded use all four, a missing view
 * fails here with an exception naming the field rather than later as a null view.
 */
package com.solnetec.caipu.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import the.elves.recipeser.R;

public class FoodListActivity_ViewBinding implements Unbinder {
    public FoodListActivity_ViewBinding(FoodListActivity foodListActivity, View view) {
        foodListActivity.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
        foodListActivity.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        foodListActivity.noCookMenu = Utils.findRequiredViewAsType(view, R.id.noCookMenu, "field 'noCookMenu'", ImageView.class);
        foodListActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
