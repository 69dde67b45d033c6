/*
 * Nothing is cached here: whether two view models share a DAO depends only on what
 * daoProvider.get() returns. create is a static shortcut for the constructor, for callers that
 * build the factory from a provider.
 */
package seriesstreams;

import dagger.internal.Factory;

import javax.inject.Provider;

import seriesstream.SeriesStreamDao;

/**
 * Makes a new SeriesStreamViewModel over the DAO from daoProvider on each get().
 */
public final class SeriesStreamRepository implements Factory<SeriesStreamViewModel> {
  private final Provider<SeriesStreamDao> daoProvider;

  public SeriesStreamRepository(Provider<SeriesStreamDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesStreamViewModel get() {
    return new SeriesStreamViewModel(daoProvider.get());
  }

  public static SeriesStreamRepository create(Provider<SeriesStreamDao> daoProvider) {
    return new SeriesStreamRepository(daoProvider);
  }
}
