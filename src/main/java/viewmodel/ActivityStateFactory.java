/*
 * A Dagger factory for ActivityState. Each get() reads the current view-model map from
 * creatorsProvider and builds a new ActivityState around it, so two calls never return the same
 * instance. The static create() only wraps a provider in this factory.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ActivityStateFactory implements Factory<ActivityState> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ActivityStateFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ActivityState get() {
    return new ActivityState(creatorsProvider.get());
  }

  public static ActivityStateFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ActivityStateFactory(creatorsProvider);
  }
}
