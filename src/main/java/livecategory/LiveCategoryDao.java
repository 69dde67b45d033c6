package livecategory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import models.ChannelCategory;

@Dao
public interface LiveCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChannelCategory> categories);

    @Query("DELETE FROM liveCat_table")
    void deleteAll();

    // Replaces the stored list, so the daily download does not duplicate rows.
    @Transaction
    default void insertAll(List<ChannelCategory> categories) {
        deleteAll();
        insert(categories);
    }

    @Update
    void update(ChannelCategory category);

    @Update
    void updateAll(List<ChannelCategory> categories);

    // In the user's order; categories never moved keep the portal's order.
    @Query("SELECT * FROM liveCat_table ORDER BY orderId, id")
    LiveData<List<ChannelCategory>> getAll();
}
