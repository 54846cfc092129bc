/*
 * Fetches the most recent shopping list as a one-off value instead of an ongoing stream, or null
 * when there is none.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import java.util.NoSuchElementException
import kotlinx.coroutines.flow.first

class GetCurrentShoppingListUseCase(
    private val shoppingListDao: ShoppingListDao
) {

    suspend fun execute(): ShoppingList? {
        return try {
            // first() suspends until the flow emits. If the flow completes without emitting, it
            // throws NoSuchElementException, which the catch below turns into null.
            shoppingListDao.getMostRecentListObservable().first()
        } catch (_: NoSuchElementException) {
            null
        }
    }
}
