/*
 * Exposes stored series categories as LiveData and queues writes off the main thread. categories
 * emits nothing until loadCategories sets the trigger; each trigger value makes switchMap
 * subscribe to a fresh getAll() query and drop the previous one. Room re-runs that query after
 * every write, so a list saved through insertAll reaches observers without another load.
 */
package seriescategories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import models.SeriesCategory;
import seriescategory.SeriesCategoryDao;

/**
 * Series categories (seriesCat_table).
 */
public class SeriesCategoryViewModel extends ViewModel {
    /**
     * Static, so all instances of this class share one worker thread and their writes run one at a
     * time in submission order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final SeriesCategoryDao seriesCategoryDao;
    private final MutableLiveData<Boolean> trigger = new MutableLiveData<>();
    private final LiveData<List<SeriesCategory>> categories;

    public SeriesCategoryViewModel(SeriesCategoryDao seriesCategoryDao) {
        this.seriesCategoryDao = seriesCategoryDao;
        categories = Transformations.switchMap(trigger, all -> seriesCategoryDao.getAll());
    }

    public void insertAll(final List<SeriesCategory> categories) {
        executor.execute(() -> seriesCategoryDao.insertAll(categories));
    }

    public void loadCategories() {
        // setValue must be called on the main thread.
        trigger.setValue(true);
    }

    public LiveData<List<SeriesCategory>> getCategories() {
        return categories;
    }
}
