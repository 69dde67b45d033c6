package app.series;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new SeriesViewModel over the DAO from daoProvider on each get().
 */
public final class SeriesRepository implements Factory<SeriesViewModel> {
  private final Provider<SeriesDao> daoProvider;

  public SeriesRepository(Provider<SeriesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SeriesViewModel get() {
    return new SeriesViewModel(daoProvider.get());
  }

  public static SeriesRepository create(Provider<SeriesDao> daoProvider) {
    return new SeriesRepository(daoProvider);
  }
}
