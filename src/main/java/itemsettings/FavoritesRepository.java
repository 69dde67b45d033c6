/*
 * Dagger factory that stores the provider without calling it at construction, so the DAO is
 * fetched afresh on every get(); create is a static alternative to the constructor.
 */
package itemsettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new LockSettingsViewModel over the DAO from daoProvider on each get().
 */
public final class FavoritesRepository implements Factory<LockSettingsViewModel> {
  private final Provider<ItemSettingsDao> daoProvider;

  public FavoritesRepository(Provider<ItemSettingsDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LockSettingsViewModel get() {
    return new LockSettingsViewModel(daoProvider.get());
  }

  public static FavoritesRepository create(Provider<ItemSettingsDao> daoProvider) {
    return new FavoritesRepository(daoProvider);
  }
}
