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
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Series> __insertionAdapterOfSeries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSeries = new EntityInsertionAdapter<Series>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `series_table` (`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Series entity) {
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
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeries.insert(series);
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
  public void insertAll(final List<Series> series) {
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
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"series_table"}, false, new Callable<List<Series>>() {
      @Override
      @Nullable
      public List<Series> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Series _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutubeTrailer = null;
            } else {
              _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisodeRunTime;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisodeRunTime = null;
            } else {
              _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new Series();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setSeriesId(_tmpSeriesId);
            _item.setCover(_tmpCover);
            _item.setPlot(_tmpPlot);
            _item.setCast(_tmpCast);
            _item.setDirector(_tmpDirector);
            _item.setGenre(_tmpGenre);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setLastModified(_tmpLastModified);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setYoutubeTrailer(_tmpYoutubeTrailer);
            _item.setEpisodeRunTime(_tmpEpisodeRunTime);
            _item.setCategoryId(_tmpCategoryId);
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
  public LiveData<List<Series>> getByCategory(final String categoryId) {
    final String _sql = "SELECT * FROM series_table WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"series_table"}, false, new Callable<List<Series>>() {
      @Override
      @Nullable
      public List<Series> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Series _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutubeTrailer = null;
            } else {
              _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisodeRunTime;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisodeRunTime = null;
            } else {
              _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new Series();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setSeriesId(_tmpSeriesId);
            _item.setCover(_tmpCover);
            _item.setPlot(_tmpPlot);
            _item.setCast(_tmpCast);
            _item.setDirector(_tmpDirector);
            _item.setGenre(_tmpGenre);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setLastModified(_tmpLastModified);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setYoutubeTrailer(_tmpYoutubeTrailer);
            _item.setEpisodeRunTime(_tmpEpisodeRunTime);
            _item.setCategoryId(_tmpCategoryId);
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
  public LiveData<List<Series>> search(final String name) {
    final String _sql = "SELECT * FROM series_table WHERE name LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[] {"series_table"}, false, new Callable<List<Series>>() {
      @Override
      @Nullable
      public List<Series> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Series _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutubeTrailer = null;
            } else {
              _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisodeRunTime;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisodeRunTime = null;
            } else {
              _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new Series();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setSeriesId(_tmpSeriesId);
            _item.setCover(_tmpCover);
            _item.setPlot(_tmpPlot);
            _item.setCast(_tmpCast);
            _item.setDirector(_tmpDirector);
            _item.setGenre(_tmpGenre);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setLastModified(_tmpLastModified);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setYoutubeTrailer(_tmpYoutubeTrailer);
            _item.setEpisodeRunTime(_tmpEpisodeRunTime);
            _item.setCategoryId(_tmpCategoryId);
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
  public LiveData<List<Series>> getLatest(final int count) {
    final String _sql = "SELECT * FROM series_table ORDER BY CAST(lastModified AS INTEGER) DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    return __db.getInvalidationTracker().createLiveData(new String[] {"series_table"}, false, new Callable<List<Series>>() {
      @Override
      @Nullable
      public List<Series> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Series _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutubeTrailer = null;
            } else {
              _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisodeRunTime;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisodeRunTime = null;
            } else {
              _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new Series();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setSeriesId(_tmpSeriesId);
            _item.setCover(_tmpCover);
            _item.setPlot(_tmpPlot);
            _item.setCast(_tmpCast);
            _item.setDirector(_tmpDirector);
            _item.setGenre(_tmpGenre);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setLastModified(_tmpLastModified);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setYoutubeTrailer(_tmpYoutubeTrailer);
            _item.setEpisodeRunTime(_tmpEpisodeRunTime);
            _item.setCategoryId(_tmpCategoryId);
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
  public LiveData<List<Series>> getFavorites() {
    final String _sql = "SELECT * FROM series_table WHERE CAST(seriesId AS TEXT) IN (SELECT entityId FROM item_settings_table WHERE origin = 4 AND isFavorite = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"series_table", "item_settings_table"}, false, new Callable<List<Series>>() {
      @Override
      @Nullable
      public List<Series> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesId");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
          final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
          final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating5based");
          final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtubeTrailer");
          final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeRunTime");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final List<Series> _result = new ArrayList<Series>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Series _item;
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
            final Integer _tmpSeriesId;
            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
              _tmpSeriesId = null;
            } else {
              _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
            }
            final String _tmpCover;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmpCover = null;
            } else {
              _tmpCover = _cursor.getString(_cursorIndexOfCover);
            }
            final String _tmpPlot;
            if (_cursor.isNull(_cursorIndexOfPlot)) {
              _tmpPlot = null;
            } else {
              _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
            }
            final String _tmpCast;
            if (_cursor.isNull(_cursorIndexOfCast)) {
              _tmpCast = null;
            } else {
              _tmpCast = _cursor.getString(_cursorIndexOfCast);
            }
            final String _tmpDirector;
            if (_cursor.isNull(_cursorIndexOfDirector)) {
              _tmpDirector = null;
            } else {
              _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
            }
            final String _tmpGenre;
            if (_cursor.isNull(_cursorIndexOfGenre)) {
              _tmpGenre = null;
            } else {
              _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            }
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpLastModified;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModified = null;
            } else {
              _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final Double _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
            }
            final String _tmpYoutubeTrailer;
            if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
              _tmpYoutubeTrailer = null;
            } else {
              _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
            }
            final String _tmpEpisodeRunTime;
            if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
              _tmpEpisodeRunTime = null;
            } else {
              _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            _item = new Series();
            _item.setUid(_tmpUid);
            _item.setNum(_tmpNum);
            _item.setName(_tmpName);
            _item.setSeriesId(_tmpSeriesId);
            _item.setCover(_tmpCover);
            _item.setPlot(_tmpPlot);
            _item.setCast(_tmpCast);
            _item.setDirector(_tmpDirector);
            _item.setGenre(_tmpGenre);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setLastModified(_tmpLastModified);
            _item.setRating(_tmpRating);
            _item.setRating5based(_tmpRating5based);
            _item.setYoutubeTrailer(_tmpYoutubeTrailer);
            _item.setEpisodeRunTime(_tmpEpisodeRunTime);
            _item.setCategoryId(_tmpCategoryId);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
