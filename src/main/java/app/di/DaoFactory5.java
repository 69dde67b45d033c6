package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import factory.Checks;
import factory.Factory;
import provider.Provider;
import vodstream.VodStreamDao;

/**
 * Factory for VodStreamDao through DatabaseModule.provideDao5 and the database from
 * databaseProvider.
 */
public final class DaoFactory5 implements Factory<VodStreamDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoFactory5(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VodStreamDao get() {
    // This keeps no instance, and each call repeats both the provider and module calls.
    return provideInstance(module, databaseProvider);
  }

  public static DaoFactory5 create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new DaoFactory5(module, databaseProvider);
  }

  public static VodStreamDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideDao5(module, databaseProvider.get());
  }

  public static VodStreamDao provideDao5(DatabaseModule module, AppDatabase appDatabase) {
    // checkNotNull sees the result, so a null from provideDao5 is not returned as the DAO.
    return Checks.checkNotNull(module.provideDao5(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
