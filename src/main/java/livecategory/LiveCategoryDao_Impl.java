/*
 * Implements LiveCategoryDao on a RoomDatabase with an insertion adapter, a shared delete-all
 * statement and an update adapter keyed on id, all built once in the constructor. One helper binds
 * the six columns for both insert and update, and the update adds the row id as placeholder 7 for
 * its WHERE clause. insertAll runs deleteAll and insert inside one outer transaction, so the table
 * changes from the old list to the new in one commit, and a failed insert restores the old rows.
 * getAll hands Room a callable that rereads the table, ordered by orderId and then id, each time
 * liveCat_table changes while the LiveData is observed.
 */
package livecategory;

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

import models.ChannelCategory;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveCategoryDao_Impl implements LiveCategoryDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds every category through __bindChannelCategory.
  private final EntityInsertionAdapter<ChannelCategory> __insertionAdapterOfChannelCategory;

  // A single compiled DELETE that is acquired per call and released afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Compiles the UPDATE once; handle and handleMultiple bind each entity and run it.
  private final EntityDeletionOrUpdateAdapter<ChannelCategory> __updateAdapterOfChannelCategory;

  public LiveCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelCategory = new EntityInsertionAdapter<ChannelCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A uid of 0 is bound as NULL through nullif, which leaves the id to the database; on a
        // key conflict the existing row is replaced.
        return "INSERT OR REPLACE INTO `liveCat_table` (`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelCategory entity) {
        // Shares the binder with the update adapter, so both write the same six columns in the
        // same order.
        __bindChannelCategory(statement, entity);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM liveCat_table";
        return _query;
      }
    };
    this.__updateAdapterOfChannelCategory = new EntityDeletionOrUpdateAdapter<ChannelCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo the statement; id is also set, but
        // to the value used in the WHERE clause.
        return "UPDATE OR ABORT `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelCategory entity) {
        __bindChannelCategory(statement, entity);
        // Example: a category with uid 5 and sort order 2 runs "UPDATE ... orderId = 2 WHERE id =
        // 5"; a uid that matches no row changes nothing.
        statement.bindLong(7, entity.getUid());
      }
    };
  }

  @Override
  public void insert(final List<ChannelCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the statement once per list element, and all of them fall
      // inside this one transaction.
      __insertionAdapterOfChannelCategory.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Released in the outer finally, even when the delete throws.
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
  public void insertAll(final List<ChannelCategory> categories) {
    // The outer transaction makes the nested deleteAll and insert commit together; observers see
    // either the old list or the new one.
    __db.beginTransaction();
    try {
      // Runs the interface's default body, deleteAll then insert.
      LiveCategoryDao.super.insertAll(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ChannelCategory category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method discards it.
      __updateAdapterOfChannelCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<ChannelCategory> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every category is updated in one transaction, so a failure on any of them rolls back the
      // whole list.
      __updateAdapterOfChannelCategory.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChannelCategory>> getAll() {
    // Example: rows with ids 1, 2 and 3 and orderIds 1, 0 and 0 come back in the order 2, 3, 1.
    final String _sql = "SELECT * FROM liveCat_table ORDER BY orderId, id";
    // No arguments are bound, and the same pooled query is reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns the callable on Room's query executor each time liveCat_table is invalidated while
    // observed, so updates and replacements reach observers.
    return __db.getInvalidationTracker().createLiveData(new String[] {"liveCat_table"}, false, new Callable<List<ChannelCategory>>() {
      @Override
      @Nullable
      public List<ChannelCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final List<ChannelCategory> _result = new ArrayList<ChannelCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelCategory _item;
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
            // parentId is read as an Integer so that a NULL column stays null instead of turning
            // into 0.
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final boolean _tmpLocked;
            final int _tmpLocked_1;
            _tmpLocked_1 = _cursor.getInt(_cursorIndexOfLocked);
            // Stored as an integer; any nonzero value reads as locked.
            _tmpLocked = _tmpLocked_1 != 0;
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            // The constructor takes the five data columns, and the row id is applied afterwards
            // through setUid.
            _item = new ChannelCategory(_tmpCategoryId, _tmpCategoryName, _tmpParentId, _tmpLocked, _tmpOrderId);
            _item.setUid(_tmpUid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage collected, because the
      // LiveData may run it many times.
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

  private static void __bindChannelCategory(@NonNull final SupportSQLiteStatement statement,
      @NonNull final ChannelCategory entity) {
    // For an insert, a uid of 0 becomes NULL through nullif; for an update, this sets id to the
    // row's current value.
    statement.bindLong(1, entity.getUid());
    if (entity.getId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getId());
    }
    if (entity.getName() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getName());
    }
    // A null parent id is stored as NULL, which getAll reads back as null.
    if (entity.getParentId() == null) {
      statement.bindNull(4);
    } else {
      statement.bindLong(4, entity.getParentId());
    }
    final int _tmpLocked = entity.isLocked() ? 1 : 0;
    statement.bindLong(5, _tmpLocked);
    // The model's sort order goes into orderId, the first key of getAll's ORDER BY.
    statement.bindLong(6, entity.getSortOrder());
  }
}
