/*
 * Exposes live categories through a trigger LiveData mapped by switchMap to
 * LiveCategoryDao.getAll, so getCategories emits only after loadCategories has run on the main
 * thread. Writes run on this class's own static single-thread executor, separate from
 * LiveChannelViewModel's, so category writes stay in order among themselves.
 */
package livecategories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import livecategory.LiveCategoryDao;
import models.ChannelCategory;

/**
 * Live categories, in their saved order.
 */
public class CategoryViewModel extends ViewModel {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private final LiveCategoryDao liveCategoryDao;
    private final MutableLiveData<Boolean> trigger = new MutableLiveData<>();
    private final LiveData<List<ChannelCategory>> categories;

    public CategoryViewModel(LiveCategoryDao liveCategoryDao) {
        this.liveCategoryDao = liveCategoryDao;
        // Each loadCategories call replaces the previous getAll source with a new one.
        categories = Transformations.switchMap(trigger, all -> liveCategoryDao.getAll());
    }

    public void insertAll(final List<ChannelCategory> categories) {
        executor.execute(() -> liveCategoryDao.insertAll(categories));
    }

    public void updateCategory(final ChannelCategory category) {
        executor.execute(() -> liveCategoryDao.update(category));
    }

    public void updateCategories(final List<ChannelCategory> categories) {
        // The whole list is handed to the DAO in one call, which updates every item inside a
        // single transaction.
        executor.execute(() -> liveCategoryDao.updateAll(categories));
    }

    public void loadCategories() {
        trigger.setValue(true);
    }

    public LiveData<List<ChannelCategory>> getCategories() {
        return categories;
    }
}
