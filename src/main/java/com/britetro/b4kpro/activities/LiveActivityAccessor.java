/*
 * Sets LiveActivity's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class LiveActivityAccessor {
  public static void set(LiveActivity instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
