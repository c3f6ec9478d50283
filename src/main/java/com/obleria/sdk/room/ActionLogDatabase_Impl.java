package com.obleria.sdk.room;

import N0.a_2;

import O0.b_2;
import O0.e_2;

import Q0.g_2;
import Q0.h_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding the single action_log table. It has no auto-migrations and no type
 * converters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActionLogDatabase_Impl extends ActionLogDatabase {
  private volatile ActionLogDao _actionLogDao;

  @Override
  protected h_2 createOpenHelper(
      final DatabaseConfiguration config) {
    // Schema version 3. The identity hash written in createAllTables must equal the first hash
    // passed after this delegate, and both change together with the table layout.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(final g_2 db) {
        // These column definitions must match the entries in onValidateSchema and the column lists
        // in the DAO's insert and update queries.
        db.E("CREATE TABLE IF NOT EXISTS `action_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ad_request` TEXT, `ad_response` TEXT, `placement_code` TEXT, `timeout_value` INTEGER, `request_url` TEXT, `state` TEXT NOT NULL)");
        db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '38577f6b1ff8373d26e20e5ae2d7118d')");
      }

      @Override
      public void dropAllTables(final g_2 db) {
        db.E("DROP TABLE IF EXISTS `action_log`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void onCreate(final g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void onOpen(final g_2 db) {
        // The database is stored before the tracker and callbacks run, so they find it already
        // set.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final g_2 db) {
        b_2.b(db);
      }

      @Override
      public void onPostMigrate(final g_2 db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final g_2 db) {
        // Compare the expected table layout with the one found on disk
        final HashMap<String, e_2.a_2> _columnsActionLog = new HashMap<String, e_2.a_2>(7);
        // Arguments are name, type, not-null, primary-key position, default and origin. Only id
        // has key position 1, and only id and state are not-null, matching the CREATE TABLE.
        _columnsActionLog.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsActionLog.put("ad_request", new e_2.a_2("ad_request", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("ad_response", new e_2.a_2("ad_response", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("placement_code", new e_2.a_2("placement_code", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("timeout_value", new e_2.a_2("timeout_value", "INTEGER", false, 0, null, 1));
        _columnsActionLog.put("request_url", new e_2.a_2("request_url", "TEXT", false, 0, null, 1));
        _columnsActionLog.put("state", new e_2.a_2("state", "TEXT", true, 0, null, 1));
        final HashSet<e_2.c_2> _foreignKeysActionLog = new HashSet<e_2.c_2>(0);
        final HashSet<e_2.e_3> _indicesActionLog = new HashSet<e_2.e_3>(0);
        final e_2 _infoActionLog = new e_2("action_log", _columnsActionLog, _foreignKeysActionLog, _indicesActionLog);
        final e_2 _existingActionLog = e_2.a(db, "action_log");
        // Any difference, even a single nullability flag, fails validation. The message then
        // carries both the expected and the found layout.
        if (!_infoActionLog.equals(_existingActionLog)) {
          return new RoomOpenHelper.ValidationResult(false, "action_log(com.obleria.sdk.room.ActionLog).\n"
                  + " Expected:\n" + _infoActionLog + "\n"
                  + " Found:\n" + _existingActionLog);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "38577f6b1ff8373d26e20e5ae2d7118d", "61614120391778b8c180f517ec1d0849");
    final h_2.b_2 _sQLiteOpenHelperConfig = h_2.b_2.a(config.a).c(config.b).b(_openHelper).a();
    final h_2 _helper = config.c.a(_sQLiteOpenHelperConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "action_log");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final g_2 _db = super.getOpenHelper().v();
    try {
      super.beginTransaction();
      _db.E("DELETE FROM `action_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction because SQLite rejects VACUUM inside an
      // open transaction. They sit in finally, so they run even when the delete throws.
      _db.o0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.J0()) {
        _db.E("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActionLogDao.class, ActionLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<a_2> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    final List<a_2> _autoMigrations = new ArrayList<a_2>();
    return _autoMigrations;
  }

  @Override
  public ActionLogDao actionLogDao() {
    // Double-checked lazy creation. The field is volatile so other threads see a fully built DAO,
    // and the lock keeps it to a single instance.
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
