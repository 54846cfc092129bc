package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds the new category id first and the product id second and the note id third, then runs the
 * update in one transaction. Both ids pass through the UUID converter; a null result is bound as
 * NULL.
 */
class UpdateItemCategoryManagedCallable implements Callable<Unit> {
  UUID productId;

  UUID newCategory;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateItemCategoryManaged.acquire();
    int _argIndex = 1;
    final String _tmp =dao.__uUIDConverter.toString(newCategory);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    final String _tmp_1 =dao.__uUIDConverter.toString(productId);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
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
      dao.__preparedStmtOfUpdateItemCategoryManaged.release(_stmt);
    }
  }
}
