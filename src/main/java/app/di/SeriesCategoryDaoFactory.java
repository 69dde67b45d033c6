package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seriescategory.SeriesCategoryDao;

/**
 * Factory for SeriesCategoryDao, produced by provideSeriesCategoryDao on DatabaseModule from the provided
 * database.
 */
public final class SeriesCategoryDaoFactory implements Factory<SeriesCategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public SeriesCategoryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SeriesCategoryDao get() {
    // No result is stored, so every get obtains the database again and asks the module again.
    return provideInstance(module, databaseProvider);
  }

  public static SeriesCategoryDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new SeriesCategoryDaoFactory(module, databaseProvider);
  }

  public static SeriesCategoryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideSeriesCategoryDao(module, databaseProvider.get());
  }

  public static SeriesCategoryDao provideSeriesCategoryDao(DatabaseModule module, AppDatabase appDatabase) {
    // The DAO goes through checkNotNull first, so a null from provideSeriesCategoryDao is not passed to
    // callers.
    return Preconditions.checkNotNull(module.provideSeriesCategoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
