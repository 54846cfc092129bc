/*
 * Updates every item in the list through the DAO's update adapter within one transaction, so a
 * failure on any item rolls back all of them.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class UpdateItemsCallable implements Callable<Unit> {
  List items;

  ShoppingListDao_Impl dao;

  @Override
  public Unit call() {
    dao.__db.beginTransaction();
    try {
      dao.__updateAdapterOfShoppingListItem.handleMultiple(items);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
