/*
 * Stores a new position index and modification time for one item by binding six values to the
 * DAO's pooled update-index statement and executing it in a transaction. The statement is acquired
 * first and returned in the finally block after the transaction ends, so the DAO gets it back even
 * on failure.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds last-modified time, index, name, list id, product id and note id in that order, then runs
 * the update in one transaction.
 */
class UpdateIndexCallable implements Callable<Unit> {
  UUID listId;

  String name;

  UUID productId;

  long index;

  Date lastModified;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateIndex.acquire();
    int _argIndex = 1;
    // Unlike the text fields, the time and the index have no null branch: both are bound directly
    // as longs.
    _stmt.bindLong(_argIndex, dao.__dateConverter.toTimestamp(lastModified));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 3;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 4;
    final String _tmp_1 =dao.__uUIDConverter.toString(listId);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 5;
    final String _tmp_2 =dao.__uUIDConverter.toString(productId);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 6;
    if (noteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteId);
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Marks the transaction to commit; if executeUpdateDelete throws, this is skipped and the
      // change is rolled back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfUpdateIndex.release(_stmt);
    }
  }
}
