/*
 * Opens and checks the SQLite file behind ActionLogDatabase and hands out its single ActionLogDao.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates the
 * action_log table at schema version 3. Its onOpen stores the open database and starts
 * invalidation tracking before user callbacks run. The DAO is built lazily on first request and
 * then reused, and clearAllTables empties the table and then compacts the file.
 */
package com.obleria.sdk.room;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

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
public final class ActionLogDatabase_Impl extends ActionLogDatabase {
  // volatile so that a DAO published inside the synchronized block is seen fully built by threads
  // that read it without the lock.
  private volatile ActionLogDao _actionLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration config) {
    // 3 is the schema version; the first string passed after the delegate is the same identity
    // hash that createAllTables writes to room_master_table.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing keys of deleted rows; state is the only non-key
        // column that may not be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `action_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_request` TEXT, `ad_response` TEXT, `placement_code` TEXT, `timeout_value` INTEGER, `request_url` TEXT, `state` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 keeps room_master_table at one row, and INSERT OR REPLACE overwrites it
        // when tables are created again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38577f6b1ff8373d26e20e5ae2d7118d')");
      }

      // Drops only action_log, then tells each registered callback that a destructive migration
      // happened.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `action_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stored before the invalidation tracker starts and before callbacks run, so both see the
        // open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Each Column gives name, type, NOT NULL flag and primary key position, where id is key
      // column 1 and the rest are 0. On a mismatch the result is invalid and its message holds
      // both layouts, so any on-disk change to action_log that is not mirrored here fails this
      // check.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase db) {
        // Compare the expected table layout with the one found on disk
        final HashMap<String, TableInfo.Column> _columnsActionLog = new HashMap<String, TableInfo.Column>(7);
        _columnsActionLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsActionLog.put("ad_request", new TableInfo.Column("ad_request", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("ad_response", new TableInfo.Column("ad_response", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("placement_code", new TableInfo.Column("placement_code", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("timeout_value", new TableInfo.Column("timeout_value", "INTEGER", false, 0, null, 1));
        _columnsActionLog.put("request_url", new TableInfo.Column("request_url", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActionLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActionLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActionLog = new TableInfo("action_log", _columnsActionLog, _foreignKeysActionLog, _indicesActionLog);
        final TableInfo _existingActionLog = TableInfo.read(db, "action_log");
        if (!_infoActionLog.equals(_existingActionLog)) {
          return new RoomOpenHelper.ValidationResult(false, "action_log(com.obleria.sdk.room.ActionLog).\n"
                  + " Expected:\n" + _infoActionLog + "\n"
                  + " Found:\n" + _existingActionLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "38577f6b1ff8373d26e20e5ae2d7118d", "61614120391778b8c180f517ec1d0849");
    // File name and context come from the configuration, and the RoomOpenHelper is the callback
    // that drives the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sQLiteOpenHelperConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sQLiteOpenHelperConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks only action_log; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "action_log");
  }

  @Override
  public void clearAllTables() {
    // Must not run on the main thread; the delete is committed before the WAL checkpoint and
    // VACUUM run.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `action_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the emptied table reaches the main file;
      // VACUUM is skipped while an outer transaction is open, because SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters, so the map holds a single key with an empty list.
    _typeConvertersMap.put(ActionLogDao.class, ActionLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto migrations or specs are declared, so both this set and the list below stay empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read serves the common case, and the second check inside
  // the lock stops two threads from each building a DAO.
  @Override
  public ActionLogDao actionLogDao() {
    if (_actionLogDao != null) {
      return _actionLogDao;
    } else {
      synchronized(this) {
        if(_actionLogDao == null) {
          _actionLogDao = new ActionLogDao_Impl(this);
        }
        return _actionLogDao;
      }
    }
  }
}
