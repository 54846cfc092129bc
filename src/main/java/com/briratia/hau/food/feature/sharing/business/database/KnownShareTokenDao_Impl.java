/*
 * Persists share tokens for shopping lists in known_share_tokens and returns them filtered by
 * type. Inserts take one token or a list and replace clashing rows, deletes match rows by id only,
 * and each write runs in a transaction so a list insert or delete applies fully or not at all.
 * Every call suspends through CoroutinesRoom.execute.
 */
package com.briratia.hau.food.feature.sharing.business.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.sharing.business.model.DbKnownShareToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of KnownShareTokenDao. The DAO's query names shared_by_user_tokens; the
 * schema's table is known_share_tokens, which is what runs here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KnownShareTokenDao_Impl extends KnownShareTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbKnownShareToken> __insertionAdapterOfDbKnownShareToken;

  private final EntityDeletionOrUpdateAdapter<DbKnownShareToken> __deletionAdapterOfDbKnownShareToken;

  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  public KnownShareTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbKnownShareToken = new EntityInsertionAdapter<DbKnownShareToken>(__db) {
      @Override
      public String createQuery() {
        // A token that clashes with an existing row on a unique key replaces that row instead of
        // failing.
        return "INSERT OR REPLACE INTO `known_share_tokens` (`id`,`shopping_list_id`,`type`,`token`,`timestamp`,`joined`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbKnownShareToken value) {
        final String _tmp_1 = __uUIDConverter.toString(value.getId());
        if (_tmp_1 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_1); }
        final String _tmp_2 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_2 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_2); }
        // type is stored as a plain integer and timestamp as a double; joined becomes 1 or 0, e.g.
        // true binds 1L.
        stmt.bindLong(3, value.getType());
        // Only the token string may be null here; type, timestamp and joined are primitives.
        if (value.getToken() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getToken()); }
        stmt.bindDouble(5, value.getTimestamp());
        stmt.bindLong(6, value.getJoined() ? 1L : 0L);
      }
    };
    this.__deletionAdapterOfDbKnownShareToken = new EntityDeletionOrUpdateAdapter<DbKnownShareToken>(__db) {
      @Override
      public String createQuery() {
        // Deletion needs only the id, so the other fields of the passed tokens are ignored.
        return "DELETE FROM `known_share_tokens` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbKnownShareToken value) {
        // A null id binds NULL, and id = NULL matches no row in SQL, so such a token is simply not
        // deleted.
        final String _tmp_3 = __uUIDConverter.toString(value.getId());
        if (_tmp_3 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_3); }
      }
    };
  }

  @Override
  public Object insertKnownShareToken(final DbKnownShareToken token, final Continuation<? super Unit> $completion) {
    // Runs in a write transaction; a failure before setTransactionSuccessful rolls the insert back
    // when endTransaction runs.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbKnownShareToken.insert(token);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertKnownShareTokens(final List<DbKnownShareToken> tokens, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All tokens go in one transaction: if one insert throws, none of the list is kept.
          __insertionAdapterOfDbKnownShareToken.insert(tokens);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteKnownShareTokens(final List<DbKnownShareToken> tokens, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per token; tokens whose id is absent change
          // nothing and raise no error.
          __deletionAdapterOfDbKnownShareToken.handleMultiple(tokens);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Newest first.
  @Override
  public Object getShareTokensForType(final int type, final Continuation<? super List<DbKnownShareToken>> $completion) {
    // Ties on timestamp have no defined order, since the query sorts by timestamp alone.
    final String _sql = "SELECT * FROM known_share_tokens WHERE type = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The type is bound at call time, before the coroutine starts, so the query object is ready
    // when execute runs it.
    _statement.bindLong(1, type);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // No transaction for this read; the cancellation signal lets a cancelled caller abort the
    // query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbKnownShareToken>>() {
      @Override
      public List<DbKnownShareToken> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An unknown type yields an empty list, not null.
          final List<DbKnownShareToken> _result = new ArrayList<DbKnownShareToken>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbKnownShareToken(_cursor));
          }
          return _result;
        } finally {
          // Cursor and pooled statement are released even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps one row; column indexes come from names, so the column order of SELECT * does not matter.
  private DbKnownShareToken __entityCursorConverter_DbKnownShareToken(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfJoined = CursorUtil.getColumnIndexOrThrow(_cursor, "joined");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    final String _tmpToken = _cursor.isNull(_cursorIndexOfToken) ? null : _cursor.getString(_cursorIndexOfToken);
    final double _tmpTimestamp = _cursor.getDouble(_cursorIndexOfTimestamp);
    // joined is read as an int and any nonzero value, e.g. 1, becomes true.
    final boolean _tmpJoined = _cursor.getInt(_cursorIndexOfJoined) != 0;
    return new DbKnownShareToken(_tmpId,_tmpShoppingListId,_tmpType,_tmpToken,_tmpTimestamp,_tmpJoined);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
