package com.solnetec.caipu.http;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import k.e_2;
import k.f.i.r;

import okhttp3.OkHttpClient;

public class HttpInitializer {

    private static OkHttpClient httpClient = new OkHttpClient.Builder().build();

    public static void initHttp(Application context) {
        //The cookie file；
        File cookieFile = new File(context.getExternalCacheDir(), "RxHttpCookie");
        //构建httpclient 的构件块；

        //okHttp3 的 builder的相关参数设置
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cookieJar(new k.f.e.a(cookieFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();

        r.o(client);

        r.r(true, true);


        // 设置缓存目录、最大值及缓存模式
        e_2.h(new File(context.getExternalCacheDir(), "RxHttpCache"), 100000L, k.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
