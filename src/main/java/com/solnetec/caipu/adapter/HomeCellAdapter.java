/*
 * Binds CTFoodModel items to home_cell rows, showing the title and having Glide load imgurl into
 * img. It starts empty, so items are added later through the base adapter.
 */
package com.solnetec.caipu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solnetec.caipu.entity.CTFoodModel;

import the.elves.recipeser.R;

public class HomeCellAdapter extends BaseQuickAdapter<CTFoodModel, BaseViewHolder> {
    public HomeCellAdapter() {
        super(R.layout.home_cell);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTFoodModel item) {
        helper.setText(R.id.title, item.title);
        Glide.with(helper.itemView).load(item.imgurl).into((ImageView) helper.findView(R.id.img));
    }
}
