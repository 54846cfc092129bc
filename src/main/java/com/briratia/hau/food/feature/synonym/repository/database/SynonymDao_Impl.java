/*
 * Reads and writes rows of the `synonyms` table through a RoomDatabase, both on their own and
 * paired with their ManagedProduct from `managed_products`. Each DAO method binds its arguments on
 * the calling thread, then passes a Callable to CoroutinesRoom.execute, which runs it and resumes
 * the given Continuation with the result. Methods that return SynonymWithProduct walk their cursor
 * twice. The first pass collects product_id keys into an ArrayMap,
 * fetchRelationshipManagedProducts fills that map with a second query, and the second pass builds
 * the results, all inside one transaction so both queries see the same data. The converters, the
 * insertion adapter and the shared delete statement are held once per instance and reused by every
 * call.
 */
package com.briratia.hau.food.feature.synonym.repository.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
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
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The unchecked warning covers the casts from ArrayMap to Map when chunked product lookups are
 * merged back in fetchRelationshipManagedProducts.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SynonymDao_Impl extends SynonymDao {
  // Every query, statement and transaction in this class runs against this database, including the
  // nested product lookup.
  private final RoomDatabase database;

  // Holds the insert statement for the whole instance and binds one Synonym at a time, so a batch
  // insert reuses a single prepared statement.
  private final EntityInsertionAdapter<Synonym> insertionAdapter;

  // Turns UUIDs to text when binding and text back to UUIDs when reading, for synonym id,
  // product_id and the product's category_id.
  private final UUIDConverter uuidConverter = new UUIDConverter();

  // Used only when reading products, to turn the unit column into a QuantityUnit.
  private final QuantityUnitConverter quantityUnitConverter = new QuantityUnitConverter();

  // Reused across calls, so each acquire must be paired with a release, as deleteAllSynonyms does
  // in its finally block.
  private final SharedSQLiteStatement deleteAllSynonymsStatement;

  // Links the adapter and the shared delete statement to the given database; no query runs here.
  public SynonymDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Synonym>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides with an existing one on a key or unique constraint
        // overwrite that row instead of aborting the batch.
        return "INSERT OR REPLACE INTO `synonyms` (`id`,`name`,`normalized_name`,`product_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Synonym value) {
        // Placeholders are 1-based in the column order of the INSERT. A null from the converter or
        // a getter binds SQL NULL instead of failing.
        final String _tmp = uuidConverter.toString(value.getId());
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNormalizedName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNormalizedName());
        }
        // product_id is stored as converted text, the same text form that
        // fetchRelationshipManagedProducts later binds into its IN list and uses as map keys.
        final String _tmp_1 = uuidConverter.toString(value.getProductId());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
      }
    };
    // With no WHERE clause, executing this statement removes every synonym row.
    this.deleteAllSynonymsStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synonyms";
        return _query;
      }
    };
  }

  // All synonyms are written in one transaction. If any row throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the whole batch back. An empty list opens and commits a
  // transaction with no writes.
  @Override
  public Object insert(final List<Synonym> synonyms,
      final Continuation<? super Unit> $completion) {
    // The true flag tells Room this work runs in a transaction, matching the explicit begin and
    // end below.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(synonyms);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // The SQL is built at call time because NOT IN needs one placeholder per ignored name. With two
  // ignored names the query ends "NOT IN(?,?) ORDER BY name COLLATE NOCASE LIMIT ?" and takes 5
  // arguments: searchText at 1 and 2, the names at 3 and 4, and the limit at 5. searchText goes to
  // LIKE unchanged, so any % wildcards must already be in it.
  @Override
  public Object search(final String searchText, final int limit,
      final List<String> ignoredNames,
      final Continuation<? super List<SynonymWithProduct>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM synonyms WHERE (normalized_name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR name LIKE ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND name NOT IN(");
    final int _inputSize = ignoredNames.size();
    // With an empty ignoredNames this writes "NOT IN()". SQLite accepts an empty list there, and
    // the condition then keeps every row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name COLLATE NOCASE LIMIT ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The 2 counts the two LIKE arguments and the 1 counts the LIMIT argument.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    // The same text is bound again so that it matches against either normalized_name or name.
    _argIndex = 2;
    if (searchText == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchText);
    }
    _argIndex = 3;
    // Ignored names take positions 3 onward in list order. A null element binds NULL, and under
    // SQL's three-valued logic NOT IN then matches no row at all.
    for (String _item : ignoredNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Recomputed instead of reusing the loop counter. With two ignored names this is 2 + 2 + 1 =
    // 5, the last placeholder.
    _argIndex = 2 + _inputSize + 1;
    _statement.bindLong(_argIndex, limit);
    // Lets cancelling the calling coroutine signal the running work to stop.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs in a transaction because the synonym query and the product query must see the same
    // database state.
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<SynonymWithProduct>>() {
      @Override
      public List<SynonymWithProduct> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            // Columns are looked up by name once before iterating. A missing column throws instead
            // of silently reading the wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            // Keys are product_id texts and values start as null placeholders. Duplicate product
            // ids collapse into one key, so three synonyms pointing at two products cause only two
            // product lookups.
            final ArrayMap<String, ManagedProduct> _collectionProduct = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfProductId);
              _collectionProduct.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop starts at row 0 again.
            _cursor.moveToPosition(-1);
            // Replaces the null placeholders in place with the products found. Keys with no
            // matching product stay null.
            fetchRelationshipManagedProducts(_collectionProduct);
            // Sized from the cursor count, which the LIMIT caps at limit rows.
            final List<SynonymWithProduct> _result = new ArrayList<SynonymWithProduct>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SynonymWithProduct _item_1;
              final Synonym _tmp;
              final UUID _tmpId;
              final String _tmpId_1;
              // A NULL column is passed to the converter as null instead of being read as a
              // string.
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpId = uuidConverter.toUUID(_tmpId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final UUID _tmpProductId;
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfProductId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfProductId);
              }
              _tmpProductId = uuidConverter.toUUID(_tmpId_2);
              _tmp = new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
              final ManagedProduct _tmpProduct;
              // The lookup uses the same raw column text as the keys collected in the first pass,
              // so each synonym finds the product fetched for it. If no product exists, the pair
              // is built with a null product.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfProductId);
              _tmpProduct = _collectionProduct.get(_tmpKey_1);
              _item_1 = new SynonymWithProduct(_tmp,_tmpProduct);
              _result.add(_item_1);
            }
            // Marks the transaction successful so endTransaction commits; this method has written
            // nothing.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Returns the query object to Room's shared pool, so _statement must not be used after
            // this point.
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Reads only the synonyms table, with no product lookup, so it needs no transaction. It resolves
  // to null when no row has this id.
  @Override
  public Object getSynonymById(final UUID id,
      final Continuation<? super Synonym> $completion) {
    final String _sql = "SELECT * FROM synonyms WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The id is bound in the converter's text form so it compares equal to ids stored by insert.
    final String _tmp = uuidConverter.toString(id);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False here because only a single read is done and no explicit transaction is opened.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Synonym>() {
      @Override
      public Synonym call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final Synonym _result;
          // Only the first row is mapped; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final UUID _tmpId;
            final String _tmpId_1;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId_1 = null;
            } else {
              _tmpId_1 = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = uuidConverter.toUUID(_tmpId_1);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNormalizedName;
            if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
              _tmpNormalizedName = null;
            } else {
              _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
            }
            final UUID _tmpProductId;
            final String _tmpId_2;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpId_2 = null;
            } else {
              _tmpId_2 = _cursor.getString(_cursorIndexOfProductId);
            }
            _tmpProductId = uuidConverter.toUUID(_tmpId_2);
            _result = new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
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

  // Matches name exactly with =. The product map is built from every matching row, but only the
  // first row becomes the result, or null if none match.
  @Override
  public Object getSynonymAndProductByName(final String name,
      final Continuation<? super SynonymWithProduct> $completion) {
    final String _sql = "SELECT * FROM synonyms WHERE name = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<SynonymWithProduct>() {
      @Override
      public SynonymWithProduct call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final ArrayMap<String, ManagedProduct> _collectionProduct = new ArrayMap<>();
            // Collects product keys from all matching rows even though only the first row's
            // product is used later.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfProductId);
              _collectionProduct.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            fetchRelationshipManagedProducts(_collectionProduct);
            final SynonymWithProduct _result;
            if(_cursor.moveToFirst()) {
              final Synonym _tmp;
              final UUID _tmpId;
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpId = uuidConverter.toUUID(_tmpId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final UUID _tmpProductId;
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfProductId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfProductId);
              }
              _tmpProductId = uuidConverter.toUUID(_tmpId_2);
              _tmp = new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
              final ManagedProduct _tmpProduct;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfProductId);
              _tmpProduct = _collectionProduct.get(_tmpKey_1);
              _result = new SynonymWithProduct(_tmp,_tmpProduct);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // LOWER is applied to the stored name only, and the argument is bound unchanged. The caller must
  // therefore pass lower-case text: a stored "Apple" matches "apple" but not "Apple". SQLite's
  // built-in LOWER folds only ASCII letters.
  @Override
  public Object getSynonymAndProductByLowercaseName(final String name,
      final Continuation<? super SynonymWithProduct> $completion) {
    final String _sql = "SELECT * FROM synonyms WHERE LOWER(name) = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<SynonymWithProduct>() {
      @Override
      public SynonymWithProduct call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final ArrayMap<String, ManagedProduct> _collectionProduct = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfProductId);
              _collectionProduct.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            fetchRelationshipManagedProducts(_collectionProduct);
            final SynonymWithProduct _result;
            if(_cursor.moveToFirst()) {
              final Synonym _tmp;
              final UUID _tmpId;
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpId = uuidConverter.toUUID(_tmpId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpNormalizedName;
              // normalized_name is read as is; only name takes part in the lower-case comparison.
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final UUID _tmpProductId;
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfProductId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfProductId);
              }
              _tmpProductId = uuidConverter.toUUID(_tmpId_2);
              _tmp = new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
              final ManagedProduct _tmpProduct;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfProductId);
              _tmpProduct = _collectionProduct.get(_tmpKey_1);
              _result = new SynonymWithProduct(_tmp,_tmpProduct);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // Loads every synonym with its product. The query has no ORDER BY, so the list order is whatever
  // SQLite returns. An empty table yields an empty list, and the product query is skipped because
  // the key map stays empty.
  @Override
  public Object getAllSynonymsWithProduct(
      final Continuation<? super List<SynonymWithProduct>> $completion) {
    final String _sql = "SELECT * FROM synonyms";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<List<SynonymWithProduct>>() {
      @Override
      public List<SynonymWithProduct> call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final ArrayMap<String, ManagedProduct> _collectionProduct = new ArrayMap<>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfProductId);
              _collectionProduct.put(_tmpKey, null);
            }
            _cursor.moveToPosition(-1);
            fetchRelationshipManagedProducts(_collectionProduct);
            // The list is sized from the row count so it does not grow while rows are added.
            final List<SynonymWithProduct> _result = new ArrayList<SynonymWithProduct>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final SynonymWithProduct _item;
              final Synonym _tmp;
              final UUID _tmpId;
              final String _tmpId_1;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId_1 = null;
              } else {
                _tmpId_1 = _cursor.getString(_cursorIndexOfId);
              }
              _tmpId = uuidConverter.toUUID(_tmpId_1);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpNormalizedName;
              if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
                _tmpNormalizedName = null;
              } else {
                _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
              }
              final UUID _tmpProductId;
              final String _tmpId_2;
              if (_cursor.isNull(_cursorIndexOfProductId)) {
                _tmpId_2 = null;
              } else {
                _tmpId_2 = _cursor.getString(_cursorIndexOfProductId);
              }
              _tmpProductId = uuidConverter.toUUID(_tmpId_2);
              _tmp = new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
              final ManagedProduct _tmpProduct;
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfProductId);
              _tmpProduct = _collectionProduct.get(_tmpKey_1);
              _item = new SynonymWithProduct(_tmp,_tmpProduct);
              _result.add(_item);
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  // The shared statement is acquired before the transaction and released only after
  // endTransaction. This keeps the same compiled DELETE available to later calls even when
  // execution throws.
  @Override
  public Object deleteAllSynonyms(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllSynonymsStatement.acquire();
        database.beginTransaction();
        try {
          // The count of rows removed is discarded, so the caller cannot tell an empty table from
          // a full one.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllSynonymsStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  // LIMIT 1 makes the list hold at most one id. An empty list means the table has no rows, and one
  // element means at least one row exists.
  @Override
  public Object getAnySynonymId(final Continuation<? super List<UUID>> $completion) {
    final String _sql = "SELECT id FROM synonyms LIMIT 1";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<UUID>>() {
      @Override
      public List<UUID> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<UUID> _result = new ArrayList<UUID>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UUID _item;
            final String _tmpId;
            // Column 0 is the only column selected, so it is read by position instead of looking
            // it up by name.
            if (_cursor.isNull(0)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(0);
            }
            _item = uuidConverter.toUUID(_tmpId);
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

  // Fills the values of _map in place with the ManagedProduct whose id equals each key. Keys with
  // no matching product keep their null value. It opens no transaction, so callers run it inside
  // their own so that it reads the same state as their synonym query.
  private void fetchRelationshipManagedProducts(
      final ArrayMap<String, ManagedProduct> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // Returning early avoids running a product query with an empty IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // With a limit of 999, 2,500 keys would be split into chunks of 999, 999 and 502. Each
    // recursive call then sees a map within the limit and takes the single-query path below.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Fetch in chunks so that each query stays within SQLite's bind parameter limit.
      ArrayMap<String, ManagedProduct> _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        // Walks the map by index, which ArrayMap supports directly.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchRelationshipManagedProducts(_tmpInnerMap);
          // Copies the filled chunk back into the full map, overwriting its null placeholders.
          _map.putAll((Map<String, ManagedProduct>) _tmpInnerMap);
          // Starts a new chunk and counter for the next run of keys.
          _tmpInnerMap = new ArrayMap<>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the last, partial chunk, such as the 502 keys in the example above.
      if (_tmpIndex > 0) {
        fetchRelationshipManagedProducts(_tmpInnerMap);
        _map.putAll((Map<String, ManagedProduct>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The explicit column list fixes the column order, which the hard-coded positions 0 to 12
    // below depend on.
    _stringBuilder.append("SELECT `id`,`name`,`normalized_name`,`icon`,`unit`,`category_id`,`inventory_category`,`consumption_days`,`fresh_mag_shopping_summary`,`fresh_mag_storage_summary`,`fresh_mag_link`,`seasonality_start`,`seasonality_end` FROM `managed_products` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each key once, in key-set order. A null key binds NULL, which IN never matches, so its
    // value stays null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Uses the caller's database and transaction; this cursor is not copied.
    final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // Uses the non-throwing lookup. If no id column is present, the method returns and every
      // value stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These positions mirror the SELECT list above, so both must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfNormalizedName = 2;
      final int _cursorIndexOfIcon = 3;
      final int _cursorIndexOfUnit = 4;
      final int _cursorIndexOfCategoryId = 5;
      final int _cursorIndexOfInventoryCategory = 6;
      final int _cursorIndexOfConsumptionDays = 7;
      final int _cursorIndexOfFreshMagShoppingSummary = 8;
      final int _cursorIndexOfFreshMagStorageSummary = 9;
      final int _cursorIndexOfFreshMagLink = 10;
      final int _cursorIndexOfSeasonalityStart = 11;
      final int _cursorIndexOfSeasonalityEnd = 12;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Stores only products whose id was requested, so rows cannot add new keys to the caller's
        // map.
        if (_map.containsKey(_tmpKey)) {
          final ManagedProduct _item_1;
          final UUID _tmpId;
          final String _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getString(_cursorIndexOfId);
          }
          _tmpId = uuidConverter.toUUID(_tmpId_1);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNormalizedName;
          if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
            _tmpNormalizedName = null;
          } else {
            _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final QuantityUnit _tmpUnit;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfUnit);
          }
          // The unit text goes through the converter, which owns the mapping to QuantityUnit,
          // including what a null becomes.
          _tmpUnit = quantityUnitConverter.toQuantity(_tmp);
          final UUID _tmpCategoryId;
          final String _tmpId_2;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpId_2 = null;
          } else {
            _tmpId_2 = _cursor.getString(_cursorIndexOfCategoryId);
          }
          _tmpCategoryId = uuidConverter.toUUID(_tmpId_2);
          final int _tmpInventoryCategory;
          _tmpInventoryCategory = _cursor.getInt(_cursorIndexOfInventoryCategory);;
          final Integer _tmpConsumptionDays;
          // Nullable columns read into boxed Integer or Long so a NULL stays null instead of
          // turning into 0.
          if (_cursor.isNull(_cursorIndexOfConsumptionDays)) {
            _tmpConsumptionDays = null;
          } else {
            _tmpConsumptionDays = _cursor.getInt(_cursorIndexOfConsumptionDays);
          }
          final String _tmpFreshMagShoppingSummary;
          if (_cursor.isNull(_cursorIndexOfFreshMagShoppingSummary)) {
            _tmpFreshMagShoppingSummary = null;
          } else {
            _tmpFreshMagShoppingSummary = _cursor.getString(_cursorIndexOfFreshMagShoppingSummary);
          }
          final String _tmpFreshMagStorageSummary;
          if (_cursor.isNull(_cursorIndexOfFreshMagStorageSummary)) {
            _tmpFreshMagStorageSummary = null;
          } else {
            _tmpFreshMagStorageSummary = _cursor.getString(_cursorIndexOfFreshMagStorageSummary);
          }
          final String _tmpFreshMagLink;
          if (_cursor.isNull(_cursorIndexOfFreshMagLink)) {
            _tmpFreshMagLink = null;
          } else {
            _tmpFreshMagLink = _cursor.getString(_cursorIndexOfFreshMagLink);
          }
          final Long _tmpSeasonalityStart;
          if (_cursor.isNull(_cursorIndexOfSeasonalityStart)) {
            _tmpSeasonalityStart = null;
          } else {
            _tmpSeasonalityStart = _cursor.getLong(_cursorIndexOfSeasonalityStart);
          }
          final Long _tmpSeasonalityEnd;
          if (_cursor.isNull(_cursorIndexOfSeasonalityEnd)) {
            _tmpSeasonalityEnd = null;
          } else {
            _tmpSeasonalityEnd = _cursor.getLong(_cursorIndexOfSeasonalityEnd);
          }
          _item_1 = new ManagedProduct(_tmpId,_tmpName,_tmpNormalizedName,_tmpIcon,_tmpUnit,_tmpCategoryId,_tmpInventoryCategory,_tmpConsumptionDays,_tmpFreshMagShoppingSummary,_tmpFreshMagStorageSummary,_tmpFreshMagLink,_tmpSeasonalityStart,_tmpSeasonalityEnd);
          // Replaces the placeholder for this key. If several rows shared one id, the last one
          // read would win.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports no converters for the database to supply, because this class creates its UUID and
  // QuantityUnit converters itself in its fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
