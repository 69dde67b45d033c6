/*
 * Room DAO for seriesCat_table. insertAll runs deleteAll and insert in one transaction, so if the
 * insert fails the delete is rolled back and the old list stays; readers of getAll see either the
 * old list or the new one, ordered by id.
 */
package seriescategory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import models.SeriesCategory;

@Dao
public interface SeriesCategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<SeriesCategory> categories);

    @Query("DELETE FROM seriesCat_table")
    void deleteAll();

    // Replaces the stored list, so the daily download does not duplicate rows.
    @Transaction
    default void insertAll(List<SeriesCategory> categories) {
        deleteAll();
        insert(categories);
    }

    @Query("SELECT * FROM seriesCat_table ORDER BY id")
    LiveData<List<SeriesCategory>> getAll();
}
