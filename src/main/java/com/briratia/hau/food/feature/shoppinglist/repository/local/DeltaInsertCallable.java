/*
 * Inserts the delta held in item through the DAO's insertion adapter within one transaction and
 * returns the row id the adapter reports.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta;

import java.util.concurrent.Callable;

class DeltaInsertCallable implements Callable<Long> {
    DbShoppingListDelta item;

    ShoppingListDao_Impl _this;

    @Override
    public Long call() {
        _this.__db.beginTransaction();
        try {
            final Long _result = _this.__insertionAdapterOfDbShoppingListDelta.insertAndReturnId(item);
            // Skipped when the insert throws, so endTransaction then rolls the insert back.
            _this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            _this.__db.endTransaction();
        }
    }
}
