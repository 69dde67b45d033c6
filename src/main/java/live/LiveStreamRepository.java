/*
 * Dagger factory that keeps the DAO provider and calls it on each get(), so every
 * LiveChannelViewModel receives whatever instance the provider supplies at that moment.
 */
package live;

import dagger.internal.Factory;

import javax.inject.Provider;

import livestream.LiveStreamDao;

/**
 * Makes a new LiveChannelViewModel over the DAO from daoProvider on each get().
 */
public final class LiveStreamRepository implements Factory<LiveChannelViewModel> {
  private final Provider<LiveStreamDao> daoProvider;

  public LiveStreamRepository(Provider<LiveStreamDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public LiveChannelViewModel get() {
    // No caching, so every get() returns a distinct view model.
    return new LiveChannelViewModel(daoProvider.get());
  }

  public static LiveStreamRepository create(Provider<LiveStreamDao> daoProvider) {
    return new LiveStreamRepository(daoProvider);
  }
}
