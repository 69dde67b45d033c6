/*
 * Supplies a LiveStreamDao on request: get() forwards the module and database provider it was
 * built with to provideInstance, and the DAO comes from the module once the database is known.
 */
package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import livestream.LiveStreamDao;
import javax.inject.Provider;

/**
 * Factory for LiveStreamDao, obtained via DatabaseModule.provideLiveStreamDao from the provided database.
 */
public final class LiveStreamDaoFactory implements Factory<LiveStreamDao> {
  private final DatabaseModule module;

  /**
   * Queried on each get() and never kept as a database, so the factory holds no database instance
   * itself.
   */
  private final Provider<AppDatabase> databaseProvider;

  public LiveStreamDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LiveStreamDao get() {
    return provideInstance(module, databaseProvider);
  }

  /**
   * Static entry point equal to the constructor; both keep the arguments as given without checking
   * them for null.
   */
  public static LiveStreamDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new LiveStreamDaoFactory(module, databaseProvider);
  }

  public static LiveStreamDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideLiveStreamDao(module, databaseProvider.get());
  }

  public static LiveStreamDao provideLiveStreamDao(DatabaseModule module, AppDatabase appDatabase) {
    // checkNotNull receives the DAO, so a null from provideLiveStreamDao is not returned to callers.
    return Preconditions.checkNotNull(module.provideLiveStreamDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
