/*
 * Reads and writes shopping-list product tags and the two store tables through one shared
 * RoomDatabase, keeping one insertion or deletion adapter per table for the life of the object.
 * Every write runs in its own transaction, handed to a coroutine by CoroutinesRoom.execute. Every
 * product-tag read, whether one-shot or a Flow, goes through __readDbProductStoreTags. That method
 * reads the product_tags cursor twice, loads the referenced stores in batches by id, and pairs
 * each row with its store. Flow reads keep their statement until the callable is collected, while
 * one-shot reads release it as soon as the cursor closes.
 */
package com.briratia.hau.food.feature.tags.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.StringSetTypeConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.tags.model.ProductTagType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ProductTagDao on product_tags, general_store_tags and specific_store_tags.
 * The DAO's queries use the columns type, list and product; they run here on tag_type,
 * shopping_list_id and the product's key columns. A product tag's tag column holds the id of a
 * general or a specific store tag, which is how DbProductStoreTag gets its store.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductTagDao_Impl extends ProductTagDao {
  // The shared database that every adapter, statement, query and transaction in this class runs
  // against.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so writing a tag that hits a unique constraint of an existing row
  // overwrites that row instead of failing.
  private final EntityInsertionAdapter<DbProductTag> __insertionAdapterOfDbProductTag;

  // Matches rows on product_name, product_id, shopping_list_id, product_note and tag; tag_type
  // plays no part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<DbProductTag> __deletionAdapterOfDbProductTag;

  // Uses INSERT OR IGNORE, so a store whose row conflicts with an existing one is skipped silently
  // and the stored row keeps its values.
  private final EntityInsertionAdapter<DbGeneralStoreTag> __insertionAdapterOfDbGeneralStoreTag;

  // Uses INSERT OR IGNORE like the general store adapter, so syncing the same stores again never
  // overwrites name or countries.
  private final EntityInsertionAdapter<DbSpecificStoreTag> __insertionAdapterOfDbSpecificStoreTag;

  // A SharedSQLiteStatement compiles its SQL once and hands the statement out through
  // acquire/release, so each delete reuses it across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductTagsForList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGeneralStores;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSpecificStores;

  // Converts UUIDs to the text stored in the id, product_id and shopping_list_id columns, and back
  // when rows are read.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // countries are stored as one ";"-separated string.
  private final StringSetTypeConverter __stringSetTypeConverter = new StringSetTypeConverter();

  // Builds every adapter and shared statement up front; each anonymous class closes over this __db
  // and the converter fields.
  public ProductTagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbProductTag = new EntityInsertionAdapter<DbProductTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `product_tags` (`shopping_list_id`,`product_name`,`product_id`,`product_note`,`tag`,`tag_type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductTag value) {
        // Binding indexes follow the column list of the INSERT above, 1 to 6; changing one
        // requires changing the other.
        final String _tmp_8 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_8 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_8); }
        if (value.getProductName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getProductName()); }
        final String _tmp_9 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_9 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_9); }
        // The note id goes into the product_note column.
        if (value.getNoteId() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getNoteId()); }
        if (value.getTag() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getTag()); }
        // The tag type is stored as its enum name through __ProductTagType_enumToString, which is
        // also how the read queries compare it.
        if (value.getTagType() == null) { stmt.bindNull(6); } else { stmt.bindString(6, __ProductTagType_enumToString(value.getTagType())); }
      }
    };
    this.__deletionAdapterOfDbProductTag = new EntityDeletionOrUpdateAdapter<DbProductTag>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `product_tags` WHERE `product_name` = ? AND `product_id` = ? AND `shopping_list_id` = ? AND `product_note` = ? AND `tag` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductTag value) {
        // Indexes here follow the WHERE clause order (name, id, list, note, tag), which differs
        // from the INSERT column order.
        if (value.getProductName() == null) { stmt.bindNull(1); } else { stmt.bindString(1, value.getProductName()); }
        final String _tmp_10 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_10 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_10); }
        final String _tmp_11 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_11 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_11); }
        if (value.getNoteId() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getNoteId()); }
        if (value.getTag() == null) { stmt.bindNull(5); } else { stmt.bindString(5, value.getTag()); }
      }
    };
    this.__insertionAdapterOfDbGeneralStoreTag = new EntityInsertionAdapter<DbGeneralStoreTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `general_store_tags` (`id`,`key`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbGeneralStoreTag value) {
        final String _tmp_12 = __uUIDConverter.toString(value.getId());
        if (_tmp_12 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_12); }
        if (value.getKey() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getKey()); }
      }
    };
    this.__insertionAdapterOfDbSpecificStoreTag = new EntityInsertionAdapter<DbSpecificStoreTag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `specific_store_tags` (`id`,`name`,`countries`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSpecificStoreTag value) {
        final String _tmp_13 = __uUIDConverter.toString(value.getId());
        if (_tmp_13 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_13); }
        if (value.getName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getName()); }
        final String _tmp_14 = __stringSetTypeConverter.toString(value.getCountries());
        if (_tmp_14 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_14); }
      }
    };
    this.__preparedStmtOfDeleteProductTagsForList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IS rather than = lets a null list id match rows whose shopping_list_id is null, since =
        // never matches null in SQL.
        return "DELETE FROM product_tags WHERE shopping_list_id IS ?";
      }
    };
    this.__preparedStmtOfDeleteGeneralStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM general_store_tags";
      }
    };
    this.__preparedStmtOfDeleteSpecificStores = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM specific_store_tags";
      }
    };
  }

  // Only Store and Unknown map to text; any other constant throws, so a new ProductTagType needs a
  // case here and in __ProductTagType_stringToEnum.
  private String __ProductTagType_enumToString(final ProductTagType _value) {
    switch (_value) {
      case Store: return "Store";
      case Unknown: return "Unknown";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive; any other stored text throws IllegalArgumentException
  // and aborts the whole read. Callers test the column for null first, because a switch on a null
  // String throws.
  private ProductTagType __ProductTagType_stringToEnum(final String _value) {
    switch (_value) {
      case "Store": return ProductTagType.Store;
      case "Unknown": return ProductTagType.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // A null type returns the tags of every type.
  @Override
  public Flow<List<DbProductStoreTag>> observeStoreTagsForList(final UUID shoppingListId, final ProductTagType type) {
    // The type fills two placeholders: one for the null test and one for the comparison. For
    // Store, both get "Store", so only Store tags pass. For null, both get null, so the first test
    // is true for every row.
    final String _sql = "SELECT * FROM product_tags WHERE (? IS NULL OR product_tags.tag_type == ?) AND product_tags.shopping_list_id IS ?";
    // Three arguments, matching the three placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (type == null) { _statement.bindNull(1); } else { _statement.bindString(1, __ProductTagType_enumToString(type)); }
    if (type == null) { _statement.bindNull(2); } else { _statement.bindString(2, __ProductTagType_enumToString(type)); }
    final String _tmp_1 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_1); }
    // The Flow reruns the callable whenever any of the three tables changes, because the attached
    // stores come from general_store_tags and specific_store_tags.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"general_store_tags","specific_store_tags","product_tags"}, new Callable<List<DbProductStoreTag>>() {
      @Override
      public List<DbProductStoreTag> call() throws Exception {
        // The transaction makes the product_tags read and the two store lookups inside
        // __readDbProductStoreTags see the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<DbProductStoreTag> _list = __readDbProductStoreTags(_cursor);
            __db.setTransactionSuccessful();
            return _list;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The Flow reruns the same statement on every change, so it is released only when the
      // callable is collected, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot counterpart of observeStoreTagsForList with the same SQL and binding; the result is
  // delivered through the continuation.
  @Override
  public Object getStoreTagsForList(final UUID shoppingListId, final ProductTagType type, final Continuation<? super List<DbProductStoreTag>> $completion) {
    final String _sql = "SELECT * FROM product_tags WHERE (? IS NULL OR product_tags.tag_type == ?) AND product_tags.shopping_list_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    if (type == null) { _statement.bindNull(1); } else { _statement.bindString(1, __ProductTagType_enumToString(type)); }
    if (type == null) { _statement.bindNull(2); } else { _statement.bindString(2, __ProductTagType_enumToString(type)); }
    final String _tmp_2 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_2 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_2); }
    // The cancellation signal lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbProductStoreTag>>() {
      @Override
      public List<DbProductStoreTag> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<DbProductStoreTag> _list = __readDbProductStoreTags(_cursor);
            __db.setTransactionSuccessful();
            return _list;
          } finally {
            _cursor.close();
            // A one-shot statement runs once, so it is released as soon as its cursor is closed.
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // ProductTagRepository passes the product's key after the list: product id (empty UUID for a
  // custom product), custom name ("" for a managed product) and note id.
  @Override
  public Object getStoreTagsForProduct(final UUID shoppingListId, final UUID productId, final String productName, final String productNote, final ProductTagType type, final Continuation<? super List<DbProductStoreTag>> $completion) {
    // Six placeholders: the type twice, then product_id, product_name, product_note and
    // shopping_list_id, all compared with IS. A null argument therefore matches only null columns,
    // and an empty name matches only an empty name.
    final String _sql = "SELECT * FROM product_tags WHERE (? IS NULL OR tag_type == ?) AND product_id IS ? AND product_name IS ? AND product_note IS ? AND shopping_list_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    if (type == null) { _statement.bindNull(1); } else { _statement.bindString(1, __ProductTagType_enumToString(type)); }
    if (type == null) { _statement.bindNull(2); } else { _statement.bindString(2, __ProductTagType_enumToString(type)); }
    final String _tmp_3 = __uUIDConverter.toString(productId);
    if (_tmp_3 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_3); }
    if (productName == null) { _statement.bindNull(4); } else { _statement.bindString(4, productName); }
    if (productNote == null) { _statement.bindNull(5); } else { _statement.bindString(5, productNote); }
    final String _tmp_4 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_4 == null) { _statement.bindNull(6); } else { _statement.bindString(6, _tmp_4); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Same transaction, cursor and release order as getStoreTagsForList, scoped to one product on
    // the list.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<DbProductStoreTag>>() {
      @Override
      public List<DbProductStoreTag> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<DbProductStoreTag> _list = __readDbProductStoreTags(_cursor);
            __db.setTransactionSuccessful();
            return _list;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DbProductStoreTag>> observeStoreTagsForProduct(final UUID shoppingListId, final UUID productId, final String productName, final String productNote, final ProductTagType type) {
    // Same SQL and binding as getStoreTagsForProduct, but observed as a Flow over all three
    // tables, with the statement kept until the callable is collected.
    final String _sql = "SELECT * FROM product_tags WHERE (? IS NULL OR tag_type == ?) AND product_id IS ? AND product_name IS ? AND product_note IS ? AND shopping_list_id IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    if (type == null) { _statement.bindNull(1); } else { _statement.bindString(1, __ProductTagType_enumToString(type)); }
    if (type == null) { _statement.bindNull(2); } else { _statement.bindString(2, __ProductTagType_enumToString(type)); }
    final String _tmp_5 = __uUIDConverter.toString(productId);
    if (_tmp_5 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_5); }
    if (productName == null) { _statement.bindNull(4); } else { _statement.bindString(4, productName); }
    if (productNote == null) { _statement.bindNull(5); } else { _statement.bindString(5, productNote); }
    final String _tmp_6 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_6 == null) { _statement.bindNull(6); } else { _statement.bindString(6, _tmp_6); }
    return CoroutinesRoom.createFlow(__db, true, new String[]{"general_store_tags","specific_store_tags","product_tags"}, new Callable<List<DbProductStoreTag>>() {
      @Override
      public List<DbProductStoreTag> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final List<DbProductStoreTag> _list = __readDbProductStoreTags(_cursor);
            __db.setTransactionSuccessful();
            return _list;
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

  // Inserts one tag in its own transaction, replacing a conflicting row.
  @Override
  public Object insertProductTag(final DbProductTag productTag, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProductTag.insert(productTag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteProductTag(final DbProductTag productTag, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the delete for this tag's five key columns; if no row matches, nothing
          // changes and no error is raised.
          __deletionAdapterOfDbProductTag.handle(productTag);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes every tag of one list, compared with IS, and leaves both store tables untouched.
  @Override
  public Object deleteProductTagsForList(final UUID shoppingListId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction. It is released in the inner
        // finally only after endTransaction, so a failed delete still hands it back for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductTagsForList.acquire();
        final String _tmp_7 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_7 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_7); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProductTagsForList.release(_stmt);
        }
      }
    }, $completion);
  }

  // All tags go in within one transaction: a failing row rolls back the rows before it, and an
  // empty list commits with no change.
  @Override
  public Object insertProductTags(final List<DbProductTag> productTags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProductTag.insert(productTags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts every store row in one transaction, skipping any that conflict with rows already
  // stored.
  @Override
  public Object insertGeneralStores(final List<DbGeneralStoreTag> productTags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbGeneralStoreTag.insert(productTags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Same as insertGeneralStores, for the specific store table.
  @Override
  public Object insertSpecificStores(final List<DbSpecificStoreTag> productTags, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbSpecificStoreTag.insert(productTags);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns every general store; the false flag runs this single query without a transaction.
  @Override
  public Object getGeneralStores(final Continuation<? super List<DbGeneralStoreTag>> $completion) {
    final String _sql = "SELECT * FROM general_store_tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbGeneralStoreTag>>() {
      @Override
      public List<DbGeneralStoreTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized to the cursor's row count, so the list never grows while rows are added.
          final List<DbGeneralStoreTag> _result = new ArrayList<DbGeneralStoreTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbGeneralStoreTag(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every specific store row, read without a transaction like getGeneralStores.
  @Override
  public Object getSpecificStores(final Continuation<? super List<DbSpecificStoreTag>> $completion) {
    final String _sql = "SELECT * FROM specific_store_tags";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbSpecificStoreTag>>() {
      @Override
      public List<DbSpecificStoreTag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbSpecificStoreTag> _result = new ArrayList<DbSpecificStoreTag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbSpecificStoreTag(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Clears the general store table entirely; product tags that point at those ids afterwards get a
  // null general store when read.
  @Override
  public Object deleteGeneralStores(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGeneralStores.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteGeneralStores.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the specific store table entirely, with the same acquire, transaction and release order
  // as deleteGeneralStores.
  @Override
  public Object deleteSpecificStores(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpecificStores.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSpecificStores.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the ids of all general stores, not just one; an empty table gives an empty list, which
  // callers can use to test whether any store exists.
  @Override
  public Object getAnyGeneralStore(final Continuation<? super List<UUID>> $completion) {
    final String _sql = "SELECT id FROM general_store_tags";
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
            // A null id is passed to the converter as null instead of reading the column as a
            // string.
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

  // Same as getAnyGeneralStore, for the specific store table.
  @Override
  public Object getAnySpecificStore(final Continuation<? super List<UUID>> $completion) {
    final String _sql = "SELECT id FROM specific_store_tags";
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

  // Runs the superclass's executeInTransaction inside withTransaction, so every database call the
  // function makes commits or rolls back as one unit.
  @Override
  public Object executeInTransaction(final Function1<? super Continuation<? super Unit>, ?> function, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ProductTagDao_Impl.super.executeInTransaction(function, __cont), $completion);
  }

  // Maps product_tags rows and attaches the store whose id is the row's tag.
  private List<DbProductStoreTag> __readDbProductStoreTags(final Cursor _cursor) {
    // The tag column index is resolved once and used by both passes over the cursor.
    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
    final ArrayMap<String, DbGeneralStoreTag> _collectionGeneralStoreTag = new ArrayMap<String, DbGeneralStoreTag>();
    final ArrayMap<String, DbSpecificStoreTag> _collectionSpecificStoreTag = new ArrayMap<String, DbSpecificStoreTag>();
    // First pass: every tag value becomes a key with a null value in both maps, and duplicates
    // collapse to one key. Both maps get every key, because the row alone does not say which store
    // table holds its id.
    while (_cursor.moveToNext()) {
      final String _tmpKey = _cursor.getString(_cursorIndexOfTag);
      _collectionGeneralStoreTag.put(_tmpKey, null);
      _collectionSpecificStoreTag.put(_tmpKey, null);
    }
    // Rewinds to before the first row, so the second pass starts again at row 0.
    _cursor.moveToPosition(-1);
    // Fills the map values in place. A key with no matching store keeps its null value, and so
    // does a null tag, since id IN (NULL) matches nothing.
    __fetchRelationshipgeneralStoreTagsAsDbGeneralStoreTag(_collectionGeneralStoreTag);
    __fetchRelationshipspecificStoreTagsAsDbSpecificStoreTag(_collectionSpecificStoreTag);
    final List<DbProductStoreTag> _result = new ArrayList<DbProductStoreTag>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTag);
      // Each row gets the general store and the specific store found for its tag. For an id
      // present only in specific_store_tags, the general store is null; for an id in neither
      // table, both are null.
      _result.add(new DbProductStoreTag(__entityCursorConverter_DbProductTag(_cursor), _collectionGeneralStoreTag.get(_tmpKey_1), _collectionSpecificStoreTag.get(_tmpKey_1)));
    }
    return _result;
  }

  // Fills _map's values with the general stores whose id is a key, querying in batches no larger
  // than SQLite's bind-parameter limit.
  private void __fetchRelationshipgeneralStoreTagsAsDbGeneralStoreTag(final ArrayMap<String, DbGeneralStoreTag> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query are split into batches of the limit, each sent back through this
    // method. With a limit of 999, for example, 2,100 keys run as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DbGeneralStoreTag> _tmpInnerMap = new ArrayMap<String, DbGeneralStoreTag>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipgeneralStoreTagsAsDbGeneralStoreTag(_tmpInnerMap);
          // Every key of the batch is already in _map, so putAll only replaces values, and
          // _map.size() stays fixed for the loop.
          _map.putAll((Map<String, DbGeneralStoreTag>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DbGeneralStoreTag>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch, which is smaller than the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipgeneralStoreTagsAsDbGeneralStoreTag(_tmpInnerMap);
        _map.putAll((Map<String, DbGeneralStoreTag>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`key` FROM `general_store_tags` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one placeholder per key, so the IN list and the bound arguments are the same length.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Keys are bound in keySet iteration order, starting at index 1.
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // If the result has no id column, the method returns and leaves every value null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Only rows whose id was requested are stored; a repeated id overwrites the earlier value
        // with the later row.
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_DbGeneralStoreTag(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Same batching and lookup as the general store method, but selects name and countries from
  // specific_store_tags.
  private void __fetchRelationshipspecificStoreTagsAsDbSpecificStoreTag(final ArrayMap<String, DbSpecificStoreTag> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, DbSpecificStoreTag> _tmpInnerMap = new ArrayMap<String, DbSpecificStoreTag>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      for (int _mapIndex = 0; _mapIndex < _map.size(); _mapIndex++) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _tmpIndex++;
        // Recurses on a full batch and merges its values back, exactly as in the general store
        // method.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipspecificStoreTagsAsDbSpecificStoreTag(_tmpInnerMap);
          _map.putAll((Map<String, DbSpecificStoreTag>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DbSpecificStoreTag>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipspecificStoreTagsAsDbSpecificStoreTag(_tmpInnerMap);
        _map.putAll((Map<String, DbSpecificStoreTag>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`name`,`countries` FROM `specific_store_tags` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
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
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      // A missing id column leaves every specific store null.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          _map.put(_tmpKey, __entityCursorConverter_DbSpecificStoreTag(_cursor));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  // Column indexes are looked up by name on each call, so the mapping works for SELECT * in any
  // column order. getColumnIndexOrThrow throws if one of the six columns is absent.
  private DbProductTag __entityCursorConverter_DbProductTag(final Cursor _cursor) {
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfProductNote = CursorUtil.getColumnIndexOrThrow(_cursor, "product_note");
    final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
    final int _cursorIndexOfTagType = CursorUtil.getColumnIndexOrThrow(_cursor, "tag_type");
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final String _tmpProductName = _cursor.isNull(_cursorIndexOfProductName) ? null : _cursor.getString(_cursorIndexOfProductName);
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    final String _tmpProductNote = _cursor.isNull(_cursorIndexOfProductNote) ? null : _cursor.getString(_cursorIndexOfProductNote);
    final String _tmpTag = _cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag);
    // A null tag_type stays null and never reaches __ProductTagType_stringToEnum.
    final ProductTagType _tmpTagType = _cursor.isNull(_cursorIndexOfTagType) ? null : __ProductTagType_stringToEnum(_cursor.getString(_cursorIndexOfTagType));
    return new DbProductTag(_tmpShoppingListId,_tmpProductName,_tmpProductId,_tmpProductNote,_tmpTag,_tmpTagType);
  }

  // Maps the current row to a general store; used both for full-table reads and for the id
  // lookups.
  private DbGeneralStoreTag __entityCursorConverter_DbGeneralStoreTag(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
    return new DbGeneralStoreTag(_tmpId,_tmpKey);
  }

  // Maps the current row to a specific store, turning the stored countries text back into a set.
  private DbSpecificStoreTag __entityCursorConverter_DbSpecificStoreTag(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCountries = CursorUtil.getColumnIndexOrThrow(_cursor, "countries");
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final Set<String> _tmpCountries = __stringSetTypeConverter.toSet(_cursor.isNull(_cursorIndexOfCountries) ? null : _cursor.getString(_cursorIndexOfCountries));
    return new DbSpecificStoreTag(_tmpId,_tmpName,_tmpCountries);
  }

  // The empty list means no converter instances are supplied from outside this class; both
  // converters it uses are created in its own fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
