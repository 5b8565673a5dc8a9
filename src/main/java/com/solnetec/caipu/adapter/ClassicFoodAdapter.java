/*
 * Binds a CTFoodModel list, given at construction, to classic_item rows. Each row shows the title
 * in name and has Glide load imgurl into img, with the load tied to the row view through
 * Glide.with(itemView).
 */
package com.solnetec.caipu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solnetec.caipu.entity.CTFoodModel;

import java.util.List;

import the.elves.recipeser.R;

public class ClassicFoodAdapter extends BaseQuickAdapter<CTFoodModel, BaseViewHolder> {

    public ClassicFoodAdapter(List<CTFoodModel> data) {
        super(R.layout.classic_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CTFoodModel item) {
        helper.setText(R.id.name, item.title);
        Glide.with(helper.itemView).load(item.imgurl).into((ImageView) helper.findView(R.id.img));
    }
}
