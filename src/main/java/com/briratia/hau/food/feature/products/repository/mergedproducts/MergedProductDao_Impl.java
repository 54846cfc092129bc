/*
 * Reads merged product rows through Room as suspending calls. Each query method builds and binds a
 * pooled RoomSQLiteQuery, then hands a Callable to CoroutinesRoom.execute outside a transaction.
 * The Callable walks the cursor and turns every row into a MergedProduct through the shared row
 * converter. The converter instances live in fields, so the same objects translate ids and units
 * both for binding and for reading. Every Callable closes its cursor and releases its statement in
 * finally, so a statement is not used again after its query has run.
 */
package com.briratia.hau.food.feature.products.repository.mergedproducts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.briratia.hau.food.application.core.room.QuantityUnitConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.products.QuantityUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room implementation of MergedProductDao. The DAO's queries name mergedproduct and
 * productlistentry with camelCase columns; they run here on the view merged_products and on
 * shopping_list_items.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MergedProductDao_Impl implements MergedProductDao {
  // Database that every query runs against; it is set once by the constructor and never replaced.
  private final RoomDatabase __db;

  // Turns UUIDs into the strings bound as query arguments, and turns id and category_id text back
  // into UUIDs when rows are read.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // Maps the stored unit text to a QuantityUnit while rows are read.
  private final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  public MergedProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Object getAllProducts(final Continuation<? super List<MergedProduct>> $completion) {
    // The query has no parameters, so the statement is acquired with zero arguments; rows come
    // back sorted by normalized name under the UNICODE collation.
    final String _sql = "SELECT * FROM merged_products ORDER BY normalized_name COLLATE UNICODE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancelling the calling coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MergedProduct>>() {
      @Override
      public List<MergedProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The cursor's row count sets the list's starting capacity, so the list never has to
          // grow.
          final List<MergedProduct> _result = new ArrayList<MergedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_MergedProduct(_cursor));
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement here returns both even when a row fails
          // to convert.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object search(final String pattern, final UUID shoppingListId, final int maximumNumberOfResults,
      final List<String> exclude, final Continuation<? super List<MergedProduct>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // This is a substring match, because the pattern is wrapped in % on both sides; a null pattern
    // makes LIKE yield NULL, so no row matches.
    _stringBuilder.append("SELECT * FROM merged_products WHERE (normalized_name LIKE '%' || ? || '%')");
    // Drops products that are already on the given list; a null list id matches no list rows, so
    // nothing is dropped by this condition.
    _stringBuilder.append(" AND id NOT IN (SELECT product_id FROM shopping_list_items WHERE list_id = ?)");
    // ifnull turns an unknown IN result, such as one for a null normalized_name, into 0, so those
    // rows stay; an empty exclude list gives IN (), which is false and keeps every row.
    _stringBuilder.append(" AND NOT ifnull(normalized_name IN (");
    final int _inputSize = exclude.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append("), 0) ORDER BY normalized_name COLLATE UNICODE ASC LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // There is one placeholder each for the pattern and the list id, one per excluded name, and
    // one for LIMIT; with three excluded names that makes 6.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (pattern == null) { _statement.bindNull(1); } else { _statement.bindString(1, pattern); }
    final String _tmp_1 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) { _statement.bindNull(2); } else { _statement.bindString(2, _tmp_1); }
    // Excluded names take indexes from 3 onward; after three names the index has reached 6, which
    // the LIMIT argument then uses.
    int _argIndex = 3;
    for (String _item : exclude) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Caps the number of rows returned; in SQLite a negative limit means no cap.
    _statement.bindLong(_argIndex, maximumNumberOfResults);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MergedProduct>>() {
      @Override
      public List<MergedProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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

  // merged_products has no quantity, added flag, note or count; last_note and add_count are read
  // when a query joins product_usage, otherwise those fields stay null.
  private MergedProduct __entityCursorConverter_MergedProduct(final Cursor _cursor) {
    // Required columns are looked up with the throwing variant, so a query that lacks any of them
    // fails here; the two optional columns below use getColumnIndex, which returns -1 when the
    // column is absent.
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
    // Each column is checked for NULL before it is read, so the converters and the nullable fields
    // receive null rather than a default value.
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    // NULL for custom products without an inventory category reads as 0.
    final int _tmpInventoryCategory = _cursor.getInt(_cursorIndexOfInventoryCategory);
    // Unlike inventory_category, a NULL consumption_days stays null in the Integer.
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    final String _tmpLastNote = _cursorIndexOfLastNote == -1 || _cursor.isNull(_cursorIndexOfLastNote) ? null : _cursor.getString(_cursorIndexOfLastNote);
    final Integer _tmpAddCount = _cursorIndexOfAddCount == -1 || _cursor.isNull(_cursorIndexOfAddCount) ? null : _cursor.getInt(_cursorIndexOfAddCount);
    return new MergedProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,0.0,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,false,_tmpLastNote,_tmpAddCount,null);
  }

  // Room is given no converter classes to supply, because the converters used here are created as
  // fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
