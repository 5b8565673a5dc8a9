/*
 * Binds CTFoodModel items to adapter_food_item rows, putting the title in text and having Glide
 * load imgurl into a NiceImageView. The constructor passes no list, so data must be supplied later
 * through the base adapter.
 */
package com.solnetec.caipu.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shehuan.niv.NiceImageView;
import com.solnetec.caipu.entity.CTFoodModel;

import the.elves.recipeser.R;

public class FoodItemAdapter extends BaseQuickAdapter<CTFoodModel, BaseViewHolder> {

    public FoodItemAdapter() {
        super(R.layout.adapter_food_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTFoodModel item) {
        helper.setText(R.id.title, item.title);
        Glide.with(helper.itemView).load(item.imgurl).into((NiceImageView) helper.findView(R.id.iv));
    }
}
