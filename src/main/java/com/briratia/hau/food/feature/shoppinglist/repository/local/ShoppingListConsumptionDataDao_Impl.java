/*
 * Tracks per-product consumption data for shopping lists and the date each list last had that data
 * refreshed. addConsumptionTimes inserts rows while keeping existing ones, the two
 * getConsumptionTime overloads look up one row by list and product (optionally note), and
 * getUpdatableLists selects non-deleted lists whose last refresh is older than a given date.
 * markConsumptionDataAsUpdated stamps a list with a date, setShouldUpdateConsumptionData resets it
 * to 0 so the list becomes selectable again, and clear empties the consumption table. Dates pass
 * through DateConverter and UUIDs through UUIDConverter.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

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

import com.briratia.hau.food.application.core.room.DateConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList;
import com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ShoppingListProductConsumptionData;
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room.ShoppingListSortOrderConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ShoppingListConsumptionDataDao. The DAO's queries name
 * shoppingListConsumptionTimes and shoppingLists; they run here on shopping_list_consumption
 * (keyed by list, product and note id) and on shopping_lists, whose last_consumption_data_update
 * and mark_as_delete columns hold the update date and the deleted flag.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ShoppingListConsumptionDataDao_Impl extends ShoppingListConsumptionDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ShoppingListProductConsumptionData> __insertionAdapterOfShoppingListProductConsumptionData;

  // Update and delete statements are compiled once and reused via acquire and release; when one is
  // already in use, acquire hands out a fresh statement instead of blocking.
  private final SharedSQLiteStatement __preparedStmtOfMarkConsumptionDataAsUpdated;

  private final SharedSQLiteStatement __preparedStmtOfSetShouldUpdateConsumptionData;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // Turns a Date into a long when binding and back when reading last_selected and
  // last_consumption_data_update.
  private final DateConverter __dateConverter = new DateConverter();

  // Used only when mapping shopping_lists rows, to turn the stored sort_order int into a
  // ShoppingListSortOrder.
  private final ShoppingListSortOrderConverter __shoppingListSortOrderConverter = new ShoppingListSortOrderConverter();

  public ShoppingListConsumptionDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShoppingListProductConsumptionData = new EntityInsertionAdapter<ShoppingListProductConsumptionData>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the existing row on a key clash: adding data for a list, product and
        // note already stored leaves the old consumption_days untouched and drops the new value
        // without error.
        return "INSERT OR IGNORE INTO `shopping_list_consumption` (`list_id`,`product_id`,`note_id`,`consumption_days`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShoppingListProductConsumptionData value) {
        final String _tmp_5 = __uUIDConverter.toString(value.getListId());
        if (_tmp_5 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_5); }
        // Product identifier and note id are stored as plain strings, not UUIDs, so only the list
        // id passes through the converter.
        if (value.getProductIdentifier() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getProductIdentifier()); }
        if (value.getNoteId() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getNoteId()); }
        // consumption_days is nullable: a null Integer binds SQL NULL, otherwise the value is
        // widened to a long.
        if (value.getConsumptionDays() == null) { stmt.bindNull(4); } else { stmt.bindLong(4, value.getConsumptionDays()); }
      }
    };
    this.__preparedStmtOfMarkConsumptionDataAsUpdated = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // id IS (?) compares with IS rather than =, so a null id matches rows whose id is NULL.
        return "UPDATE shopping_lists SET last_consumption_data_update = ? WHERE id IS (?)";
      }
    };
    this.__preparedStmtOfSetShouldUpdateConsumptionData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the only column written; 0 lies below any positive bound, so getUpdatableLists
        // then returns the list for any date converting above 0, unless it is marked deleted.
        return "UPDATE shopping_lists SET last_consumption_data_update = 0 WHERE id IS (?)";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every consumption row of every list; shopping_lists and their update dates are
        // left as they are.
        return "DELETE FROM shopping_list_consumption";
      }
    };
  }

  @Override
  public Object addConsumptionTimes(final List<ShoppingListProductConsumptionData> consumptionTimes, final Continuation<? super Unit> $completion) {
    // One transaction for the batch, so a thrown insert leaves none of the list stored; ignored
    // duplicates neither throw nor abort the rest.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfShoppingListProductConsumptionData.insert(consumptionTimes);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The third key is the item's note id.
  @Override
  public Object getConsumptionTime(final UUID id, final String productId, final String noteId, final Continuation<? super ShoppingListProductConsumptionData> $completion) {
    // IS instead of = lets a null argument match a NULL column, e.g. a null noteId finds the row
    // stored without a note.
    final String _sql = "SELECT * FROM shopping_list_consumption WHERE list_id IS (?) AND product_id IS (?) AND note_id IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    final String _tmp_1 = __uUIDConverter.toString(id);
    if (_tmp_1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_1); }
    if (productId == null) { _statement.bindNull(2); } else { _statement.bindString(2, productId); }
    if (noteId == null) { _statement.bindNull(3); } else { _statement.bindString(3, noteId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read without a transaction; cancelling the caller aborts the query through the signal.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingListProductConsumptionData>() {
      @Override
      public ShoppingListProductConsumptionData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingListProductConsumptionData _result;
          // Only the first row is mapped; with no match the result is null.
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ShoppingListProductConsumptionData(_cursor);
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
  public Object getConsumptionTime(final UUID id, final String productId, final Continuation<? super ShoppingListProductConsumptionData> $completion) {
    // Without the note filter several rows of the same list and product may match, e.g. one per
    // note; only the first row the cursor returns is used, and the query fixes no order for it.
    final String _sql = "SELECT * FROM shopping_list_consumption WHERE list_id IS (?) AND product_id IS (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp_2 = __uUIDConverter.toString(id);
    if (_tmp_2 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_2); }
    if (productId == null) { _statement.bindNull(2); } else { _statement.bindString(2, productId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ShoppingListProductConsumptionData>() {
      @Override
      public ShoppingListProductConsumptionData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ShoppingListProductConsumptionData _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ShoppingListProductConsumptionData(_cursor);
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
  public Object getUpdatableLists(final Date date, final Continuation<? super List<ShoppingList>> $completion) {
    // Strict less-than: a list stamped with exactly the passed date is excluded, e.g. stamp T with
    // date T is skipped while a date after T includes it; mark_as_delete = 0 skips lists flagged
    // as deleted.
    final String _sql = "SELECT * FROM shopping_lists WHERE last_consumption_data_update < ? AND mark_as_delete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The date is bound through the same converter that writes last_consumption_data_update, so
    // both sides of the comparison use one representation.
    _statement.bindLong(1, __dateConverter.toTimestamp(date));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ShoppingList>>() {
      @Override
      public List<ShoppingList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty match gives an empty list, never null.
          final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ShoppingList(_cursor));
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
  public Object markConsumptionDataAsUpdated(final UUID id, final Date date, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding happens before beginTransaction; the statement is released in finally so it is
        // back in the pool even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkConsumptionDataAsUpdated.acquire();
        // Parameter 1 is the new date and 2 the list id, matching the order of the two
        // placeholders in the UPDATE.
        _stmt.bindLong(1, __dateConverter.toTimestamp(date));
        final String _tmp_3 = __uUIDConverter.toString(id);
        if (_tmp_3 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_3); }
        __db.beginTransaction();
        try {
          // An unknown id updates zero rows and raises no error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkConsumptionDataAsUpdated.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setShouldUpdateConsumptionData(final UUID id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetShouldUpdateConsumptionData.acquire();
        final String _tmp_4 = __uUIDConverter.toString(id);
        if (_tmp_4 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_4); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSetShouldUpdateConsumptionData.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No parameters to bind; the whole table is emptied in one transaction.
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

  // Maps one shopping_list_consumption row; each of the four columns may be NULL and comes back as
  // a null value.
  private ShoppingListProductConsumptionData __entityCursorConverter_ShoppingListProductConsumptionData(final Cursor _cursor) {
    final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
    final int _cursorIndexOfConsumptionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_days");
    final UUID _tmpListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfListId) ? null : _cursor.getString(_cursorIndexOfListId));
    final String _tmpProductId = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId);
    final String _tmpNoteId = _cursor.isNull(_cursorIndexOfNoteId) ? null : _cursor.getString(_cursorIndexOfNoteId);
    // isNull is checked first so a NULL consumption_days stays null instead of being read as a
    // number.
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    return new ShoppingListProductConsumptionData(_tmpListId,_tmpProductId,_tmpNoteId,_tmpConsumptionDays);
  }

  // Maps the full shopping_lists row used by getUpdatableLists, throwing if any of the twelve
  // named columns is absent.
  private ShoppingList __entityCursorConverter_ShoppingList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfHashVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_version");
    final int _cursorIndexOfLastSyncVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_version");
    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfLastSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "last_selected");
    final int _cursorIndexOfShareUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "share_url");
    final int _cursorIndexOfMarkAsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "mark_as_delete");
    final int _cursorIndexOfLastConsumptionDataUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_consumption_data_update");
    final int _cursorIndexOfShouldUpdateConsumptionData = CursorUtil.getColumnIndexOrThrow(_cursor, "should_update_consumption_data");
    final int _cursorIndexOfHasStorageProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "has_storage_profile");
    final int _cursorIndexOfHasCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "has_camera");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    // hash_version, sort_order, mark_as_delete, should_update_consumption_data and has_camera are
    // read as ints with no null check; only has_storage_profile keeps NULL as a null Boolean.
    final int _tmpHashVersion = _cursor.getInt(_cursorIndexOfHashVersion);
    final String _tmpLastSyncVersion = _cursor.isNull(_cursorIndexOfLastSyncVersion) ? null : _cursor.getString(_cursorIndexOfLastSyncVersion);
    final ShoppingListSortOrder _tmpSortOrder = __shoppingListSortOrderConverter.toSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    // Both date columns are read as longs and converted, so a list reset by
    // setShouldUpdateConsumptionData comes back with the Date the converter makes from 0.
    final Date _tmpLastSelected = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastSelected));
    final String _tmpShareUrl = _cursor.isNull(_cursorIndexOfShareUrl) ? null : _cursor.getString(_cursorIndexOfShareUrl);
    // Integer flags map to booleans by a nonzero test, e.g. 1 gives true and 0 gives false.
    final boolean _tmpMarkAsDelete = _cursor.getInt(_cursorIndexOfMarkAsDelete) != 0;
    final Date _tmpLastConsumptionDataUpdate = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastConsumptionDataUpdate));
    final boolean _tmpShouldUpdateConsumptionData = _cursor.getInt(_cursorIndexOfShouldUpdateConsumptionData) != 0;
    final Boolean _tmpHasStorageProfile = _cursor.isNull(_cursorIndexOfHasStorageProfile) ? null : _cursor.getInt(_cursorIndexOfHasStorageProfile) != 0;
    final boolean _tmpHasCamera = _cursor.getInt(_cursorIndexOfHasCamera) != 0;
    // Only id, hash version and last sync version go through the constructor; the remaining fields
    // are set afterwards through setters.
    final ShoppingList _item = new ShoppingList(_tmpId,_tmpHashVersion,_tmpLastSyncVersion);
    _item.setSortOrder(_tmpSortOrder);
    _item.setName(_tmpName);
    _item.setLastSelected(_tmpLastSelected);
    _item.setShareUrl(_tmpShareUrl);
    _item.setMarkAsDelete(_tmpMarkAsDelete);
    _item.setLastConsumptionDataUpdate(_tmpLastConsumptionDataUpdate);
    _item.setShouldUpdateConsumptionData(_tmpShouldUpdateConsumptionData);
    _item.setHasStorageProfile(_tmpHasStorageProfile);
    _item.setHasCamera(_tmpHasCamera);
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
