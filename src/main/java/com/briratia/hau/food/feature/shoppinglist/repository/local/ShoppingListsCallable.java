/*
 * Runs a bound query and maps each result row to a ShoppingList, reading columns by fixed position
 * 0 to 11. The id, remote id and name build the object, and the remaining columns are applied
 * through setters. Dates and the sort order pass through the DAO's converters, and integer columns
 * become booleans. The statement is released only in finalize, so the same instance can run the
 * query again on later calls.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

class ShoppingListsCallable implements Callable<List<ShoppingList>> {
    RoomSQLiteQuery _statement;

    ShoppingListDao_Impl _this;

    @Override
    protected void finalize() {
        // Deferring release to finalize leaves the statement bound for repeated calls until the
        // object is garbage collected.
        _statement.release();
    }

    @Override
    public List<ShoppingList> call() {
        // Each call opens a new cursor and closes it in the finally block below.
        final Cursor _cursor = DBUtil.query(_this.__db, _statement, false, null);
        try {
            final List<ShoppingList> _result = new ArrayList<ShoppingList>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UUID _tmpId;
                final String _tmp;
                // Columns are read by fixed position, so the query must return them in this order.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(0);
                }
                _tmpId = _this.__uUIDConverter.toUUID(_tmp);
                final int _tmpRemoteId;
                // The remote id is a primitive int read without a null check.
                _tmpRemoteId = _cursor.getInt(1);
                final String _tmpName;
                if (_cursor.isNull(2)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(2);
                }
                // The constructor receives the name from column 2.
                final ShoppingList _item = new ShoppingList(_tmpId,_tmpRemoteId,_tmpName);
                final ShoppingListSortOrder _tmpSortOrder;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(3);
                _tmpSortOrder = _this.__shoppingListSortOrderConverter.toSortOrder(_tmp_1);
                _item.setSortOrder(_tmpSortOrder);
                final String _tmpName_1;
                if (_cursor.isNull(4)) {
                    _tmpName_1 = null;
                } else {
                    _tmpName_1 = _cursor.getString(4);
                }
                // setName is given column 4's value after the object has been constructed.
                _item.setName(_tmpName_1);
                final Date _tmpLastSelected;
                final long _tmp_2;
                _tmp_2 = _cursor.getLong(5);
                // The last-selected time is read as a long and converted to a Date with no null
                // check.
                _tmpLastSelected = _this.__dateConverter.toDate(_tmp_2);
                _item.setLastSelected(_tmpLastSelected);
                final String _tmpShareUrl;
                if (_cursor.isNull(6)) {
                    _tmpShareUrl = null;
                } else {
                    _tmpShareUrl = _cursor.getString(6);
                }
                _item.setShareUrl(_tmpShareUrl);
                final boolean _tmpMarkForDelete;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(7);
                // Any nonzero value marks the list for deletion; 0 leaves it unmarked.
                _tmpMarkForDelete = _tmp_3 != 0;
                _item.setMarkAsDelete(_tmpMarkForDelete);
                final Date _tmpLastConsumptionDataUpdate;
                final long _tmp_4;
                _tmp_4 = _cursor.getLong(8);
                _tmpLastConsumptionDataUpdate = _this.__dateConverter.toDate(_tmp_4);
                _item.setLastConsumptionDataUpdate(_tmpLastConsumptionDataUpdate);
                final boolean _tmpShouldUpdateConsumptionData;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(9);
                _tmpShouldUpdateConsumptionData = _tmp_5 != 0;
                _item.setShouldUpdateConsumptionData(_tmpShouldUpdateConsumptionData);
                final Boolean _tmpHasStorageProfile;
                final Integer _tmp_6;
                if (_cursor.isNull(10)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getInt(10);
                }
                // A three-state value: NULL gives null, 0 gives false, and any other integer such
                // as 1 gives true.
                _tmpHasStorageProfile = _tmp_6 == null ? null : _tmp_6 != 0;
                _item.setHasStorageProfile(_tmpHasStorageProfile);
                final boolean _tmpHasCamera;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(11);
                _tmpHasCamera = _tmp_7 != 0;
                _item.setHasCamera(_tmpHasCamera);
                _result.add(_item);
            }
            // If no rows match, the result is an empty list rather than null.
            return _result;
        } finally {
            // Only the cursor is closed here; the statement stays bound for later calls.
            _cursor.close();
        }
    }
}
