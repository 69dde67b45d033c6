package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import factory.Checks;
import factory.Factory;
import provider.Provider;
import seriescategory.SeriesCategoryDao;

/**
 * Factory for SeriesCategoryDao, produced by provideDao6 on DatabaseModule from the provided
 * database.
 */
public final class DaoFactory6 implements Factory<SeriesCategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoFactory6(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesCategoryDao get() {
    // No result is stored, so every get obtains the database again and asks the module again.
    return provideInstance(module, databaseProvider);
  }

  public static DaoFactory6 create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DaoFactory6(module, databaseProvider);
  }

  public static SeriesCategoryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideDao6(module, databaseProvider.get());
  }

  public static SeriesCategoryDao provideDao6(DatabaseModule module, AppDatabase appDatabase) {
    // The DAO goes through checkNotNull first, so a null from provideDao6 is not passed to
    // callers.
    return Checks.checkNotNull(module.provideDao6(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
