/*
 * Stores, looks up and deletes rows of the nest_ads_cache table, keyed by fileUrl, for callers of
 * the ObleRiaCacheDao interface. Each method hands its SQL to CoroutinesRoom.execute, so the
 * caller suspends while Room runs the work on its own executor: writes pass true and run inside an
 * explicit begin/succeed/end transaction on the shared RoomDatabase, and reads pass false along
 * with a cancellation signal. The two delete statements are pooled SharedSQLiteStatement objects
 * that must be acquired and then released after every use, and each read query is a pooled
 * RoomSQLiteQuery released once its cursor is closed. Reads turn every cursor row into an
 * ObleRiaCache the same way: column indices are looked up by name once, videoQuality stays
 * nullable, and isCached is read back from an integer. The video and image queries split the rows
 * by whether videoQuality is null.
 */
package com.obleria.sdk.room;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ObleRiaCacheDao_Impl implements ObleRiaCacheDao {
  // Database that every statement, query and transaction in this class runs against;
  // ObleRiaCacheDatabase_Impl.cacheDao passes itself in here.
  private final RoomDatabase __db;

  // Reusable "delete one url" statement; each use must be bracketed by acquire and release so the
  // compiled statement goes back to the pool.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Upsert first tries the INSERT adapter and, if that insert hits a conflict on the fileUrl key,
  // runs the UPDATE adapter for the same entity instead.
  private final EntityUpsertionAdapter<ObleRiaCache> __upsertionAdapterOfObleRiaCache;

  public ObleRiaCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nest_ads_cache WHERE fileUrl = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM nest_ads_cache";
        return _query;
      }
    };
    this.__upsertionAdapterOfObleRiaCache = new EntityUpsertionAdapter<ObleRiaCache>(new EntityInsertionAdapter<ObleRiaCache>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT INTO `nest_ads_cache` (`fileUrl`,`accessCount`,`lastAccessTime`,`lastBatchTime`,`fileSize`,`videoQuality`,`isCached`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ObleRiaCache entity) {
        // A null url is bound as SQL NULL, but the table declares fileUrl NOT NULL, so such a row
        // is rejected rather than stored.
        if (entity.getFileUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileUrl());
        }
        // Placeholder numbers follow the column order in the INSERT text above; reordering either
        // one silently shifts values into the wrong columns.
        statement.bindLong(2, entity.getAccessCount());
        statement.bindLong(3, entity.getLastAccessTime());
        statement.bindLong(4, entity.getLastBatchTime());
        statement.bindLong(5, entity.getFileSize());
        // videoQuality is the one nullable value column; keeping NULL distinct from 0 is what lets
        // the video and image queries tell rows apart.
        if (entity.getVideoQuality() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoQuality());
        }
        // SQLite has no boolean type, so isCached is stored as 1 or 0; reads turn any nonzero
        // value back into true.
        final int _tmp = entity.isCached() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }
    }, new EntityDeletionOrUpdateAdapter<ObleRiaCache>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE `nest_ads_cache` SET `fileUrl` = ?,`accessCount` = ?,`lastAccessTime` = ?,`lastBatchTime` = ?,`fileSize` = ?,`videoQuality` = ?,`isCached` = ? WHERE `fileUrl` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ObleRiaCache entity) {
        if (entity.getFileUrl() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFileUrl());
        }
        statement.bindLong(2, entity.getAccessCount());
        statement.bindLong(3, entity.getLastAccessTime());
        statement.bindLong(4, entity.getLastBatchTime());
        statement.bindLong(5, entity.getFileSize());
        if (entity.getVideoQuality() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getVideoQuality());
        }
        final int _tmp = entity.isCached() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // Placeholder 8 is the WHERE key: the update rewrites the row whose fileUrl equals the
        // entity's own url, so fileUrl is set to the value it already has and a row's key never
        // changes through upsert.
        if (entity.getFileUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getFileUrl());
        }
      }
    });
  }

  @Override
  public Object delete(final String url, final Continuation<? super Unit> $completion) {
    // true runs the block as a write on Room's transaction executor, so the transaction below is
    // not interleaved with another writer.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // A null url binds NULL, and "fileUrl = NULL" is never true in SQL, so nothing is deleted
        // and no error is raised.
        if (url == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, url);
        }
        try {
          // The transaction starts only after binding; the outer finally releases the statement
          // back to the pool even if beginTransaction or the delete throws.
          __db.beginTransaction();
          try {
            // The number of deleted rows is discarded; deleting a url that has no row is not an
            // error.
            _stmt.executeUpdateDelete();
            // Marking success before endTransaction makes the delete commit; if
            // executeUpdateDelete throws, this line is skipped and endTransaction rolls the change
            // back.
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments are bound: the statement removes every row in the table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object upsert(final ObleRiaCache cacheEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Upsert can run two statements (a failed insert, then an update), and the transaction
        // keeps that pair atomic.
        __db.beginTransaction();
        try {
          __upsertionAdapterOfObleRiaCache.upsert(cacheEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllCachedVideoCaches(final Continuation<? super List<ObleRiaCache>> $completion) {
    // Only video rows marked as cached, least-accessed first and smaller files first on ties; for
    // rows (count 2, size 500), (count 1, size 900) and (count 1, size 100) the order is (1,100),
    // (1,900), (2,500).
    final String _sql = "SELECT * FROM nest_ads_cache WHERE videoQuality IS NOT NULL AND isCached = 1 ORDER BY accessCount ASC, fileSize ASC";
    // Zero bind arguments; the pooled query is released in the finally below once the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal goes to CoroutinesRoom.execute, which cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means a plain read outside a transaction, run on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ObleRiaCache>>() {
      @Override
      public List<ObleRiaCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name because SELECT * fixes no column order in this code; a
          // missing column throws here before any row is read.
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
          final int _cursorIndexOfLastBatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBatchTime");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
          // The list is sized to the row count; with no matching rows the loop never runs and an
          // empty list, never null, is returned.
          final List<ObleRiaCache> _result = new ArrayList<ObleRiaCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObleRiaCache _item;
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAccessCount;
            _tmpAccessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final long _tmpLastBatchTime;
            _tmpLastBatchTime = _cursor.getLong(_cursorIndexOfLastBatchTime);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final Integer _tmpVideoQuality;
            // Cursor.getInt returns 0 for a NULL cell, so the isNull check is what keeps "no
            // quality" apart from a quality of 0.
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
            }
            final boolean _tmpIsCached;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCached);
            // Any nonzero stored value reads as true, matching the 1/0 written by the upsert
            // adapter.
            _tmpIsCached = _tmp != 0;
            _item = new ObleRiaCache(_tmpFileUrl,_tmpAccessCount,_tmpLastAccessTime,_tmpLastBatchTime,_tmpFileSize,_tmpVideoQuality,_tmpIsCached);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query goes back to the pool; the query object must not
          // be used after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllVideoCaches(final Continuation<? super List<ObleRiaCache>> $completion) {
    // Every row with a videoQuality, whether or not isCached is set, in no defined order.
    final String _sql = "SELECT * FROM nest_ads_cache WHERE videoQuality IS NOT NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ObleRiaCache>>() {
      @Override
      public List<ObleRiaCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
          final int _cursorIndexOfLastBatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBatchTime");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
          final List<ObleRiaCache> _result = new ArrayList<ObleRiaCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObleRiaCache _item;
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAccessCount;
            _tmpAccessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final long _tmpLastBatchTime;
            _tmpLastBatchTime = _cursor.getLong(_cursorIndexOfLastBatchTime);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final Integer _tmpVideoQuality;
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
            }
            final boolean _tmpIsCached;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCached);
            _tmpIsCached = _tmp != 0;
            _item = new ObleRiaCache(_tmpFileUrl,_tmpAccessCount,_tmpLastAccessTime,_tmpLastBatchTime,_tmpFileSize,_tmpVideoQuality,_tmpIsCached);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllImageCaches(final Continuation<? super List<ObleRiaCache>> $completion) {
    // The complement of getAllVideoCaches: rows whose videoQuality is NULL, so the two lists
    // together hold every row exactly once.
    final String _sql = "SELECT * FROM nest_ads_cache WHERE videoQuality IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ObleRiaCache>>() {
      @Override
      public List<ObleRiaCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
          final int _cursorIndexOfLastBatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBatchTime");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
          final List<ObleRiaCache> _result = new ArrayList<ObleRiaCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObleRiaCache _item;
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAccessCount;
            _tmpAccessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final long _tmpLastBatchTime;
            _tmpLastBatchTime = _cursor.getLong(_cursorIndexOfLastBatchTime);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final Integer _tmpVideoQuality;
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
            }
            final boolean _tmpIsCached;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCached);
            _tmpIsCached = _tmp != 0;
            _item = new ObleRiaCache(_tmpFileUrl,_tmpAccessCount,_tmpLastAccessTime,_tmpLastBatchTime,_tmpFileSize,_tmpVideoQuality,_tmpIsCached);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<ObleRiaCache>> $completion) {
    // Every row in the table, in no defined order.
    final String _sql = "SELECT * FROM nest_ads_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ObleRiaCache>>() {
      @Override
      public List<ObleRiaCache> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
          final int _cursorIndexOfLastBatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBatchTime");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
          final List<ObleRiaCache> _result = new ArrayList<ObleRiaCache>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ObleRiaCache _item;
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAccessCount;
            _tmpAccessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final long _tmpLastBatchTime;
            _tmpLastBatchTime = _cursor.getLong(_cursorIndexOfLastBatchTime);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final Integer _tmpVideoQuality;
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
            }
            final boolean _tmpIsCached;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCached);
            _tmpIsCached = _tmp != 0;
            _item = new ObleRiaCache(_tmpFileUrl,_tmpAccessCount,_tmpLastAccessTime,_tmpLastBatchTime,_tmpFileSize,_tmpVideoQuality,_tmpIsCached);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCache(final String url,
      final Continuation<? super ObleRiaCache> $completion) {
    final String _sql = "SELECT * FROM nest_ads_cache WHERE fileUrl = ?";
    // One bind argument, for the fileUrl placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null url binds NULL, which never equals any stored fileUrl, so the lookup finds no row and
    // returns null.
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ObleRiaCache>() {
      @Override
      public ObleRiaCache call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
          final int _cursorIndexOfAccessCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCount");
          final int _cursorIndexOfLastAccessTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastAccessTime");
          final int _cursorIndexOfLastBatchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastBatchTime");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfVideoQuality = CursorUtil.getColumnIndexOrThrow(_cursor, "videoQuality");
          final int _cursorIndexOfIsCached = CursorUtil.getColumnIndexOrThrow(_cursor, "isCached");
          final ObleRiaCache _result;
          // fileUrl is the primary key, so at most one row matches and only the first is read.
          if (_cursor.moveToFirst()) {
            final String _tmpFileUrl;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFileUrl = null;
            } else {
              _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
            }
            final int _tmpAccessCount;
            _tmpAccessCount = _cursor.getInt(_cursorIndexOfAccessCount);
            final long _tmpLastAccessTime;
            _tmpLastAccessTime = _cursor.getLong(_cursorIndexOfLastAccessTime);
            final long _tmpLastBatchTime;
            _tmpLastBatchTime = _cursor.getLong(_cursorIndexOfLastBatchTime);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            final Integer _tmpVideoQuality;
            if (_cursor.isNull(_cursorIndexOfVideoQuality)) {
              _tmpVideoQuality = null;
            } else {
              _tmpVideoQuality = _cursor.getInt(_cursorIndexOfVideoQuality);
            }
            final boolean _tmpIsCached;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCached);
            _tmpIsCached = _tmp != 0;
            _result = new ObleRiaCache(_tmpFileUrl,_tmpAccessCount,_tmpLastAccessTime,_tmpLastBatchTime,_tmpFileSize,_tmpVideoQuality,_tmpIsCached);
          } else {
            // A missing url yields null rather than an exception, so callers must check for null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The DAO needs no type converters; the database registers this empty list under
  // ObleRiaCacheDao.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
