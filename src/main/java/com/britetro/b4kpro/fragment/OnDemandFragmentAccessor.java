/*
 * Sets the viewModelFactory field of an OnDemandFragment from outside that class, which needs the
 * field to be visible within this package.
 */
package com.britetro.b4kpro.fragment;

import viewmodel.ActivityState;

public final class OnDemandFragmentAccessor {
  public static void set(OnDemandFragment instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
