/*
 * Supplies an ItemSettingsDao: get() passes the stored module and provider to provideInstance,
 * which fetches the database and lets provideItemSettingsDao build the DAO through the module,
 * refusing a null.
 */
package app.di;

import com.britetro.b4kpro.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import itemsettings.ItemSettingsDao;
import javax.inject.Provider;

/**
 * Factory for ItemSettingsDao through DatabaseModule.provideItemSettingsDao, with the database supplied by
 * databaseProvider.
 */
public final class ItemSettingsDaoFactory implements Factory<ItemSettingsDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public ItemSettingsDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ItemSettingsDao get() {
    // Nothing is cached, so every call repeats the chain and whether callers share one DAO rests
    // on the module and provider.
    return provideInstance(module, databaseProvider);
  }

  public static ItemSettingsDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new ItemSettingsDaoFactory(module, databaseProvider);
  }

  public static ItemSettingsDao provideInstance(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return provideItemSettingsDao(module, databaseProvider.get());
  }

  public static ItemSettingsDao provideItemSettingsDao(DatabaseModule module, AppDatabase appDatabase) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null.
    return Preconditions.checkNotNull(module.provideItemSettingsDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
