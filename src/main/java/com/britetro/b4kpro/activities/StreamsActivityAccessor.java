/*
 * Sets StreamsActivity's package-private fragmentInjector field, the injector it uses for its
 * fragments.
 */
package com.britetro.b4kpro.activities;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivityAccessor {
  public static void set(StreamsActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
