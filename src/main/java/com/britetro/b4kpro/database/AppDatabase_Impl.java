/*
 * Implements a Room database over seven tables: live_table, liveCat_table, vod_table,
 * vodCat_table, series_table, seriesCat_table and item_settings_table. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates these tables. On open, the delegate
 * stores the database handle and starts the invalidation tracker, which createInvalidationTracker
 * sets up over the same seven table names. The DAO getters each build one implementation bound to
 * this database on first use, and getRequiredTypeConverters reports which converters each DAO
 * needs. clearAllTables empties every table in one transaction. The CREATE statements, the
 * TableInfo checks in onValidateSchema and the tracked table names must stay in step, or opening
 * fails validation.
 */
package com.britetro.b4kpro.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import itemsettings.ItemSettingsDao;
import itemsettings.ItemSettingsDao_Impl;
import livecategory.LiveCategoryDao;
import livecategory.LiveCategoryDao_Impl;
import livestream.LiveStreamDao;
import livestream.LiveStreamDao_Impl;
import app.series.SeriesDao;
import app.series.SeriesDaoImpl;
import seriescategory.SeriesCategoryDao;
import seriescategory.SeriesCategoryDao_Impl;
import seriesstream.SeriesStreamDao;
import seriesstream.SeriesStreamDao_Impl;
import vodstream.VodStreamDao;
import vodstream.VodStreamDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The seven DAO fields start null. They are volatile so the double-checked getters below can
   * read them without locking and still see an instance fully built by another thread.
   */
  private volatile LiveStreamDao liveStreamDao;

  private volatile LiveCategoryDao liveCategoryDao;

  private volatile VodStreamDao vodStreamDao;

  private volatile SeriesStreamDao seriesStreamDao;

  private volatile SeriesDao seriesDao;

  private volatile SeriesCategoryDao seriesCategoryDao;

  private volatile ItemSettingsDao itemSettingsDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This schema has no shadow tables and no views, so both maps are empty. Changes are reported
    // only for the table names passed after them, so a new table must be added here as well as in
    // createAllTables.
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
  }

  // Deletes all rows, then checkpoints the WAL and vacuums once no transaction is open.
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread, unless the database was built to allow
    // main-thread queries, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so either every table is emptied or, on failure, none
      // is. Every foreign key set in onValidateSchema is empty, so the order of the deletes does
      // not matter.
      super.beginTransaction();
      db.execSQL("DELETE FROM `live_table`");
      db.execSQL("DELETE FROM `liveCat_table`");
      db.execSQL("DELETE FROM `vod_table`");
      db.execSQL("DELETE FROM `vodCat_table`");
      db.execSQL("DELETE FROM `series_table`");
      db.execSQL("DELETE FROM `seriesCat_table`");
      db.execSQL("DELETE FROM `item_settings_table`");
      super.setTransactionSuccessful();
    } finally {
      // This runs even when a delete throws, so the transaction is always closed. If
      // setTransactionSuccessful was not reached, the deletes roll back.
      super.endTransaction();
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If the caller already had a transaction open,
      // endTransaction above only closes the nested level, inTransaction stays true, and VACUUM is
      // skipped.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 given to the delegate is the schema version. The first string after the delegate is
    // the identity hash, the same literal that createAllTables writes into room_master_table. On
    // open, a stored hash that differs from it is rejected.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps this from failing when the table is already there. Each column's
        // type and NOT NULL flag must match the TableInfo.Column built for it in onValidateSchema,
        // or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `live_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, `orderId` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vod_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `vodCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // room_master_table holds the schema's identity hash. INSERT OR REPLACE with a fixed id
        // keeps this to one row, so running createAllTables again overwrites the row instead of
        // adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ce404b6ef2dbb42bd46977f4dda138a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets a table that is missing from the file be skipped instead of failing.
        // Every stored row is discarded, which is why the callbacks below receive
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `live_table`");
        _db.execSQL("DROP TABLE IF EXISTS `liveCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vod_table`");
        _db.execSQL("DROP TABLE IF EXISTS `vodCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `series_table`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `item_settings_table`");
        // The list in mCallbacks may be null, so each loop over it is guarded. It is iterated by index
        // with its size read once.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // This runs when the database file is first created. Each registered callback receives the
        // same handle that createAllTables used.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored before internalInitInvalidationTracker is called and before
        // the mCallbacks entries are notified, so they all see it already set.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Once migrations finish, this removes FTS content sync triggers left in the database.
        // This schema declares no FTS tables that would need them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares each table on disk with the schema expected by its entity.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 15 matches the 15 columns of live_table. In each Column, the third
        // argument is NOT NULL and the fourth is the primary key position. id gets true and 1, so
        // it is the sole key column, while favorite and locked get true and 0 to match their
        // INTEGER NOT NULL declarations.
        final HashMap<String, TableInfo.Column> _columnsLiveTable = new HashMap<String, TableInfo.Column>(15);
        _columnsLiveTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLiveTable.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsLiveTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveTable = new TableInfo("live_table", _columnsLiveTable, _foreignKeysLiveTable, _indicesLiveTable);
        // read loads the table as it exists on disk. equals then compares it with the expected
        // TableInfo, so an added, missing, retyped or nullability-changed column counts as a
        // mismatch.
        final TableInfo _existingLiveTable = TableInfo.read(_db, "live_table");
        // Validation stops at the first mismatch and returns false with the expected and found
        // descriptions. Tables checked after this one are then not examined.
        if (! _infoLiveTable.equals(_existingLiveTable)) {
          return new RoomOpenHelper.ValidationResult(false, "live_table(com.britetro.b4kpro.model.LiveStream).\n"
                  + " Expected:\n" + _infoLiveTable + "\n"
                  + " Found:\n" + _existingLiveTable);
        }
        // liveCat_table is the only category table with locked and orderId, both NOT NULL.
        // vodCat_table and seriesCat_table have only the four shared columns.
        final HashMap<String, TableInfo.Column> _columnsLiveCatTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLiveCatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLiveCatTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, 1));
        _columnsLiveCatTable.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveCatTable = new TableInfo("liveCat_table", _columnsLiveCatTable, _foreignKeysLiveCatTable, _indicesLiveCatTable);
        final TableInfo _existingLiveCatTable = TableInfo.read(_db, "liveCat_table");
        if (! _infoLiveCatTable.equals(_existingLiveCatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "liveCat_table(com.britetro.b4kpro.model.LiveCategory).\n"
                  + " Expected:\n" + _infoLiveCatTable + "\n"
                  + " Found:\n" + _existingLiveCatTable);
        }
        // vod_table declares rating5based as TEXT, while series_table declares it REAL. Each check
        // must follow its own CREATE statement, not the other table's.
        final HashMap<String, TableInfo.Column> _columnsVodTable = new HashMap<String, TableInfo.Column>(14);
        _columnsVodTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVodTable.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsVodTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsVodTable.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("rating5based", new TableInfo.Column("rating5based", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodTable = new TableInfo("vod_table", _columnsVodTable, _foreignKeysVodTable, _indicesVodTable);
        final TableInfo _existingVodTable = TableInfo.read(_db, "vod_table");
        if (! _infoVodTable.equals(_existingVodTable)) {
          return new RoomOpenHelper.ValidationResult(false, "vod_table(com.britetro.b4kpro.model.VodStream).\n"
                  + " Expected:\n" + _infoVodTable + "\n"
                  + " Found:\n" + _existingVodTable);
        }
        // Four columns, matching the vodCat_table CREATE statement. Only id is NOT NULL, as its
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsVodCatTable = new HashMap<String, TableInfo.Column>(4);
        _columnsVodCatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVodCatTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsVodCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsVodCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVodCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodCatTable = new TableInfo("vodCat_table", _columnsVodCatTable, _foreignKeysVodCatTable, _indicesVodCatTable);
        final TableInfo _existingVodCatTable = TableInfo.read(_db, "vodCat_table");
        if (! _infoVodCatTable.equals(_existingVodCatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "vodCat_table(com.britetro.b4kpro.model.VodCategory).\n"
                  + " Expected:\n" + _infoVodCatTable + "\n"
                  + " Found:\n" + _existingVodCatTable);
        }
        // The capacity of 16 matches the 16 columns of series_table. Every column except id is
        // nullable, including rating5based, which is REAL here.
        final HashMap<String, TableInfo.Column> _columnsSeriesTable = new HashMap<String, TableInfo.Column>(16);
        _columnsSeriesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeriesTable.put("num", new TableInfo.Column("num", "INTEGER", false, 0, null, 1));
        _columnsSeriesTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsSeriesTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsSeriesTable.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesTable = new TableInfo("series_table", _columnsSeriesTable, _foreignKeysSeriesTable, _indicesSeriesTable);
        final TableInfo _existingSeriesTable = TableInfo.read(_db, "series_table");
        if (! _infoSeriesTable.equals(_existingSeriesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "series_table(com.britetro.b4kpro.model.SeriesStream).\n"
                  + " Expected:\n" + _infoSeriesTable + "\n"
                  + " Found:\n" + _existingSeriesTable);
        }
        // seriesCat_table has the same four columns as vodCat_table, but each table is read and
        // compared separately under its own name.
        final HashMap<String, TableInfo.Column> _columnsSeriesCatTable = new HashMap<String, TableInfo.Column>(4);
        _columnsSeriesCatTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSeriesCatTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCatTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCatTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCatTable = new TableInfo("seriesCat_table", _columnsSeriesCatTable, _foreignKeysSeriesCatTable, _indicesSeriesCatTable);
        final TableInfo _existingSeriesCatTable = TableInfo.read(_db, "seriesCat_table");
        if (! _infoSeriesCatTable.equals(_existingSeriesCatTable)) {
          return new RoomOpenHelper.ValidationResult(false, "seriesCat_table(com.britetro.b4kpro.model.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCatTable + "\n"
                  + " Found:\n" + _existingSeriesCatTable);
        }
        // In item_settings_table, every column except entityId is NOT NULL. itemOrder, isFavorite,
        // isLocked and origin get true, matching INTEGER NOT NULL in their CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsItemSettingsTable = new HashMap<String, TableInfo.Column>(6);
        _columnsItemSettingsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsItemSettingsTable.put("entityId", new TableInfo.Column("entityId", "TEXT", false, 0, null, 1));
        _columnsItemSettingsTable.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemSettingsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItemSettingsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemSettingsTable = new TableInfo("item_settings_table", _columnsItemSettingsTable, _foreignKeysItemSettingsTable, _indicesItemSettingsTable);
        final TableInfo _existingItemSettingsTable = TableInfo.read(_db, "item_settings_table");
        if (! _infoItemSettingsTable.equals(_existingItemSettingsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "item_settings_table(com.britetro.b4kpro.model.ItemSettings).\n"
                  + " Expected:\n" + _infoItemSettingsTable + "\n"
                  + " Found:\n" + _existingItemSettingsTable);
        }
        // This is reached only when all seven tables matched their expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");
    // The context and the name are copied from config, and the callback above is attached
    // before the helper is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory carried in config chooses the SQLite helper implementation. The helper it
    // returns calls the delegate above on create, open and migration.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so the returned list is empty and the spec map is never
    // read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no auto migration requires a spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each of the seven DAO interfaces to the converter classes its implementation reports.
    // Room uses this map to check that every needed converter was supplied when the database was
    // built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LiveStreamDao.class, LiveStreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveCategoryDao.class, LiveCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodStreamDao.class, VodStreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesStreamDao.class, SeriesStreamDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SeriesCategoryDao.class, SeriesCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemSettingsDao.class, ItemSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ItemSettingsDao getItemSettingsDao() {
    // The unlocked read is the fast path once the DAO exists. The second null check under the lock
    // stops two threads that both saw null from each creating an instance. The other six getters
    // follow this same pattern.
    if (itemSettingsDao != null) {
      return itemSettingsDao;
    } else {
      synchronized(this) {
        if(itemSettingsDao == null) {
          itemSettingsDao = new ItemSettingsDao_Impl(this);
        }
        // The return sits inside the lock, so it hands back exactly the instance this block found
        // or created.
        return itemSettingsDao;
      }
    }
  }

  @Override
  public LiveCategoryDao getLiveCategoryDao() {
    // Every getter locks on the same database object, so the first construction of one DAO briefly
    // delays the slow path of the others.
    if (liveCategoryDao != null) {
      return liveCategoryDao;
    } else {
      synchronized(this) {
        if(liveCategoryDao == null) {
          liveCategoryDao = new LiveCategoryDao_Impl(this);
        }
        return liveCategoryDao;
      }
    }
  }

  @Override
  public LiveStreamDao getLiveStreamDao() {
    if (liveStreamDao != null) {
      return liveStreamDao;
    } else {
      synchronized(this) {
        // The implementation is given this database, so its queries run through the open helper
        // and invalidation tracker set up above.
        if(liveStreamDao == null) {
          liveStreamDao = new LiveStreamDao_Impl(this);
        }
        return liveStreamDao;
      }
    }
  }

  @Override
  public SeriesStreamDao getSeriesStreamDao() {
    if (seriesStreamDao != null) {
      return seriesStreamDao;
    } else {
      synchronized(this) {
        if(seriesStreamDao == null) {
          seriesStreamDao = new SeriesStreamDao_Impl(this);
        }
        return seriesStreamDao;
      }
    }
  }

  @Override
  public VodStreamDao getVodStreamDao() {
    if (vodStreamDao != null) {
      return vodStreamDao;
    } else {
      synchronized(this) {
        if(vodStreamDao == null) {
          vodStreamDao = new VodStreamDao_Impl(this);
        }
        return vodStreamDao;
      }
    }
  }

  @Override
  public SeriesCategoryDao getSeriesCategoryDao() {
    if (seriesCategoryDao != null) {
      return seriesCategoryDao;
    } else {
      synchronized(this) {
        if(seriesCategoryDao == null) {
          seriesCategoryDao = new SeriesCategoryDao_Impl(this);
        }
        return seriesCategoryDao;
      }
    }
  }

  @Override
  public SeriesDao getSeriesDao() {
    if (seriesDao != null) {
      return seriesDao;
    } else {
      synchronized(this) {
        if(seriesDao == null) {
          // SeriesDao is built from SeriesDaoImpl, the same class whose converters are registered
          // in getRequiredTypeConverters.
          seriesDao = new SeriesDaoImpl(this);
        }
        return seriesDao;
      }
    }
  }
}
