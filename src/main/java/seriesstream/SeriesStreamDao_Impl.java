/*
 * Room's implementation of SeriesStreamDao, serving VodCategory rows in vodCat_table. An insertion
 * adapter and a shared DELETE statement are built once in the constructor and reused by every
 * write; each write has its own transaction, and insertAll wraps its delete and insert in an outer
 * one so they commit or roll back as a unit. getAll yields LiveData that re-queries whenever
 * vodCat_table changes.
 */
package seriesstream;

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

import models.VodCategory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SeriesStreamDao_Impl implements SeriesStreamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VodCategory> __insertionAdapterOfVodCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeriesStreamDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodCategory = new EntityInsertionAdapter<VodCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL so SQLite assigns a new id; a nonzero uid is
        // kept, and OR REPLACE overwrites a row that already has it.
        return "INSERT OR REPLACE INTO `vodCat_table` (`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final VodCategory entity) {
        statement.bindLong(1, entity.getUid());
        // bindNull covers null fields, since bindString accepts no null and a null Integer cannot
        // unbox into bindLong's primitive.
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategoryName());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getParentId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM vodCat_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<VodCategory> categories) {
    // Checks that no suspending Room transaction is active on this thread before this blocking
    // write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One bound statement runs per element; an empty list writes nothing but the transaction
      // still commits.
      __insertionAdapterOfVodCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared compiled DELETE is borrowed here and returned in the outer finally even if the
    // delete throws, so it can be reused.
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
  public void insertAll(final List<VodCategory> categories) {
    // deleteAll and insert open transactions nested in this one, so neither change is committed
    // until setTransactionSuccessful runs after both succeed.
    __db.beginTransaction();
    try {
      SeriesStreamDao.super.insertAll(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<VodCategory>> getAll() {
    final String _sql = "SELECT * FROM vodCat_table ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Tracks vodCat_table: each write to it makes the callable below run again off the main thread
    // and post the new list. false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"vodCat_table"}, false, new Callable<List<VodCategory>>() {
      @Override
      @Nullable
      public List<VodCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Lookup is by column name, so table column order does not matter; a missing column
          // throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // Presized from the row count; an empty table yields an empty list, never null.
          final List<VodCategory> _result = new ArrayList<VodCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodCategory _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            // The id is not a constructor argument, so it is set separately from the id column.
            _item = new VodCategory(_tmpCategoryId, _tmpCategoryName, _tmpParentId);
            _item.setUid(_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only once this callable is garbage collected,
        // since the LiveData may run it repeatedly.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: all columns are text or integers.
    return Collections.emptyList();
  }
}
