/*
 * Acquires the DAO's pooled update-note statement, binds its fields, and runs it inside a
 * transaction. It releases the statement in the finally block after the transaction ends, so the
 * pool gets it back even if the update throws.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds note, name, list id, product id and note id, in that order, to the pooled update statement
 * and runs it in one transaction.
 */
class UpdateNoteCallable implements Callable<Unit> {
  UUID listId;

  String name;

  UUID productId;

  String note;

  String noteId;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateNote.acquire();
    int _argIndex = 1;
    // Every string field has its own null branch, since bindString does not accept null.
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // listId and productId are turned into text by the UUID converter before binding; a null
    // conversion becomes NULL.
    final String _tmp =dao.__uUIDConverter.toString(listId);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 4;
    final String _tmp_1 =dao.__uUIDConverter.toString(productId);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp_1);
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
      // Commits only when the update returned normally.
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfUpdateNote.release(_stmt);
    }
  }
}
