package itemsettings;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import models.ChannelPreference;

/**
 * Favourites, locks and order saved per item (item_settings_table). A saved preference replaces
 * the one with the same item id and type.
 */
public class LockSettingsViewModel extends ViewModel {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final ItemSettingsDao itemSettingsDao;
    private LiveData<List<ChannelPreference>> preferences;

    public LockSettingsViewModel(ItemSettingsDao itemSettingsDao) {
        this.itemSettingsDao = itemSettingsDao;
    }

    // Each type gets its own list, so observers added after setItemType(type) see only that type.
    public void setItemType(int type) {
        preferences = itemSettingsDao.getByOrigin(type);
    }

    public LiveData<List<ChannelPreference>> getPreferences() {
        return preferences;
    }

    public void savePreference(final ChannelPreference preference) {
        executor.execute(() -> itemSettingsDao.save(preference));
    }

    public void savePreferences(final List<ChannelPreference> preferences) {
        executor.execute(() -> itemSettingsDao.saveAll(preferences));
    }

    // Waits for the answer, queued behind the saves before it, so a favourite just toggled counts.
    public int countFavorites(final String id, final int type) {
        try {
            return executor.submit(() -> itemSettingsDao.countFavorites(id, type)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
