/*
 * Sets the viewModelFactory field of a SeriesFragment from outside that class, which needs the
 * field to be visible within this package.
 */
package com.britetro.b4kpro.fragment;

import viewmodel.ActivityState;

public final class SeriesFragmentAccessor {
  public static void set(SeriesFragment instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
