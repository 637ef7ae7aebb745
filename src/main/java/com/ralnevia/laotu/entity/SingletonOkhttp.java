/*
 * Lazily builds one shared client with a 15 s connect timeout and 30 s read and write timeouts.
 * Double-checked locking makes concurrent first callers build it only once.
 */
package com.ralnevia.laotu.entity;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient that base.MyOkHttpClient sends every request with.
 */
public class SingletonOkhttp {
    /**
     * Volatile, so a thread passing the unlocked check sees a fully built client.
     */
    private static volatile OkHttpClient instance;

    private SingletonOkhttp() {
    }

    public static OkHttpClient getInstance() {
        if (instance == null) {
            synchronized (SingletonOkhttp.class) {
                // Rechecked under the lock, since another thread may have built it while this one
                // waited.
                if (instance == null) {
                    instance = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return instance;
    }
}
