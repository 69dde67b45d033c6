package seriesstream;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import models.VodCategory;

// Movie categories: this DAO serves vodCat_table.
@Dao
public interface SeriesStreamDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<VodCategory> categories);

    @Query("DELETE FROM vodCat_table")
    void deleteAll();

    // Replaces the stored list, so the daily download does not duplicate rows.
    @Transaction
    default void insertAll(List<VodCategory> categories) {
        deleteAll();
        insert(categories);
    }

    @Query("SELECT * FROM vodCat_table ORDER BY id")
    LiveData<List<VodCategory>> getAll();
}
