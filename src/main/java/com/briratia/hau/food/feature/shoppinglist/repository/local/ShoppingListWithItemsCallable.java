/*
 * Loads shopping lists together with their items inside one database transaction. A first pass
 * over the cursor collects each row's id text as a key mapped to an empty list, and the DAO's
 * relationship fetch then fills those lists. After the cursor is rewound, a second pass builds one
 * ShoppingListWithItems per row from fixed column positions and attaches the list for its id. The
 * transaction is marked successful only after every row is built, and the cursor, the statement
 * and the transaction are all closed in nested finally blocks.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

class ShoppingListWithItemsCallable implements Callable<List<ShoppingListWithItems>> {
    RoomSQLiteQuery _statement;

    ShoppingListDao_Impl _this;

    @Override
    public List<ShoppingListWithItems> call() {
        Cursor _cursor;
        _this.__db.beginTransaction();
        try {
            // Opened after beginTransaction, so the list rows and the item fetch below are read
            // within the same transaction.
            _cursor = DBUtil.query(_this.__db, _statement, true, null);
            try {
                // Columns are read by their fixed position in the query result
                final int _cursorIndexOfId = 0;
                final int _cursorIndexOfName = 1;
                final int _cursorIndexOfSortOrder = 2;
                final int _cursorIndexOfCountUnboughtItems = 3;
                final int _cursorIndexOfCountAllItems = 4;
                final int _cursorIndexOfCategoryScaleJson = 5;
                // Keyed by the id column's raw text, which is the same key the second pass uses to
                // look lists up.
                final ArrayMap<String, ArrayList<ShoppingListItem>> _collectionShoppingListItems = new ArrayMap<String, ArrayList<ShoppingListItem>>();
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    // A duplicate id reuses the existing entry, so each distinct list gets exactly
                    // one item collection.
                    _tmpKey = _cursor.getString(0);
                    ArrayList<ShoppingListItem> _tmpShoppingListItemsCollection = _collectionShoppingListItems.get(_tmpKey);
                    if (_tmpShoppingListItemsCollection == null) {
                        _tmpShoppingListItemsCollection = new ArrayList<ShoppingListItem>();
                        _collectionShoppingListItems.put(_tmpKey, _tmpShoppingListItemsCollection);
                    }
                }
                // Rewinds to before the first row so that the second loop's moveToNext starts
                // again at row 0.
                _cursor.moveToPosition(-1);
                // The fetch fills the map's lists in place, and it must run before the second pass
                // reads them.
                _this.__fetchRelationshipshoppingListItemsAscomBriratiaHauFoodFeatureShoppinglistRepositoryShoppingListItem(_collectionShoppingListItems);
                final List<ShoppingListWithItems> _result = new ArrayList<ShoppingListWithItems>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final ShoppingListWithItems _item;
                    final UUID _tmpId;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfId);
                    }
                    _tmpId = _this.__uUIDConverter.toUUID(_tmp);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    final ShoppingListSortOrder _tmpSortOrder;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSortOrder);
                    // The sort order is stored as an integer and mapped to a ShoppingListSortOrder
                    // by the DAO's converter.
                    _tmpSortOrder = _this.__shoppingListSortOrderConverter.toSortOrder(_tmp_1);
                    final String _tmpCountUnboughtItems;
                    if (_cursor.isNull(_cursorIndexOfCountUnboughtItems)) {
                        _tmpCountUnboughtItems = null;
                    } else {
                        // The unbought count is read as text, while the total count below is read
                        // as an int.
                        _tmpCountUnboughtItems = _cursor.getString(_cursorIndexOfCountUnboughtItems);
                    }
                    final int _tmpCountAllItems;
                    _tmpCountAllItems = _cursor.getInt(_cursorIndexOfCountAllItems);
                    final String _tmpCategoryScaleJson;
                    if (_cursor.isNull(_cursorIndexOfCategoryScaleJson)) {
                        _tmpCategoryScaleJson = null;
                    } else {
                        _tmpCategoryScaleJson = _cursor.getString(_cursorIndexOfCategoryScaleJson);
                    }
                    // The lookup uses column 0's raw text, matching how keys were stored; a row
                    // with no entry gets a new empty list instead of null.
                    final ArrayList<ShoppingListItem> _tmpShoppingListItemsCollection_1 = _collectionShoppingListItems.get(_cursor.getString(0));
                    final List<ShoppingListItem> _tmpShoppingListItems = _tmpShoppingListItemsCollection_1 != null ? _tmpShoppingListItemsCollection_1 : new ArrayList<ShoppingListItem>();
                    _item = new ShoppingListWithItems(_tmpId,_tmpName,_tmpShoppingListItems,_tmpSortOrder,_tmpCountUnboughtItems,_tmpCountAllItems,_tmpCategoryScaleJson);
                    _result.add(_item);
                }
                // Reached only when every row maps without throwing; otherwise endTransaction
                // rolls back.
                _this.__db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // Closes the cursor and releases the statement before the outer finally ends the
                // transaction.
                _statement.release();
            }
        } finally {
            _this.__db.endTransaction();
        }
    }
}
