/*
 * Room DAO for item_settings_table, where rows are found by entityId and origin. insert and delete
 * are single statements; save composes them and saveAll loops over save, each inside one
 * transaction, so a batch commits whole or not at all. getByOrigin returns LiveData that Room
 * refreshes when the table changes, while countFavorites answers synchronously on the calling
 * thread.
 */
package itemsettings;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import models.ChannelPreference;

@Dao
public interface ItemSettingsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChannelPreference preference);

    @Query("DELETE FROM item_settings_table WHERE entityId = :entityId AND origin = :origin")
    void delete(String entityId, int origin);

    // One row per item id and type: a new save replaces the earlier one.
    @Transaction
    default void save(ChannelPreference preference) {
        // The delete must come first; inserting first and deleting afterwards would also remove
        // the row just written.
        delete(preference.getItemId(), preference.getItemType());
        insert(preference);
    }

    @Transaction
    default void saveAll(List<ChannelPreference> preferences) {
        // An empty list writes nothing.
        for (ChannelPreference preference : preferences) {
            save(preference);
        }
    }

    @Query("SELECT * FROM item_settings_table WHERE origin = :origin")
    LiveData<List<ChannelPreference>> getByOrigin(int origin);

    /**
     * Rows written through save leave at most one match per id and type, so for those this returns
     * 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM item_settings_table WHERE entityId = :entityId AND origin = :origin AND isFavorite = 1")
    int countFavorites(String entityId, int origin);
}
