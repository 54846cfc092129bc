/*
 * Stores and queries the managed product catalogue, its categories, each list's category usage
 * counters and the product synonyms, for suspending callers and for Flows that re-emit on change.
 * One-shot reads bind a pooled RoomSQLiteQuery and run through CoroutinesRoom.execute. Observable
 * reads use CoroutinesRoom.createFlow, which reruns the same bound query whenever a watched table
 * changes, so the statement is kept until the Callable is finalized. Writes use an entity adapter
 * or a SharedSQLiteStatement inside a begin/setSuccessful/end transaction, so a throw rolls them
 * back. UUIDs and QuantityUnit values cross into SQL only through the two converter fields, and
 * three private mappers turn rows back into objects.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ManagedProductDao. The DAO's queries name product_categories,
 * shopping_list_product_category_usage and product_synonyms with camelCase columns; they run here
 * on categories, category_usage (counter is the usage) and synonyms. incrementUsage and
 * decrementUsage are the interface's own methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ManagedProductDao_Impl implements ManagedProductDao {
  // Every statement, transaction and Flow invalidation in this class goes through this database.
  private final RoomDatabase __db;

  // OR REPLACE on the category and list pair: inserting usage for a pair already present replaces
  // its counter rather than adding to it. For example, a stored 5 and an inserted 1 leave 1.
  private final EntityInsertionAdapter<ProductCategoryUsage> __insertionAdapterOfProductCategoryUsage;

  // Deletes by category_id and shopping_list_id only; the entity's counter is ignored.
  private final EntityDeletionOrUpdateAdapter<ProductCategoryUsage> __deletionAdapterOfProductCategoryUsage;

  // updateCategories and addCategories both use this one adapter, so they behave identically: each
  // category is inserted, and a row it conflicts with is replaced.
  private final EntityInsertionAdapter<ProductCategory> __insertionAdapterOfProductCategory;

  private final EntityInsertionAdapter<ManagedProduct> __insertionAdapterOfManagedProduct;

  // A SharedSQLiteStatement reuses one compiled statement between calls. Each method must pair its
  // acquire with a release, as the finally blocks below do.
  private final SharedSQLiteStatement __preparedStmtOfIncrementCategoryUsage;

  private final SharedSQLiteStatement __preparedStmtOfDecrementCategoryUsage;

  // Holds the repair statement for usage rows whose category no longer exists.
  // fixInvalidCategoryUsageIds shows how its three parameters are bound.
  private final SharedSQLiteStatement __preparedStmtOfFixInvalidCategoryUsageIds;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnit;

  private final SharedSQLiteStatement __preparedStmtOfRemoveCategoryByString;

  private final SharedSQLiteStatement __preparedStmtOfClearProducts;

  // One instance serves every bind and every mapper, so UUIDs round-trip through a single text
  // form.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // Turns QuantityUnit into the string stored in managed_products.unit and back again. updateUnit
  // does not use it and binds its string as given.
  private final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  // Adapters and shared statements are built once per DAO instance and keep their compiled SQL for
  // every later call.
  public ManagedProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductCategoryUsage = new EntityInsertionAdapter<ProductCategoryUsage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `category_usage` (`category_id`,`shopping_list_id`,`counter`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategoryUsage value) {
        final String _tmp_13 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_13 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_13); }
        final String _tmp_14 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_14 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_14); }
        // counter is a primitive int, so it is always bound as a number and never as NULL.
        stmt.bindLong(3, value.getCounter());
      }
    };
    this.__deletionAdapterOfProductCategoryUsage = new EntityDeletionOrUpdateAdapter<ProductCategoryUsage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_usage` WHERE `category_id` = ? AND `shopping_list_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategoryUsage value) {
        final String _tmp_15 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_15 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_15); }
        final String _tmp_16 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_16 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_16); }
      }
    };
    this.__insertionAdapterOfProductCategory = new EntityInsertionAdapter<ProductCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`,`icon`,`banner_icon`,`game_text`,`default_order`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductCategory value) {
        final String _tmp_17 = __uUIDConverter.toString(value.getId());
        if (_tmp_17 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_17); }
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        if (value.getIcon() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getIcon()); }
        if (value.getBannerIcon() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getBannerIcon()); }
        if (value.getGameText() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getGameText()); }
        // default_order is a primitive int and is always bound. The four text columns may be NULL.
        stmt.bindLong(6, value.getDefaultOrder());
      }
    };
    this.__insertionAdapterOfManagedProduct = new EntityInsertionAdapter<ManagedProduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `managed_products` (`id`,`name`,`normalized_name`,`icon`,`unit`,`category_id`,`inventory_category`,`consumption_days`,`fresh_mag_shopping_summary`,`fresh_mag_storage_summary`,`fresh_mag_link`,`seasonality_start`,`seasonality_end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ManagedProduct value) {
        final String _tmp_18 = __uUIDConverter.toString(value.getId());
        if (_tmp_18 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_18); }
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        if (value.getNormalizedName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getNormalizedName()); }
        if (value.getIcon() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getIcon()); }
        // The mapper reads this column back through toQuantity, so whatever string ends up here,
        // including one written by updateUnit, is parsed by this same converter.
        final String _tmp_19 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_19 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_19); }
        final String _tmp_20 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_20 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp_20); }
        // inventory_category is a primitive int and always bound. consumption_days and the two
        // seasonality bounds are boxed and may be NULL.
        stmt.bindLong(7, value.getInventoryCategory());
        if (value.getConsumptionDays() == null) { stmt.bindNull(8); } else { stmt.bindLong(8, value.getConsumptionDays()); }
        if (value.getFreshMagShoppingSummary() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getFreshMagShoppingSummary()); }
        if (value.getFreshMagStorageSummary() == null) { stmt.bindNull(10); } else { stmt.bindString(10, value.getFreshMagStorageSummary()); }
        if (value.getFreshMagLink() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getFreshMagLink()); }
        // A NULL in either seasonality bound makes getSeasonalProducts return the product for
        // every timestamp.
        if (value.getSeasonalityStart() == null) { stmt.bindNull(12); } else { stmt.bindLong(12, value.getSeasonalityStart()); }
        if (value.getSeasonalityEnd() == null) { stmt.bindNull(13); } else { stmt.bindLong(13, value.getSeasonalityEnd()); }
      }
    };
    this.__preparedStmtOfIncrementCategoryUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only raises an existing counter. If the list has no usage row for the category, nothing
        // is created and the call returns 0.
        return "UPDATE category_usage SET counter = counter + 1 WHERE shopping_list_id = ? AND category_id = ?";
      }
    };
    this.__preparedStmtOfDecrementCategoryUsage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Subtracts one without any lower bound, so a counter of 0 becomes -1. The row itself is
        // kept; only deleteCategoryUsage removes it.
        return "UPDATE category_usage SET counter = counter - 1 WHERE shopping_list_id = ? AND category_id = ?";
      }
    };
    this.__preparedStmtOfFixInvalidCategoryUsageIds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery gathers the category_ids whose LEFT JOIN finds no categories row, which
        // leaves categories.id NULL. The CASE applies the list filter only when the bound list id
        // is non-null, so a null list id repoints matching rows in every list.
        return "UPDATE category_usage SET category_id = ? WHERE category_id IN (SELECT ProductCategoryUsage.category_id FROM category_usage AS ProductCategoryUsage LEFT JOIN categories ON ProductCategoryUsage.category_id = categories.id WHERE categories.id IS NULL) AND (CASE WHEN ? IS NOT NULL THEN shopping_list_id = ? ELSE 1 END)";
      }
    };
    this.__preparedStmtOfUpdateUnit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The unit string is bound as given, without QuantityUnitConverter.
        return "UPDATE managed_products SET unit = ? WHERE id = ?";
      }
    };
    this.__preparedStmtOfRemoveCategoryByString = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches by name rather than id, so every category row that carries this name is removed.
        return "DELETE FROM categories WHERE name = ?";
      }
    };
    this.__preparedStmtOfClearProducts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM managed_products";
      }
    };
  }

  @Override
  public Object getProduct(final UUID productId, final Continuation<? super ManagedProduct> $completion) {
    // A null productId binds NULL, which equals nothing, so the result is null just as for an
    // unknown id.
    final String _sql = "SELECT * FROM managed_products WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_1 = __uUIDConverter.toString(productId);
    if (_tmp_1 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_1); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagedProduct>() {
      @Override
      public ManagedProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ManagedProduct _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ManagedProduct(_cursor);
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

  // Callers pass the normalized name.
  @Override
  public Object find(final String name, final Continuation<? super ManagedProduct> $completion) {
    // The argument is used as a LIKE pattern, so % and _ in it act as wildcards, and SQLite's LIKE
    // ignores ASCII case by default. When several rows match, only the first one read is returned,
    // in no set order.
    final String _sql = "SELECT * FROM managed_products WHERE normalized_name LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagedProduct>() {
      @Override
      public ManagedProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ManagedProduct _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ManagedProduct(_cursor);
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

  // Callers pass the normalized, lowercased name of a synonym.
  @Override
  public Object findByLowercaseName(final String name, final Continuation<? super ManagedProduct> $completion) {
    // Finds a product through any of its synonyms. Here = is an exact, case-sensitive comparison,
    // unlike the LIKE in find, so the argument must already be in the stored normalized form.
    final String _sql = "SELECT managed_products.* FROM managed_products JOIN synonyms ON managed_products.id = synonyms.product_id WHERE synonyms.normalized_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagedProduct>() {
      @Override
      public ManagedProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ManagedProduct _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ManagedProduct(_cursor);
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
  public Object getProductBySynonymId(final UUID synonymId, final Continuation<? super ManagedProduct> $completion) {
    // The inner join drops a synonym whose product row is missing, so that case returns null just
    // like an unknown synonym id.
    final String _sql = "SELECT managed_products.* FROM managed_products JOIN synonyms ON managed_products.id = synonyms.product_id WHERE synonyms.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_2 = __uUIDConverter.toString(synonymId);
    if (_tmp_2 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ManagedProduct>() {
      @Override
      public ManagedProduct call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ManagedProduct _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ManagedProduct(_cursor);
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
  public Object getCategory(final UUID categoryId, final Continuation<? super ProductCategory> $completion) {
    // Returns null for an unknown or null category id. getProductWithCategory passes that null
    // straight into setCategory.
    final String _sql = "SELECT * FROM categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_3 = __uUIDConverter.toString(categoryId);
    if (_tmp_3 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_3); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductCategory>() {
      @Override
      public ProductCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ProductCategory _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ProductCategory(_cursor);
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
  public Flow<ProductCategory> getDefaultCategory(final UUID categoryId) {
    // Same query as getCategory, but as a Flow that emits again whenever the categories table
    // changes, including null once the row is gone.
    final String _sql = "SELECT * FROM categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_4 = __uUIDConverter.toString(categoryId);
    if (_tmp_4 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_4); }
    // The table array tells Room which invalidations rerun the Callable. Because the bound
    // statement is reused on every rerun, it is not released in the finally block.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categories"}, new Callable<ProductCategory>() {
      @Override
      public ProductCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ProductCategory _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ProductCategory(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only here because the Flow reruns this same bound statement on every change to
        // the watched tables. Releasing it after the first query would hand it back to the pool
        // while it is still needed.
        _statement.release();
      }
    });
  }

  @Override
  public Object getCategoryByString(final String name, final Continuation<? super ProductCategory> $completion) {
    // Exact name match. When several categories share a name, the first row read is returned.
    final String _sql = "SELECT * FROM categories WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (name == null) { _statement.bindNull(1); } else { _statement.bindString(1, name); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductCategory>() {
      @Override
      public ProductCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ProductCategory _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_ProductCategory(_cursor);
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
  public Flow<List<ProductCategoryDetailedUsage>> getShoppingListCategoryUsageObservable(final UUID shoppingListId) {
    // The inner join hides any usage row whose category_id has no categories row, so such rows do
    // not appear in this list.
    final String _sql = "SELECT category_usage.category_id, category_usage.shopping_list_id, category_usage.counter, categories.name, categories.icon, categories.banner_icon, categories.game_text FROM category_usage INNER JOIN categories ON categories.id = category_usage.category_id WHERE category_usage.shopping_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_5 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_5 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_5); }
    // Both tables are watched because a change to either can alter the joined rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"category_usage","categories"}, new Callable<List<ProductCategoryDetailedUsage>>() {
      @Override
      public List<ProductCategoryDetailedUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductCategoryDetailedUsage> _result = new ArrayList<ProductCategoryDetailedUsage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductCategoryDetailedUsage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One row per list: the subquery picks the category of the row holding MAX(counter).
  @Override
  public Flow<List<ProductCategoryDetailedUsage>> getMostUsedCategoryPerShoppingList() {
    // Worked example: list A with fruit 3 and dairy 5, and list B with bread 2, gives [A dairy 5,
    // B bread 2], highest counter first. A list whose winning category is missing from categories
    // drops out through the final inner join.
    final String _sql = "SELECT category_usage.category_id, category_usage.shopping_list_id, category_usage.counter, categories.name, categories.icon, categories.banner_icon, categories.game_text FROM category_usage INNER JOIN (SELECT shopping_list_id AS slId, category_id AS cId2, MAX(counter) AS maxUsage FROM category_usage GROUP BY shopping_list_id) ON category_usage.shopping_list_id = slId AND category_usage.category_id = cId2 AND maxUsage = category_usage.counter INNER JOIN categories ON category_usage.category_id = categories.id ORDER BY category_usage.counter DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"category_usage","categories"}, new Callable<List<ProductCategoryDetailedUsage>>() {
      @Override
      public List<ProductCategoryDetailedUsage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductCategoryDetailedUsage> _result = new ArrayList<ProductCategoryDetailedUsage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductCategoryDetailedUsage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAnyCategoryId(final Continuation<? super List<UUID>> $completion) {
    // MAX over the stored id text picks the greatest id string, so the list holds exactly one id,
    // or none when categories is empty.
    final String _sql = "SELECT id FROM categories WHERE id = (SELECT MAX(categories.id) FROM categories)";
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
  public Object getAnyProductId(final Continuation<? super List<UUID>> $completion) {
    // Same approach over managed_products: one id, the greatest id string, or an empty list when
    // there are no products.
    final String _sql = "SELECT id FROM managed_products WHERE id = (SELECT MAX(managed_products.id) FROM managed_products)";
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
  public Object insertCategoryUsage(final ProductCategoryUsage categoryUsage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A pair already present takes this object's counter, replacing the old count. For
          // example, a stored 4 and an inserted 1 leave 1.
          __insertionAdapterOfProductCategoryUsage.insert(categoryUsage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object incrementCategoryUsage(final UUID shoppingListId, final UUID categoryId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is bound before the transaction starts and released in finally
        // after the transaction ends, so it is freed on both success and failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementCategoryUsage.acquire();
        final String _tmp_6 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_6 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_6); }
        final String _tmp_7 = __uUIDConverter.toString(categoryId);
        if (_tmp_7 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_7); }
        __db.beginTransaction();
        try {
          // Returns the number of rows changed: 1 for an existing list and category pair, 0 when
          // the pair has no usage row yet.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfIncrementCategoryUsage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object decrementCategoryUsage(final UUID shoppingListId, final UUID categoryId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementCategoryUsage.acquire();
        final String _tmp_8 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_8 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_8); }
        final String _tmp_9 = __uUIDConverter.toString(categoryId);
        if (_tmp_9 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_9); }
        __db.beginTransaction();
        try {
          // Returns 0 when no usage row exists, and 1 otherwise, even when the counter drops below
          // zero.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDecrementCategoryUsage.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteCategoryUsage(final ProductCategoryUsage categoryUsage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Removes at most the one row for this category and list. A missing row is not an error.
          __deletionAdapterOfProductCategoryUsage.handle(categoryUsage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object fixInvalidCategoryUsageIds(final UUID shoppingListId, final String placeholder, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFixInvalidCategoryUsageIds.acquire();
        if (placeholder == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, placeholder); }
        // The list id is bound twice, at 2 for the IS NOT NULL test and at 3 for the equality, so
        // both parts of the CASE read the same value. placeholder at 1 becomes the new
        // category_id.
        final String _tmp_10 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_10 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_10); }
        final String _tmp_11 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_11 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_11); }
        __db.beginTransaction();
        try {
          // Returns how many usage rows were repointed. For example, a list with usage for an
          // existing category and for a deleted one changes only the deleted one's row and returns
          // 1.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfFixInvalidCategoryUsageIds.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateCategories(final List<ProductCategory> category, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each category is inserted, and any row it conflicts with is replaced. Categories
          // absent from the list stay in the table untouched.
          __insertionAdapterOfProductCategory.insert(category);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object addCategories(final List<ProductCategory> categories, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Same adapter and SQL as updateCategories, so adding a category whose row already
          // exists replaces that row.
          __insertionAdapterOfProductCategory.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUnit(final UUID productId, final String unit, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnit.acquire();
        // The row count is discarded, so an unknown productId changes nothing and the call still
        // returns normally.
        if (unit == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, unit); }
        final String _tmp_12 = __uUIDConverter.toString(productId);
        if (_tmp_12 == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, _tmp_12); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateUnit.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object addProducts(final List<ManagedProduct> products, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All products go in under one transaction, so a failure on any of them rolls back the
          // whole batch.
          __insertionAdapterOfManagedProduct.insert(products);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCategories(final Continuation<? super List<ProductCategory>> $completion) {
    // SELECT * with no ORDER BY returns rows in no set order, so a caller that needs default_order
    // has to sort the result itself.
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductCategory>>() {
      @Override
      public List<ProductCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductCategory(_cursor));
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
  public Flow<List<ProductCategory>> getCategoriesObservable() {
    // Same rows as getCategories, emitted again on every change to the categories table.
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categories"}, new Callable<List<ProductCategory>>() {
      @Override
      public List<ProductCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductCategory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<ProductCategory>> getCategoriesWithIdsObservable(final List<UUID> categoryIds) {
    // One ? is appended per id, so the SQL text depends on the list size. An empty list gives "IN
    // ()", which SQLite accepts and which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM categories WHERE id IN (");
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Ids are bound once, when the Flow is created. Later changes to the caller's list have no
    // effect on the query.
    for (UUID _item : categoryIds) {
      final String _tmp = __uUIDConverter.toString(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"categories"}, new Callable<List<ProductCategory>>() {
      @Override
      public List<ProductCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ProductCategory> _result = new ArrayList<ProductCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ProductCategory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object removeCategoryByString(final String name, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCategoryByString.acquire();
        // A null name binds NULL, which no row equals, so nothing is deleted.
        if (name == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, name); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveCategoryByString.release(_stmt);
        }
      }
    }, $completion);
  }

  // timestamp is in epoch milliseconds; it is bound once for each of its seven uses.
  @Override
  public Object getSeasonalProducts(final long timestamp, final Continuation<? super List<ManagedProduct>> $completion) {
    // The stored range is tested at the timestamp and at shifts of 1, 2 and 3 times 31536000000 ms
    // (365 × 86,400,000) either way, so a season stored with dates from another year still
    // matches. For example, t in April of one year minus 31536000000 lands in April of the year
    // before, inside a range stored for that year.
    final String _sql = "SELECT * FROM managed_products WHERE seasonality_start IS NOT NULL AND seasonality_end IS NOT NULL AND"
            + " (? BETWEEN seasonality_start AND seasonality_end OR"
            + " (?+31536000000) BETWEEN seasonality_start AND seasonality_end OR"
            + " (?-31536000000) BETWEEN seasonality_start AND seasonality_end OR"
            + " (?+63072000000) BETWEEN seasonality_start AND seasonality_end OR"
            + " (?-63072000000) BETWEEN seasonality_start AND seasonality_end OR"
            + " (?+94608000000) BETWEEN seasonality_start AND seasonality_end OR"
            + " (?-94608000000) BETWEEN seasonality_start AND seasonality_end) OR seasonality_start IS NULL OR seasonality_end IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    for (int _argIndex = 1; _argIndex <= 7; _argIndex++) {
      _statement.bindLong(_argIndex, timestamp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ManagedProduct>>() {
      @Override
      public List<ManagedProduct> call() throws Exception {
        // Products missing either seasonality bound are always included, because the trailing IS
        // NULL tests are ORed outside the bracketed range checks.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ManagedProduct> _result = new ArrayList<ManagedProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ManagedProduct(_cursor));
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
  public Object clearProducts(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearProducts.acquire();
        __db.beginTransaction();
        try {
          // The deleted-row count is dropped, so the call returns Unit whether or not the table
          // held any rows.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearProducts.release(_stmt);
        }
      }
    }, $completion);
  }

  // All 13 column indexes are looked up by name on every row. As a result, SELECT
  // managed_products.* from the synonym joins maps the same way as SELECT *, and a missing column
  // throws IllegalArgumentException.
  private ManagedProduct __entityCursorConverter_ManagedProduct(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
    final int _cursorIndexOfInventoryCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "inventory_category");
    final int _cursorIndexOfConsumptionDays = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption_days");
    final int _cursorIndexOfFreshMagShoppingSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh_mag_shopping_summary");
    final int _cursorIndexOfFreshMagStorageSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh_mag_storage_summary");
    final int _cursorIndexOfFreshMagLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fresh_mag_link");
    final int _cursorIndexOfSeasonalityStart = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonality_start");
    final int _cursorIndexOfSeasonalityEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonality_end");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final QuantityUnit _tmpUnit = __quantityUnitConverter.toQuantity(_cursor.isNull(_cursorIndexOfUnit) ? null : _cursor.getString(_cursorIndexOfUnit));
    final UUID _tmpCategoryId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
    // inventory_category is read with getInt and no null check, so a NULL column reads as 0 on
    // SQLite cursors.
    final int _tmpInventoryCategory = _cursor.getInt(_cursorIndexOfInventoryCategory);
    final Integer _tmpConsumptionDays = _cursor.isNull(_cursorIndexOfConsumptionDays) ? null : _cursor.getInt(_cursorIndexOfConsumptionDays);
    final String _tmpFreshMagShoppingSummary = _cursor.isNull(_cursorIndexOfFreshMagShoppingSummary) ? null : _cursor.getString(_cursorIndexOfFreshMagShoppingSummary);
    final String _tmpFreshMagStorageSummary = _cursor.isNull(_cursorIndexOfFreshMagStorageSummary) ? null : _cursor.getString(_cursorIndexOfFreshMagStorageSummary);
    final String _tmpFreshMagLink = _cursor.isNull(_cursorIndexOfFreshMagLink) ? null : _cursor.getString(_cursorIndexOfFreshMagLink);
    // Seasonality bounds are boxed Longs, so NULL stays null, which getSeasonalProducts treats as
    // in season at every time.
    final Long _tmpSeasonalityStart = _cursor.isNull(_cursorIndexOfSeasonalityStart) ? null : _cursor.getLong(_cursorIndexOfSeasonalityStart);
    final Long _tmpSeasonalityEnd = _cursor.isNull(_cursorIndexOfSeasonalityEnd) ? null : _cursor.getLong(_cursorIndexOfSeasonalityEnd);
    return new ManagedProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,_tmpFreshMagShoppingSummary,_tmpFreshMagStorageSummary,_tmpFreshMagLink,_tmpSeasonalityStart,_tmpSeasonalityEnd);
  }

  // Same by-name lookup per row as the product mapper. default_order is read as a primitive int
  // without a null check.
  private ProductCategory __entityCursorConverter_ProductCategory(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
    final int _cursorIndexOfBannerIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_icon");
    final int _cursorIndexOfGameText = CursorUtil.getColumnIndexOrThrow(_cursor, "game_text");
    final int _cursorIndexOfDefaultOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "default_order");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpIcon = _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon);
    final String _tmpBannerIcon = _cursor.isNull(_cursorIndexOfBannerIcon) ? null : _cursor.getString(_cursorIndexOfBannerIcon);
    final String _tmpGameText = _cursor.isNull(_cursorIndexOfGameText) ? null : _cursor.getString(_cursorIndexOfGameText);
    final int _tmpDefaultOrder = _cursor.getInt(_cursorIndexOfDefaultOrder);
    return new ProductCategory(_tmpId,_tmpName,_tmpIcon,_tmpBannerIcon,_tmpGameText,_tmpDefaultOrder);
  }

  // Reads one usage row joined with its category: category_id, shopping_list_id, counter, name,
  // icon, banner_icon, game_text.
  private ProductCategoryDetailedUsage __entityCursorConverter_ProductCategoryDetailedUsage(final Cursor _cursor) {
    // Columns are read by fixed position rather than by name, so this mapper depends on the exact
    // SELECT-list order shared by the two usage queries.
    final String _tmpCategoryId = _cursor.isNull(0) ? null : _cursor.getString(0);
    final String _tmpShoppingListId = _cursor.isNull(1) ? null : _cursor.getString(1);
    // counter at position 2 is read with getInt, so the usage always carries a number.
    final ProductCategoryUsage _tmpUsage = new ProductCategoryUsage(__uUIDConverter.toUUID(_tmpCategoryId), __uUIDConverter.toUUID(_tmpShoppingListId), _cursor.getInt(2));
    final String _tmpName = _cursor.isNull(3) ? null : _cursor.getString(3);
    final String _tmpIcon = _cursor.isNull(4) ? null : _cursor.getString(4);
    final String _tmpBannerIcon = _cursor.isNull(5) ? null : _cursor.getString(5);
    final String _tmpGameText = _cursor.isNull(6) ? null : _cursor.getString(6);
    return new ProductCategoryDetailedUsage(_tmpUsage, _tmpName, _tmpIcon, _tmpBannerIcon, _tmpGameText);
  }

  // Empty, because both converters used here are plain fields created by this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
