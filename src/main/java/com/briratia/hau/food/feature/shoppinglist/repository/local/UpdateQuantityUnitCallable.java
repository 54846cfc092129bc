/*
 * Writes a new quantity and unit for one item by filling six parameters of the DAO's pooled
 * update-quantity-unit statement and executing it in a transaction. The statement is acquired
 * first and released in the finally block after endTransaction, so it goes back to the DAO whether
 * or not the update throws.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.briratia.hau.food.feature.products.QuantityUnit;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds quantity, unit, name, list id, product id and note id, in that order, and runs the update
 * in one transaction.
 */
class UpdateQuantityUnitCallable implements Callable<Unit> {
  UUID listId;

  String name;

  UUID productId;

  double quantity;

  QuantityUnit unit;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateQuantityUnit.acquire();
    int _argIndex = 1;
    // quantity is a primitive double, so it is bound directly with no null case.
    _stmt.bindDouble(_argIndex, quantity);
    _argIndex = 2;
    // The unit goes through the quantity-unit converter and is stored as text; a null result binds
    // NULL.
    final String _tmp =dao.__quantityUnitConverter.toString(unit);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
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
      // Skipped when the update throws, leaving endTransaction to roll the change back.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfUpdateQuantityUnit.release(_stmt);
    }
  }
}
