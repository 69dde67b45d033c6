package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import livecategory.LiveCategoryDao;
import javax.inject.Provider;

/**
 * Factory for LiveCategoryDao, built from provideLiveCategoryDao on DatabaseModule and the database that
 * databaseProvider yields.
 */
public final class LiveCategoryDaoFactory implements Factory<LiveCategoryDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public LiveCategoryDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LiveCategoryDao get() {
    // No instance is kept between calls, so every get repeats the database lookup and the module
    // call.
    return provideInstance(module, databaseProvider);
  }

  public static LiveCategoryDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new LiveCategoryDaoFactory(module, databaseProvider);
  }

  public static LiveCategoryDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideLiveCategoryDao(module, databaseProvider.get());
  }

  public static LiveCategoryDao provideLiveCategoryDao(DatabaseModule module, AppDatabase appDatabase) {
    // A null result from provideLiveCategoryDao is handed to checkNotNull instead of being passed on.
    return Preconditions.checkNotNull(module.provideLiveCategoryDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
