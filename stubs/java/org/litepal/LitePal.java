package org.litepal;

import android.content.Context;

/**
 * Stand-in for LitePal (not served): it keeps the application context that the database would
 * be opened with. The app stores nothing in it yet.
 */
public final class LitePal {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
