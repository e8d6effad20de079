/*
 * Hands out a Retrofit instance for APIInterface calls, built from AdManager's base URL with Gson
 * conversion and callbacks posted on the main looper.
 */
package com.prilavel.castlevideos.NetPrime.ApiClient;

import android.os.Handler;
import android.os.Looper;

import ads.AdManager;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the streaming API. The base URL is the config's netPrimeBaseUrl, read when the
 * client is built, so a config loaded later is picked up by the next call. The callbacks fill
 * views, so they run on the main thread.
 */
public class APIClient {

    public static Retrofit getClient() {
        // No instance is kept, so every call builds a new one. Retrofit rejects a base URL that
        // does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(AdManager.netPrimeBaseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
