package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Like the managed variant, but the second argument is the product name rather than a product id,
 * the third the note id; the new category id is still bound first.
 */
class UpdateItemCategoryCustomCallable implements Callable<Unit> {
  String productName;

  UUID newCategory;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateItemCategoryCustom.acquire();
    int _argIndex = 1;
    final String _tmp =dao.__uUIDConverter.toString(newCategory);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (productName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productName);
    }
    _argIndex = 3;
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
      // Released in finally so the pooled statement is returned even if the update throws.
      dao.__preparedStmtOfUpdateItemCategoryCustom.release(_stmt);
    }
  }
}
