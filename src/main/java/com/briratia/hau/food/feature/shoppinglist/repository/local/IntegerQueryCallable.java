/*
 * Runs the DAO's prepared Room query and reads an Integer from the first column of the first row.
 * It returns null both for an empty result and for a NULL value; for example, a first row holding
 * 3 gives 3.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class IntegerQueryCallable implements Callable<Integer> {
  RoomSQLiteQuery statement;

  ShoppingListDao_Impl dao;

  @Override
  public Integer call() {
    final RoomDatabase database = dao.__db;
    final Cursor _cursor = DBUtil.query(database, statement, false, null);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released together with the cursor, so it is spent after one call.
      statement.release();
    }
  }
}
