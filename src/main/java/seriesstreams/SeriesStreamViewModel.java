/*
 * Serves movie categories as LiveData and pushes writes off the main thread. categories stays
 * silent until loadCategories sets the trigger; each trigger value makes switchMap subscribe to a
 * new getAll() query and drop the old one. Room reruns that query after each write, so a list
 * stored through insertAll reaches observers without another load.
 */
package seriesstreams;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import models.VodCategory;
import seriesstream.SeriesStreamDao;

/**
 * Movie categories (vodCat_table).
 */
public class SeriesStreamViewModel extends ViewModel {
    /**
     * Static, so all instances of this class share one worker thread and their writes run one at a
     * time in submission order.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final SeriesStreamDao seriesStreamDao;
    private final MutableLiveData<Boolean> trigger = new MutableLiveData<>();
    private final LiveData<List<VodCategory>> categories;

    public SeriesStreamViewModel(SeriesStreamDao seriesStreamDao) {
        this.seriesStreamDao = seriesStreamDao;
        categories = Transformations.switchMap(trigger, all -> seriesStreamDao.getAll());
    }

    public void insertAll(final List<VodCategory> categories) {
        executor.execute(() -> seriesStreamDao.insertAll(categories));
    }

    public void loadCategories() {
        // setValue must be called on the main thread.
        trigger.setValue(true);
    }

    public LiveData<List<VodCategory>> getCategories() {
        return categories;
    }
}
