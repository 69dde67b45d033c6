package com.britetro.b4kpro.database;

import androidx.room.g0_2;
import androidx.room.n_2;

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

import p0.g_2;
import p0.h_2;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  private volatile LiveStreamDao liveStreamDao;

  private volatile LiveCategoryDao liveCategoryDao;

  private volatile VodStreamDao vodStreamDao;

  private volatile SeriesStreamDao seriesStreamDao;

  private volatile SeriesDao seriesDao;

  private volatile SeriesCategoryDao seriesCategoryDao;

  private volatile ItemSettingsDao itemSettingsDao;

  @Override
  protected n_2 h() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE statements and the delete list below, one for one. A
    // table missing here is left out of whatever this object tracks.
    return new n_2(this, shadowTablesMap, viewTables, "live_table","liveCat_table","vod_table","vodCat_table","series_table","seriesCat_table","item_settings_table");
  }

  // Deletes all rows, then checkpoints the WAL and vacuums once no transaction is open.
  @Override
  public void f() {
    super.c();
    final g_2 db = super.m().getWritableDatabase();
    try {
      super.e();
      // None of these tables declares a foreign key, so the delete order does not matter. A new
      // table added to the schema must also get a line here, or its rows will survive the wipe.
      db.m("DELETE FROM `live_table`");
      db.m("DELETE FROM `liveCat_table`");
      db.m("DELETE FROM `vod_table`");
      db.m("DELETE FROM `vodCat_table`");
      db.m("DELETE FROM `series_table`");
      db.m("DELETE FROM `seriesCat_table`");
      db.m("DELETE FROM `item_settings_table`");
      super.B();
    } finally {
      super.j();
      db.e0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it is skipped rather than allowed to
      // throw out of the finally block.
      if (!db.G()) {
        db.m("VACUUM");
      }
    }
  }

  @Override
  protected h_2 i(androidx.room.h_2 config) {
    final g0_2 _openCallback = new g0_2(config, new g0_2.a_2(1) {
      @Override
      public void a(g_2 _db) {
        // Every column listed in each CREATE statement must reappear, with the same type,
        // nullability and primary-key position, in the matching map of the check below. Otherwise
        // an opened database fails that check.
        _db.m("CREATE TABLE IF NOT EXISTS `live_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `epgChannelId` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, `favorite` INTEGER NOT NULL, `locked` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS `liveCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER, `locked` INTEGER NOT NULL, `orderId` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS `vod_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` TEXT, `added` TEXT, `categoryId` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL)");
        _db.m("CREATE TABLE IF NOT EXISTS `vodCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        _db.m("CREATE TABLE IF NOT EXISTS `series_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `num` INTEGER, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT)");
        _db.m("CREATE TABLE IF NOT EXISTS `seriesCat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `parentId` INTEGER)");
        _db.m("CREATE TABLE IF NOT EXISTS `item_settings_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entityId` TEXT, `itemOrder` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `origin` INTEGER NOT NULL)");
        // The table holds a single row with id 42. INSERT OR REPLACE rewrites that row instead of
        // adding a second one when this runs again.
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first hash string passed with the callback further down.
        // Changing one without the other makes the stored schema look foreign.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ce404b6ef2dbb42bd46977f4dda138a')");
      }

      @Override
      public void b(g_2 _db) {
        // DROP ... IF EXISTS lets this run on a database where some or none of the tables were
        // ever created.
        _db.m("DROP TABLE IF EXISTS `live_table`");
        _db.m("DROP TABLE IF EXISTS `liveCat_table`");
        _db.m("DROP TABLE IF EXISTS `vod_table`");
        _db.m("DROP TABLE IF EXISTS `vodCat_table`");
        _db.m("DROP TABLE IF EXISTS `series_table`");
        _db.m("DROP TABLE IF EXISTS `seriesCat_table`");
        _db.m("DROP TABLE IF EXISTS `item_settings_table`");
        // The list in h_4 may be null, so each loop over it is guarded. It is iterated by index
        // with its size read once.
        if (AppDatabase_Impl.this.h_4 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h_4.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(g_2 _db) {
        if (AppDatabase_Impl.this.h_4 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The database handle is stored before u is called and before the h_4 entries are
        // notified, so they all see it already set.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.u(_db);
        if (AppDatabase_Impl.this.h_4 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_4.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.h_4.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        n0.c_2.a(_db);
      }

      // Compares each table on disk with the schema expected by its entity.
      @Override
      protected g0_2.b_2 g(g_2 _db) {
        // Map capacities equal the column counts: 15 for live_table, 6 for liveCat_table, 14 for
        // vod_table, 4 for each of the two category tables, 16 for series_table and 6 for
        // item_settings_table.
        final HashMap<String, n0.f_2.a_2> _columnsLiveTable = new HashMap<String, n0.f_2.a_2>(15);
        // Only id is a primary key, at position 1. Every other column passes 0. Columns with
        // INTEGER NOT NULL in the CREATE statement pass true for not-null here, and all others
        // pass false.
        _columnsLiveTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLiveTable.put("num", new n0.f_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("name", new n0.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("streamType", new n0.f_2.a_2("streamType", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("streamId", new n0.f_2.a_2("streamId", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("streamIcon", new n0.f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("epgChannelId", new n0.f_2.a_2("epgChannelId", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("added", new n0.f_2.a_2("added", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("categoryId", new n0.f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("customSid", new n0.f_2.a_2("customSid", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("tvArchive", new n0.f_2.a_2("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("directSource", new n0.f_2.a_2("directSource", "TEXT", false, 0, null, 1));
        _columnsLiveTable.put("tvArchiveDuration", new n0.f_2.a_2("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        _columnsLiveTable.put("favorite", new n0.f_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        _columnsLiveTable.put("locked", new n0.f_2.a_2("locked", "INTEGER", true, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysLiveTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesLiveTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoLiveTable = new n0.f_2("live_table", _columnsLiveTable, _foreignKeysLiveTable, _indicesLiveTable);
        final n0.f_2 _existingLiveTable = n0.f_2.a(_db, "live_table");
        // The check stops at the first table that differs. The message names that table and its
        // model class, and prints the expected and found layouts side by side.
        if (! _infoLiveTable.equals(_existingLiveTable)) {
          return new g0_2.b_2(false, "live_table(com.britetro.b4kpro.model.LiveStream).\n"
                  + " Expected:\n" + _infoLiveTable + "\n"
                  + " Found:\n" + _existingLiveTable);
        }
        final HashMap<String, n0.f_2.a_2> _columnsLiveCatTable = new HashMap<String, n0.f_2.a_2>(6);
        _columnsLiveCatTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLiveCatTable.put("categoryId", new n0.f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("categoryName", new n0.f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsLiveCatTable.put("parentId", new n0.f_2.a_2("parentId", "INTEGER", false, 0, null, 1));
        _columnsLiveCatTable.put("locked", new n0.f_2.a_2("locked", "INTEGER", true, 0, null, 1));
        _columnsLiveCatTable.put("orderId", new n0.f_2.a_2("orderId", "INTEGER", true, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysLiveCatTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesLiveCatTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoLiveCatTable = new n0.f_2("liveCat_table", _columnsLiveCatTable, _foreignKeysLiveCatTable, _indicesLiveCatTable);
        final n0.f_2 _existingLiveCatTable = n0.f_2.a(_db, "liveCat_table");
        if (! _infoLiveCatTable.equals(_existingLiveCatTable)) {
          return new g0_2.b_2(false, "liveCat_table(com.britetro.b4kpro.model.LiveCategory).\n"
                  + " Expected:\n" + _infoLiveCatTable + "\n"
                  + " Found:\n" + _existingLiveCatTable);
        }
        final HashMap<String, n0.f_2.a_2> _columnsVodTable = new HashMap<String, n0.f_2.a_2>(14);
        _columnsVodTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVodTable.put("num", new n0.f_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsVodTable.put("name", new n0.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("streamType", new n0.f_2.a_2("streamType", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("streamId", new n0.f_2.a_2("streamId", "INTEGER", false, 0, null, 1));
        _columnsVodTable.put("streamIcon", new n0.f_2.a_2("streamIcon", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("rating", new n0.f_2.a_2("rating", "TEXT", false, 0, null, 1));
        // rating5based is TEXT in vod_table but REAL in series_table. Each map has to follow its
        // own CREATE statement.
        _columnsVodTable.put("rating5based", new n0.f_2.a_2("rating5based", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("added", new n0.f_2.a_2("added", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("categoryId", new n0.f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("containerExtension", new n0.f_2.a_2("containerExtension", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("customSid", new n0.f_2.a_2("customSid", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("directSource", new n0.f_2.a_2("directSource", "TEXT", false, 0, null, 1));
        _columnsVodTable.put("favorite", new n0.f_2.a_2("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysVodTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesVodTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoVodTable = new n0.f_2("vod_table", _columnsVodTable, _foreignKeysVodTable, _indicesVodTable);
        final n0.f_2 _existingVodTable = n0.f_2.a(_db, "vod_table");
        if (! _infoVodTable.equals(_existingVodTable)) {
          return new g0_2.b_2(false, "vod_table(com.britetro.b4kpro.model.VodStream).\n"
                  + " Expected:\n" + _infoVodTable + "\n"
                  + " Found:\n" + _existingVodTable);
        }
        final HashMap<String, n0.f_2.a_2> _columnsVodCatTable = new HashMap<String, n0.f_2.a_2>(4);
        _columnsVodCatTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVodCatTable.put("categoryId", new n0.f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsVodCatTable.put("categoryName", new n0.f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsVodCatTable.put("parentId", new n0.f_2.a_2("parentId", "INTEGER", false, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysVodCatTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesVodCatTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoVodCatTable = new n0.f_2("vodCat_table", _columnsVodCatTable, _foreignKeysVodCatTable, _indicesVodCatTable);
        final n0.f_2 _existingVodCatTable = n0.f_2.a(_db, "vodCat_table");
        if (! _infoVodCatTable.equals(_existingVodCatTable)) {
          return new g0_2.b_2(false, "vodCat_table(com.britetro.b4kpro.model.VodCategory).\n"
                  + " Expected:\n" + _infoVodCatTable + "\n"
                  + " Found:\n" + _existingVodCatTable);
        }
        final HashMap<String, n0.f_2.a_2> _columnsSeriesTable = new HashMap<String, n0.f_2.a_2>(16);
        _columnsSeriesTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSeriesTable.put("num", new n0.f_2.a_2("num", "INTEGER", false, 0, null, 1));
        _columnsSeriesTable.put("name", new n0.f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("seriesId", new n0.f_2.a_2("seriesId", "INTEGER", false, 0, null, 1));
        _columnsSeriesTable.put("cover", new n0.f_2.a_2("cover", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("plot", new n0.f_2.a_2("plot", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("cast", new n0.f_2.a_2("cast", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("director", new n0.f_2.a_2("director", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("genre", new n0.f_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("releaseDate", new n0.f_2.a_2("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("lastModified", new n0.f_2.a_2("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("rating", new n0.f_2.a_2("rating", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("rating5based", new n0.f_2.a_2("rating5based", "REAL", false, 0, null, 1));
        _columnsSeriesTable.put("youtubeTrailer", new n0.f_2.a_2("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("episodeRunTime", new n0.f_2.a_2("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeriesTable.put("categoryId", new n0.f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysSeriesTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesSeriesTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoSeriesTable = new n0.f_2("series_table", _columnsSeriesTable, _foreignKeysSeriesTable, _indicesSeriesTable);
        final n0.f_2 _existingSeriesTable = n0.f_2.a(_db, "series_table");
        if (! _infoSeriesTable.equals(_existingSeriesTable)) {
          return new g0_2.b_2(false, "series_table(com.britetro.b4kpro.model.SeriesStream).\n"
                  + " Expected:\n" + _infoSeriesTable + "\n"
                  + " Found:\n" + _existingSeriesTable);
        }
        final HashMap<String, n0.f_2.a_2> _columnsSeriesCatTable = new HashMap<String, n0.f_2.a_2>(4);
        _columnsSeriesCatTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsSeriesCatTable.put("categoryId", new n0.f_2.a_2("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("categoryName", new n0.f_2.a_2("categoryName", "TEXT", false, 0, null, 1));
        _columnsSeriesCatTable.put("parentId", new n0.f_2.a_2("parentId", "INTEGER", false, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysSeriesCatTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesSeriesCatTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoSeriesCatTable = new n0.f_2("seriesCat_table", _columnsSeriesCatTable, _foreignKeysSeriesCatTable, _indicesSeriesCatTable);
        final n0.f_2 _existingSeriesCatTable = n0.f_2.a(_db, "seriesCat_table");
        if (! _infoSeriesCatTable.equals(_existingSeriesCatTable)) {
          return new g0_2.b_2(false, "seriesCat_table(com.britetro.b4kpro.model.SeriesCategory).\n"
                  + " Expected:\n" + _infoSeriesCatTable + "\n"
                  + " Found:\n" + _existingSeriesCatTable);
        }
        final HashMap<String, n0.f_2.a_2> _columnsItemSettingsTable = new HashMap<String, n0.f_2.a_2>(6);
        _columnsItemSettingsTable.put("id", new n0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsItemSettingsTable.put("entityId", new n0.f_2.a_2("entityId", "TEXT", false, 0, null, 1));
        _columnsItemSettingsTable.put("itemOrder", new n0.f_2.a_2("itemOrder", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isFavorite", new n0.f_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("isLocked", new n0.f_2.a_2("isLocked", "INTEGER", true, 0, null, 1));
        _columnsItemSettingsTable.put("origin", new n0.f_2.a_2("origin", "INTEGER", true, 0, null, 1));
        final HashSet<n0.f_2.b_2> _foreignKeysItemSettingsTable = new HashSet<n0.f_2.b_2>(0);
        final HashSet<n0.f_2.d_2> _indicesItemSettingsTable = new HashSet<n0.f_2.d_2>(0);
        final n0.f_2 _infoItemSettingsTable = new n0.f_2("item_settings_table", _columnsItemSettingsTable, _foreignKeysItemSettingsTable, _indicesItemSettingsTable);
        final n0.f_2 _existingItemSettingsTable = n0.f_2.a(_db, "item_settings_table");
        if (! _infoItemSettingsTable.equals(_existingItemSettingsTable)) {
          return new g0_2.b_2(false, "item_settings_table(com.britetro.b4kpro.model.ItemSettings).\n"
                  + " Expected:\n" + _infoItemSettingsTable + "\n"
                  + " Found:\n" + _existingItemSettingsTable);
        }
        // This is reached only when all seven tables matched.
        return new g0_2.b_2(true, null);
      }
    }, "1ce404b6ef2dbb42bd46977f4dda138a", "dc932331180af43c77a07b805a1fb2bd");
    // The name and the second value are copied from config, and the callback above is attached
    // before the helper is built.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    return config.a.a(_sqliteConfig);
  }

  @Override
  public List<m0.b_2> k(
      final Map<Class<? extends m0.a_2>, m0.a_2> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so the list is always empty.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends m0.a_2>> o() {
    // This returns a new empty set on each call.
    final HashSet<Class<? extends m0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends m0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> p() {
    // Each DAO interface maps to the converter list its implementation reports. A DAO missing from
    // this map gets no converter entry.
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
    // Double-checked lazy creation. The volatile field makes the unlocked first read see a fully
    // built object, and the second check inside the lock keeps two threads from each creating one.
    // Every getter below follows the same pattern, so each DAO is created at most once per
    // database object.
    if (itemSettingsDao != null) {
      return itemSettingsDao;
    } else {
      synchronized(this) {
        if(itemSettingsDao == null) {
          itemSettingsDao = new ItemSettingsDao_Impl(this);
        }
        return itemSettingsDao;
      }
    }
  }

  @Override
  public LiveCategoryDao getLiveCategoryDao() {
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
          seriesDao = new SeriesDaoImpl(this);
        }
        return seriesDao;
      }
    }
  }
}
