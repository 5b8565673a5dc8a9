/*
 * Shows each VideoModel as a titled group of four fixed cells, reading videos 0 to 3 for cover
 * drawable ids and names. A tap on a cell hands that cell's Detail to the OnVideoClickListener
 * registered through setListener. The listener is read when the click happens, so it can be set
 * before or after rows are bound.
 */
package com.solnetec.caipu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solnetec.caipu.entity.VideoModel;

import java.util.List;

import the.elves.recipeser.R;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    /**
     * May stay null; clicks are then ignored.
     */
    private OnVideoClickListener listener;

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.video_cell, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        helper.setText(R.id.name, item.title);
        // Covers are drawable resource ids set with setImageResource, not URLs. Each item needs at
        // least four videos or get throws IndexOutOfBoundsException, and any video beyond the
        // fourth is not shown.
        helper.setImageResource(R.id.img1, item.videos.get(0).cover);
        helper.setText(R.id.name1, item.videos.get(0).name);
        helper.setImageResource(R.id.img2, item.videos.get(1).cover);
        helper.setText(R.id.name2, item.videos.get(1).name);
        helper.setImageResource(R.id.img3, item.videos.get(2).cover);
        helper.setText(R.id.name3, item.videos.get(2).name);
        helper.setImageResource(R.id.img4, item.videos.get(3).cover);
        helper.setText(R.id.name4, item.videos.get(3).name);
        // Fresh click listeners are attached on every bind, so a recycled cell always points at
        // the current item's video.
        helper.getView(R.id.cell1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVideoClick(item.videos.get(0));
            }
        });
        helper.getView(R.id.cell2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVideoClick(item.videos.get(1));
            }
        });
        helper.getView(R.id.cell3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVideoClick(item.videos.get(2));
            }
        });
        helper.getView(R.id.cell4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onVideoClick(item.videos.get(3));
            }
        });
    }

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped Detail, whose rawId names the video resource.
     */
    public interface OnVideoClickListener {
        void onVideoClick(VideoModel.Detail detail);
    }
}
