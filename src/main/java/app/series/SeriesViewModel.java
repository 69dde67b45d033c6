/*
 * Serves series lists from a SeriesDao as LiveData and writes new series on a background thread.
 * Each list is a switchMap over its own MutableLiveData, so no query runs until the matching load
 * or search method sets a value. Each later set swaps in a fresh DAO result. A caller observes a
 * getter and calls its load method in either order, since a late observer still receives the
 * latest value.
 */
package app.series;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import models.Series;

/**
 * Series (series_table).
 */
public class SeriesViewModel extends ViewModel {
    /**
     * Static, so every instance shares one worker thread and inserts run one at a time in the
     * order they were queued.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    // How many series the home screen's latest row shows.
    private static final int LATEST_COUNT = 20;

    private final SeriesDao seriesDao;
    /**
     * Only the act of setting a trigger matters; the switchMap lambdas ignore the Boolean value.
     */
    private final MutableLiveData<Boolean> latestTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> allTrigger = new MutableLiveData<>();
    private final MutableLiveData<Boolean> favoriteTrigger = new MutableLiveData<>();
    private final MutableLiveData<String> categoryId = new MutableLiveData<>();
    private final MutableLiveData<String> query = new MutableLiveData<>();
    private final LiveData<List<Series>> latestSeries;
    private final LiveData<List<Series>> allSeries;
    private final LiveData<List<Series>> favoriteSeries;
    private final LiveData<List<Series>> categorySeries;
    private final LiveData<List<Series>> searchResults;

    public SeriesViewModel(SeriesDao seriesDao) {
        this.seriesDao = seriesDao;
        // When a trigger fires, switchMap drops the previous DAO source, so observers see only the
        // newest query's rows.
        latestSeries = Transformations.switchMap(latestTrigger, all -> seriesDao.getLatest(LATEST_COUNT));
        allSeries = Transformations.switchMap(allTrigger, all -> seriesDao.getAll());
        favoriteSeries = Transformations.switchMap(favoriteTrigger, all -> seriesDao.getFavorites());
        categorySeries = Transformations.switchMap(categoryId, seriesDao::getByCategory);
        searchResults = Transformations.switchMap(query, seriesDao::search);
    }

    public void insertAll(final List<Series> series) {
        // Returns before the insert runs, because the list is read later on the worker thread.
        executor.execute(() -> seriesDao.insertAll(series));
    }

    public void loadLatest() {
        // setValue must be called on the main thread, and each call asks the DAO for the rows
        // again.
        latestTrigger.setValue(true);
    }

    public LiveData<List<Series>> getLatestSeries() {
        return latestSeries;
    }

    public void loadAll() {
        allTrigger.setValue(true);
    }

    public LiveData<List<Series>> getAllSeries() {
        return allSeries;
    }

    // Series saved as favourites (item type 4).
    public void loadFavorites() {
        favoriteTrigger.setValue(true);
    }

    public LiveData<List<Series>> getFavoriteSeries() {
        return favoriteSeries;
    }

    public void loadByCategory(String categoryId) {
        // A new id replaces the previous category's results for observers of getCategorySeries.
        this.categoryId.setValue(categoryId);
    }

    public LiveData<List<Series>> getCategorySeries() {
        return categorySeries;
    }

    public void searchByName(String name) {
        query.setValue(name);
    }

    public LiveData<List<Series>> getSearchResults() {
        return searchResults;
    }
}
