/*
 * Implements LiveStreamDao on a RoomDatabase. Inserts and updates pass a Channel through one
 * shared binder that fills the fifteen column placeholders in a fixed order. Every read wraps its
 * SELECT in a LiveData that reruns whenever live_table is written and turns each cursor row back
 * into a Channel. insert, deleteAll and update each run in a transaction; insertAll opens an outer
 * one so the default method's delete and insert nest inside it and commit together. The three
 * statement helpers are built once in the constructor and shared by all later calls.
 */
package livestream;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import models.Channel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveStreamDao_Impl implements LiveStreamDao {
  // The one database every adapter and query uses; its invalidation tracker is what makes the
  // LiveData results refresh after writes.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

  // A single compiled DELETE kept for reuse; each deleteAll borrows it with acquire and must hand
  // it back with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityDeletionOrUpdateAdapter<Channel> __updateAdapterOfChannel;

  public LiveStreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns the next id: a new Channel
        // with uid 0 gets a fresh row, while one read back with uid 12 replaces row 12 because of
        // OR REPLACE.
        return "INSERT OR REPLACE INTO `live_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Channel entity) {
        __bindChannel(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM live_table";
        return _query;
      }
    };
    this.__updateAdapterOfChannel = new EntityDeletionOrUpdateAdapter<Channel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE placeholder comes after the fifteen SET values, so it is number 16; OR ABORT
        // stops the statement on a constraint failure.
        return "UPDATE OR ABORT `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Channel entity) {
        __bindChannel(statement, entity);
        // The uid is bound a second time here for the WHERE clause; the first binding at position
        // 1 only rewrites id to the same value.
        statement.bindLong(16, entity.getUid());
      }
    };
  }

  @Override
  public void insert(final List<Channel> channels) {
    // Room's guard that this blocking call is not made from within a coroutine-based transaction
    // on another context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and runs the insert once per list element; inside the transaction either every row
      // is written or, on an exception, none is. An empty list writes nothing but still commits.
      __insertionAdapterOfChannel.insert(channels);
      // Marks the transaction for commit; if an exception skips this line, endTransaction rolls
      // everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction and released in the outer finally, so the statement returns
    // to its holder even when beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // With no WHERE clause this removes every row; the returned count is not used.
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
  public void insertAll(final List<Channel> channels) {
    // Outer transaction: the nested begin and end calls in deleteAll and insert join it, and if
    // either ends without being marked successful the whole unit, including the delete, is rolled
    // back.
    __db.beginTransaction();
    try {
      // Runs the interface's default body, which calls back into deleteAll and then insert on this
      // object.
      LiveStreamDao.super.insertAll(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Channel channel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one entity, matched by uid; if no row has that id nothing changes
      // and no error is raised.
      __updateAdapterOfChannel.handle(channel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Channel>> getAll() {
    final String _sql = "SELECT * FROM live_table";
    // The 0 is the number of arguments to bind; the pooled statement is owned by the LiveData
    // callable below and goes back to the pool when that callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming live_table means any committed write to that table, such as insertAll or update,
    // makes active observers rerun this query.
    return __createLiveDataOfChannelList(new String[] {"live_table"}, _statement);
  }

  @Override
  public LiveData<List<Channel>> getFavorites() {
    final String _sql = "SELECT * FROM live_table WHERE favorite = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createLiveDataOfChannelList(new String[] {"live_table"}, _statement);
  }

  @Override
  public LiveData<List<Channel>> getByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM live_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and categoryId = NULL is never true, so the result is an empty
    // list even for rows whose categoryId is null.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __createLiveDataOfChannelList(new String[] {"live_table"}, _statement);
  }

  @Override
  public LiveData<List<Channel>> search(final String name) {
    // The bound text is wrapped in % on both sides, so "news" becomes '%news%' and matches "World
    // News HD", since SQLite's LIKE ignores ASCII case; % or _ in the search text act as
    // wildcards, and a null name yields an empty list.
    final String _sql = "SELECT * FROM live_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __createLiveDataOfChannelList(new String[] {"live_table"}, _statement);
  }

  @Override
  public LiveData<List<Channel>> getOnDemand() {
    final String _sql = "SELECT * FROM live_table WHERE tvArchive = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __createLiveDataOfChannelList(new String[] {"live_table"}, _statement);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty because every Channel column is a primitive, a boxed number or a String, which Room
    // maps without TypeConverters.
    return Collections.emptyList();
  }

  private LiveData<List<Channel>> __createLiveDataOfChannelList(final String[] tableNames,
      final RoomSQLiteQuery _statement) {
    // false means the query is not run inside a transaction; the callable runs when the LiveData
    // gains an active observer and again after each invalidation of the named tables.
    return __db.getInvalidationTracker().createLiveData(tableNames, false, new Callable<List<Channel>>() {
      @Override
      @Nullable
      public List<Channel> call() throws Exception {
        // Reuses the same bound statement on every rerun; the finally closes the cursor even if
        // building a Channel throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Channel _item;
            _item = __entityCursorConverter_modelsChannel(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is kept for all reruns, so it can only go back to the pool once the
        // callable itself is garbage-collected.
        _statement.release();
      }
    });
  }

  // Shared by the insert and update statements, so positions 1 to 15 must keep the same column
  // order in both SQL strings. Each nullable field binds SQL NULL when it is null, and the two
  // booleans are stored as 1 or 0.
  private static void __bindChannel(@NonNull final SupportSQLiteStatement statement,
      @NonNull final Channel entity) {
    statement.bindLong(1, entity.getUid());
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
    // getImage holds the stream_icon value and goes into the streamIcon column at position 6.
    if (entity.getImage() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getImage());
    }
    if (entity.getEpgChannelId() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getEpgChannelId());
    }
    if (entity.getAdded() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getAdded());
    }
    if (entity.getCategoryId() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, entity.getCategoryId());
    }
    if (entity.getCustomSid() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, entity.getCustomSid());
    }
    if (entity.getTvArchive() == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, entity.getTvArchive());
    }
    if (entity.getDirectSource() == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, entity.getDirectSource());
    }
    if (entity.getTvArchiveDuration() == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, entity.getTvArchiveDuration());
    }
    // true is stored as 1, matching the favorite = 1 filter in getFavorites; locked follows the
    // same rule.
    final int _tmpFavorite = entity.isFavorite() ? 1 : 0;
    statement.bindLong(14, _tmpFavorite);
    final int _tmpLocked = entity.isLocked() ? 1 : 0;
    statement.bindLong(15, _tmpLocked);
  }

  // Looks up each column by name once per row; a missing column gives -1 and its setter is
  // skipped, leaving the Channel default (0, null or false). With SELECT * every column is
  // present.
  private Channel __entityCursorConverter_modelsChannel(@NonNull final Cursor cursor) {
    final Channel _entity;
    final int _cursorIndexOfUid = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfNum = CursorUtil.getColumnIndex(cursor, "num");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(cursor, "name");
    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(cursor, "streamType");
    final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(cursor, "streamId");
    final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(cursor, "streamIcon");
    final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(cursor, "epgChannelId");
    final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(cursor, "added");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(cursor, "categoryId");
    final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(cursor, "customSid");
    final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(cursor, "tvArchive");
    final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(cursor, "directSource");
    final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(cursor, "tvArchiveDuration");
    final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(cursor, "favorite");
    final int _cursorIndexOfLocked = CursorUtil.getColumnIndex(cursor, "locked");
    _entity = new Channel();
    if (_cursorIndexOfUid != -1) {
      final int _tmpUid;
      _tmpUid = cursor.getInt(_cursorIndexOfUid);
      _entity.setUid(_tmpUid);
    }
    if (_cursorIndexOfNum != -1) {
      final Integer _tmpNum;
      // Checked before getInt so a stored NULL comes back as a null Integer instead of a number.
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
      // The streamIcon column is read back through setImage, mirroring getImage on the write side.
      _entity.setImage(_tmpStreamIcon);
    }
    if (_cursorIndexOfEpgChannelId != -1) {
      final String _tmpEpgChannelId;
      if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
        _tmpEpgChannelId = null;
      } else {
        _tmpEpgChannelId = cursor.getString(_cursorIndexOfEpgChannelId);
      }
      _entity.setEpgChannelId(_tmpEpgChannelId);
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
    if (_cursorIndexOfCustomSid != -1) {
      final String _tmpCustomSid;
      if (cursor.isNull(_cursorIndexOfCustomSid)) {
        _tmpCustomSid = null;
      } else {
        _tmpCustomSid = cursor.getString(_cursorIndexOfCustomSid);
      }
      _entity.setCustomSid(_tmpCustomSid);
    }
    if (_cursorIndexOfTvArchive != -1) {
      final Integer _tmpTvArchive;
      if (cursor.isNull(_cursorIndexOfTvArchive)) {
        _tmpTvArchive = null;
      } else {
        _tmpTvArchive = cursor.getInt(_cursorIndexOfTvArchive);
      }
      _entity.setTvArchive(_tmpTvArchive);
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
    if (_cursorIndexOfTvArchiveDuration != -1) {
      final Integer _tmpTvArchiveDuration;
      if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
        _tmpTvArchiveDuration = null;
      } else {
        _tmpTvArchiveDuration = cursor.getInt(_cursorIndexOfTvArchiveDuration);
      }
      _entity.setTvArchiveDuration(_tmpTvArchiveDuration);
    }
    if (_cursorIndexOfFavorite != -1) {
      final boolean _tmpFavorite;
      final int _tmpFavorite_1;
      _tmpFavorite_1 = cursor.getInt(_cursorIndexOfFavorite);
      // Any nonzero value reads as true, so the 1 written by the binder gives true and 0 gives
      // false.
      _tmpFavorite = _tmpFavorite_1 != 0;
      _entity.setFavorite(_tmpFavorite);
    }
    if (_cursorIndexOfLocked != -1) {
      final boolean _tmpLocked;
      final int _tmpLocked_1;
      _tmpLocked_1 = cursor.getInt(_cursorIndexOfLocked);
      _tmpLocked = _tmpLocked_1 != 0;
      _entity.setLocked(_tmpLocked);
    }
    return _entity;
  }
}
