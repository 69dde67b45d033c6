/*
 * Sets ExternalActivity's package-private viewModelFactory field to the given ActivityState.
 */
package com.britetro.b4kpro.activities;

import viewmodel.ActivityState;

public final class ExternalActivityAccessor {
  public static void set(ExternalActivity instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
