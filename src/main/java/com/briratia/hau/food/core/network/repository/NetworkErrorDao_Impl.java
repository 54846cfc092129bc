/*
 * Room data access for the network_errors table. insert and clear run as write transactions, and
 * getAllSortedByDate reads every row and maps its columns back into a NetworkError. Each suspend
 * method hands a Callable to CoroutinesRoom.execute, which runs it off the calling thread and
 * resumes the continuation with the result. The insertion adapter and the clear statement are
 * built once per instance against the given database and reused.
 */
package com.briratia.hau.food.core.network.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room.ErrorTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of NetworkErrorDao on the network_errors table. The error type is stored
 * through ErrorTypeConverter, the language tag in the locale column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NetworkErrorDao_Impl implements NetworkErrorDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NetworkError> __insertionAdapterOfNetworkError;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  // One converter instance serves both insert and read, turning the error type into text and back.
  private final ErrorTypeConverter __errorTypeConverter = new ErrorTypeConverter();

  public NetworkErrorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The key is suffix and timestamp; an error recorded twice at the same instant replaces the
    // first.
    this.__insertionAdapterOfNetworkError = new EntityInsertionAdapter<NetworkError>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `network_errors` (`suffix`,`timestamp`,`error_type`,`locale`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NetworkError value) {
        // Bind indices follow the column order of the INSERT. A null suffix or country code is
        // stored as SQL NULL.
        if (value.getSuffix() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getSuffix()); }
        // The timestamp is bound as a double, matching getDouble when rows are read back.
        stmt.bindDouble(2, value.getTimestamp());
        final String _tmp_1 = __errorTypeConverter.toString(value.getErrorType());
        if (_tmp_1 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_1); }
        if (value.getCountryCode() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getCountryCode()); }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM network_errors";
      }
    };
  }

  @Override
  public Object insert(final NetworkError networkError, final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable as a write in a transaction context.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNetworkError.insert(networkError);
          // Without this call, endTransaction in finally rolls the insert back, which is what
          // happens when insert throws.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllSortedByDate(final Continuation<? super List<NetworkError>> $completion) {
    // Oldest first.
    final String _sql = "SELECT * FROM network_errors ORDER BY timestamp ASC";
    // The query has no bind arguments, hence a count of 0. The pooled query is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the read be aborted when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NetworkError>>() {
      @Override
      public List<NetworkError> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count up front. An empty table gives an empty list, never
          // null.
          final List<NetworkError> _result = new ArrayList<NetworkError>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_NetworkError(_cursor));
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
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally, so the
        // next clear can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Deletes every row. The count of deleted rows is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  private NetworkError __entityCursorConverter_NetworkError(final Cursor _cursor) {
    // Indices are looked up by name, so the mapping does not depend on the column order of SELECT
    // *. A missing column throws.
    final int _cursorIndexOfSuffix = CursorUtil.getColumnIndexOrThrow(_cursor, "suffix");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfErrorType = CursorUtil.getColumnIndexOrThrow(_cursor, "error_type");
    final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
    final String _tmpSuffix = _cursor.isNull(_cursorIndexOfSuffix) ? null : _cursor.getString(_cursorIndexOfSuffix);
    final double _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
    // A NULL error_type is handed to the converter as null, and the converter decides what it
    // becomes.
    final ErrorType _tmpErrorType = __errorTypeConverter.toErrorType(_cursor.isNull(_cursorIndexOfErrorType) ? null : _cursor.getString(_cursorIndexOfErrorType));
    final String _tmpLocale = _cursor.isNull(_cursorIndexOfLocale) ? null : _cursor.getString(_cursorIndexOfLocale);
    return new NetworkError(_tmpSuffix,_tmpTimestamp,_tmpErrorType,_tmpLocale);
  }

  // The converter is a field of this class, so none has to be supplied to the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
