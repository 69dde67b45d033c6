/*
 * Builds a SeriesStreamDao for Dagger: get() sends the module and database provider to
 * provideInstance, which takes the database from the provider and passes it to
 * provideSeriesStreamDao for the module call.
 */
package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seriesstream.SeriesStreamDao;

/**
 * Factory for SeriesStreamDao, taken through DatabaseModule.provideSeriesStreamDao from the database in
 * databaseProvider.
 */
public final class SeriesStreamDaoFactory implements Factory<SeriesStreamDao> {
  /**
   * The module whose provideSeriesStreamDao creates the DAO; the same instance serves every get()
   * of this factory.
   */
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SeriesStreamDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesStreamDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static SeriesStreamDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new SeriesStreamDaoFactory(module, databaseProvider);
  }

  public static SeriesStreamDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideSeriesStreamDao(module, databaseProvider.get());
  }

  public static SeriesStreamDao provideSeriesStreamDao(DatabaseModule module, AppDatabase appDatabase) {
    // A null from the module ends in a NullPointerException with this message, never a null DAO.
    return Preconditions.checkNotNull(module.provideSeriesStreamDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
