/*
 * Deletes one stored sync delta through the DAO's deletion adapter inside a transaction, so the
 * delete commits only when the adapter call returns without throwing.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta;

import java.util.concurrent.Callable;

import kotlin.Unit;

class DeleteDeltaCallable implements Callable<Unit> {
  DbShoppingListDelta delta;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__deletionAdapterOfDbShoppingListDelta.handle(delta);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
