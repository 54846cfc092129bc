package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds synonym id, list id, product id, item name and note id in that order, so the name comes
 * after the ids here, not before the ids as in the note and index updates.
 */
class ChangeItemSynonymCallable implements Callable<Unit> {
  UUID newSynonymId;

  UUID shoppingListId;

  UUID productId;

  String itemName;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfChangeItemSynonym.acquire();
    int _argIndex = 1;
    final String _tmp =dao.__uUIDConverter.toString(newSynonymId);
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
    // Unless setTransactionSuccessful is reached, endTransaction rolls the update back; the
    // statement is released in finally either way.
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfChangeItemSynonym.release(_stmt);
    }
  }
}
