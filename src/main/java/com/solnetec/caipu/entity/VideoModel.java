/*
 * Supplies a fixed catalog held in app resources. getVideos returns three titled groups of four
 * videos each, and every entry pairs a drawable cover, a display name and a raw video resource.
 * The four-per-group shape matches what VideoAdapter reads for its four cells.
 */
package com.solnetec.caipu.entity;

import java.util.ArrayList;
import java.util.List;

import the.elves.recipeser.R;

public class VideoModel {

    public String title;
    public List<Detail> videos;

    /**
     * Builds new lists on every call, so callers may change the result without affecting later
     * calls.
     */
    public static List<VideoModel> getVideos() {
        List<VideoModel> list = new ArrayList<VideoModel>();

        VideoModel videoModel1 = new VideoModel();
        videoModel1.title = "招牌菜";
        List<Detail> videos1 = new ArrayList<Detail>();
        videos1.add(new Detail(R.drawable.cover1, "青椒炒肉", R.raw.video1));
        videos1.add(new Detail(R.drawable.cover2, "虎皮凤爪", R.raw.video2));
        videos1.add(new Detail(R.drawable.cover3, "秘制卤味", R.raw.video3));
        videos1.add(new Detail(R.drawable.cover4, "酸辣柠檬虾", R.raw.video4));
        videoModel1.videos = videos1;

        VideoModel videoModel2 = new VideoModel();
        videoModel2.title = "开胃菜";
        List<Detail> videos2 = new ArrayList<Detail>();
        videos2.add(new Detail(R.drawable.cover5, "香辣日本豆腐", R.raw.video5));
        videos2.add(new Detail(R.drawable.cover6, "香酥蛋卷", R.raw.video6));
        videos2.add(new Detail(R.drawable.cover7, "黄油麻酱卷卷酥", R.raw.video7));
        videos2.add(new Detail(R.drawable.cover8, "万能酱汁", R.raw.video8));
        videoModel2.videos = videos2;

        VideoModel videoModel3 = new VideoModel();
        videoModel3.title = "网红菜";
        List<Detail> videos3 = new ArrayList<Detail>();
        videos3.add(new Detail(R.drawable.cover9, "香辣炸豆腐", R.raw.video9));
        videos3.add(new Detail(R.drawable.cover10, "西点美食", R.raw.video10));
        videos3.add(new Detail(R.drawable.cover11, "红糖红枣蛋糕", R.raw.video11));
        videos3.add(new Detail(R.drawable.cover12, "开胃豆腐", R.raw.video12));
        videoModel3.videos = videos3;

        list.add(videoModel1);
        list.add(videoModel2);
        list.add(videoModel3);
        return list;
    }

    /**
     * One video entry; cover and rawId are resource ids, not file paths or URLs.
     */
    public static class Detail {

        public int cover;
        public String name;
        /**
         * Raw resource id of the video file, passed on with the Detail in VideoAdapter click
         * callbacks.
         */
        public int rawId;

        public Detail(int cover, String name, int rawId) {
            this.cover = cover;
            this.name = name;
            this.rawId = rawId;
        }

    }
}
