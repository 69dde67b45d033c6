/*
 * Sets LiveActivityVlc's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class LiveActivityVlcAccessor {
  public static void set(LiveActivityVlc instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
