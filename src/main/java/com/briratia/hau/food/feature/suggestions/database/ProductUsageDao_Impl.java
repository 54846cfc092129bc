/*
 * Stores, for each product and shopping list, the last note entered and how often the product was
 * added, and searches those notes for suggestions. Every suspend method hands a Callable to
 * CoroutinesRoom.execute. Writes pass the transaction flag, open an explicit transaction and
 * commit only after setTransactionSuccessful, so an exception rolls the change back. Reads bind a
 * pooled RoomSQLiteQuery, map each cursor row through one of the two cursor converters, and close
 * the cursor and release the query in finally. The two UPDATE statements change only existing
 * rows, so a pair must be inserted with insertProductUsage before incrementAddCount or
 * updateProductUsageNote has any effect.
 */
package com.briratia.hau.food.feature.suggestions.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.QuantityUnitConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct;
import com.briratia.hau.food.feature.suggestions.business.model.DbProductUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ProductUsageDao. The DAO's queries use the entity's camelCase names
 * (productId, shoppingListId, lastNote, addCount); here they run on product_usage's columns
 * product_id, shopping_list_id, last_note and add_count.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductUsageDao_Impl extends ProductUsageDao {
  private final RoomDatabase __db;

  // Binds one DbProductUsage in the column order product_id, shopping_list_id, last_note,
  // add_count.
  private final EntityInsertionAdapter<DbProductUsage> __insertionAdapterOfDbProductUsage;

  // Compiled once and reused: each call acquires the statement, binds it, and releases it in
  // finally so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfIncrementAddCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProductUsageNote;

  // Kept as instances because the bindings and cursor converters call them for every UUID and unit
  // column.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  private final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  public ProductUsageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbProductUsage = new EntityInsertionAdapter<DbProductUsage>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, an insert that breaks a table constraint is skipped without an error, so
        // the method returns normally and any existing row stays untouched.
        return "INSERT OR IGNORE INTO `product_usage` (`product_id`,`shopping_list_id`,`last_note`,`add_count`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductUsage value) {
        // Null strings are bound as SQL NULL, while add_count is always bound as a number.
        if (value.getProductId() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getProductId()); }
        final String _tmp_4 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_4 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_4); }
        if (value.getLastNote() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getLastNote()); }
        stmt.bindLong(4, value.getAddCount());
      }
    };
    this.__preparedStmtOfIncrementAddCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no matching row, zero rows change and the call still completes normally; with a
        // match, add_count 4 becomes 5.
        return "UPDATE product_usage SET add_count = add_count + 1 WHERE product_usage.product_id = ? AND product_usage.shopping_list_id = ?";
      }
    };
    this.__preparedStmtOfUpdateProductUsageNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new note and 2 and 3 are the key, which is why the note is bound
        // first.
        return "UPDATE product_usage SET last_note = ? WHERE product_id = ? AND shopping_list_id = ?";
      }
    };
  }

  @Override
  public Object insertProductUsage(final DbProductUsage productUsage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Even a single insert runs inside a transaction, so a failure leaves nothing half
        // written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProductUsage.insert(productUsage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getProductUsage(final String productId, final UUID shoppingListId, final Continuation<? super DbProductUsage> $completion) {
    // With LIMIT 1 and moveToFirst, at most one row is read, and an empty result returns null. A
    // null productId binds NULL, and product_id = NULL matches no row under SQL rules, so the
    // result is null then too.
    final String _sql = "SELECT * FROM product_usage WHERE product_usage.product_id = ? AND product_usage.shopping_list_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (productId == null) { _statement.bindNull(1); } else { _statement.bindString(1, productId); }
    final String _tmp_1 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_1); }
    // Lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbProductUsage>() {
      @Override
      public DbProductUsage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbProductUsage _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbProductUsage(_cursor);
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
  public Object getAllUsagesForProduct(final String productId, final Continuation<? super List<DbProductUsage>> $completion) {
    // Returns rows from every shopping list, or an empty list when the product has none.
    final String _sql = "SELECT * FROM product_usage WHERE product_usage.product_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (productId == null) { _statement.bindNull(1); } else { _statement.bindString(1, productId); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbProductUsage>>() {
      @Override
      public List<DbProductUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbProductUsage> _result = new ArrayList<DbProductUsage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductUsage(_cursor));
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
  public Object incrementAddCount(final String productId, final UUID shoppingListId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquired and bound before the transaction opens, and released only after it ends.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementAddCount.acquire();
        if (productId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, productId); }
        final String _tmp_2 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_2 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_2); }
        __db.beginTransaction();
        try {
          // The count of affected rows is discarded, so a caller can't tell whether any row
          // matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementAddCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProductUsageNote(final String productId, final UUID shoppingListId, final String note, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProductUsageNote.acquire();
        if (note == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, note); }
        if (productId == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, productId); }
        final String _tmp_3 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_3 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_3); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateProductUsageNote.release(_stmt);
        }
      }
    }, $completion);
  }

  // Prefix match on the last note within one list, most added first.
  @Override
  public Object searchNotes(final String pattern, final UUID shoppingListId, final int maximumNumberOfResults,
      final List<String> exclude, final Continuation<? super List<MergedProduct>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM product_usage JOIN merged_products ON product_usage.product_id = merged_products.id");
    // The pattern is joined with '%' inside SQL, so "mil" matches notes that start with "mil".
    // SQLite's LIKE ignores ASCII case by default.
    _stringBuilder.append(" WHERE last_note LIKE ? || '%' AND shopping_list_id = ? AND product_id NOT IN (");
    final int _inputSize = exclude.size();
    // Adds one placeholder per excluded product id. With an empty list the SQL reads NOT IN (),
    // which SQLite accepts and treats as excluding nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY add_count DESC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // Pattern and list id, then one argument per exclusion, then the limit; two excluded ids give
    // five arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2 + _inputSize + 1);
    if (pattern == null) { _statement.bindNull(1); } else { _statement.bindString(1, pattern); }
    final String _tmp_5 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_5 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_5); }
    int _argIndex = 3;
    for (String _item : exclude) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The limit takes the index right after the exclusions: with two excluded ids, it is bound at
    // 5.
    _statement.bindLong(_argIndex, maximumNumberOfResults);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MergedProduct>>() {
      @Override
      public List<MergedProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The join's SELECT * gives each row both tables' columns, so the MergedProduct
          // converter also finds last_note and add_count.
          final List<MergedProduct> _result = new ArrayList<MergedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MergedProduct(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every column is required: a result without one of the four throws in getColumnIndexOrThrow.
  // SELECT * on product_usage supplies them all.
  private DbProductUsage __entityCursorConverter_DbProductUsage(final Cursor _cursor) {
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfLastNote = CursorUtil.getColumnIndexOrThrow(_cursor, "last_note");
    final int _cursorIndexOfAddCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_count");
    final String _tmpProductId = _cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId);
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final String _tmpLastNote = _cursor.isNull(_cursorIndexOfLastNote) ? null : _cursor.getString(_cursorIndexOfLastNote);
    final int _tmpAddCount = _cursor.getInt(_cursorIndexOfAddCount);
    return new DbProductUsage(_tmpProductId,_tmpShoppingListId,_tmpLastNote,_tmpAddCount);
  }

  // merged_products has no quantity, added flag, note or count; last_note and add_count are read
  // when a query joins product_usage, otherwise those fields stay null.
  private MergedProduct __entityCursorConverter_MergedProduct(final Cursor _cursor) {
    // All merged_products columns are required, while the product_usage ones are looked up without
    // throwing.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfInventoryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_category");
    final int _cursorIndexOfConsumptionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_days");
    final int _cursorIndexOfLastNote = CursorUtil.getColumnIndex(_cursor, "last_note");
    final int _cursorIndexOfAddCount = CursorUtil.getColumnIndex(_cursor, "add_count");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    // NULL for custom products without an inventory category reads as 0.
    final int _tmpInventoryCategory = _cursor.getInt(_cursorIndexOfInventoryCategory);
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    final String _tmpLastNote = _cursorIndexOfLastNote == -1 || _cursor.isNull(_cursorIndexOfLastNote) ? null : _cursor.getString(_cursorIndexOfLastNote);
    final Integer _tmpAddCount = _cursorIndexOfAddCount == -1 || _cursor.isNull(_cursorIndexOfAddCount) ? null : _cursor.getInt(_cursorIndexOfAddCount);
    return new MergedProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,0.0,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,false,_tmpLastNote,_tmpAddCount,null);
  }

  // Returns an empty list because the two converters this class uses are created directly as its
  // fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
