/*
 * Exposes movie lists from VodStreamDao as LiveData that stays empty until the matching load,
 * filter or search call sets its input. Each input is a MutableLiveData, and switchMap turns every
 * value set on it into a fresh DAO query, dropping the previous one, so calling a load method
 * again re-runs its query. Writes go to a single-thread executor shared by every instance instead
 * of the caller's thread.
 */
package vod;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import models.MovieItem;
import vodstream.VodStreamDao;

/**
 * Movies (vod_table).
 */
public class VodViewModel extends ViewModel {
    /**
     * Static, so every VodViewModel shares this one thread and insertAll calls run one at a time
     * in the order they were submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    // How many movies the home screen's latest row shows.
    private static final int LATEST_COUNT = 20;

    private final VodStreamDao vodStreamDao;
    /**
     * The three Boolean triggers carry no meaning in their value: setting any value, even the same
     * true again, is what starts or restarts the query.
     */
    private final MutableLiveData<Boolean> latestTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> featuredTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> allTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> categoryId = new MutableLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();
    private final LiveData<List<MovieItem>> latestMovies;
    private final LiveData<MovieItem> featured;
    private final LiveData<List<MovieItem>> allMovies;
    private final LiveData<List<MovieItem>> moviesByCategory;
    private final LiveData<List<MovieItem>> searchResults;

    public VodViewModel(VodStreamDao vodStreamDao) {
        this.vodStreamDao = vodStreamDao;
        // switchMap ignores the trigger value (the lambda's all parameter is unused) and
        // resubscribes to a new getLatest(20) LiveData each time loadLatest runs.
        latestMovies = Transformations.switchMap(latestTrigger, all -> vodStreamDao.getLatest(LATEST_COUNT));
        featured = Transformations.switchMap(featuredTrigger, all -> vodStreamDao.getFeatured());
        allMovies = Transformations.switchMap(allTrigger, all -> vodStreamDao.getAll());
        // A null category is passed straight to the DAO, where "categoryId = NULL" matches no row,
        // so the list comes back empty.
        moviesByCategory = Transformations.switchMap(categoryId, vodStreamDao::getByCategory);
        // An empty query gives LIKE '%%', which matches every non-null name. For example, "ar"
        // matches "Star Wars".
        searchResults = Transformations.switchMap(query, vodStreamDao::search);
    }

    public void insertAll(final List<MovieItem> movies) {
        // The write runs on the executor thread because LiveData reads and Room writes here must
        // not run on the caller's main thread. The method returns before the rows are stored.
        executor.execute(() -> vodStreamDao.insertAll(movies));
    }

    public void loadLatest() {
        // setValue must be called on the main thread. A second call re-runs the query even though
        // the value is unchanged.
        latestTrigger.setValue(true);
    }

    public LiveData<List<MovieItem>> getLatestMovies() {
        return latestMovies;
    }

    // The most recently added movie.
    public void loadFeatured() {
        featuredTrigger.setValue(true);
    }

    public LiveData<MovieItem> getFeatured() {
        return featured;
    }

    public void fetchAllMovies() {
        allTrigger.setValue(true);
    }

    public LiveData<List<MovieItem>> getAllMovies() {
        return allMovies;
    }

    public void filterByCategory(String categoryId) {
        // Each new id replaces the previous query, so only the latest category's rows reach
        // getMoviesByCategory observers.
        this.categoryId.setValue(categoryId);
    }

    public LiveData<List<MovieItem>> getMoviesByCategory() {
        return moviesByCategory;
    }

    public void search(String name) {
        query.setValue(name);
    }

    public LiveData<List<MovieItem>> getSearchResults() {
        return searchResults;
    }
}
