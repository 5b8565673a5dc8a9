/*
 * Lists the bundled video tutorials from VideoModel.getVideos() in a one-column list, with no
 * network request. A tap stores the video and calls openSelected from the base class.
 * openSelectedItem then starts SimplePlayer with that video's name and rawId.
 */
package com.solnetec.caipu.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.activty.SimplePlayer;
import com.solnetec.caipu.ad.AdFragment;
import com.solnetec.caipu.adapter.VideoAdapter;
import com.solnetec.caipu.entity.VideoModel;

import the.elves.recipeser.R;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private VideoAdapter adapter;
    /**
     * Stays set after playback starts; each tap replaces it.
     */
    private VideoModel.Detail selectedVideo;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        topbar.setTitle("视频教程");

        // Data is supplied when the adapter is built, so no loading dialog is needed.
        adapter =new VideoAdapter(VideoModel.getVideos());
        adapter.setListener(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(VideoModel.Detail item) {
                selectedVideo=item;
                openSelected();
            }
        });
        //这个设置成每行一个的线性列表
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
    }

    @Override
    protected void openSelectedItem() {
        // Posted to the top bar's UI queue so the player starts after the tap has been handled.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedVideo!=null) {
                    SimplePlayer.start(getActivity(), selectedVideo.name, selectedVideo.rawId);

                }
            }
        });
    }
}
