/*
 * Stores the product-to-synonym preference links in preferred_synonyms and resolves them to full
 * Synonym rows. All three operations suspend through CoroutinesRoom.execute; the two writes run
 * inside a transaction, and the read joins synonyms so only synonyms with a link row come back.
 * UUIDs cross the database boundary as strings through the shared UUIDConverter in both
 * directions.
 */
package com.briratia.hau.food.feature.search.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.application.core.room.UUIDConverter;
import com.briratia.hau.food.feature.search.repository.model.PreferredSynonym;
import com.briratia.hau.food.feature.synonym.repository.database.Synonym;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of SearchDao on preferred_synonyms; each product keeps at most one preferred
 * synonym, so inserting another one for the same product replaces it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl extends SearchDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreferredSynonym> __insertionAdapterOfPreferredSynonym;

  private final SharedSQLiteStatement __preparedStmtOfDeletePreferredSynonymByProductId;

  // One converter instance is shared by the binders and the cursor mapper, turning UUIDs into
  // strings on write and back on read.
  private final UUIDConverter __uUIDConverter = new UUIDConverter();

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferredSynonym = new EntityInsertionAdapter<PreferredSynonym>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `preferred_synonyms` (`product_id`,`synonym_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PreferredSynonym value) {
        // A null from the converter is bound as SQL NULL, so a missing id reaches the database
        // instead of throwing here.
        final String _tmp_2 = __uUIDConverter.toString(value.getProductId());
        if (_tmp_2 == null) { stmt.bindNull(1); } else { stmt.bindString(1, _tmp_2); }
        final String _tmp_3 = __uUIDConverter.toString(value.getSynonymId());
        if (_tmp_3 == null) { stmt.bindNull(2); } else { stmt.bindString(2, _tmp_3); }
      }
    };
    // Compiled once and reused through acquire and release, so repeated deletes do not prepare the
    // SQL again.
    this.__preparedStmtOfDeletePreferredSynonymByProductId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM preferred_synonyms WHERE product_id = ?";
      }
    };
  }

  @Override
  public Object insertPreferredSynonym(final PreferredSynonym preferredSynonym, final Continuation<? super Unit> $completion) {
    // true asks Room to run the callable on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPreferredSynonym.insert(preferredSynonym);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePreferredSynonymByProductId(final UUID productId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens and released in finally, so it
        // returns to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePreferredSynonymByProductId.acquire();
        final String _tmp_1 = __uUIDConverter.toString(productId);
        if (_tmp_1 == null) { _stmt.bindNull(1); } else { _stmt.bindString(1, _tmp_1); }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeletePreferredSynonymByProductId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getPreferredSynonyms(final Continuation<? super List<Synonym>> $completion) {
    // The inner join drops synonyms without a preferred link and links whose synonym row no longer
    // exists; s.* keeps only the synonym columns the mapper reads.
    final String _sql = "SELECT s.* FROM synonyms AS s INNER JOIN preferred_synonyms AS ps ON ps.synonym_id = s.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; the cancellation signal lets a cancelled coroutine abort the
    // running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Synonym>>() {
      @Override
      public List<Synonym> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized from the row count; an empty join yields an empty list, never null.
          final List<Synonym> _result = new ArrayList<Synonym>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Synonym(_cursor));
          }
          return _result;
        } finally {
          // Both the cursor and the pooled query object are released whether mapping succeeds or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Column indexes are looked up by name on each row, and a missing column throws instead of
  // reading the wrong field.
  private Synonym __entityCursorConverter_Synonym(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalized_name");
    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
    // Null id or product_id columns are turned into null before conversion, so toUUID receives
    // null rather than a string.
    final UUID _tmpId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpNormalizedName = _cursor.isNull(_cursorIndexOfNormalizedName) ? null : _cursor.getString(_cursorIndexOfNormalizedName);
    final UUID _tmpProductId = __uUIDConverter.toUUID(_cursor.isNull(_cursorIndexOfProductId) ? null : _cursor.getString(_cursorIndexOfProductId));
    return new Synonym(_tmpId,_tmpName,_tmpNormalizedName,_tmpProductId);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
