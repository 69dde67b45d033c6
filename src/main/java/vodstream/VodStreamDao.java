/*
 * A Room DAO over vod_table. It provides a replace-all write and LiveData reads for all rows, a
 * single category, a name substring, and the newest rows ranked by the added column.
 */
package vodstream;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import models.MovieItem;

@Dao
public interface VodStreamDao {
    /**
     * With REPLACE, a row whose key clashes with a stored one overwrites it instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<MovieItem> movies);

    @Query("DELETE FROM vod_table")
    void deleteAll();

    // Replaces the stored list, so the daily download does not duplicate rows.
    @Transaction
    default void insertAll(List<MovieItem> movies) {
        // Because of @Transaction, the delete and the insert commit together, and a failed insert
        // rolls the delete back as well.
        deleteAll();
        insert(movies);
    }

    @Query("SELECT * FROM vod_table")
    LiveData<List<MovieItem>> getAll();

    @Query("SELECT * FROM vod_table WHERE categoryId = :categoryId")
    LiveData<List<MovieItem>> getByCategory(String categoryId);

    /**
     * The argument is wrapped in % on both sides, so it matches anywhere in the name. For example,
     * "man" matches "Batman" and "Manhattan".
     */
    @Query("SELECT * FROM vod_table WHERE name LIKE '%' || :name || '%'")
    LiveData<List<MovieItem>> search(String name);

    // "added" holds the portal's epoch seconds as text.
    @Query("SELECT * FROM vod_table ORDER BY CAST(added AS INTEGER) DESC LIMIT :count")
    LiveData<List<MovieItem>> getLatest(int count);

    /**
     * CAST makes the text compare as a number, so "1700000009" ranks above "999" even though it
     * sorts lower as text. An empty table gives a null item.
     */
    @Query("SELECT * FROM vod_table ORDER BY CAST(added AS INTEGER) DESC LIMIT 1")
    LiveData<MovieItem> getFeatured();
}
