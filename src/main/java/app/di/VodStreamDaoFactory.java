/*
 * Serves VodStreamDao requests: get() delegates to provideInstance with the module and database
 * provider captured at construction, and the DAO is made by the module from that database.
 */
package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vodstream.VodStreamDao;

/**
 * Factory for VodStreamDao through DatabaseModule.provideVodStreamDao and the database from
 * databaseProvider.
 */
public final class VodStreamDaoFactory implements Factory<VodStreamDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  /**
   * Arguments are stored unchecked; a null one shows up only once get() runs.
   */
  public VodStreamDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VodStreamDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static VodStreamDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new VodStreamDaoFactory(module, databaseProvider);
  }

  /**
   * Static, so the chain can run without an instance of this factory; the provider is consulted on
   * every call.
   */
  public static VodStreamDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideVodStreamDao(module, databaseProvider.get());
  }

  public static VodStreamDao provideVodStreamDao(DatabaseModule module, AppDatabase appDatabase) {
    // checkNotNull sees the result, so a null from provideVodStreamDao is not returned as the DAO.
    return Preconditions.checkNotNull(module.provideVodStreamDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
