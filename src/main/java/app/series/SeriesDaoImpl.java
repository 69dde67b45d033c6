/*
 * Implements SeriesDao on Room. Inserts use INSERT OR REPLACE through one reusable insertion
 * adapter, deletes use one shared prepared statement, and each query is served as LiveData that
 * reruns when the tables it names change. insertAll wraps the interface's default
 * delete-then-insert in an outer transaction, so both steps commit or roll back together. Rows
 * read back are mapped column by column onto a new Series, and a field stays at its default when
 * its column is missing from the result.
 */
package app.series;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import models.Series;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesDaoImpl implements SeriesDao {
  // The database that every statement runs against. Its invalidation tracker drives the LiveData
  // refreshes.
  private final RoomDatabase __db;

  // Compiles the insert once and binds one Series per row for every element of a list.
  private final EntityInsertionAdapter<Series> __insertionAdapterOfSeries;

  // A reusable DELETE statement. Each acquire must be matched by a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeries = new EntityInsertionAdapter<Series>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds NULL instead of a uid of 0, so new objects get a key from the
        // database. A uid that already exists replaces that row under OR REPLACE.
        return "INSERT OR REPLACE INTO `series_table` (`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Series entity) {
        // Placeholders 1 to 16 follow the column list order, so a new column needs a matching
        // change in both the query and this binding.
        statement.bindLong(1, entity.getUid());
        // Boxed fields are checked first because unboxing a null Integer would throw. A null binds
        // SQL NULL instead.
        if (entity.getNum() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getNum());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getSeriesId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getSeriesId());
        }
        if (entity.getCover() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCover());
        }
        if (entity.getPlot() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPlot());
        }
        if (entity.getCast() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCast());
        }
        if (entity.getDirector() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getDirector());
        }
        if (entity.getGenre() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGenre());
        }
        if (entity.getReleaseDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getReleaseDate());
        }
        if (entity.getLastModified() == null) {
          statement.bindNull(11);
        } else {
          // lastModified is stored as text, and getLatest casts it to a number for sorting.
          statement.bindString(11, entity.getLastModified());
        }
        if (entity.getRating() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(13);
        } else {
          // rating5based is bound as a REAL, while rating stays text.
          statement.bindDouble(13, entity.getRating5based());
        }
        if (entity.getYoutubeTrailer() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getYoutubeTrailer());
        }
        if (entity.getEpisodeRunTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getEpisodeRunTime());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCategoryId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM series_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<Series> series) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction, so a failure on any row leaves none of the rows
    // inserted.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeries.insert(series);
      // Without this mark, endTransaction rolls back everything done since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<Series> series) {
    // deleteAll and insert open their own transactions, which nest inside this one. A failure in
    // insert therefore also undoes the delete, and readers never see an empty table that stays
    // empty.
    __db.beginTransaction();
    try {
      SeriesDao.super.insertAll(series);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Series>> getAll() {
    final String _sql = "SELECT * FROM series_table";
    // Takes zero bind arguments. The pooled statement is returned only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createLiveDataOfSeriesList(new String[] {"series_table"}, _statement);
  }

  @Override
  public LiveData<List<Series>> getByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM series_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId binds NULL. Because "categoryId = NULL" is never true in SQL, the list
    // comes back empty.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __createLiveDataOfSeriesList(new String[] {"series_table"}, _statement);
  }

  @Override
  public LiveData<List<Series>> search(final String name) {
    // The name is wrapped in %, so "ark" matches "Dark". % or _ inside the name also act as
    // wildcards, and a null name yields NULL and so no rows.
    final String _sql = "SELECT * FROM series_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __createLiveDataOfSeriesList(new String[] {"series_table"}, _statement);
  }

  @Override
  public LiveData<List<Series>> getLatest(final int count) {
    // The CAST sorts numerically: "1000" ranks above "999", where text order would put "999"
    // first. SQLite treats a negative LIMIT as no limit, and a count of 0 gives an empty list.
    final String _sql = "SELECT * FROM series_table ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return __createLiveDataOfSeriesList(new String[] {"series_table"}, _statement);
  }

  @Override
  public LiveData<List<Series>> getFavorites() {
    // seriesId is cast to text to compare with entityId, so seriesId 42 matches entityId "42".
    final String _sql = "SELECT * FROM series_table WHERE CAST(seriesId AS TEXT) IN (SELECT entityId FROM item_settings_table WHERE origin = 4 AND isFavorite = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Observes both tables, so marking or unmarking a favourite reruns this query.
    return __createLiveDataOfSeriesList(new String[] {"series_table", "item_settings_table"}, _statement);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field maps to a basic column type.
    return Collections.emptyList();
  }

  private LiveData<List<Series>> __createLiveDataOfSeriesList(final String[] tableNames,
      final RoomSQLiteQuery _statement) {
    // The callable reruns each time an observed table is invalidated while the LiveData has active
    // observers. Passing false means it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(tableNames, false, new Callable<List<Series>>() {
      @Override
      @Nullable
      public List<Series> call() throws Exception {
        // The cursor is closed in finally, even when mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sizes the list, so adding the rows never resizes it.
          final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Series _item;
            _item = __entityCursorConverter_modelsSeries(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to the pool only when this callable is discarded, because the
        // LiveData may rerun the query any number of times until then.
        _statement.release();
      }
    });
  }

  private Series __entityCursorConverter_modelsSeries(@NonNull final Cursor cursor) {
    final Series _entity;
    // getColumnIndex returns -1 for a column the result lacks, and each field below is set only
    // when its index is not -1.
    final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(cursor, "seriesId");
    final int _cursorIndexOfCover = CursorUtil.getColumnIndex(cursor, "cover");
    final int _cursorIndexOfPlot = CursorUtil.getColumnIndex(cursor, "plot");
    final int _cursorIndexOfCast = CursorUtil.getColumnIndex(cursor, "cast");
    final int _cursorIndexOfDirector = CursorUtil.getColumnIndex(cursor, "director");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(cursor, "genre");
    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(cursor, "releaseDate");
    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(cursor, "lastModified");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(cursor, "rating5based");
    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndex(cursor, "youtubeTrailer");
    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndex(cursor, "episodeRunTime");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
    _entity = new Series();
    if (_cursorIndexOfUid != -1) {
      final int _tmpUid;
      // id is read as a plain int, because the binding above never stores it as null from a
      // primitive.
      _tmpUid = cursor.getInt(_cursorIndexOfUid);
      _entity.setUid(_tmpUid);
    }
    if (_cursorIndexOfNum != -1) {
      final Integer _tmpNum;
      // The null check comes before getInt, which would read 0 for NULL and lose the difference
      // between null and 0.
      if (cursor.isNull(_cursorIndexOfNum)) {
        _tmpNum = null;
      } else {
        _tmpNum = cursor.getInt(_cursorIndexOfNum);
      }
      _entity.setNum(_tmpNum);
    }
    if (_cursorIndexOfName != -1) {
      final String _tmpName;
      if (cursor.isNull(_cursorIndexOfName)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfName);
      }
      _entity.setName(_tmpName);
    }
    if (_cursorIndexOfSeriesId != -1) {
      final Integer _tmpSeriesId;
      if (cursor.isNull(_cursorIndexOfSeriesId)) {
        _tmpSeriesId = null;
      } else {
        _tmpSeriesId = cursor.getInt(_cursorIndexOfSeriesId);
      }
      _entity.setSeriesId(_tmpSeriesId);
    }
    if (_cursorIndexOfCover != -1) {
      final String _tmpCover;
      if (cursor.isNull(_cursorIndexOfCover)) {
        _tmpCover = null;
      } else {
        _tmpCover = cursor.getString(_cursorIndexOfCover);
      }
      _entity.setCover(_tmpCover);
    }
    if (_cursorIndexOfPlot != -1) {
      final String _tmpPlot;
      if (cursor.isNull(_cursorIndexOfPlot)) {
        _tmpPlot = null;
      } else {
        _tmpPlot = cursor.getString(_cursorIndexOfPlot);
      }
      _entity.setPlot(_tmpPlot);
    }
    if (_cursorIndexOfCast != -1) {
      final String _tmpCast;
      if (cursor.isNull(_cursorIndexOfCast)) {
        _tmpCast = null;
      } else {
        _tmpCast = cursor.getString(_cursorIndexOfCast);
      }
      _entity.setCast(_tmpCast);
    }
    if (_cursorIndexOfDirector != -1) {
      final String _tmpDirector;
      if (cursor.isNull(_cursorIndexOfDirector)) {
        _tmpDirector = null;
      } else {
        _tmpDirector = cursor.getString(_cursorIndexOfDirector);
      }
      _entity.setDirector(_tmpDirector);
    }
    if (_cursorIndexOfGenre != -1) {
      final String _tmpGenre;
      if (cursor.isNull(_cursorIndexOfGenre)) {
        _tmpGenre = null;
      } else {
        _tmpGenre = cursor.getString(_cursorIndexOfGenre);
      }
      _entity.setGenre(_tmpGenre);
    }
    if (_cursorIndexOfReleaseDate != -1) {
      final String _tmpReleaseDate;
      if (cursor.isNull(_cursorIndexOfReleaseDate)) {
        _tmpReleaseDate = null;
      } else {
        _tmpReleaseDate = cursor.getString(_cursorIndexOfReleaseDate);
      }
      _entity.setReleaseDate(_tmpReleaseDate);
    }
    if (_cursorIndexOfLastModified != -1) {
      final String _tmpLastModified;
      if (cursor.isNull(_cursorIndexOfLastModified)) {
        _tmpLastModified = null;
      } else {
        _tmpLastModified = cursor.getString(_cursorIndexOfLastModified);
      }
      _entity.setLastModified(_tmpLastModified);
    }
    if (_cursorIndexOfRating != -1) {
      final String _tmpRating;
      if (cursor.isNull(_cursorIndexOfRating)) {
        _tmpRating = null;
      } else {
        _tmpRating = cursor.getString(_cursorIndexOfRating);
      }
      _entity.setRating(_tmpRating);
    }
    if (_cursorIndexOfRating5based != -1) {
      final Double _tmpRating5based;
      if (cursor.isNull(_cursorIndexOfRating5based)) {
        _tmpRating5based = null;
      } else {
        // Read as a double to match the REAL binding on insert.
        _tmpRating5based = cursor.getDouble(_cursorIndexOfRating5based);
      }
      _entity.setRating5based(_tmpRating5based);
    }
    if (_cursorIndexOfYoutubeTrailer != -1) {
      final String _tmpYoutubeTrailer;
      if (cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
        _tmpYoutubeTrailer = null;
      } else {
        _tmpYoutubeTrailer = cursor.getString(_cursorIndexOfYoutubeTrailer);
      }
      _entity.setYoutubeTrailer(_tmpYoutubeTrailer);
    }
    if (_cursorIndexOfEpisodeRunTime != -1) {
      final String _tmpEpisodeRunTime;
      if (cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
        _tmpEpisodeRunTime = null;
      } else {
        _tmpEpisodeRunTime = cursor.getString(_cursorIndexOfEpisodeRunTime);
      }
      _entity.setEpisodeRunTime(_tmpEpisodeRunTime);
    }
    if (_cursorIndexOfCategoryId != -1) {
      final String _tmpCategoryId;
      if (cursor.isNull(_cursorIndexOfCategoryId)) {
        _tmpCategoryId = null;
      } else {
        _tmpCategoryId = cursor.getString(_cursorIndexOfCategoryId);
      }
      _entity.setCategoryId(_tmpCategoryId);
    }
    // Each call returns a new Series, so rows never share an object.
    return _entity;
  }
}
