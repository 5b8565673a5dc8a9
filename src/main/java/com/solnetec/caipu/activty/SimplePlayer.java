/*
 * Plays a bundled raw video on a page whose top bar shows the given name. start passes the name
 * and the raw resource id as extras, and initData builds the resource URI from them and starts
 * playback.
 */
package com.solnetec.caipu.activty;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.VideoView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.solnetec.caipu.base.BaseActivity;

import the.elves.recipeser.R;

/**
 * Plays a bundled raw video, titled with its name.
 */
public class SimplePlayer extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.videoView)
    VideoView videoView;

    public static void start(Context context, String name, int rawId) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("name", name);
        intent.putExtra("rawId", rawId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initData() {
        topBar.setTitle(getIntent().getStringExtra("name"));
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + getIntent().getIntExtra("rawId", 0)));
        videoView.start();
    }
}
