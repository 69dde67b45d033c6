/*
 * Sets MovieDetailsActivity's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class MovieDetailsActivityAccessor {
  public static void set(MovieDetailsActivity instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
