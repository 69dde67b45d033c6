/*
 * Nothing is cached here: whether successive view models share one DAO depends only on what
 * daoProvider.get() returns. create is a static shortcut for the constructor, for callers that
 * build the factory from a provider.
 */
package seriescategories;

import dagger.internal.Factory;

import javax.inject.Provider;

import seriescategory.SeriesCategoryDao;

/**
 * Makes a new SeriesCategoryViewModel over the DAO from daoProvider on each get().
 */
public final class SeriesCategoryRepository implements Factory<SeriesCategoryViewModel> {
  private final Provider<SeriesCategoryDao> daoProvider;

  public SeriesCategoryRepository(Provider<SeriesCategoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesCategoryViewModel get() {
    return new SeriesCategoryViewModel(daoProvider.get());
  }

  public static SeriesCategoryRepository create(Provider<SeriesCategoryDao> daoProvider) {
    return new SeriesCategoryRepository(daoProvider);
  }
}
