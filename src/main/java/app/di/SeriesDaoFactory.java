/*
 * Produces a SeriesDao each time get() is called, by handing the stored module and provider to
 * provideInstance, which in turn resolves the database and asks the module for the DAO.
 */
package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.series.SeriesDao;

/**
 * Factory for SeriesDao, created through DatabaseModule.provideSeriesDao from the database
 * databaseProvider gives.
 */
public final class SeriesDaoFactory implements Factory<SeriesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SeriesDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  /**
   * No result is kept between calls; each one runs the full chain again.
   */
  @Override
  public SeriesDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static SeriesDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new SeriesDaoFactory(module, databaseProvider);
  }

  /**
   * The database is obtained before the module is invoked, so a failure in the provider surfaces
   * here and the module method is never reached.
   */
  public static SeriesDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideSeriesDao(module, databaseProvider.get());
  }

  public static SeriesDao provideSeriesDao(DatabaseModule module, AppDatabase appDatabase) {
    // The SeriesDao is routed through checkNotNull, so a null from provideSeriesDao is not returned.
    return Preconditions.checkNotNull(module.provideSeriesDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
