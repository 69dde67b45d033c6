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
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MovieItem> __insertionAdapterOfMovieItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VodStreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovieItem = new EntityInsertionAdapter<MovieItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `vod_table` (`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MovieItem entity) {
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
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieItem.insert(movies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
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
  public void insertAll(final List<MovieItem> movies) {
    __db.beginTransaction();
    try {
      VodStreamDao.super.insertAll(movies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MovieItem>> getAll() {
    final String _sql = "SELECT * FROM vod_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"vod_table"}, false, new Callable<List<MovieItem>>() {
      @Override
      @Nullable
      public List<MovieItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<MovieItem> _result = new ArrayList<MovieItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MovieItem _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmpFavorite_1;
            _tmpFavorite_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmpFavorite_1 != 0;
            _item = new MovieItem();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setStreamType(_tmpStreamType);
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_tmpStreamIcon);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setAdded(_tmpAdded);
            _item.setCategoryId(_tmpCategoryId);
            _item.setContainerExtension(_tmpContainerExtension);
            _item.setCustomSid(_tmpCustomSid);
            _item.setDirectSource(_tmpDirectSource);
            _item.setFavorite(_tmpFavorite);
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

  @Override
  public LiveData<List<MovieItem>> getByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM vod_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"vod_table"}, false, new Callable<List<MovieItem>>() {
      @Override
      @Nullable
      public List<MovieItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<MovieItem> _result = new ArrayList<MovieItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MovieItem _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmpFavorite_1;
            _tmpFavorite_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmpFavorite_1 != 0;
            _item = new MovieItem();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setStreamType(_tmpStreamType);
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_tmpStreamIcon);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setAdded(_tmpAdded);
            _item.setCategoryId(_tmpCategoryId);
            _item.setContainerExtension(_tmpContainerExtension);
            _item.setCustomSid(_tmpCustomSid);
            _item.setDirectSource(_tmpDirectSource);
            _item.setFavorite(_tmpFavorite);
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

  @Override
  public LiveData<List<MovieItem>> search(final String name) {
    final String _sql = "SELECT * FROM vod_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"vod_table"}, false, new Callable<List<MovieItem>>() {
      @Override
      @Nullable
      public List<MovieItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<MovieItem> _result = new ArrayList<MovieItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MovieItem _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmpFavorite_1;
            _tmpFavorite_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmpFavorite_1 != 0;
            _item = new MovieItem();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setStreamType(_tmpStreamType);
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_tmpStreamIcon);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setAdded(_tmpAdded);
            _item.setCategoryId(_tmpCategoryId);
            _item.setContainerExtension(_tmpContainerExtension);
            _item.setCustomSid(_tmpCustomSid);
            _item.setDirectSource(_tmpDirectSource);
            _item.setFavorite(_tmpFavorite);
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

  @Override
  public LiveData<List<MovieItem>> getLatest(final int count) {
    final String _sql = "SELECT * FROM vod_table ORDER BY CAST(added AS INTEGER) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return __db.getInvalidationTracker().createLiveData(new String[] {"vod_table"}, false, new Callable<List<MovieItem>>() {
      @Override
      @Nullable
      public List<MovieItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final List<MovieItem> _result = new ArrayList<MovieItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MovieItem _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmpFavorite_1;
            _tmpFavorite_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmpFavorite_1 != 0;
            _item = new MovieItem();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setStreamType(_tmpStreamType);
            _item.setStreamId(_tmpStreamId);
            _item.setStreamIcon(_tmpStreamIcon);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setAdded(_tmpAdded);
            _item.setCategoryId(_tmpCategoryId);
            _item.setContainerExtension(_tmpContainerExtension);
            _item.setCustomSid(_tmpCustomSid);
            _item.setDirectSource(_tmpDirectSource);
            _item.setFavorite(_tmpFavorite);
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

  @Override
  public LiveData<MovieItem> getFeatured() {
    final String _sql = "SELECT * FROM vod_table ORDER BY CAST(added AS INTEGER) DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"vod_table"}, false, new Callable<MovieItem>() {
      @Override
      @Nullable
      public MovieItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "customSid");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "directSource");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final MovieItem _result;
          if (_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final Integer _tmpNum;
            if (_cursor.isNull(_cursorIndexOfNum)) {
              _tmpNum = null;
            } else {
              _tmpNum = _cursor.getInt(_cursorIndexOfNum);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final Integer _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final boolean _tmpFavorite;
            final int _tmpFavorite_1;
            _tmpFavorite_1 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmpFavorite_1 != 0;
            _result = new MovieItem();
            _result.setUid(_tmpUid);
            _result.setNum(_tmpNum);
            _result.setName(_tmpName);
            _result.setStreamType(_tmpStreamType);
            _result.setStreamId(_tmpStreamId);
            _result.setStreamIcon(_tmpStreamIcon);
            _result.setRating(_tmpRating);
            _result.setRating5based(_tmpRating5based);
            _result.setAdded(_tmpAdded);
            _result.setCategoryId(_tmpCategoryId);
            _result.setContainerExtension(_tmpContainerExtension);
            _result.setCustomSid(_tmpCustomSid);
            _result.setDirectSource(_tmpDirectSource);
            _result.setFavorite(_tmpFavorite);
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
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
