/*
 * Room access interface for live_table: a bulk replace of all Channel rows, single-row updates,
 * and LiveData queries filtered by favourite flag, category, name fragment or archive flag.
 */
package livestream;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import models.Channel;

@Dao
public interface LiveStreamDao {
    /**
     * REPLACE only applies when a channel's nonzero uid already exists; a uid of 0 always gets a
     * new row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Channel> channels);

    @Query("DELETE FROM live_table")
    void deleteAll();

    // Replaces the stored list, so the daily download does not duplicate rows.
    @Transaction
    default void insertAll(List<Channel> channels) {
        deleteAll();
        // Shares the transaction with the delete, so a failing insert rolls the delete back and
        // the old rows stay.
        insert(channels);
    }

    @Update
    void update(Channel channel);

    @Query("SELECT * FROM live_table")
    LiveData<List<Channel>> getAll();

    @Query("SELECT * FROM live_table WHERE favorite = 1")
    LiveData<List<Channel>> getFavorites();

    @Query("SELECT * FROM live_table WHERE categoryId = :categoryId")
    LiveData<List<Channel>> getByCategory(String categoryId);

    @Query("SELECT * FROM live_table WHERE name LIKE '%' || :name || '%'")
    LiveData<List<Channel>> search(String name);

    // Channels with catch-up.
    @Query("SELECT * FROM live_table WHERE tvArchive = 1")
    LiveData<List<Channel>> getOnDemand();
}
