/*
 * Stores per-list product info rows in the product_info table and reads them back for suspending
 * callers. Each read binds its arguments into a pooled RoomSQLiteQuery, runs through
 * CoroutinesRoom.execute, and maps rows with one shared cursor converter. Each write runs one of
 * the three adapters built in the constructor inside its own begin/setSuccessful/end transaction,
 * so a throw rolls it back. Every UUID column passes through a single UUIDConverter both ways, so
 * ids are written and read in one text form.
 */
package com.briratia.hau.food.feature.products.repository;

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
import com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ProductInfoDao on product_info, whose rows are keyed by list, product
 * name, product id and note.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductInfoDao_Impl extends ProductInfoDao {
  // Database that every query, adapter and transaction in this class runs against.
  private final RoomDatabase __db;

  // Uses OR REPLACE, so inserting a row whose list, product name, product id and note match a
  // stored row overwrites it, category_id included, instead of adding a second row.
  private final EntityInsertionAdapter<DbProductInfo> __insertionAdapterOfDbProductInfo;

  // Matches only the four key columns, so the entity's category_id plays no part in choosing the
  // row to delete.
  private final EntityDeletionOrUpdateAdapter<DbProductInfo> __deletionAdapterOfDbProductInfo;

  // The new values and the WHERE key both come from the same entity, so the key columns are set to
  // the values they already hold and only category_id can really change. An entity whose key has
  // no stored row updates nothing.
  private final EntityDeletionOrUpdateAdapter<DbProductInfo> __updateAdapterOfDbProductInfo;

  // One instance serves every bind and the cursor converter, so the UUID text written is the text
  // later parsed back.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  public ProductInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbProductInfo = new EntityInsertionAdapter<DbProductInfo>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the indexes used in bind below: 1 list id, 2 name, 3 product id,
        // 4 note, 5 category id.
        return "INSERT OR REPLACE INTO `product_info` (`shopping_list_id`,`product_name`,`product_id`,`product_note`,`category_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductInfo value) {
        final String _tmp_2 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_2 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_2); }
        if (value.getProductName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getProductName()); }
        final String _tmp_3 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_3 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_3); }
        if (value.getProductNote() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getProductNote()); }
        final String _tmp_4 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_4 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_4); }
      }
    };
    this.__deletionAdapterOfDbProductInfo = new EntityDeletionOrUpdateAdapter<DbProductInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order differs from the insert: name, then product id, then list id, then
        // note.
        return "DELETE FROM `product_info` WHERE `product_name` = ? AND `product_id` = ? AND `shopping_list_id` = ? AND `product_note` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductInfo value) {
        // A null name or note binds NULL, and `= NULL` is never true in SQL, so such an entity
        // deletes no row.
        if (value.getProductName() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getProductName()); }
        final String _tmp_5 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_5 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_5); }
        final String _tmp_6 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_6 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_6); }
        if (value.getProductNote() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getProductNote()); }
      }
    };
    this.__updateAdapterOfDbProductInfo = new EntityDeletionOrUpdateAdapter<DbProductInfo>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: the five new values first, then the four key values for the WHERE
        // clause. OR ABORT makes a constraint failure abort the statement and throw, and the
        // enclosing transaction then rolls back.
        return "UPDATE OR ABORT `product_info` SET `shopping_list_id` = ?,`product_name` = ?,`product_id` = ?,`product_note` = ?,`category_id` = ? WHERE `product_name` = ? AND `product_id` = ? AND `shopping_list_id` = ? AND `product_note` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductInfo value) {
        final String _tmp_7 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_7 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_7); }
        if (value.getProductName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getProductName()); }
        final String _tmp_8 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_8 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_8); }
        if (value.getProductNote() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getProductNote()); }
        final String _tmp_9 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_9 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_9); }
        // Indexes 6 to 9 repeat the key fields of the same entity, so the WHERE finds the row that
        // already holds these key values.
        if (value.getProductName() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getProductName()); }
        final String _tmp_10 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_10 == null) { stmt.bindNull(7); } else { stmt.bindString(7, _tmp_10); }
        final String _tmp_11 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_11 == null) { stmt.bindNull(8); } else { stmt.bindString(8, _tmp_11); }
        if (value.getProductNote() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getProductNote()); }
      }
    };
  }

  // Every caller passes, in this order, the list id, the product id string (empty UUID for custom
  // products), the custom product name ("" for managed products) and the lowercased note.
  @Override
  public Object getProductInfo(final UUID shoppingListId, final String productId, final String productName, final String productNote, final Continuation<? super DbProductInfo> $completion) {
    // All four key columns are compared, so a match is the single row for that key. moveToFirst
    // below reads only the first row in any case.
    final String _sql = "SELECT * FROM product_info WHERE shopping_list_id = ? AND product_id = ? AND product_name = ? AND product_note = ?";
    // Pooled query object with four argument slots. It goes back to the pool in the finally block
    // after the cursor closes, so it must not be touched once the call has completed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    final String _tmp_1 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_1); }
    // productId is bound as plain text, so it matches only when it equals the exact string the
    // converter wrote into product_id.
    if (productId == null) { _statement.bindNull(2); } else { _statement.bindString(2, productId); }
    if (productName == null) { _statement.bindNull(3); } else { _statement.bindString(3, productName); }
    if (productNote == null) { _statement.bindNull(4); } else { _statement.bindString(4, productNote); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no wrapping transaction. The Callable runs on Room's background dispatcher, and
    // the caller stays suspended until it returns.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbProductInfo>() {
      @Override
      public DbProductInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbProductInfo _result;
          // No matching row gives null rather than an exception. getProductWithCategory reads that
          // null as "use the product's default category".
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbProductInfo(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, because release hands the query
          // object back to a shared pool where another call may rebind it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAnyProductInfoId(final Continuation<? super List<UUID>> $completion) {
    // LIMIT 1 with no ORDER BY yields a list of zero or one id: empty when the table has no rows,
    // otherwise the id of whichever row SQLite reads first.
    final String _sql = "SELECT product_id FROM product_info LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _result.add(__uUIDConverter.toUUID(_tmp));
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
  public Object getProductInfoListForCustomProducts(final String productId, final Continuation<? super List<DbProductInfo>> $completion) {
    // Matches product_id across every shopping list and ignores name and note, so one product can
    // yield many rows, one per list and note.
    final String _sql = "SELECT * FROM product_info WHERE product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (productId == null) { _statement.bindNull(1); } else { _statement.bindString(1, productId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbProductInfo>>() {
      @Override
      public List<DbProductInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbProductInfo> _result = new ArrayList<DbProductInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductInfo(_cursor));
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
  public Object insertProductInfo(final DbProductInfo productInfo, final Continuation<? super Unit> $completion) {
    // true runs the Callable in Room's transaction context. The explicit begin/end pair still
    // brackets the insert, and endTransaction without setTransactionSuccessful rolls the insert
    // back when it throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProductInfo.insert(productInfo);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertProductInfos(final List<DbProductInfo> infos, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list goes in under one transaction, so a failure on any element also undoes
          // the earlier ones. Two entries with the same key leave the later one stored, because OR
          // REPLACE overwrites in list order.
          __insertionAdapterOfDbProductInfo.insert(infos);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProductInfo(final DbProductInfo productInfo, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed: 1 when a row with the entity's key exists,
          // and 0 when none does, in which case nothing is inserted.
          final Integer _result = __updateAdapterOfDbProductInfo.handle(productInfo);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProductInfos(final List<DbProductInfo> infoList, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is deleted by its own key. Entities with no stored row are passed over
          // without error, and all the deletions commit or roll back together.
          __deletionAdapterOfDbProductInfo.handleMultiple(infoList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Column indexes are looked up by name for every row, so the mapping does not depend on the
  // column order of SELECT *. A missing column makes getColumnIndexOrThrow throw
  // IllegalArgumentException.
  private DbProductInfo __entityCursorConverter_DbProductInfo(final Cursor _cursor) {
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfProductNote = CursorUtil.getColumnIndexOrThrow(_cursor, "product_note");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    // isNull is checked before every read because what Cursor.getString does on a NULL column
    // depends on the implementation. The check keeps NULL as null.
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final String _tmpProductName = _cursor.isNull(_cursorIndexOfProductName) ? null : _cursor.getString(_cursorIndexOfProductName);
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    final String _tmpProductNote = _cursor.isNull(_cursorIndexOfProductNote) ? null : _cursor.getString(_cursorIndexOfProductNote);
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    // Argument order must follow the DbProductInfo constructor: list id, name, product id, note,
    // category id.
    return new DbProductInfo(_tmpShoppingListId,_tmpProductName,_tmpProductId,_tmpProductNote,_tmpCategoryId);
  }

  // Empty, because the only converter used here is created directly as a field rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
