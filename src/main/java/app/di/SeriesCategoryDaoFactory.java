package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seriescategory.SeriesCategoryDao;

/**
 * Factory for SeriesCategoryDao, produced by provideDao6 on DatabaseModule from the provided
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
    return provideDao6(module, databaseProvider.get());
  }

  public static SeriesCategoryDao provideDao6(DatabaseModule module, AppDatabase appDatabase) {
    // The DAO goes through checkNotNull first, so a null from provideDao6 is not passed to
    // callers.
    return Preconditions.checkNotNull(module.provideDao6(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
