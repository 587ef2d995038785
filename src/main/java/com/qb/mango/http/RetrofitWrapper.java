/*
 * Caches one Retrofit per base URL. getInstance builds a wrapper the first time a URL is asked for
 * and returns the cached one after that, and create makes service proxies from it.
 */
package com.qb.mango.http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL, with Gson bodies and RxJava2 calls.
 */
public class RetrofitWrapper {
    private static final Map<String, RetrofitWrapper> INSTANCES = new HashMap<>();
    private final Retrofit retrofit;

    /**
     * Each wrapper gets its own OkHttpClient. Retrofit rejects a base URL whose path lacks a
     * trailing slash, so getInstance throws before caching it.
     */
    private RetrofitWrapper(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitWrapper getInstance(String baseUrl) {
        RetrofitWrapper wrapper = INSTANCES.get(baseUrl);
        if (wrapper == null) {
            wrapper = new RetrofitWrapper(baseUrl);
            INSTANCES.put(baseUrl, wrapper);
        }
        return wrapper;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
