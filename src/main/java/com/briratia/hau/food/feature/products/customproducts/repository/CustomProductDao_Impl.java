/*
 * Stores custom products in custom_products through Room. Writes bind ten columns through the
 * UUID, quantity-unit and date converters, and reads map rows back through one cursor converter.
 * Delete and update find a row by its exact name, while find looks it up by normalized_name, so
 * the two can reach different rows for the same input. Each write runs in its own transaction that
 * commits only if the statement finishes. Reads return either a list in last-used order or a
 * single row, or null.
 */
package com.briratia.hau.food.feature.products.customproducts.repository;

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

import com.briratia.hau.food.application.core.room.DateConverter;
import com.briratia.hau.food.application.core.room.QuantityUnitConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.products.QuantityUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of CustomProductDao on custom_products, whose key is the name. The insert
 * aborts on an existing name; ProductRepository catches that constraint error.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomProductDao_Impl implements CustomProductDao {
  // All reads and transactions use this database, which the constructor receives.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CustomProduct> __insertionAdapterOfCustomProduct;

  private final EntityDeletionOrUpdateAdapter<CustomProduct> __deletionAdapterOfCustomProduct;

  private final EntityDeletionOrUpdateAdapter<CustomProduct> __updateAdapterOfCustomProduct;

  // These converters are shared by every bind and read, so a value written through one is read
  // back through the matching method of the same instance.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  private final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  private final DateConverter __dateConverter = new DateConverter();

  public CustomProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomProduct = new EntityInsertionAdapter<CustomProduct>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT leaves the earlier row untouched, so addProduct never overwrites an existing
        // product.
        return "INSERT OR ABORT INTO `custom_products` (`id`,`name`,`normalized_name`,`icon`,`unit`,`category_id`,`inventory_category`,`consumption_days`,`add_count`,`last_used_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomProduct value) {
        final String _tmp_1 = __uUIDConverter.toString(value.getId());
        if (_tmp_1 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_1); }
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        if (value.getNormalizedName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getNormalizedName()); }
        if (value.getIcon() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getIcon()); }
        final String _tmp_2 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_2 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_2); }
        final String _tmp_3 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_3 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp_3); }
        // inventory_category and consumption_days are nullable Integers and go in as NULL when
        // absent. add_count is a plain int and is always bound.
        if (value.getInventoryCategory() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getInventoryCategory()); }
        if (value.getConsumptionDays() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getConsumptionDays()); }
        stmt.bindLong(9, value.getAddCount());
        // The date is stored as the number toTimestamp returns, and getAllSortedByDate sorts on
        // that number.
        stmt.bindLong(10, __dateConverter.toTimestamp(value.getLastUsedTime()));
      }
    };
    this.__deletionAdapterOfCustomProduct = new EntityDeletionOrUpdateAdapter<CustomProduct>(__db) {
      @Override
      public String createQuery() {
        // Deletes by exact name; the other fields of the product passed in play no part.
        return "DELETE FROM `custom_products` WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomProduct value) {
        if (value.getName() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getName()); }
      }
    };
    this.__updateAdapterOfCustomProduct = new EntityDeletionOrUpdateAdapter<CustomProduct>(__db) {
      @Override
      public String createQuery() {
        // The WHERE takes the name from the same object as the SET, so an update cannot rename a
        // product, while every other column, id included, is overwritten. If no row matches,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `custom_products` SET `id` = ?,`name` = ?,`normalized_name` = ?,`icon` = ?,`unit` = ?,`category_id` = ?,`inventory_category` = ?,`consumption_days` = ?,`add_count` = ?,`last_used_time` = ? WHERE `name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CustomProduct value) {
        final String _tmp_4 = __uUIDConverter.toString(value.getId());
        if (_tmp_4 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_4); }
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        if (value.getNormalizedName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getNormalizedName()); }
        if (value.getIcon() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getIcon()); }
        final String _tmp_5 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_5 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_5); }
        final String _tmp_6 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_6 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp_6); }
        if (value.getInventoryCategory() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getInventoryCategory()); }
        if (value.getConsumptionDays() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getConsumptionDays()); }
        stmt.bindLong(9, value.getAddCount());
        stmt.bindLong(10, __dateConverter.toTimestamp(value.getLastUsedTime()));
        // Position 11 binds the name again for the WHERE clause.
        if (value.getName() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getName()); }
      }
    };
  }

  // Oldest first: ProductRepository deletes from the front of this list to keep 100 products.
  @Override
  public Object getAllSortedByDate(final Continuation<? super List<CustomProduct>> $completion) {
    // Rows with equal last_used_time come back in no set order, because SQL sorts only by the
    // listed column.
    final String _sql = "SELECT * FROM custom_products ORDER BY last_used_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CustomProduct>>() {
      @Override
      public List<CustomProduct> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomProduct> _result = new ArrayList<CustomProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_CustomProduct(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Inserts one product inside a transaction. On an abort the exception propagates to the caller's
  // coroutine and nothing is written.
  @Override
  public Object addProduct(final CustomProduct product, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomProduct.insert(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Callers pass the normalized name.
  @Override
  public Object find(final String name, final Continuation<? super CustomProduct> $completion) {
    // Only normalized_name is matched. If several rows share it, the first the cursor yields is
    // returned; null is returned when there is none.
    final String _sql = "SELECT * FROM custom_products WHERE normalized_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<CustomProduct>() {
      @Override
      public CustomProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CustomProduct _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_CustomProduct(_cursor);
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

  // Deletes the row carrying the product's name. An absent name changes nothing.
  @Override
  public Object delete(final CustomProduct product, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCustomProduct.handle(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites, inside one transaction, the stored row whose name equals the product's name.
  @Override
  public Object update(final CustomProduct product, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCustomProduct.handle(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Columns are looked up by name, so the column order of SELECT * does not matter, but a missing
  // column throws. NULL text and UUID columns become null before conversion, and the two nullable
  // ints stay null. last_used_time is turned back into a Date by the converter.
  private CustomProduct __entityCursorConverter_CustomProduct(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfInventoryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_category");
    final int _cursorIndexOfConsumptionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_days");
    final int _cursorIndexOfAddCount = CursorUtil.getColumnIndexOrThrow(_cursor, "add_count");
    final int _cursorIndexOfLastUsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_used_time");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    final Integer _tmpInventoryCategory = _cursor.isNull(_cursorIndexOfInventoryCategory) ? null : _cursor.getInt(_cursorIndexOfInventoryCategory);
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    final int _tmpAddCount = _cursor.getInt(_cursorIndexOfAddCount);
    final Date _tmpLastUsedTime = __dateConverter.toDate(_cursor.getLong(_cursorIndexOfLastUsedTime));
    return new CustomProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,_tmpAddCount,_tmpLastUsedTime);
  }

  // Empty because the three converters are created in fields here, so none needs to be supplied to
  // the builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
