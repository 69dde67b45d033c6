package com.britetro.b4kpro.fragment;

import q5.ActivityState;

public final class FragmentFactoryInjector {
  public static void injectFactory(MoviesFragment instance, ActivityState viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
