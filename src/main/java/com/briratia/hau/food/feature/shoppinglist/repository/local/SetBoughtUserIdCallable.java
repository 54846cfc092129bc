/*
 * Binds a new user id plus four other values to the DAO's pooled bought-user-id statement and
 * executes it inside one database transaction, returning Unit. The statement is taken from the DAO
 * before any binding and handed back in the finally block, after the transaction ends, whether or
 * not the update succeeds.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Same argument order as the add-user update: new user id, list id, product id, then item name and
 * note id, run in one transaction.
 */
class SetBoughtUserIdCallable implements Callable<Unit> {
  UUID newUserId;

  UUID shoppingListId;

  UUID productId;

  String itemName;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfSetBoughtUserId.acquire();
    int _argIndex = 1;
    // The UUID converter turns each id into text; a null result is bound as SQL NULL rather than
    // as a string.
    final String _tmp =dao.__uUIDConverter.toString(newUserId);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 =dao.__uUIDConverter.toString(shoppingListId);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final String _tmp_2 =dao.__uUIDConverter.toString(productId);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
    }
    _argIndex = 4;
    if (itemName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemName);
    }
    _argIndex = 5;
    if (noteId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, noteId);
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Reached only if the update did not throw; without it, endTransaction rolls the change
      // back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfSetBoughtUserId.release(_stmt);
    }
  }
}
