/*
 * Maps rows of the inventory_items table to and from InventoryItem objects over one Room database.
 * Each operation takes a Continuation and runs through CoroutinesRoom.execute. Writes go through
 * three entity adapters (insert-or-replace, delete and update-or-ignore) and three shared
 * statements (rename, recategorize and delete-all), and each write runs in its own transaction.
 * Reads fill a pooled query with arguments on the calling thread, then read the cursor by column
 * position inside the callable. Where shopping_list_consumption has a row for the same list and
 * product, its consumption_days replaces the item's own value. Every UUID, timestamp and unit
 * crosses the database boundary as text through the three converter fields, which the write
 * binders and the row readers share.
 */
package com.briratia.hau.food.feature.inventory.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.OffsetDateTimeConverter;
import com.briratia.hau.food.application.core.room.QuantityUnitConverter;
import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.synonym.repository.database.Synonym;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.threeten.bp.OffsetDateTime;

/**
 * The constructor builds every adapter and shared statement from the database it receives, so an
 * instance works against exactly that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class InventoryDao_Impl implements InventoryDao {
  // The database that every adapter, shared statement, transaction and query in this class runs
  // on.
  private final RoomDatabase __db;

  // Insert adapter; its binder writes twelve positional values in the same order as the column
  // list of its INSERT, so adding or moving a column means changing both together.
  private final EntityInsertionAdapter<InventoryItem> __insertionAdapterOfInventoryItem;

  // Delete adapter keyed on the four columns name, product_id, list_id and note_id; no other field
  // of the passed item affects which row is removed.
  private final EntityDeletionOrUpdateAdapter<InventoryItem> __deletionAdapterOfInventoryItem;

  // Update adapter; it binds all twelve columns as new values and then the same item's four key
  // columns again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<InventoryItem> __updateAdapterOfInventoryItem;

  // Reusable rename statement; each acquire is paired with a release so the compiled statement is
  // handed back for the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdateItemName;

  // Reusable statement that reassigns the category of rows with a given product and list.
  private final SharedSQLiteStatement __preparedStmtOfChangeItemCategory;

  // Reusable statement that empties the table.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Used both when binding and when reading rows, so UUID text is always written and parsed by the
  // same conversion.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // Turns an OffsetDateTime into the text stored in storage_date, and that text back into an
  // OffsetDateTime when reading.
  private final OffsetDateTimeConverter __offsetDateTimeConverter = new OffsetDateTimeConverter();

  // Turns a QuantityUnit into the text stored in unit, and back when reading.
  private final QuantityUnitConverter __quantityUnitConverter = new QuantityUnitConverter();

  // Stores the database and builds each adapter and statement with it; each one's createQuery
  // supplies the SQL, and each bind method fills that SQL's positional ? slots.
  public InventoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInventoryItem = new EntityInsertionAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a unique or primary key
        // makes SQLite delete the old row first, so adding an item that already exists overwrites
        // it instead of failing.
        return "INSERT OR REPLACE INTO `inventory_items` (`name`,`product_id`,`list_id`,`storage_date`,`consumption_days`,`quantity`,`unit`,`icon`,`note`,`category_id`,`synonym_id`,`note_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InventoryItem value) {
        // Nullable values are bound as SQL NULL through a separate branch; position 1 is the name
        // column.
        if (value.getInternalDatabaseName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInternalDatabaseName());
        }
        final String _tmp;
        // The product UUID is stored as converter text; a null result from the converter leaves
        // product_id NULL.
        _tmp = __uUIDConverter.toString(value.getProductId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(value.getListId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        // storage_date is stored as the converter's text timestamp, not as a number.
        _tmp_2 = __offsetDateTimeConverter.toTimestamp(value.getStorageDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // Consumption days and quantity are primitives, so they are bound directly with no null
        // branch.
        stmt.bindLong(5, value.getConsumptionDays());
        stmt.bindDouble(6, value.getQuantity());
        final String _tmp_3;
        // The unit enum is stored as converter text in column 7.
        _tmp_3 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getInternalDatabaseIconName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInternalDatabaseIconName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        final String _tmp_4;
        _tmp_4 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        // note_id is bound last, at position 12, although the read queries select it at index 3.
        if (value.getNoteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNoteId());
        }
      }
    };
    // Delete adapter: the four bound values identify the row to remove.
    this.__deletionAdapterOfInventoryItem = new EntityDeletionOrUpdateAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // Each key column is compared with =, and in SQL a comparison with NULL is never true, so
        // an item whose name, product, list or note_id is null deletes no row.
        return "DELETE FROM `inventory_items` WHERE `name` = ? AND `product_id` = ? AND `list_id` = ? AND `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InventoryItem value) {
        if (value.getInternalDatabaseName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInternalDatabaseName());
        }
        final String _tmp;
        _tmp = __uUIDConverter.toString(value.getProductId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(value.getListId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNoteId());
        }
      }
    };
    // Update adapter: twelve SET values followed by four key values, sixteen slots in all.
    this.__updateAdapterOfInventoryItem = new EntityDeletionOrUpdateAdapter<InventoryItem>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, if the new values would break a uniqueness constraint, SQLite skips the
        // row without raising an error, so the call completes with nothing changed.
        return "UPDATE OR IGNORE `inventory_items` SET `name` = ?,`product_id` = ?,`list_id` = ?,`storage_date` = ?,`consumption_days` = ?,`quantity` = ?,`unit` = ?,`icon` = ?,`note` = ?,`category_id` = ?,`synonym_id` = ?,`note_id` = ? WHERE `name` = ? AND `product_id` = ? AND `list_id` = ? AND `note_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InventoryItem value) {
        // Positions 1 to 12 are the SET values, in the column order of the query.
        if (value.getInternalDatabaseName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInternalDatabaseName());
        }
        final String _tmp;
        _tmp = __uUIDConverter.toString(value.getProductId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(value.getListId());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __offsetDateTimeConverter.toTimestamp(value.getStorageDate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        stmt.bindLong(5, value.getConsumptionDays());
        stmt.bindDouble(6, value.getQuantity());
        final String _tmp_3;
        _tmp_3 = __quantityUnitConverter.toString(value.getUnit());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        if (value.getInternalDatabaseIconName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInternalDatabaseIconName());
        }
        if (value.getNote() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNote());
        }
        final String _tmp_4;
        _tmp_4 = __uUIDConverter.toString(value.getCategoryId());
        if (_tmp_4 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_5 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_5);
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNoteId());
        }
        // Positions 13 to 16 repeat the key fields of the same item for the WHERE clause. The key
        // columns are therefore set to the values they already hold, and only the other eight
        // columns can change. Giving an item a different name is done by updateItemName.
        if (value.getInternalDatabaseName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInternalDatabaseName());
        }
        final String _tmp_6;
        _tmp_6 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_6 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __uUIDConverter.toString(value.getListId());
        if (_tmp_7 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_7);
        }
        if (value.getNoteId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNoteId());
        }
      }
    };
    // The rename statement matches on name, list and product but not on note_id.
    this.__preparedStmtOfUpdateItemName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if another row already holds the new key, SQLite deletes that row
        // and the renamed row takes its place. Because note_id is not in the WHERE, rows with any
        // note_id under the old name are renamed together.
        String _query = "\n"
                + "        UPDATE OR REPLACE inventory_items SET name = ? WHERE name = ? AND list_id = ? AND product_id = ?\n"
                + "        ";
        return _query;
      }
    };
    this.__preparedStmtOfChangeItemCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No name or note_id filter: every row of this product in this list gets the new category.
        String _query = "UPDATE OR REPLACE inventory_items SET category_id = ? WHERE product_id = ? AND list_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every inventory row is removed.
        String _query = "DELETE FROM inventory_items";
        return _query;
      }
    };
  }

  // The transaction flag passed to CoroutinesRoom.execute is true, and the callable also brackets
  // the insert with its own begin and end. Any exception from the insert propagates to the
  // awaiting coroutine.
  @Override
  public Object addItem(final InventoryItem item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInventoryItem.insert(item);
          // Marked successful only after insert returns; if insert throws, the endTransaction in
          // finally rolls the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes the row matching the item's four key columns; if no row matches, nothing changes and
  // no error is raised.
  @Override
  public Object removeItem(final InventoryItem item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInventoryItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the non-key columns of the row found by the item's own key; if no row matches, the
  // call still completes normally.
  @Override
  public Object updateItem(final InventoryItem item, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfInventoryItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the delete for each item inside one transaction, so either every delete
  // commits or an exception partway rolls back all of them. An empty list commits an empty
  // transaction.
  @Override
  public Object removeItems(final List<InventoryItem> items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfInventoryItem.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Parameters arrive as source name, list, product and destination name, but are bound in SQL
  // order: destination for SET, then source name, list and product for WHERE. Example: renaming
  // "milk" to "oat milk" binds "oat milk", "milk", the list text and the product text.
  @Override
  public Object updateItemName(final String srcItemName, final UUID listId, final UUID productId,
      final String dstItemName, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins; the release in finally hands the
        // statement back whether or not the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateItemName.acquire();
        if (dstItemName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, dstItemName);
        }
        if (srcItemName == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, srcItemName);
        }
        final String _tmp;
        _tmp = __uUIDConverter.toString(listId);
        if (_tmp == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(productId);
        if (_tmp_1 == null) {
          _stmt.bindNull(4);
        } else {
          _stmt.bindString(4, _tmp_1);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdateItemName.release(_stmt);
        }
      }
    }, $completion);
  }

  // Binds the new category first, then product and list in WHERE order, which here matches the
  // parameter order.
  @Override
  public Object changeItemCategory(final UUID newCategoryId, final UUID productId,
      final UUID listId, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A null newCategoryId binds NULL into the SET slot, which clears category_id on the
        // matched rows.
        final SupportSQLiteStatement _stmt = __preparedStmtOfChangeItemCategory.acquire();
        final String _tmp;
        _tmp = __uUIDConverter.toString(newCategoryId);
        if (_tmp == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __uUIDConverter.toString(productId);
        if (_tmp_1 == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __uUIDConverter.toString(listId);
        if (_tmp_2 == null) {
          _stmt.bindNull(3);
        } else {
          _stmt.bindString(3, _tmp_2);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfChangeItemCategory.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes all rows in one transaction and then releases the shared statement.
  @Override
  public Object clear(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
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

  // Looks up one item by its four key fields and completes with the item or with null. Arguments
  // are bound in WHERE order (product, list, name, note id), not in parameter order. A null for
  // any of them matches nothing, since = NULL is never true, so the result is then null.
  @Override
  public Object getItem(final String itemName, final UUID productId, final String noteId,
      final UUID listId, Continuation<? super InventoryItem> $completion) {
    // The CASE takes consumption_days from shopping_list_consumption when that list has a row for
    // this product, and otherwise from the item. Example: a list value of 5 and an item value of 3
    // give 5; with no list row, 3.
    final String _sql = "\n"
            + "        SELECT ii.name, ii.product_id, ii.list_id, ii.note_id, ii.storage_date, ii.quantity, ii.unit, ii.icon, ii.note,\n"
            + "            CASE WHEN slc.consumption_days IS NULL then ii.consumption_days else slc.consumption_days END AS consumption_days, ii.category_id, ii.synonym_id\n"
            + "        FROM inventory_items as ii\n"
            + "            LEFT OUTER JOIN shopping_list_consumption as slc ON slc.list_id = ii.list_id AND slc.product_id = ii.product_id\n"
            + "            LEFT OUTER JOIN managed_products as p ON p.id = ii.product_id\n"
            + "        WHERE ii.product_id = ? AND ii.list_id = ? AND ii.name = ? AND ii.note_id = ?\n"
            + "        ";
    // Pooled query with four argument slots; it is released in the callable's finally, after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uUIDConverter.toString(productId);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1;
    _tmp_1 = __uUIDConverter.toString(listId);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (itemName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemName);
    }
    _argIndex = 4;
    if (noteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, noteId);
    }
    // The cancellation signal lets Room stop the running query when the awaiting coroutine is
    // cancelled; reads pass false for the transaction flag.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<InventoryItem>() {
      @Override
      public InventoryItem call() throws Exception {
        // Columns are read by position, so these indexes follow the SELECT order, not the
        // InventoryItem constructor order. note_id is index 3 but is the constructor's last
        // argument, so reordering the SELECT means renumbering every read below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final InventoryItem _result;
          // Only the first row is used; with no row the method completes with null.
          if(_cursor.moveToFirst()) {
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final UUID _tmpProductId;
            final String _tmp_1;
            if (_cursor.isNull(1)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(1);
            }
            _tmpProductId = __uUIDConverter.toUUID(_tmp_1);
            final UUID _tmpListId;
            final String _tmp_2;
            if (_cursor.isNull(2)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(2);
            }
            _tmpListId = __uUIDConverter.toUUID(_tmp_2);
            final String _tmpNoteId;
            if (_cursor.isNull(3)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(3);
            }
            final OffsetDateTime _tmpStorageDate;
            final String _tmp_3;
            if (_cursor.isNull(4)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(4);
            }
            _tmpStorageDate = __offsetDateTimeConverter.toZonedDateTime(_tmp_3);
            final double _tmpQuantity;
            // Quantity is read at index 5 directly as a double, with no null branch.
            _tmpQuantity = _cursor.getDouble(5);
            final QuantityUnit _tmpUnit;
            final String _tmp_4;
            if (_cursor.isNull(6)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(6);
            }
            _tmpUnit = __quantityUnitConverter.toQuantity(_tmp_4);
            final String _tmpIcon;
            if (_cursor.isNull(7)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(7);
            }
            final String _tmpNote;
            if (_cursor.isNull(8)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(8);
            }
            final int _tmpConsumptionDays;
            // Index 9 is the merged value from the CASE, so the item receives the list-level
            // consumption days when one exists.
            _tmpConsumptionDays = _cursor.getInt(9);
            final UUID _tmpCategoryId;
            final String _tmp_5;
            if (_cursor.isNull(10)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(10);
            }
            _tmpCategoryId = __uUIDConverter.toUUID(_tmp_5);
            final UUID _tmpSynonymId;
            final String _tmp_6;
            if (_cursor.isNull(11)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(11);
            }
            _tmpSynonymId = __uUIDConverter.toUUID(_tmp_6);
            // Constructor order is name, product, list, storage date, consumption days, quantity,
            // unit, icon, note, category, synonym and note id.
            _result = new InventoryItem(_tmpName,_tmpProductId,_tmpListId,_tmpStorageDate,_tmpConsumptionDays,_tmpQuantity,_tmpUnit,_tmpIcon,_tmpNote,_tmpCategoryId,_tmpSynonymId,_tmpNoteId);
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

  // Same projection and consumption rule as getItem, but without a WHERE clause, so it returns
  // every row; an empty table gives an empty list.
  @Override
  public Object getAllItems(Continuation<? super List<InventoryItem>> $completion) {
    final String _sql = "\n"
            + "        SELECT ii.name, ii.product_id, ii.list_id, ii.note_id, ii.storage_date, ii.quantity, ii.unit, ii.icon, ii.note,\n"
            + "            CASE WHEN slc.consumption_days IS NULL then ii.consumption_days else slc.consumption_days END AS consumption_days, ii.category_id, ii.synonym_id\n"
            + "        FROM inventory_items as ii\n"
            + "            LEFT OUTER JOIN shopping_list_consumption as slc ON slc.list_id = ii.list_id AND slc.product_id = ii.product_id\n"
            + "            LEFT OUTER JOIN managed_products as p ON p.id = ii.product_id\n"
            + "        ";
    // No arguments to bind, so the pooled query has zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryItem>>() {
      @Override
      public List<InventoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the cursor's row count, so it does not grow while it is filled.
          final List<InventoryItem> _result = new ArrayList<InventoryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryItem _item;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final UUID _tmpProductId;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpProductId = __uUIDConverter.toUUID(_tmp);
            final UUID _tmpListId;
            final String _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(2);
            }
            _tmpListId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpNoteId;
            if (_cursor.isNull(3)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(3);
            }
            final OffsetDateTime _tmpStorageDate;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpStorageDate = __offsetDateTimeConverter.toZonedDateTime(_tmp_2);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(5);
            final QuantityUnit _tmpUnit;
            final String _tmp_3;
            if (_cursor.isNull(6)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(6);
            }
            _tmpUnit = __quantityUnitConverter.toQuantity(_tmp_3);
            final String _tmpIcon;
            if (_cursor.isNull(7)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(7);
            }
            final String _tmpNote;
            if (_cursor.isNull(8)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(8);
            }
            final int _tmpConsumptionDays;
            _tmpConsumptionDays = _cursor.getInt(9);
            final UUID _tmpCategoryId;
            final String _tmp_4;
            if (_cursor.isNull(10)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(10);
            }
            _tmpCategoryId = __uUIDConverter.toUUID(_tmp_4);
            final UUID _tmpSynonymId;
            final String _tmp_5;
            if (_cursor.isNull(11)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(11);
            }
            _tmpSynonymId = __uUIDConverter.toUUID(_tmp_5);
            // Each row becomes a new InventoryItem using the same column-to-constructor mapping as
            // getItem.
            _item = new InventoryItem(_tmpName,_tmpProductId,_tmpListId,_tmpStorageDate,_tmpConsumptionDays,_tmpQuantity,_tmpUnit,_tmpIcon,_tmpNote,_tmpCategoryId,_tmpSynonymId,_tmpNoteId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every item of one list as an InventoryInfo that pairs the item with its joined synonym
  // and category name. Item columns take indexes 0 to 11 in the same order as getItem, synonym
  // columns take 12 to 15, and the category name takes 16.
  @Override
  public Object getItemsByShoppingListId(final UUID shoppingListIdUuid,
      Continuation<? super List<InventoryInfo>> $completion) {
    // The item columns are aliased with an item_ prefix and the synonym columns keep their own
    // names, so the two groups stay distinct in one result row.
    final String _sql = "\n"
            + "        SELECT\n"
            + "            ii.name AS item_name,\n"
            + "            ii.product_id AS item_product_id,\n"
            + "            ii.list_id AS item_list_id,\n"
            + "            ii.note_id AS item_note_id,\n"
            + "            ii.storage_date AS item_storage_date,\n"
            + "            ii.quantity AS item_quantity,\n"
            + "            ii.unit AS item_unit,\n"
            + "            ii.icon AS item_icon,\n"
            + "            ii.note AS item_note,\n"
            + "            CASE WHEN slc.consumption_days IS NULL then ii.consumption_days else slc.consumption_days END AS item_consumption_days,\n"
            + "            ii.category_id AS item_category_id,\n"
            + "            ii.synonym_id AS item_synonym_id,\n"
            + "            sy.id AS synonym_id,\n"
            + "            sy.name AS synonym_name,\n"
            + "            sy.normalized_name AS synonym_normalized_name,\n"
            + "            sy.product_id AS synonym_product_id,\n"
            + "            CASE WHEN cat.name IS NULL THEN '' ELSE cat.name END AS categoryName\n"
            + "        FROM inventory_items as ii\n"
            + "            LEFT OUTER JOIN shopping_list_consumption as slc ON slc.list_id = ii.list_id AND slc.product_id = ii.product_id\n"
            + "            LEFT OUTER JOIN managed_products as p ON p.id = ii.product_id\n"
            + "            LEFT OUTER JOIN synonyms as sy ON ii.synonym_id = sy.id\n"
            + "            LEFT OUTER JOIN categories as cat ON cat.id = ii.category_id\n"
            + "        WHERE ii.list_id = ?\n"
            + "    ";
    // One argument slot; a null list id binds NULL, and list_id = NULL matches no row, so the list
    // comes back empty.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __uUIDConverter.toString(shoppingListIdUuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The read runs outside a transaction and can be cancelled through the signal, as in the other
    // queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<InventoryInfo>>() {
      @Override
      public List<InventoryInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InventoryInfo> _result = new ArrayList<InventoryInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InventoryInfo _item_1;
            final InventoryItem _tmpItem;
            final String _tmpName;
            if (_cursor.isNull(0)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(0);
            }
            final UUID _tmpProductId;
            final String _tmp;
            if (_cursor.isNull(1)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(1);
            }
            _tmpProductId = __uUIDConverter.toUUID(_tmp);
            final UUID _tmpListId;
            final String _tmp_1;
            if (_cursor.isNull(2)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(2);
            }
            _tmpListId = __uUIDConverter.toUUID(_tmp_1);
            final String _tmpNoteId;
            if (_cursor.isNull(3)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(3);
            }
            final OffsetDateTime _tmpStorageDate;
            final String _tmp_2;
            if (_cursor.isNull(4)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(4);
            }
            _tmpStorageDate = __offsetDateTimeConverter.toZonedDateTime(_tmp_2);
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(5);
            final QuantityUnit _tmpUnit;
            final String _tmp_3;
            if (_cursor.isNull(6)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(6);
            }
            _tmpUnit = __quantityUnitConverter.toQuantity(_tmp_3);
            final String _tmpIcon;
            if (_cursor.isNull(7)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(7);
            }
            final String _tmpNote;
            if (_cursor.isNull(8)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(8);
            }
            final int _tmpConsumptionDays;
            _tmpConsumptionDays = _cursor.getInt(9);
            final UUID _tmpCategoryId;
            final String _tmp_4;
            if (_cursor.isNull(10)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(10);
            }
            _tmpCategoryId = __uUIDConverter.toUUID(_tmp_4);
            final UUID _tmpSynonymId;
            final String _tmp_5;
            if (_cursor.isNull(11)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(11);
            }
            _tmpSynonymId = __uUIDConverter.toUUID(_tmp_5);
            _tmpItem = new InventoryItem(_tmpName,_tmpProductId,_tmpListId,_tmpStorageDate,_tmpConsumptionDays,_tmpQuantity,_tmpUnit,_tmpIcon,_tmpNote,_tmpCategoryId,_tmpSynonymId,_tmpNoteId);
            // The joined synonym is absent only when all of its columns are null
            final Synonym _tmpSynonym;
            // A row where only some synonym columns are null still produces a Synonym, with those
            // fields set to null.
            if (_cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15)) {
              _tmpSynonym = null;
            } else {
              final UUID _tmpId;
              final String _tmp_6;
              if (_cursor.isNull(12)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(12);
              }
              _tmpId = __uUIDConverter.toUUID(_tmp_6);
              final String _tmpName_1;
              if (_cursor.isNull(13)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(13);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(14)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(14);
              }
              final UUID _tmpProductId_1;
              final String _tmp_7;
              if (_cursor.isNull(15)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(15);
              }
              _tmpProductId_1 = __uUIDConverter.toUUID(_tmp_7);
              // Synonym arguments are id, name, normalized name and product id, read from indexes
              // 12 to 15.
              _tmpSynonym = new Synonym(_tmpId,_tmpName_1,_tmpNormalizedName,_tmpProductId_1);
            }
            // The query's CASE turns a category that does not join into '', so that case reaches
            // this read as an empty string.
            final String _tmpCategoryName;
            if (_cursor.isNull(16)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(16);
            }
            // The item, its synonym (possibly null) and the category name make up each result
            // entry.
            _item_1 = new InventoryInfo(_tmpItem,_tmpSynonym,_tmpCategoryName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns no types: the three converters are created directly as fields of this class, so none
  // need to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
