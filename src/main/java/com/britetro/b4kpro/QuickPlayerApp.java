/*
 * Application that builds the dependency component on start and injects itself, so that activity
 * injection works. It keeps a static reference to itself for getInstance. It also gives players a
 * network data source factory, one lazily made DownloadTracker and a default renderers factory.
 */
package com.britetro.b4kpro;

import android.app.Activity;
import android.app.Application;

import app.di.DatabaseModule;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import injection.AppComponentImpl;

public class QuickPlayerApp extends Application implements HasActivityInjector {

    // Set by AppAccessor when the component injects this application.
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;

    private static QuickPlayerApp instance;
    private DownloadTracker downloadTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so code run during injection can already reach
        // getInstance.
        instance = this;
        // Injection fills dispatchingActivityInjector, which activityInjector() depends on.
        AppComponentImpl.builder().application(this).appModule(new DatabaseModule()).build().inject(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        // Null until inject in onCreate has run.
        return dispatchingActivityInjector;
    }

    public static QuickPlayerApp getInstance() {
        // Null before onCreate has run.
        return instance;
    }

    public DataSource.Factory buildDataSourceFactory() {
        // Each call makes a new factory, whose user agent holds "b4kpro" and the app version.
        return new DefaultDataSourceFactory(this, Util.getUserAgent(this, "b4kpro"));
    }

    public DownloadTracker getDownloadTracker() {
        // Created on the first call and the same tracker is returned afterwards.
        if (downloadTracker == null) {
            downloadTracker = new DownloadTracker();
        }
        return downloadTracker;
    }

    // No decoder extensions are bundled, so there is no extension renderer to prefer.
    public RenderersFactory buildRenderersFactory(boolean preferExtensionRenderer) {
        return new DefaultRenderersFactory(this);
    }
}
