/*
 * Sets SeriesDetailsActivity's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class SeriesDetailsActivityAccessor {
  public static void set(SeriesDetailsActivity instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
