/*
 * Sets a MoviesFragment's view-model factory field from outside the fragment.
 */
package com.britetro.b4kpro.fragment;

import viewmodel.ActivityState;

public final class FragmentFactoryInjector {
  public static void injectFactory(MoviesFragment instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
