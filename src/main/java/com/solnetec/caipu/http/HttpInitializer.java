/*
 * Sets up RxHttp once at application start. It builds an OkHttp client that keeps cookies in a
 * file under the external cache directory and uses 10-second connect, read and write timeouts,
 * then adds debug logging and a response cache. initHttp must run before any RxHttp request, since
 * RxHttp.init installs this client.
 */
package com.solnetec.caipu.http;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    private static OkHttpClient httpClient = new OkHttpClient.Builder().build();

    public static void initHttp(Application context) {
        //The cookie file；
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");
        //构建httpclient 的构件块；

        //okHttp3 的 builder的相关参数设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        RxHttp.init(client);

        RxHttp.setDebug(true, true);


        // 设置缓存目录、最大值及缓存模式
        RxHttpPlugins.setCache(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The 100000-byte cache is read only when the network request fails. Requests that differ
        // only in the time parameter share one cache key, so a timestamped request can still find
        // an entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
