package rxhttp.wrapper.param;

import android.util.Log;

import okhttp3.OkHttpClient;

/**
 * Stand-in for RxHttp's request entry (RxHttp is not served): it holds the OkHttp client that
 * requests go through and the debug log switch.
 */
public final class RxHttp {

    private static OkHttpClient client = new OkHttpClient();
    private static boolean debug;
    private static boolean segmentPrint;

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** With segmentPrint, a long log is written in pieces that logcat does not cut. */
    public static void setDebug(boolean debug, boolean segmentPrint) {
        RxHttp.debug = debug;
        RxHttp.segmentPrint = segmentPrint;
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    static OkHttpClient getClient() {
        return client;
    }

    static void log(String message) {
        if (!debug) {
            return;
        }
        int piece = segmentPrint ? 3000 : message.length();
        for (int start = 0; start < message.length(); start += piece) {
            Log.d("RxHttp", message.substring(start, Math.min(message.length(), start + piece)));
        }
    }
}
