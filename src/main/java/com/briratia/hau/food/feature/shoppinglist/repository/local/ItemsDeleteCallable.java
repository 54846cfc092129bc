/*
 * Deletes every item in the list through the DAO's deletion adapter in one transaction, so all of
 * the deletes commit together or none do, and returns Unit.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

class ItemsDeleteCallable implements Callable<Unit> {
    List<ShoppingListItem> items;

    ShoppingListDao_Impl _this;

    @Override
    public Unit call() {
        _this.__db.beginTransaction();
        try {
            _this.__deletionAdapterOfShoppingListItem.handleMultiple(items);
            _this.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs even on failure; without the success mark above, the deletes are rolled back.
            _this.__db.endTransaction();
        }
    }
}
