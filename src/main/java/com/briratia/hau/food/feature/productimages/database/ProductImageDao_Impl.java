/*
 * Serves the product_images table for one Room database. Each suspend method binds its arguments,
 * hands a callable to CoroutinesRoom, and maps rows back through the single cursor converter at
 * the end into DbProductImage. Reads run outside a transaction and return their pooled query once
 * the cursor is closed. Writes open a transaction that commits only if the statement finishes and
 * rolls back otherwise. Inserts replace a clashing row, while delete and update find rows by
 * shopping_list_id, product_name, product_id and product_note. One UUID converter handles every
 * bind and read, so ids go in and come out as the text it produces.
 */
package com.briratia.hau.food.feature.productimages.database;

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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ProductImageDao on product_images. The DAO's queries name dbProductImage
 * with camelCase columns; they run here on the schema's columns. A product is addressed as
 * ProductImageRepository passes it: product id (empty UUID for a custom product) first, then the
 * custom product name ("" for a managed product).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductImageDao_Impl extends ProductImageDao {
  // Every query, adapter and transaction below runs against this database, which is handed in once
  // by the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbProductImage> __insertionAdapterOfDbProductImage;

  private final EntityDeletionOrUpdateAdapter<DbProductImage> __deletionAdapterOfDbProductImage;

  private final EntityDeletionOrUpdateAdapter<DbProductImage> __updateAdapterOfDbProductImage;

  // These are cached delete statements. acquire hands out the compiled statement when it is free,
  // and each delete method returns it with release in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductImage;

  // This is the same delete narrowed by product_note. Only the five-argument deleteProductImage
  // uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteProductImage_1;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProductImages;

  // One instance serves all adapters and reads, so a UUID written by a bind is read back through
  // the same toString/toUUID pair.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  // Wires each adapter and statement to the given database. The anonymous classes use
  // __uUIDConverter only when they bind, and field initialisation has already set it by then.
  public ProductImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbProductImage = new EntityInsertionAdapter<DbProductImage>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new row clashes with an existing row on list, name, product
        // id and note, SQLite drops the old row and inserts this one. For example, inserting list
        // L, product P, note "x" with a new image id leaves one row carrying the new id.
        return "INSERT OR REPLACE INTO `product_images` (`image_id`,`shopping_list_id`,`product_name`,`product_id`,`image_state`,`product_note`,`requires_assign`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductImage value) {
        // Positions 1 to 7 follow the column list in createQuery. A null from the converter or a
        // getter is written as SQL NULL.
        final String _tmp_8 = __uUIDConverter.toString(value.getImageId());
        if (_tmp_8 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_8); }
        final String _tmp_9 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_9 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_9); }
        if (value.getProductName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getProductName()); }
        final String _tmp_10 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_10 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_10); }
        // The state goes in as its integer code, the same code that getProductImageByState filters
        // on.
        stmt.bindLong(5, value.getImageStateCode());
        if (value.getProductNote() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getProductNote()); }
        // The flag is stored as 1 or 0. getAssignRequiredProductImageList selects = 1, and the
        // cursor converter reads any nonzero value as true.
        stmt.bindLong(7, value.getRequiresAssign() ? 1L : 0L);
      }
    };
    this.__deletionAdapterOfDbProductImage = new EntityDeletionOrUpdateAdapter<DbProductImage>(__db) {
      @Override
      public String createQuery() {
        // Only the four key columns are matched, so image_id, state and the flag play no part, and
        // an object with stale values there still deletes its row. A NULL bound here matches
        // nothing, because = is never true for NULL in SQL.
        return "DELETE FROM `product_images` WHERE `shopping_list_id` = ? AND `product_name` = ? AND `product_id` = ? AND `product_note` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductImage value) {
        final String _tmp_11 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_11 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_11); }
        if (value.getProductName() == null) { stmt.bindNull(2); } else { stmt.bindString(2, value.getProductName()); }
        final String _tmp_12 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_12 == null) { stmt.bindNull(3); } else { stmt.bindString(3, _tmp_12); }
        if (value.getProductNote() == null) { stmt.bindNull(4); } else { stmt.bindString(4, value.getProductNote()); }
      }
    };
    this.__updateAdapterOfDbProductImage = new EntityDeletionOrUpdateAdapter<DbProductImage>(__db) {
      @Override
      public String createQuery() {
        // The WHERE takes its key values from the same object that fills the SET. An update can
        // therefore change only image_id, image_state and requires_assign; moving a row to another
        // note or product needs a delete and an insert. If no row matches, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `product_images` SET `image_id` = ?,`shopping_list_id` = ?,`product_name` = ?,`product_id` = ?,`image_state` = ?,`product_note` = ?,`requires_assign` = ? WHERE `shopping_list_id` = ? AND `product_name` = ? AND `product_id` = ? AND `product_note` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbProductImage value) {
        final String _tmp_13 = __uUIDConverter.toString(value.getImageId());
        if (_tmp_13 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_13); }
        final String _tmp_14 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_14 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_14); }
        if (value.getProductName() == null) { stmt.bindNull(3); } else { stmt.bindString(3, value.getProductName()); }
        final String _tmp_15 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_15 == null) { stmt.bindNull(4); } else { stmt.bindString(4, _tmp_15); }
        stmt.bindLong(5, value.getImageStateCode());
        if (value.getProductNote() == null) { stmt.bindNull(6); } else { stmt.bindString(6, value.getProductNote()); }
        stmt.bindLong(7, value.getRequiresAssign() ? 1L : 0L);
        // Positions 8 to 11 repeat the key values for the WHERE clause in its order: list, name,
        // product id, note.
        final String _tmp_16 = __uUIDConverter.toString(value.getShoppingListId());
        if (_tmp_16 == null) { stmt.bindNull(8); } else { stmt.bindString(8, _tmp_16); }
        if (value.getProductName() == null) { stmt.bindNull(9); } else { stmt.bindString(9, value.getProductName()); }
        final String _tmp_17 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_17 == null) { stmt.bindNull(10); } else { stmt.bindString(10, _tmp_17); }
        if (value.getProductNote() == null) { stmt.bindNull(11); } else { stmt.bindString(11, value.getProductNote()); }
      }
    };
    // Every note of the product in the list that shows this image.
    this.__preparedStmtOfDeleteProductImage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM product_images WHERE product_id = ? AND product_name = ? AND shopping_list_id = ? AND image_id = ?";
      }
    };
    this.__preparedStmtOfDeleteProductImage_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the statement above plus product_note, so only that note's row goes. With rows
        // for notes "a" and "b" on one image, deleting "a" leaves "b".
        return "DELETE FROM product_images WHERE product_id = ? AND product_name = ? AND shopping_list_id = ? AND image_id = ? AND product_note = ?";
      }
    };
    this.__preparedStmtOfDeleteAllProductImages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so one statement clears the whole table.
        return "DELETE FROM product_images";
      }
    };
  }

  // product_id is compared with the string passed, so productId must be in the text form the
  // converter writes. When several rows match, only the first the cursor yields is used; with none
  // the result is null.
  @Override
  public Object getProductImageWithNote(final String productId, final String productName, final UUID shoppingListId, final String productNote, final Continuation<? super DbProductImage> $completion) {
    final String _sql = "SELECT * FROM product_images WHERE product_id = ? AND product_name = ? AND shopping_list_id = ? AND product_note = ?";
    // Borrows a pooled query with four argument slots. It goes back to the pool in the finally
    // block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (productId == null) { _statement.bindNull(1); } else { _statement.bindString(1, productId); }
    if (productName == null) { _statement.bindNull(2); } else { _statement.bindString(2, productName); }
    final String _tmp_1 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) { _statement.bindNull(3); } else { _statement.bindString(3, _tmp_1); }
    if (productNote == null) { _statement.bindNull(4); } else { _statement.bindString(4, productNote); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false keeps this read outside a transaction. The callable's return value resumes
    // $completion.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbProductImage>() {
      @Override
      public DbProductImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbProductImage _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbProductImage(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released, so the pooled query is not
          // handed out again while rows are still being read from it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row whose image_state equals the given code, such as ImageState.Uploaded.code.
  // An unused code gives an empty list.
  @Override
  public Object getProductImageByState(final int state, final Continuation<? super List<DbProductImage>> $completion) {
    final String _sql = "SELECT * FROM product_images WHERE image_state = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, state);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbProductImage>>() {
      @Override
      public List<DbProductImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front. Rows then arrive in cursor order, which SQL leaves
          // unspecified without ORDER BY.
          final List<DbProductImage> _result = new ArrayList<DbProductImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductImage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot read of a list's rows. observeProductImages runs the same query but keeps emitting.
  @Override
  public Object getProductImagesOfShoppinglist(final UUID shoppingListId, final Continuation<? super List<DbProductImage>> $completion) {
    final String _sql = "SELECT * FROM product_images WHERE shopping_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_2 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_2 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_2); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbProductImage>>() {
      @Override
      public List<DbProductImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbProductImage> _result = new ArrayList<DbProductImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductImage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Callers pass an image id: every row that shows this image.
  @Override
  public Object getProductImages(final UUID imageId, final Continuation<? super List<DbProductImage>> $completion) {
    final String _sql = "SELECT * FROM product_images WHERE image_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_3 = __uUIDConverter.toString(imageId);
    if (_tmp_3 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_3); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbProductImage>>() {
      @Override
      public List<DbProductImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbProductImage> _result = new ArrayList<DbProductImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductImage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // = 1 matches the 1 written for true. The query takes no arguments, so it is acquired with zero
  // slots.
  @Override
  public Object getAssignRequiredProductImageList(final Continuation<? super List<DbProductImage>> $completion) {
    final String _sql = "SELECT * FROM product_images WHERE requires_assign = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbProductImage>>() {
      @Override
      public List<DbProductImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbProductImage> _result = new ArrayList<DbProductImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductImage(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // productId and imageId are bound as the given strings rather than through the converter, so
  // they must equal the stored text for any row to go. Deleting no rows is not an error.
  @Override
  public Object deleteProductImage(final String productId, final String productName, final UUID shoppingListId, final String imageId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Bindings are set fresh on each call, because the statement is shared by every caller of
        // this method.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductImage.acquire();
        if (productId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, productId); }
        if (productName == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, productName); }
        final String _tmp_4 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_4 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_4); }
        if (imageId == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, imageId); }
        // The delete runs in its own transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProductImage.release(_stmt);
        }
      }
    }, $completion);
  }

  // Callers pass an image id and a note.
  @Override
  public Object getProductImage(final UUID imageId, final String productNote, final Continuation<? super DbProductImage> $completion) {
    // If the same image and note appear in several lists or products, this returns whichever
    // matching row the cursor gives first.
    final String _sql = "SELECT * FROM product_images WHERE image_id = ? AND product_note = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    final String _tmp_5 = __uUIDConverter.toString(imageId);
    if (_tmp_5 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_5); }
    if (productNote == null) { _statement.bindNull(2); } else { _statement.bindString(2, productNote); }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DbProductImage>() {
      @Override
      public DbProductImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final DbProductImage _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter_DbProductImage(_cursor);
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

  // Binds like the four-argument delete, with productNote in position 5. A null note matches no
  // row.
  @Override
  public Object deleteProductImage(final String productId, final String productName, final UUID shoppingListId, final String imageId, final String productNote, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProductImage_1.acquire();
        if (productId == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, productId); }
        if (productName == null) { _stmt.bindNull(2); } else { _stmt.bindString(2, productName); }
        final String _tmp_6 = __uUIDConverter.toString(shoppingListId);
        if (_tmp_6 == null) { _stmt.bindNull(3); } else { _stmt.bindString(3, _tmp_6); }
        if (imageId == null) { _stmt.bindNull(4); } else { _stmt.bindString(4, imageId); }
        if (productNote == null) { _stmt.bindNull(5); } else { _stmt.bindString(5, productNote); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteProductImage_1.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties product_images inside one transaction. Flows from observeProductImages then re-query
  // and emit an empty list.
  @Override
  public Object deleteAllProductImages(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProductImages.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllProductImages.release(_stmt);
        }
      }
    }, $completion);
  }

  // The Flow runs the query when collected and again whenever Room sees product_images change, for
  // example after any insert, update or delete here. The query is bound once and reused on every
  // run, so call() closes only the cursor.
  @Override
  public Flow<List<DbProductImage>> observeProductImages(final UUID shoppingListId) {
    final String _sql = "SELECT * FROM product_images WHERE shopping_list_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    final String _tmp_7 = __uUIDConverter.toString(shoppingListId);
    if (_tmp_7 == null) { _statement.bindNull(1); } else { _statement.bindString(1, _tmp_7); }
    return CoroutinesRoom.createFlow(__db, false, new String[]{"product_images"}, new Callable<List<DbProductImage>>() {
      @Override
      public List<DbProductImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DbProductImage> _result = new ArrayList<DbProductImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_DbProductImage(_cursor));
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

  // Deletes the row matching the object's four key columns; the object's other fields are ignored.
  @Override
  public Object deleteProductImage(final DbProductImage productImage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDbProductImage.handle(productImage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs one key-matched DELETE per element inside a single transaction. Either all go or, if one
  // throws, none do; an empty list changes nothing.
  @Override
  public Object deleteProductImages(final List<DbProductImage> productImages, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfDbProductImage.handleMultiple(productImages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Adds one row or, on a clashing key, replaces it through the OR REPLACE insert.
  @Override
  public Object insertProductImage(final DbProductImage productImage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProductImage.insert(productImage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row that has the object's own key. The update adapter's query limits which
  // columns can change.
  @Override
  public Object updateProductImage(final DbProductImage productImages, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfDbProductImage.handle(productImages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts each element with OR REPLACE inside one transaction. A later element with the same key
  // as an earlier one overwrites it, so the last one wins.
  @Override
  public Object insertProductImages(final List<DbProductImage> productImages, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbProductImage.insert(productImages);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Column indexes are looked up by name, so the column order of SELECT * does not matter, but a
  // missing column throws. NULL text is passed as null to the converter. image_state is read as a
  // plain int, and requires_assign becomes true for any nonzero value.
  private DbProductImage __entityCursorConverter_DbProductImage(final Cursor _cursor) {
    final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
    final int _cursorIndexOfShoppingListId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopping_list_id");
    final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "product_name");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    final int _cursorIndexOfImageState = CursorUtil.getColumnIndexOrThrow(_cursor, "image_state");
    final int _cursorIndexOfProductNote = CursorUtil.getColumnIndexOrThrow(_cursor, "product_note");
    final int _cursorIndexOfRequiresAssign = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_assign");
    final UUID _tmpImageId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfImageId) ? null : _cursor.getString(_cursorIndexOfImageId));
    final UUID _tmpShoppingListId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfShoppingListId) ? null : _cursor.getString(_cursorIndexOfShoppingListId));
    final String _tmpProductName = _cursor.isNull(_cursorIndexOfProductName) ? null : _cursor.getString(_cursorIndexOfProductName);
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    final int _tmpImageState = _cursor.getInt(_cursorIndexOfImageState);
    final String _tmpProductNote = _cursor.isNull(_cursorIndexOfProductNote) ? null : _cursor.getString(_cursorIndexOfProductNote);
    final boolean _tmpRequiresAssign = _cursor.getInt(_cursorIndexOfRequiresAssign) != 0;
    return new DbProductImage(_tmpImageId,_tmpShoppingListId,_tmpProductName,_tmpProductId,_tmpImageState,_tmpProductNote,_tmpRequiresAssign);
  }

  // Empty because the one converter used here is created in a field rather than supplied to the
  // database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
