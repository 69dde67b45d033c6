/*
 * Implements ItemSettingsDao on a RoomDatabase, with a reusable insertion adapter and a shared
 * delete statement built once in the constructor. Each write runs inside a begin,
 * setTransactionSuccessful, end sequence, so an exception skips the success mark and rolls the
 * write back. save and saveAll open an outer transaction and then run the interface's default
 * bodies, so the nested delete and insert calls join it and commit together. getByOrigin hands
 * Room a query callable that reruns whenever the table is invalidated, while countFavorites runs
 * its query at once on the caller's thread and returns the count.
 */
package itemsettings;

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

import models.ChannelPreference;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemSettingsDao_Impl implements ItemSettingsDao {
  // The database that every statement and transaction here runs against.
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each entity into it on every insert.
  private final EntityInsertionAdapter<ChannelPreference> __insertionAdapterOfChannelPreference;

  // A single compiled DELETE that is acquired per call and must be released afterwards so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ItemSettingsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelPreference = new EntityInsertionAdapter<ChannelPreference>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) binds a uid of 0 as NULL, which leaves the id to the database, while INSERT
        // OR REPLACE overwrites an existing row on a key conflict instead of failing.
        return "INSERT OR REPLACE INTO `item_settings_table` (`id`,`entityId`,`itemOrder`,`isFavorite`,`isLocked`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelPreference entity) {
        // Placeholders follow the column list: uid to id, getItemId to entityId, getSortOrder to
        // itemOrder, the two flags to 1 or 0, and getItemType to origin.
        statement.bindLong(1, entity.getUid());
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        statement.bindLong(3, entity.getSortOrder());
        final int _tmpIsFavorite = entity.isFavorite() ? 1 : 0;
        statement.bindLong(4, _tmpIsFavorite);
        final int _tmpIsLocked = entity.isLocked() ? 1 : 0;
        statement.bindLong(5, _tmpIsLocked);
        statement.bindLong(6, entity.getItemType());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM item_settings_table WHERE entityId = ? AND origin = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ChannelPreference preference) {
    __db.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful has already run, so an exception
    // thrown by insert leaves nothing written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelPreference.insert(preference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String entityId, final int origin) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is released in the outer finally, even when the delete throws, so it is
    // never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null entityId is bound as NULL, and in SQL "entityId = NULL" is never true, so that call
    // deletes no rows.
    if (entityId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, origin);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void save(final ChannelPreference preference) {
    // The outer transaction makes the delete and the insert commit together, and the nested begin
    // and end pairs inside them join it.
    __db.beginTransaction();
    try {
      // Runs the interface's default save body, delete then insert, inside this transaction.
      ItemSettingsDao.super.save(preference);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAll(final List<ChannelPreference> preferences) {
    // The whole list is saved in one transaction, so a failure on any item rolls back the items
    // saved before it in this call.
    __db.beginTransaction();
    try {
      ItemSettingsDao.super.saveAll(preferences);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ChannelPreference>> getByOrigin(final int origin) {
    final String _sql = "SELECT * FROM item_settings_table WHERE origin = ?";
    // Takes a query object from Room's pool with room for one bound argument; the origin is bound
    // once here and reused on every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, origin);
    // The LiveData reruns the callable on Room's query executor whenever item_settings_table
    // changes while it is observed, so observers get a fresh list after each save.
    return __db.getInvalidationTracker().createLiveData(new String[] {"item_settings_table"}, false, new Callable<List<ChannelPreference>>() {
      @Override
      @Nullable
      public List<ChannelPreference> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
          final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          // Presized to the row count, so a table with no rows for this origin yields an empty
          // list, not null.
          final List<ChannelPreference> _result = new ArrayList<ChannelPreference>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelPreference _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpEntityId;
            // A NULL entityId column stays null in the model rather than becoming an empty string.
            if (_cursor.isNull(_cursorIndexOfEntityId)) {
              _tmpEntityId = null;
            } else {
              _tmpEntityId = _cursor.getString(_cursorIndexOfEntityId);
            }
            final int _tmpItemOrder;
            _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
            final boolean _tmpIsFavorite;
            final int _tmpIsFavorite_1;
            _tmpIsFavorite_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmpIsFavorite_1 != 0;
            final boolean _tmpIsLocked;
            final int _tmpIsLocked_1;
            _tmpIsLocked_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmpIsLocked_1 != 0;
            final int _tmpOrigin;
            _tmpOrigin = _cursor.getInt(_cursorIndexOfOrigin);
            // The constructor takes the five data columns; the row id is applied afterwards
            // through setUid.
            _item = new ChannelPreference(_tmpEntityId, _tmpItemOrder, _tmpIsFavorite, _tmpIsLocked, _tmpOrigin);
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

  @Override
  public int countFavorites(final String entityId, final int origin) {
    final String _sql = "SELECT COUNT(*) FROM item_settings_table WHERE entityId = ? AND origin = ? AND isFavorite = 1";
    // A one-shot pooled query with two bound arguments, entityId and origin.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (entityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, entityId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, origin);
    // This blocks the calling thread; LockSettingsViewModel runs it on its own executor and waits
    // for the result.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even when nothing matches, giving 0; the else branch only covers
      // an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single read, unlike the LiveData query, which stays alive for
      // reruns.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a plain string, integer or
    // boolean.
    return Collections.emptyList();
  }
}
