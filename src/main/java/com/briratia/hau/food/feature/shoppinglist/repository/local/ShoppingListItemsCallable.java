/*
 * Runs a bound query and maps every row of its result, in cursor order, to a ShoppingListItem in a
 * new list. Columns are located by name once per call, and each row is then decoded the same way:
 * nullable text stays null, integer flags become booleans, and ids, dates and units pass through
 * the DAO's converters. Each call closes its cursor but keeps the statement, which is released
 * only in finalize. The same instance can therefore run its query again on each call.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.briratia.hau.food.feature.products.QuantityUnit;
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

class ShoppingListItemsCallable implements Callable<List<ShoppingListItem>> {
    /**
     * Bound query, reused by every call and released only when this object is finalized.
     */
    RoomSQLiteQuery _statement;

    /**
     * DAO providing the database and the converters for UUID, date and quantity-unit columns.
     */
    ShoppingListDao_Impl _this;

    @Override
    protected void finalize() {
        _statement.release();
    }

    @Override
    public List<ShoppingListItem> call() {
        // A fresh cursor is opened on each call, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(_this.__db, _statement, false, null);
        try {
            // Indexes are found by name once per call and reused for every row; a missing column
            // throws before the list is built.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bought");
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfListId = CursorUtil.getColumnIndexOrThrow(_cursor, "list_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
            final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
            final int _cursorIndexOfItemIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "item_index");
            final int _cursorIndexOfSynonymId = CursorUtil.getColumnIndexOrThrow(_cursor, "synonymId");
            final int _cursorIndexOfBoughtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "boughtUserId");
            final int _cursorIndexOfAddUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "addUserId");
            final int _cursorIndexOfIsCategoryEverUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_category_ever_updated");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
            final int _cursorIndexOfAddedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "added_date");
            // The list is presized to the row count, so no growth happens while rows are added.
            final List<ShoppingListItem> _result = new ArrayList<ShoppingListItem>(_cursor.getCount());
            // The new cursor starts before the first row, so moveToNext visits every row exactly
            // once and stops after the last.
            while (_cursor.moveToNext()) {
                final ShoppingListItem _item;
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final boolean _tmpIsBought;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsBought);
                // Nonzero means bought, so both 1 and 2 give true and only 0 gives false.
                _tmpIsBought = _tmp != 0;
                final UUID _tmpProductId;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfProductId)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfProductId);
                }
                // NULL text reaches the converter as null, and the converter decides what the
                // product id becomes.
                _tmpProductId = _this.__uUIDConverter.toUUID(_tmp_1);
                final UUID _tmpListId;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfListId)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfListId);
                }
                _tmpListId = _this.__uUIDConverter.toUUID(_tmp_2);
                final UUID _tmpCategoryId;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _tmpCategoryId = _this.__uUIDConverter.toUUID(_tmp_3);
                final String _tmpIcon;
                if (_cursor.isNull(_cursorIndexOfIcon)) {
                    _tmpIcon = null;
                } else {
                    _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                }
                final Date _tmpLastModified;
                final long _tmp_4;
                _tmp_4 = _cursor.getLong(_cursorIndexOfLastModified);
                // No null check is made here; the stored long goes straight to the date converter.
                _tmpLastModified = _this.__dateConverter.toDate(_tmp_4);
                final String _tmpNote;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                    _tmpNote = null;
                } else {
                    _tmpNote = _cursor.getString(_cursorIndexOfNotes);
                }
                final double _tmpQuantity;
                // Primitive double with no null check, so a stored 2.5 is kept as 2.5.
                _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
                final QuantityUnit _tmpUnit;
                final String _tmp_5;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getString(_cursorIndexOfUnit);
                }
                // The stored unit text is turned back into a QuantityUnit by the converter; null
                // is passed through to it.
                _tmpUnit = _this.__quantityUnitConverter.toQuantity(_tmp_5);
                final long _tmpItemIndex;
                // The item's position index is read as a long for each row.
                _tmpItemIndex = _cursor.getLong(_cursorIndexOfItemIndex);
                final UUID _tmpSynonymId;
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSynonymId)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfSynonymId);
                }
                _tmpSynonymId = _this.__uUIDConverter.toUUID(_tmp_6);
                final UUID _tmpBoughtUserId;
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfBoughtUserId)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfBoughtUserId);
                }
                _tmpBoughtUserId = _this.__uUIDConverter.toUUID(_tmp_7);
                final UUID _tmpAddUserId;
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfAddUserId)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfAddUserId);
                }
                _tmpAddUserId = _this.__uUIDConverter.toUUID(_tmp_8);
                final boolean _tmpIsCategoryEverUpdated;
                final int _tmp_9;
                _tmp_9 = _cursor.getInt(_cursorIndexOfIsCategoryEverUpdated);
                // The flag is true for any nonzero integer and false for 0.
                _tmpIsCategoryEverUpdated = _tmp_9 != 0;
                final String _tmpNoteId;
                if (_cursor.isNull(_cursorIndexOfNoteId)) {
                    _tmpNoteId = null;
                } else {
                    _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
                }
                final Double _tmpAddedDate;
                final Double _tmp_10;
                // Boxed so that a NULL added date gives a null Double, while a stored 4.0 gives
                // 4.0.
                if (_cursor.isNull(_cursorIndexOfAddedDate)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getDouble(_cursorIndexOfAddedDate);
                }
                _tmpAddedDate = _tmp_10;
                // Values go in constructor order; several are UUIDs, so a transposed argument
                // would still compile.
                _item = new ShoppingListItem(_tmpName,_tmpIsBought,_tmpProductId,_tmpListId,_tmpCategoryId,_tmpIcon,_tmpLastModified,_tmpNote,_tmpQuantity,_tmpUnit,_tmpItemIndex,_tmpSynonymId,_tmpBoughtUserId,_tmpAddUserId,_tmpIsCategoryEverUpdated,_tmpNoteId,_tmpAddedDate);
                // Items are appended in cursor order, so any ORDER BY in the query carries through
                // to the list.
                _result.add(_item);
            }
            // An empty result gives an empty list, never null.
            return _result;
        } finally {
            // Only the cursor is closed here; the statement stays bound for the next call.
            _cursor.close();
        }
    }
}
