package com.britetro.b4kpro.remote;

import android.os.Handler;
import android.os.Looper;

import com.britetro.b4kpro.QuickPlayerApp;
import com.britetro.b4kpro.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client; every call passes its full URL, the base URL is the portal_url resource.
 */
public class RetroConfection {
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(QuickPlayerApp.getInstance().getString(R.string.portal_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Callbacks run on the main thread, as Retrofit does on Android
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }
}
