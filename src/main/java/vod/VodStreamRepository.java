package vod;

import dagger.internal.Factory;

import javax.inject.Provider;

import vodstream.VodStreamDao;

/**
 * Makes a new VodViewModel over the DAO from daoProvider on each get().
 */
public final class VodStreamRepository implements Factory<VodViewModel> {
  private final Provider<VodStreamDao> daoProvider;

  public VodStreamRepository(Provider<VodStreamDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public VodViewModel get() {
    return new VodViewModel(daoProvider.get());
  }

  public static VodStreamRepository create(Provider<VodStreamDao> daoProvider) {
    return new VodStreamRepository(daoProvider);
  }
}
