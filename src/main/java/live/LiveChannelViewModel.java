/*
 * Exposes live channel lists as LiveData, each produced by switchMap over its own input LiveData.
 * Setting an input, a boolean trigger, a category id or a search text, makes switchMap ask
 * LiveStreamDao for a fresh source and drop the previous one, so a getX result emits nothing until
 * its loadX or search has been called. The inputs use setValue, so loadX and search must be called
 * on the main thread. Writes skip that path and are queued on one static single-thread executor,
 * so inserts and updates from every instance run one at a time in call order.
 */
package live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import livestream.LiveStreamDao;
import models.Channel;

/**
 * Live channels. Each loadX call sets what getX shows; writes run on a background thread.
 */
public class LiveChannelViewModel extends ViewModel {
    /**
     * Static, so all LiveChannelViewModel instances share one queue and their writes never run at
     * the same time.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final LiveStreamDao liveStreamDao;
    /**
     * The Boolean only acts as a signal, and the mapping functions ignore its value.
     */
    private final MutableLiveData<Boolean> allTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favoriteTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> categoryId = new MutableLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();
    private final MutableLiveData<Boolean> onDemandTrigger = new MutableLiveData<>();
    private final LiveData<List<Channel>> allChannels;
    private final LiveData<List<Channel>> favoriteChannels;
    private final LiveData<List<Channel>> categoryChannels;
    private final LiveData<List<Channel>> searchResults;
    private final LiveData<List<Channel>> onDemand;

    public LiveChannelViewModel(LiveStreamDao liveStreamDao) {
        this.liveStreamDao = liveStreamDao;
        // Each loadAllChannels call makes switchMap call getAll again; calling it twice builds two
        // queries, and observers follow only the second.
        allChannels = Transformations.switchMap(allTrigger, all -> liveStreamDao.getAll());
        favoriteChannels = Transformations.switchMap(favoriteTrigger, all -> liveStreamDao.getFavorites());
        // The category id goes straight to getByCategory; a new id switches the result to that
        // category's channels.
        categoryChannels = Transformations.switchMap(categoryId, liveStreamDao::getByCategory);
        // The search text goes straight to the DAO's search; each new text replaces the previous
        // result source.
        searchResults = Transformations.switchMap(query, liveStreamDao::search);
        onDemand = Transformations.switchMap(onDemandTrigger, all -> liveStreamDao.getOnDemand());
    }

    // Replaces the stored channels with the downloaded list.
    public void insertAll(final List<Channel> channels) {
        // The list is passed to the DAO as given, on the background thread, and the method returns
        // before the write finishes.
        executor.execute(() -> liveStreamDao.insertAll(channels));
    }

    public void updateChannel(final Channel channel) {
        // Queued behind any earlier insertAll, so an update never runs before a pending replace of
        // the whole list.
        executor.execute(() -> liveStreamDao.update(channel));
    }

    public void loadAllChannels() {
        // Setting true again, even when it is already true, still sends a new value and restarts
        // the query.
        allTrigger.setValue(true);
    }

    public LiveData<List<Channel>> getAllChannels() {
        return allChannels;
    }

    public void loadFavoriteChannels() {
        favoriteTrigger.setValue(true);
    }

    public LiveData<List<Channel>> getFavoriteChannels() {
        return favoriteChannels;
    }

    public void loadCategoryChannels(String categoryId) {
        // A null id is passed on as it is, so the DAO's handling of null decides the result.
        this.categoryId.setValue(categoryId);
    }

    public LiveData<List<Channel>> getCategoryChannels() {
        return categoryChannels;
    }

    public void search(String name) {
        query.setValue(name);
    }

    public LiveData<List<Channel>> getSearchResults() {
        return searchResults;
    }

    // Channels that have catch-up (tv archive).
    public void loadOnDemand() {
        // Same trigger pattern as the other loaders: each call starts a new getOnDemand query.
        onDemandTrigger.setValue(true);
    }

    public LiveData<List<Channel>> getOnDemand() {
        return onDemand;
    }
}
