/*
 * Dagger factory that keeps the DAO provider and calls it on each get(), so every
 * CategoryViewModel receives whatever instance the provider supplies at that moment.
 */
package livecategories;

import dagger.internal.Factory;

import javax.inject.Provider;

import livecategory.LiveCategoryDao;

/**
 * Makes a new CategoryViewModel over the DAO from daoProvider on each get().
 */
public final class LiveCategoryRepository implements Factory<CategoryViewModel> {
  private final Provider<LiveCategoryDao> daoProvider;

  public LiveCategoryRepository(Provider<LiveCategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CategoryViewModel get() {
    // No caching, so every get() returns a distinct view model.
    return new CategoryViewModel(daoProvider.get());
  }

  public static LiveCategoryRepository create(Provider<LiveCategoryDao> daoProvider) {
    return new LiveCategoryRepository(daoProvider);
  }
}
