/*
 * Initializes process-wide services at startup: attachBaseContext installs MultiDex before other
 * app classes load, then onCreate stores the application as a static context and sets up LitePal,
 * QMUI swipe-back tracking, HTTP and Umeng pre-initialization in that order.
 */
package com.solnetec.caipu;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;
import com.solnetec.caipu.ad.AdConfig;
import com.solnetec.caipu.http.HttpInitializer;

import org.litepal.LitePal;

import the.elves.recipeser.R;

public class App extends Application {

    private static Context appContext;

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        //初始化数据库连接工具
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        HttpInitializer.initHttp(this);
        UMConfigure.preInit(this, AdConfig.appKey, getString(R.string.channel));
    }
}
