/*
 * Room's implementation of VodStreamDao over a RoomDatabase. Writes go through a prepared
 * insertion adapter and a shared DELETE statement, each in its own transaction. insertAll wraps
 * the interface's delete-then-insert default in an outer transaction so both commit or roll back
 * together. Every read binds its arguments once into a RoomSQLiteQuery and returns LiveData from
 * the invalidation tracker, which re-runs the query whenever vod_table changes while the LiveData
 * is observed. Rows map back to MovieItem by column name through one shared cursor converter.
 */
package vodstream;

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

import models.MovieItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodStreamDao_Impl implements VodStreamDao {
  // Every statement, transaction and LiveData in this class runs against this single database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; it compiles its INSERT and
  // binds each entity in turn.
  private final EntityInsertionAdapter<MovieItem> __insertionAdapterOfMovieItem;

  // A single compiled DELETE that is handed out with acquire and must be returned with release
  // after each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VodStreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovieItem = new EntityInsertionAdapter<MovieItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns a new key instead of storing
        // 0. The 14 placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `vod_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MovieItem entity) {
        // Bind indexes 1 to 14 must line up with the column order in createQuery; moving a column
        // there means renumbering here.
        statement.bindLong(1, entity.getUid());
        // Each boxed or String field is null-checked first, because bindLong on a null Integer
        // would throw when unboxing it.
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
        if (entity.getStreamType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStreamType());
        }
        if (entity.getStreamId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getStreamId());
        }
        if (entity.getStreamIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRating());
        }
        if (entity.getRating5based() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRating5based());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDirectSource());
        }
        // The boolean is stored as 1 or 0, and the cursor converter reads any non-zero value back
        // as true.
        final int _tmpFavorite = entity.isFavorite() ? 1 : 0;
        statement.bindLong(14, _tmpFavorite);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vod_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<MovieItem> movies) {
    // This rejects a call made while a coroutine-suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieItem.insert(movies);
      // Only a transaction marked successful before endTransaction commits. If the adapter throws,
      // this line is skipped and the whole list rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls; acquire hands it out so concurrent callers do
    // not bind into the same one.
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
      // Releasing it in the outer finally returns the statement even when the delete or the
      // transaction fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<MovieItem> movies) {
    // This outer transaction encloses the ones that deleteAll and insert open. Nested begin calls
    // join it, so nothing is committed until this one ends successfully.
    __db.beginTransaction();
    try {
      // Runs the interface's default body, deleteAll then insert, inside the transaction opened
      // above.
      VodStreamDao.super.insertAll(movies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MovieItem>> getAll() {
    final String _sql = "SELECT * FROM vod_table";
    // The second argument is the number of bind arguments; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the invalidation tracker which table's changes should re-run the query
    // and push a new list.
    return __createLiveDataOfMovieItemList(new String[] {"vod_table"}, _statement);
  }

  @Override
  public LiveData<List<MovieItem>> getByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM vod_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and "categoryId = NULL" is never true, so the result is an empty
    // list rather than an error.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __createLiveDataOfMovieItemList(new String[] {"vod_table"}, _statement);
  }

  @Override
  public LiveData<List<MovieItem>> search(final String name) {
    final String _sql = "SELECT * FROM vod_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null name, '%' || NULL || '%' evaluates to NULL and LIKE NULL matches nothing, giving
    // an empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __createLiveDataOfMovieItemList(new String[] {"vod_table"}, _statement);
  }

  @Override
  public LiveData<List<MovieItem>> getLatest(final int count) {
    final String _sql = "SELECT * FROM vod_table ORDER BY CAST(added AS INTEGER) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The count becomes the LIMIT. VodViewModel passes 20, so at most 20 of the newest rows are
    // returned.
    _statement.bindLong(_argIndex, count);
    return __createLiveDataOfMovieItemList(new String[] {"vod_table"}, _statement);
  }

  @Override
  public LiveData<MovieItem> getFeatured() {
    final String _sql = "SELECT * FROM vod_table ORDER BY CAST(added AS INTEGER) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The single-row counterpart of the list helper below: it watches the same table, but its
    // callable yields one item or null.
    return __db.getInvalidationTracker().createLiveData(new String[] {"vod_table"}, false, new Callable<MovieItem>() {
      @Override
      @Nullable
      public MovieItem call() throws Exception {
        // The same bound statement is run again on every invalidation; false and null mean no
        // transaction wrapper and no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final MovieItem _result;
          // An empty table leaves the cursor with no first row, so observers receive null instead
          // of a MovieItem.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_modelsMovieItem(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is collected, because each re-run of
        // the query needs it until then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // MovieItem needs no type converters, so the list is empty.
    return Collections.emptyList();
  }

  // Shared by every list query; only the SQL and its bound arguments differ between callers.
  private LiveData<List<MovieItem>> __createLiveDataOfMovieItemList(final String[] tableNames,
      final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(tableNames, false, new Callable<List<MovieItem>>() {
      @Override
      @Nullable
      public List<MovieItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front so it does not grow while rows are
          // added.
          final List<MovieItem> _result = new ArrayList<MovieItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MovieItem _item;
            _item = __entityCursorConverter_modelsMovieItem(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Columns are found by name, so SELECT * in any column order works. An index of -1 means the
  // column is absent from the result, and that field keeps MovieItem's default.
  private MovieItem __entityCursorConverter_modelsMovieItem(@NonNull final Cursor cursor) {
    final MovieItem _entity;
    final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(cursor, "streamType");
    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(cursor, "streamId");
    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(cursor, "streamIcon");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(cursor, "rating");
    final int _cursorIndexOfRating5based = CursorUtil.getColumnIndex(cursor, "rating5based");
    final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(cursor, "added");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
    final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(cursor, "containerExtension");
    final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(cursor, "customSid");
    final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(cursor, "directSource");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(cursor, "favorite");
    _entity = new MovieItem();
    if (_cursorIndexOfUid != -1) {
      final int _tmpUid;
      // The key is read as an int, although the insert binds it as a long.
      _tmpUid = cursor.getInt(_cursorIndexOfUid);
      _entity.setUid(_tmpUid);
    }
    if (_cursorIndexOfNum != -1) {
      final Integer _tmpNum;
      // Nullable columns are checked with isNull first, because getInt would return 0 for NULL and
      // lose the difference.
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
    if (_cursorIndexOfStreamType != -1) {
      final String _tmpStreamType;
      if (cursor.isNull(_cursorIndexOfStreamType)) {
        _tmpStreamType = null;
      } else {
        _tmpStreamType = cursor.getString(_cursorIndexOfStreamType);
      }
      _entity.setStreamType(_tmpStreamType);
    }
    if (_cursorIndexOfStreamId != -1) {
      final Integer _tmpStreamId;
      if (cursor.isNull(_cursorIndexOfStreamId)) {
        _tmpStreamId = null;
      } else {
        _tmpStreamId = cursor.getInt(_cursorIndexOfStreamId);
      }
      _entity.setStreamId(_tmpStreamId);
    }
    if (_cursorIndexOfStreamIcon != -1) {
      final String _tmpStreamIcon;
      if (cursor.isNull(_cursorIndexOfStreamIcon)) {
        _tmpStreamIcon = null;
      } else {
        _tmpStreamIcon = cursor.getString(_cursorIndexOfStreamIcon);
      }
      _entity.setStreamIcon(_tmpStreamIcon);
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
      final String _tmpRating5based;
      if (cursor.isNull(_cursorIndexOfRating5based)) {
        _tmpRating5based = null;
      } else {
        _tmpRating5based = cursor.getString(_cursorIndexOfRating5based);
      }
      _entity.setRating5based(_tmpRating5based);
    }
    if (_cursorIndexOfAdded != -1) {
      final String _tmpAdded;
      if (cursor.isNull(_cursorIndexOfAdded)) {
        _tmpAdded = null;
      } else {
        _tmpAdded = cursor.getString(_cursorIndexOfAdded);
      }
      _entity.setAdded(_tmpAdded);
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
    if (_cursorIndexOfContainerExtension != -1) {
      final String _tmpContainerExtension;
      if (cursor.isNull(_cursorIndexOfContainerExtension)) {
        _tmpContainerExtension = null;
      } else {
        _tmpContainerExtension = cursor.getString(_cursorIndexOfContainerExtension);
      }
      _entity.setContainerExtension(_tmpContainerExtension);
    }
    if (_cursorIndexOfCustomSid != -1) {
      final String _tmpCustomSid;
      if (cursor.isNull(_cursorIndexOfCustomSid)) {
        _tmpCustomSid = null;
      } else {
        _tmpCustomSid = cursor.getString(_cursorIndexOfCustomSid);
      }
      _entity.setCustomSid(_tmpCustomSid);
    }
    if (_cursorIndexOfDirectSource != -1) {
      final String _tmpDirectSource;
      if (cursor.isNull(_cursorIndexOfDirectSource)) {
        _tmpDirectSource = null;
      } else {
        _tmpDirectSource = cursor.getString(_cursorIndexOfDirectSource);
      }
      _entity.setDirectSource(_tmpDirectSource);
    }
    if (_cursorIndexOfFavorite != -1) {
      final boolean _tmpFavorite;
      final int _tmpFavorite_1;
      _tmpFavorite_1 = cursor.getInt(_cursorIndexOfFavorite);
      // Any non-zero stored value counts as a favourite; only 0 reads as false.
      _tmpFavorite = _tmpFavorite_1 != 0;
      _entity.setFavorite(_tmpFavorite);
    }
    return _entity;
  }
}
