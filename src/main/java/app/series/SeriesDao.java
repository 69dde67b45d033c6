package app.series;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import models.Series;

@Dao
public interface SeriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Series> series);

    @Query("DELETE FROM series_table")
    void deleteAll();

    // Replaces the stored list, so the daily download does not duplicate rows.
    @Transaction
    default void insertAll(List<Series> series) {
        deleteAll();
        insert(series);
    }

    @Query("SELECT * FROM series_table")
    LiveData<List<Series>> getAll();

    @Query("SELECT * FROM series_table WHERE categoryId = :categoryId")
    LiveData<List<Series>> getByCategory(String categoryId);

    @Query("SELECT * FROM series_table WHERE name LIKE '%' || :name || '%'")
    LiveData<List<Series>> search(String name);

    // "lastModified" holds the portal's epoch seconds as text.
    @Query("SELECT * FROM series_table ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT :count")
    LiveData<List<Series>> getLatest(int count);

    // series_table has no favourite column: favourites are the saved preferences of type 4.
    @Query("SELECT * FROM series_table WHERE CAST(seriesId AS TEXT) IN (SELECT entityId FROM item_settings_table WHERE origin = 4 AND isFavorite = 1)")
    LiveData<List<Series>> getFavorites();
}
