/*
 * Gives callers a Flow of the most recent shopping list, read straight from the local DAO, whose
 * values may be null.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.flow.Flow

class ObserveCurrentShoppingListUseCase(
    private val shoppingListDao: ShoppingListDao
) {
    operator fun invoke(): Flow<ShoppingList?> {
        return shoppingListDao.getMostRecentListObservable()
    }

}
