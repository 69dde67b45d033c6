/*
 * Sets the application's package-private activity injector, which activityInjector() later
 * returns.
 */
package com.britetro.b4kpro;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class AppAccessor {
  public static void set(QuickPlayerApp instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.dispatchingActivityInjector = activityInjector;
  }
}
