/*
 * Adds an item to the list given by uuid through the DAO, logging constraint failures instead of
 * throwing them.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.extensions

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import java.util.UUID

suspend fun ShoppingListDao.addItemToShoppingList(item: ShoppingListItem, uuid: UUID) {
  try {
    // Only listId changes in the copy; the icon name is passed back unchanged.
    addItem(
      item.copy(listId = uuid, internalDatabaseIconName = item.internalDatabaseIconName)
    )
  } catch (sqlException: SQLiteConstraintException) {
    // A constraint failure, such as a duplicate row, is only logged, so the caller sees a normal
    // return.
    Log.e("Item already added, ${sqlException.message}")
  }
}
