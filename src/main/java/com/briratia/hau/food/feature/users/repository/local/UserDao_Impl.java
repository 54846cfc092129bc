/*
 * Stores and reads User rows in the users table through Room, turning the UUID id and the email
 * address to and from strings with the two converter fields. Writes use a prepared INSERT OR
 * REPLACE adapter or a shared DELETE statement, and each runs in a transaction. Reads build User
 * objects row by row with __entityCursorConverter_User. getUsers and getUser resume a coroutine
 * once, while observeUsers returns a Flow that queries again whenever Room reports the users table
 * changed.
 */
package com.briratia.hau.food.feature.users.repository.local;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.EmailConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.login.repository.EmailAddress;
import com.briratia.hau.food.feature.users.repository.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of UserDao on the users table. executeInTransaction runs its block inside
 * one Room transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every addUsers call; it binds the four values in
  // the order of its INSERT column list.
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  // Shared DELETE statement; clear acquires it and must release it so Room can hand it out again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // A null email is stored as an empty string.
  private final EmailConverter __emailConverter = new EmailConverter();

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // When a row breaks a uniqueness constraint, OR REPLACE deletes the clashing row and
        // inserts the new one instead of failing the insert.
        return "INSERT OR REPLACE INTO `users` (`id`,`name`,`email`,`pictureUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each value goes to the placeholder of the same position, and a null is bound as SQL NULL
        // rather than skipped: a User with no name writes NULL into column 2.
        final String _tmp_2 = __uUIDConverter.toString(value.getId());
        if (_tmp_2 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_2); }
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        final String _tmp_3 = __emailConverter.toString(value.getEmail());
        if (_tmp_3 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_3); }
        if (value.getPictureUrl() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getPictureUrl()); }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM users";
      }
    };
  }

  @Override
  public Object executeInTransaction(final Function2<? super UserDao, ? super Continuation<? super Unit>, ?> function, final Continuation<? super Unit> $completion) {
    // Hands the base class's executeInTransaction to Room's withTransaction, so its work commits
    // when it completes and rolls back if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserDao_Impl.super.executeInTransaction(function, __cont), $completion);
  }

  @Override
  public Object addUsers(final List<User> users, final Continuation<? super Unit> $completion) {
    // The true flag marks this as a transactional write; the explicit begin and end around the
    // batch mean a failure halfway through leaves none of the list inserted.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(users);
          // Reached only when every insert succeeded; if it is skipped, endTransaction in the
          // finally block rolls the batch back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUsers(final Continuation<? super List<User>> $completion) {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from getCount up front; an empty table yields an empty list, never null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_User(_cursor));
          }
          return _result;
        } finally {
          // The cursor closes before the statement goes back to Room's pool, and the statement
          // must not be touched after release.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<User>> observeUsers() {
    final String _sql = "SELECT * FROM users";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the callable again each time the table named here is invalidated, so the same
    // statement serves every emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"users"}, new Callable<List<User>>() {
      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_User(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as this callable, since the flow can query again at any
        // time, and it is released only when the callable is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getUser(final UUID id, final Continuation<? super User> $completion) {
    final String _sql = "SELECT * FROM users WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_1 = __uUIDConverter.toString(id);
    // If the converter yields null, NULL is bound, and id = NULL matches no row in SQL, so the
    // result is null.
    if (_tmp_1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_1); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final User _result;
          // Only the first matching row is read; with no row the method resumes with null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_User(_cursor);
          } else {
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

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired outside the try, so the finally block always has a statement to release, even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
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

  // Looks up the four column indexes on every call, so a result set missing any of them throws.
  // NULL columns are passed on as null, for example a NULL email reaches toEmailAddress as null.
  private User __entityCursorConverter_User(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pictureUrl");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final EmailAddress _tmpEmail = __emailConverter.toEmailAddress(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
    final String _tmpPictureUrl = _cursor.isNull(_cursorIndexOfPictureUrl) ? null : _cursor.getString(_cursorIndexOfPictureUrl);
    return new User(_tmpId,_tmpName,_tmpEmail,_tmpPictureUrl);
  }

  // Empty: both converters are created as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
