/*
 * Sets SplashScreen's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class SplashScreenAccessor {
  public static void set(SplashScreen instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
