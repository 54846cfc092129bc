/*
 * Stores purchased products, their entitlement rows and the app-wide entitlements with Room, and
 * exposes the products and the app entitlements as flows. Each write runs through
 * CoroutinesRoom.execute inside its own transaction, so it either fully commits or leaves the
 * tables unchanged. observeSubscriptions reads the product rows, collects their skus, fetches the
 * matching entitlement rows in batched IN queries and joins the two in memory within one
 * transaction. executeInTransaction lets several DAO calls commit together. Dates and UUIDs are
 * stored as text through the two converters, and booleans as 1 or 0.
 */
package com.briratia.hau.food.feature.payment.business.persistence;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.OffsetDateTimeConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

import org.threeten.bp.OffsetDateTime;

/**
 * Room implementation of PaymentDao. The DAO's queries name subscriptions, subscription_entitlements
 * and app_entitlements; here they run on payment_purchased_products, payment_entitlement (one row per
 * entitlement of a purchased product) and payment_entitlements (one row per entitlement type, the
 * app's granted entitlements).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentDao_Impl extends PaymentDao {
  private final RoomDatabase __db;

  // Each adapter wraps one INSERT OR REPLACE statement. Its insert binds and executes that
  // statement once per entity, whether given one entity or a list.
  private final EntityInsertionAdapter<DbPurchasedProduct> __insertionAdapterOfDbPurchasedProduct;

  private final EntityInsertionAdapter<DbPurchasedProductEntitlement> __insertionAdapterOfDbPurchasedProductEntitlement;

  private final EntityInsertionAdapter<DbEntitlement> __insertionAdapterOfDbEntitlement;

  // Shared statements are compiled once and reused. Each use must acquire the statement and then
  // release it, which the delete methods do in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSubscriptions;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEntitlements;

  // Both converters are created here and used by the insert binders and by the cursor readers, so
  // writing and reading a column always go through the same converter.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  public PaymentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPurchasedProduct = new EntityInsertionAdapter<DbPurchasedProduct>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique key is deleted and the new row is
        // written, so saving the same product again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `payment_purchased_products` (`sku`,`product_type`,`platform_type`,`subscription_start_date`,`subscription_end_date`,`subscription_resume_date`,`subscription_state`,`subscription_period`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPurchasedProduct value) {
        // Bind indexes 1 to 8 follow the column list of the query above. Nullable values bind NULL
        // instead of a string.
        if (value.getSku() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getSku()); }
        stmt.bindLong(2, value.getProductType());
        stmt.bindLong(3, value.getPlatformType());
        // Whatever the converter returns as null is stored as NULL. The reader passes NULL back
        // into the converter, so a missing date round-trips.
        final String _tmp_1 = __offsetDateTimeConverter.toTimestamp(value.getSubscriptionStartDate());
        if (_tmp_1 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_1); }
        final String _tmp_2 = __offsetDateTimeConverter.toTimestamp(value.getSubscriptionEndDate());
        if (_tmp_2 == null) { stmt.bindNull(5); } else { stmt.bindString(5, _tmp_2); }
        final String _tmp_3 = __offsetDateTimeConverter.toTimestamp(value.getSubscriptionResumeDate());
        if (_tmp_3 == null) { stmt.bindNull(6); } else { stmt.bindString(6, _tmp_3); }
        // The state is a nullable Integer. NULL is written for null and read back as null.
        if (value.getSubscriptionState() == null) { stmt.bindNull(7); } else { stmt.bindLong(7, value.getSubscriptionState()); }
        // The period is a plain int and is always written. The reader reads it with getInt.
        stmt.bindLong(8, value.getPeriod());
      }
    };
    this.__insertionAdapterOfDbPurchasedProductEntitlement = new EntityInsertionAdapter<DbPurchasedProductEntitlement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `payment_entitlement` (`id`,`product_sku`,`type`,`granted`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPurchasedProductEntitlement value) {
        // The UUID id is stored as the converter's string form and turned back into a UUID by
        // toUUID when read.
        final String _tmp_4 = __uUIDConverter.toString(value.getId());
        if (_tmp_4 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_4); }
        if (value.getProductSku() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getProductSku()); }
        stmt.bindLong(3, value.getType());
        // Written as 1 or 0. The reader treats any nonzero value as true.
        stmt.bindLong(4, value.isGranted() ? 1L : 0L);
      }
    };
    this.__insertionAdapterOfDbEntitlement = new EntityInsertionAdapter<DbEntitlement>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an entitlement that clashes with an existing row on a
        // unique key overwrites that row's granted flag.
        return "INSERT OR REPLACE INTO `payment_entitlements` (`type`,`granted`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbEntitlement value) {
        stmt.bindLong(1, value.getType());
        stmt.bindLong(2, value.isGranted() ? 1L : 0L);
      }
    };
    // The product's entitlement rows go with it (ON DELETE CASCADE).
    this.__preparedStmtOfDeleteAllSubscriptions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM payment_purchased_products";
      }
    };
    // DownloadSubscriptionsUseCase deletes and then inserts the app entitlements the server
    // grants, so this clears the same table insertEntitlements writes: an entitlement the server
    // no longer grants is gone afterwards.
    this.__preparedStmtOfDeleteAllEntitlements = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM payment_entitlements";
      }
    };
  }

  @Override
  public Object executeInTransaction(final Function2<? super PaymentDao, ? super Continuation<? super Unit>, ?> function, final Continuation<? super Unit> $completion) {
    // Runs the DAO's own executeInTransaction body inside withTransaction, so all DAO calls made
    // in function share one transaction, and a thrown exception rolls every one of them back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PaymentDao_Impl.super.executeInTransaction(function, __cont), $completion);
  }

  @Override
  public Object deleteAllSubscriptions(final Continuation<? super Unit> $completion) {
    // The true flag makes Room run the callable on its transaction executor. The suspend call
    // resumes when the callable returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the finally
        // block, so it returns for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSubscriptions.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // Only reached when the delete succeeds. On an exception this line is skipped, and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllSubscriptions.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPurchasedProduct(final DbPurchasedProduct subscription, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single product is written. An existing row with a clashing key is replaced, because
          // of OR REPLACE.
          __insertionAdapterOfDbPurchasedProduct.insert(subscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DbPurchasedSubscription>> observeSubscriptions() {
    final String _sql = "SELECT * FROM payment_purchased_products";
    // The query object is acquired once for the lifetime of the flow and released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so the query reruns whenever a product row or an entitlement row
    // changes. The entitlement table is listed because the batched second query reads it.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"payment_entitlement","payment_purchased_products"}, new Callable<List<DbPurchasedSubscription>>() {
      @Override
      public List<DbPurchasedSubscription> call() throws Exception {
        // One transaction keeps the product rows and their entitlement rows from the same
        // snapshot, even while another writer is active.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
            // First pass: every distinct sku becomes a key with an empty list, and duplicate skus
            // share one list. For example, products "a", "b" and "a" give {a: [], b: []}.
            final ArrayMap<String, ArrayList<DbPurchasedProductEntitlement>> _collectionEntitlements = new ArrayMap<String, ArrayList<DbPurchasedProductEntitlement>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSku);
              if (!_collectionEntitlements.containsKey(_tmpKey)) {
                _collectionEntitlements.put(_tmpKey, new ArrayList<DbPurchasedProductEntitlement>());
              }
            }
            // The cursor is rewound so that the second pass reads the product rows from the first
            // one again.
            _cursor.moveToPosition(-1);
            // Fills the lists in the map in place, so the second pass finds each product's
            // entitlements by its sku.
            __fetchRelationshippaymentEntitlementAsDbPurchasedProductEntitlement(_collectionEntitlements);
            final List<DbPurchasedSubscription> _result = new ArrayList<DbPurchasedSubscription>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DbPurchasedProduct _tmpSubscription = __entityCursorConverter_DbPurchasedProduct(_cursor);
              // A product without entitlement rows gets an empty list, never null. A null sku gets
              // an empty list too, because NULL never matches an IN list.
              final ArrayList<DbPurchasedProductEntitlement> _tmpEntitlements = _collectionEntitlements.get(_cursor.getString(_cursorIndexOfSku));
              _result.add(new DbPurchasedSubscription(_tmpSubscription, _tmpEntitlements));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertSubscriptionEntitlements(final List<DbPurchasedProductEntitlement> entitlements, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so a failure on any element leaves none
          // of the rows written.
          __insertionAdapterOfDbPurchasedProductEntitlement.insert(entitlements);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllEntitlements(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same steps as deleteAllSubscriptions, on the app entitlements table.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEntitlements.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllEntitlements.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DbEntitlement>> observeEntitlements() {
    final String _sql = "SELECT * FROM payment_entitlements";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the app entitlements table is observed. A single query needs no transaction, hence the
    // false flag.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"payment_entitlements"}, new Callable<List<DbEntitlement>>() {
      @Override
      public List<DbEntitlement> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count up front. An empty table gives an empty list.
          final List<DbEntitlement> _result = new ArrayList<DbEntitlement>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbEntitlement(_cursor));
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
  public Object insertEntitlements(final List<DbEntitlement> entitlements, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entitlement in the list is written, with clashing rows replaced, all within one
          // transaction.
          __insertionAdapterOfDbEntitlement.insert(entitlements);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Appends entitlement rows to the lists held in the map, keyed by product sku, and changes those
  // lists in place. An empty map returns without running any query.
  private void __fetchRelationshippaymentEntitlementAsDbPurchasedProductEntitlement(final ArrayMap<String, ArrayList<DbPurchasedProductEntitlement>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Each key uses one bind parameter, so the keys are split into chunks of at most
    // RoomDatabase.MAX_BIND_PARAMETER_CNT, and each chunk is handled by a recursive call. With a
    // limit of 999, 2,000 keys go out as 999, 999 and 2. The chunks hold the same list objects as
    // the map, so filling a chunk fills the map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<DbPurchasedProductEntitlement>> _tmpInnerMap = new ArrayMap<String, ArrayList<DbPurchasedProductEntitlement>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshippaymentEntitlementAsDbPurchasedProductEntitlement(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DbPurchasedProductEntitlement>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last partial chunk. A count that divides evenly leaves _tmpIndex at 0, and
      // then no extra query runs.
      if (_tmpIndex > 0) {
        __fetchRelationshippaymentEntitlementAsDbPurchasedProductEntitlement(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`product_sku`,`type`,`granted` FROM `payment_entitlement` WHERE `product_sku` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one "?" per key, separated by commas. For three keys the clause ends "IN (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in the key set's order, starting at index 1. A null key binds NULL, which
    // matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "product_sku");
      // If the result has no product_sku column, nothing is added and every list stays empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DbPurchasedProductEntitlement> _tmpRelation = _map.get(_tmpKey);
        // Only rows whose sku is a key in this map are added. Each one is appended to the list of
        // its product.
        if (_tmpRelation != null) {
          _tmpRelation.add(__entityCursorConverter_DbPurchasedProductEntitlement(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  private DbPurchasedProduct __entityCursorConverter_DbPurchasedProduct(final Cursor _cursor) {
    // Column indexes are looked up by name for each row this reader converts. A missing column
    // throws instead of reading the wrong one.
    final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
    final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
    final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
    final int _cursorIndexOfSubscriptionStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_start_date");
    final int _cursorIndexOfSubscriptionEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_end_date");
    final int _cursorIndexOfSubscriptionResumeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_resume_date");
    final int _cursorIndexOfSubscriptionState = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_state");
    final int _cursorIndexOfSubscriptionPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription_period");
    final String _tmpSku = _cursor.isNull(_cursorIndexOfSku) ? null : _cursor.getString(_cursorIndexOfSku);
    final int _tmpProductType = _cursor.getInt(_cursorIndexOfProductType);
    final int _tmpPlatformType = _cursor.getInt(_cursorIndexOfPlatformType);
    // A NULL column reaches the converter as null, and the resulting date is whatever the
    // converter makes of it.
    final OffsetDateTime _tmpSubscriptionStartDate = __offsetDateTimeConverter.toZonedDateTime(_cursor.isNull(_cursorIndexOfSubscriptionStartDate) ? null : _cursor.getString(_cursorIndexOfSubscriptionStartDate));
    final OffsetDateTime _tmpSubscriptionEndDate = __offsetDateTimeConverter.toZonedDateTime(_cursor.isNull(_cursorIndexOfSubscriptionEndDate) ? null : _cursor.getString(_cursorIndexOfSubscriptionEndDate));
    final OffsetDateTime _tmpSubscriptionResumeDate = __offsetDateTimeConverter.toZonedDateTime(_cursor.isNull(_cursorIndexOfSubscriptionResumeDate) ? null : _cursor.getString(_cursorIndexOfSubscriptionResumeDate));
    // A NULL state stays null. Reading it with getInt alone would turn it into 0.
    final Integer _tmpSubscriptionState = _cursor.isNull(_cursorIndexOfSubscriptionState) ? null : _cursor.getInt(_cursorIndexOfSubscriptionState);
    final int _tmpSubscriptionPeriod = _cursor.getInt(_cursorIndexOfSubscriptionPeriod);
    return new DbPurchasedProduct(_tmpSku,_tmpProductType,_tmpPlatformType,_tmpSubscriptionStartDate,_tmpSubscriptionEndDate,_tmpSubscriptionResumeDate,_tmpSubscriptionState,_tmpSubscriptionPeriod);
  }

  private DbPurchasedProductEntitlement __entityCursorConverter_DbPurchasedProductEntitlement(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfProductSku = CursorUtil.getColumnIndexOrThrow(_cursor, "product_sku");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpProductSku = _cursor.isNull(_cursorIndexOfProductSku) ? null : _cursor.getString(_cursorIndexOfProductSku);
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    // Any nonzero value counts as granted, matching the 1 or 0 the binder writes.
    final boolean _tmpGranted = _cursor.getInt(_cursorIndexOfGranted) != 0;
    return new DbPurchasedProductEntitlement(_tmpId,_tmpProductSku,_tmpType,_tmpGranted);
  }

  private DbEntitlement __entityCursorConverter_DbEntitlement(final Cursor _cursor) {
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfGranted = CursorUtil.getColumnIndexOrThrow(_cursor, "granted");
    final int _tmpType = _cursor.getInt(_cursorIndexOfType);
    final boolean _tmpGranted = _cursor.getInt(_cursorIndexOfGranted) != 0;
    return new DbEntitlement(_tmpType,_tmpGranted);
  }

  // Returns an empty list: no converter has to be supplied from outside, because both converters
  // are created in this class's fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
