/*
 * Stores and reads ActionLog rows of the SQLite table action_log through Room, turning each entity
 * into bound statement arguments and each cursor row back into an ActionLog. The constructor sets
 * up two reusable delete statements and an upsert adapter that pairs an INSERT with an UPDATE over
 * the same seven columns, all on the one RoomDatabase passed in. Reads and deletes are blocking
 * calls that must not run inside a suspending transaction, while upsert runs as a coroutine call
 * through CoroutinesRoom. State values cross the database as the constant names NOT_SENT and SENT,
 * so the two private converters must stay in step with ActionLogState.
 */
package com.obleria.sdk.room;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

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
public final class ActionLogDao_Impl implements ActionLogDao {
  // Database every statement and query runs against; it also supplies the transactions that wrap
  // each write.
  private final RoomDatabase __db;

  // Shared statement: each use acquires it, binds the id and releases it so later calls can reuse
  // it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityUpsertionAdapter<ActionLog> __upsertionAdapterOfActionLog;

  // Only the query texts and binders are set up here; nothing touches the database until a method
  // runs.
  public ActionLogDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM action_log WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM action_log";
        return _query;
      }
    };
    // Insert first; on conflict the update adapter rewrites the existing row
    this.__upsertionAdapterOfActionLog = new EntityUpsertionAdapter<ActionLog>(new EntityInsertionAdapter<ActionLog>(__db) {
      @Override
      protected String createQuery() {
        // Binding the id through nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a
        // fresh AUTOINCREMENT key, such as 1 in a table that never held a row; any other id is
        // kept as given, which is what lets a clash reach the update half.
        return "INSERT INTO `action_log` (`id`,`ad_request`,`ad_response`,`placement_code`,`timeout_value`,`request_url`,`state`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Parameter numbers follow the column list above; nullable fields bind NULL rather than
      // text. State is always bound and must not be null, since a switch on a null enum throws.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ActionLog entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAdRequest() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAdRequest());
        }
        if (entity.getAdResponse() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdResponse());
        }
        if (entity.getPlacementCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlacementCode());
        }
        if (entity.getTimeoutValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTimeoutValue());
        }
        if (entity.getRequestUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestUrl());
        }
        statement.bindString(7, __ActionLogState_enumToString(entity.getState()));
      }
    }, new EntityDeletionOrUpdateAdapter<ActionLog>(__db) {
      @Override
      protected String createQuery() {
        // Parameters 1 and 8 both take the entity's id, so the row keeps its key and only the
        // other six columns change.
        return "UPDATE `action_log` SET `id` = ?,`ad_request` = ?,`ad_response` = ?,`placement_code` = ?,`timeout_value` = ?,`request_url` = ?,`state` = ? WHERE `id` = ?";
      }

      // Same binding as the insert half for parameters 1 to 7, plus the id again as parameter 8
      // for the WHERE clause.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final ActionLog entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getAdRequest() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAdRequest());
        }
        if (entity.getAdResponse() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdResponse());
        }
        if (entity.getPlacementCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPlacementCode());
        }
        if (entity.getTimeoutValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getTimeoutValue());
        }
        if (entity.getRequestUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRequestUrl());
        }
        statement.bindString(7, __ActionLogState_enumToString(entity.getState()));
        statement.bindLong(8, entity.getId());
      }
    });
  }

  // Empty because every column maps to a string, a number or the enum handled by the private
  // converters at the end of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Deleting an id with no row changes nothing and raises no error; the statement is released in
  // the outer finally even when the delete throws.
  @Override
  public void deleteById(final long id) {
    // Throws if called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marked successful only after the delete returns, so an exception makes endTransaction
        // roll back.
        this.__db.setTransactionSuccessful();
        } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Removes every row in one statement; AUTOINCREMENT keys are still not reused afterwards, since
  // SQLite keeps the highest one in sqlite_sequence.
  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.__db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.__db.setTransactionSuccessful();
        } finally {
        this.__db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns null when no row has the id; columns are found by name, so SELECT * keeps working
  // whatever their order on disk.
  @Override
  public ActionLog getActionLogById(final long id) {
    final String _sql = "SELECT * FROM action_log WHERE id = ?";
    // Pooled query sized for one argument; released in the finally only after the cursor is
    // closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices; throws when a column is missing
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_request");
      final int _cursorIndexOfAdResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_response");
      final int _cursorIndexOfPlacementCode = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_code");
      final int _cursorIndexOfTimeoutValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_value");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "request_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final ActionLog _result;
      // Only the first row is read; id is the primary key, so at most one row can match.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdRequest;
        if (_cursor.isNull(_cursorIndexOfAdRequest)) {
          _tmpAdRequest = null;
        } else {
          _tmpAdRequest = _cursor.getString(_cursorIndexOfAdRequest);
        }
        final String _tmpAdResponse;
        if (_cursor.isNull(_cursorIndexOfAdResponse)) {
          _tmpAdResponse = null;
        } else {
          _tmpAdResponse = _cursor.getString(_cursorIndexOfAdResponse);
        }
        final String _tmpPlacementCode;
        if (_cursor.isNull(_cursorIndexOfPlacementCode)) {
          _tmpPlacementCode = null;
        } else {
          _tmpPlacementCode = _cursor.getString(_cursorIndexOfPlacementCode);
        }
        final Integer _tmpTimeoutValue;
        if (_cursor.isNull(_cursorIndexOfTimeoutValue)) {
          _tmpTimeoutValue = null;
        } else {
          // A NULL timeout_value stays null instead of becoming 0, so a missing timeout differs
          // from a zero one.
          _tmpTimeoutValue = _cursor.getInt(_cursorIndexOfTimeoutValue);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final String _tmpState;
        // Read without a null check because the state column is NOT NULL; text the converter does
        // not know makes this read throw.
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final ActionLogState _tmpState_1;
        _tmpState_1 = __ActionLogState_stringToEnum(_tmpState);
        _result = new ActionLog(_tmpId,_tmpAdRequest,_tmpAdResponse,_tmpPlacementCode,_tmpTimeoutValue,_tmpRequestUrl,_tmpState_1);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a new list, empty when no row has the state; with no ORDER BY, rows come in whatever
  // order SQLite returns them.
  @Override
  public List<ActionLog> getActionLogsByState(final ActionLogState state) {
    final String _sql = "SELECT * FROM action_log WHERE state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The enum is matched by name, so for example NOT_SENT is compared as the text "NOT_SENT"; a
    // null state throws before the query runs.
    _statement.bindString(_argIndex, __ActionLogState_enumToString(state));
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices; throws when a column is missing
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_request");
      final int _cursorIndexOfAdResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "ad_response");
      final int _cursorIndexOfPlacementCode = CursorUtil.getColumnIndexOrThrow(_cursor, "placement_code");
      final int _cursorIndexOfTimeoutValue = CursorUtil.getColumnIndexOrThrow(_cursor, "timeout_value");
      final int _cursorIndexOfRequestUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "request_url");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      // Sized up front to the number of matching rows.
      final List<ActionLog> _result = new ArrayList<ActionLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ActionLog _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAdRequest;
        if (_cursor.isNull(_cursorIndexOfAdRequest)) {
          _tmpAdRequest = null;
        } else {
          _tmpAdRequest = _cursor.getString(_cursorIndexOfAdRequest);
        }
        final String _tmpAdResponse;
        if (_cursor.isNull(_cursorIndexOfAdResponse)) {
          _tmpAdResponse = null;
        } else {
          _tmpAdResponse = _cursor.getString(_cursorIndexOfAdResponse);
        }
        final String _tmpPlacementCode;
        if (_cursor.isNull(_cursorIndexOfPlacementCode)) {
          _tmpPlacementCode = null;
        } else {
          _tmpPlacementCode = _cursor.getString(_cursorIndexOfPlacementCode);
        }
        final Integer _tmpTimeoutValue;
        if (_cursor.isNull(_cursorIndexOfTimeoutValue)) {
          _tmpTimeoutValue = null;
        } else {
          _tmpTimeoutValue = _cursor.getInt(_cursorIndexOfTimeoutValue);
        }
        final String _tmpRequestUrl;
        if (_cursor.isNull(_cursorIndexOfRequestUrl)) {
          _tmpRequestUrl = null;
        } else {
          _tmpRequestUrl = _cursor.getString(_cursorIndexOfRequestUrl);
        }
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        final ActionLogState _tmpState_1;
        _tmpState_1 = __ActionLogState_stringToEnum(_tmpState);
        _item = new ActionLog(_tmpId,_tmpAdRequest,_tmpAdResponse,_tmpPlacementCode,_tmpTimeoutValue,_tmpRequestUrl,_tmpState_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Called from Kotlin as a suspend function: the Object returned is either the Long result or the
  // coroutine suspension marker, and param resumes the caller once the work is done.
  @Override
  public Object upsert(final ActionLog actionLog,
      final Continuation<? super Long> param) {
    // The true flag marks the work as a transaction, so Room runs it on its transaction executor
    // rather than the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        Long _result = null;
        __db.beginTransaction();
        try {
          // The insert and any follow-up update share this one transaction, so a failure in either
          // rolls both back.
          _result = __upsertionAdapterOfActionLog.upsertAndReturnId(actionLog);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, param);
  }

  // Maps each constant to its name; a constant added to ActionLogState without a case here makes
  // every write of it throw IllegalArgumentException.
  private String __ActionLogState_enumToString(final ActionLogState _value) {
    switch (_value) {
      case NOT_SENT: return "NOT_SENT";
      case SENT: return "SENT";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the mapping above; any stored text other than "NOT_SENT" or "SENT" makes the whole
  // read throw instead of yielding an ActionLog.
  private ActionLogState __ActionLogState_stringToEnum(final String _value) {
    switch (_value) {
      case "NOT_SENT": return ActionLogState.NOT_SENT;
      case "SENT": return ActionLogState.SENT;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
