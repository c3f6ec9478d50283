/*
 * Builds the SQLite open helper for a one-table cache database at schema version 5, and hands out
 * the DAO that works on it. createOpenHelper wraps a RoomOpenHelper delegate whose callbacks
 * create or drop nest_ads_cache, pass lifecycle events to registered callbacks, and on open
 * compare the table on disk with the expected column layout. The invalidation tracker watches only
 * nest_ads_cache. cacheDao creates one ObleRiaCacheDao_Impl lazily and returns that same instance
 * to every caller.
 */
package com.obleria.sdk.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObleRiaCacheDatabase_Impl extends ObleRiaCacheDatabase {
  // volatile so the unlocked read in cacheDao sees a fully constructed DAO published by another
  // thread.
  private volatile ObleRiaCacheDao _obleRiaCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 5 is the schema version; the two strings after the delegate are the identity hashes
    // RoomOpenHelper compares with the one stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // fileUrl is the primary key, which gives upsert its conflict target and getCache its
        // single row; videoQuality is the only column allowed to be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nest_ads_cache` (`fileUrl` TEXT NOT NULL, `accessCount` INTEGER NOT NULL, `lastAccessTime` INTEGER NOT NULL, `lastBatchTime` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `videoQuality` INTEGER, `isCached` INTEGER NOT NULL, PRIMARY KEY(`fileUrl`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash also passed to RoomOpenHelper, so a later open can detect a
        // schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f777da27bad16ff09426b1f300e20b69')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs on destructive migration; callbacks are told only after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `nest_ads_cache`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker and callbacks run, so they can use the
        // open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsObleRiaCache = new HashMap<String, TableInfo.Column>(7);
        // Arguments are name, type, NOT NULL flag and primary-key position: 1 marks fileUrl as the
        // only key column, 0 means not part of the key.
        _columnsObleRiaCache.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObleRiaCache.put("accessCount", new TableInfo.Column("accessCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObleRiaCache.put("lastAccessTime", new TableInfo.Column("lastAccessTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObleRiaCache.put("lastBatchTime", new TableInfo.Column("lastBatchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObleRiaCache.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObleRiaCache.put("videoQuality", new TableInfo.Column("videoQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsObleRiaCache.put("isCached", new TableInfo.Column("isCached", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysObleRiaCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesObleRiaCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoObleRiaCache = new TableInfo("nest_ads_cache", _columnsObleRiaCache, _foreignKeysObleRiaCache, _indicesObleRiaCache);
        final TableInfo _existingObleRiaCache = TableInfo.read(db, "nest_ads_cache");
        // Any difference from the expected layout returns an invalid result carrying both layouts,
        // and RoomOpenHelper then fails the open.
        if (!_infoObleRiaCache.equals(_existingObleRiaCache)) {
          return new RoomOpenHelper.ValidationResult(false, "nest_ads_cache(com.obleria.sdk.room.ObleRiaCache).\n"
                  + " Expected:\n" + _infoObleRiaCache + "\n"
                  + " Found:\n" + _existingObleRiaCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f777da27bad16ff09426b1f300e20b69", "e591c23a19a3a636a4e8015af4d6b0d5");
    // The file name comes from the configuration; the callback built above decides create, upgrade
    // and validation for it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only nest_ads_cache is tracked, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nest_ads_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nest_ads_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends, so VACUUM below works on a database
      // file that holds the deletions.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if a caller still holds an outer
      // one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecs;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the DAO's empty converter list so Room has nothing to supply for it.
    _typeConvertersMap.put(ObleRiaCacheDao.class, ObleRiaCacheDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ObleRiaCacheDao cacheDao() {
    // Fast path without locking; the second null check inside the lock makes two racing threads
    // build only one DAO.
    if (_obleRiaCacheDao != null) {
      return _obleRiaCacheDao;
    } else {
      synchronized(this) {
        if(_obleRiaCacheDao == null) {
          _obleRiaCacheDao = new ObleRiaCacheDao_Impl(this);
        }
        return _obleRiaCacheDao;
      }
    }
  }
}
