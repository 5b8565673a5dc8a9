/*
 * Keeps the personalised-recommendation switch in a private preferences file named ad, which
 * static methods read and write. The singleton only carries requestPermissionIfNecessary, which
 * does nothing.
 */
package com.solnetec.caipu.ad;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.solnetec.caipu.App;

/**
 * The app's ad settings. The ad network itself is a plain stand-in: it needs no permission and
 * shows no ad. The personalised-recommendation choice is kept in the app's preferences.
 */
public final class AdManager {

    private static final AdManager instance = new AdManager();
    private static final String KEY_PERSONALIZED = "personalized";

    public static AdManager getInstance() {
        return instance;
    }

    /** The stand-in network asks for no permission. */
    public void requestPermissionIfNecessary(Activity activity) {
    }

    public static boolean isPersonalizedEnabled() {
        // Defaults to true, so personalisation stays on until the user turns it off.
        return preferences().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        // apply writes to disk in the background, but a read right after already sees the new
        // value through the shared in-memory preferences.
        preferences().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }
}
