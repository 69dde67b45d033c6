package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import factory.Checks;
import factory.Factory;
import provider.Provider;
import app.series.SeriesDao;

/**
 * Factory for SeriesDao, created through DatabaseModule.provideDao7 from the database
 * databaseProvider gives.
 */
public final class DaoFactory7 implements Factory<SeriesDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoFactory7(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesDao get() {
    // No caching happens here, and each call repeats the database lookup and the module call.
    return provideInstance(module, databaseProvider);
  }

  public static DaoFactory7 create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DaoFactory7(module, databaseProvider);
  }

  public static SeriesDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideDao7(module, databaseProvider.get());
  }

  public static SeriesDao provideDao7(DatabaseModule module, AppDatabase appDatabase) {
    // The SeriesDao is routed through checkNotNull, so a null from provideDao7 is not returned.
    return Checks.checkNotNull(module.provideDao7(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
