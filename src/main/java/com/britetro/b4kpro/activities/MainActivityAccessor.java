/*
 * Sets MainActivity's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class MainActivityAccessor {
  public static void set(MainActivity instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
