package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds new category, name, product id, list id and note id in that order; the list id comes after
 * the product id here, unlike the note and index updates where it precedes the product id.
 */
class ChangeItemCategoryCallable implements Callable<Unit> {
  UUID productId;

  String name;

  UUID newCategory;

  UUID shoppingListId;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfChangeItemCategory.acquire();
    int _argIndex = 1;
    final String _tmp =dao.__uUIDConverter.toString(newCategory);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 3;
    final String _tmp_1 =dao.__uUIDConverter.toString(productId);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
    }
    // A null list id is bound as NULL, not skipped, so the argument count stays at four.
    _argIndex = 4;
    final String _tmp_2 =dao.__uUIDConverter.toString(shoppingListId);
    if (_tmp_2 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_2);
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
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfChangeItemCategory.release(_stmt);
    }
  }
}
