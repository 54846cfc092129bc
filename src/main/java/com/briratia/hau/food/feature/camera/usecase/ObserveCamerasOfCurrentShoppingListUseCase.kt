/*
 * Follows whichever shopping list the DAO reports as most recent and emits that list's camera
 * details. transformLatest cancels the previous list's camera flow when a new list value arrives.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Observes the camera details for the most recent shopping list in the database.
 */
class ObserveCamerasOfCurrentShoppingListUseCase(
    private val shoppingListDao: ShoppingListDao,
    private val observeCamerasOfShoppingListUseCase: ObserveCamerasOfShoppingListUseCase
) {

    operator fun invoke(): Flow<List<CameraDetails>> =
        shoppingListDao.getMostRecentListObservable()
            .transformLatest { list: ShoppingList? ->
                val flow = if (list == null) {
                    // With no list, emits one empty list so collectors still get a value.
                    flowOf(emptyList())
                } else {
                    observeCamerasOfShoppingListUseCase(list.id)
                }
                // Relays the inner flow until it completes or the next list value cancels it.
                emitAll(flow)
            }

}
