package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import factory.Checks;
import factory.Factory;
import livestream.LiveStreamDao;
import provider.Provider;

/**
 * Factory for LiveStreamDao, obtained via DatabaseModule.provideDao3 from the provided database.
 */
public final class DaoFactory3 implements Factory<LiveStreamDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoFactory3(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LiveStreamDao get() {
    // Nothing is memoized, so every get asks databaseProvider and the module again.
    return provideInstance(module, databaseProvider);
  }

  public static DaoFactory3 create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DaoFactory3(module, databaseProvider);
  }

  public static LiveStreamDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideDao3(module, databaseProvider.get());
  }

  public static LiveStreamDao provideDao3(DatabaseModule module, AppDatabase appDatabase) {
    // checkNotNull receives the DAO, so a null from provideDao3 is not returned to callers.
    return Checks.checkNotNull(module.provideDao3(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
