/*
 * One shared instance whose attach and setAutoRefresh accept any call and do nothing, so callers
 * need no checks.
 */
package com.solnetec.caipu.ad;

import android.app.Activity;

/**
 * Banner ads. The ad network is a plain stand-in that serves no banner, so there is nothing to
 * attach or refresh.
 */
public final class BannerAdHelper {

    private static final BannerAdHelper instance = new BannerAdHelper();

    public static BannerAdHelper getInstance() {
        return instance;
    }

    public void attach(Activity activity) {
    }

    public void setAutoRefresh(boolean autoRefresh) {
    }
}
