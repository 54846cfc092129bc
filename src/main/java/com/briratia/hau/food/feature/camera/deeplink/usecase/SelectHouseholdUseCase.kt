/*
 * Makes the given household the selected shopping list. It reads the current selection once on the
 * IO dispatcher and writes only when the id differs, so a repeated selection is skipped and a null
 * selection always leads to a write.
 */
package com.briratia.hau.food.feature.camera.deeplink.usecase

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SelectHouseholdUseCase(
    private val listRepository: ShoppingListRepositoryInterface,
) {
    suspend operator fun invoke(householdId: UUID) {
        withContext(Dispatchers.IO) {
            val lastSelectedList =
                listRepository
                    .observeSelectedShoppingList()
                    .first()
            if (lastSelectedList?.id != householdId) {
                listRepository.selectShoppingList(householdId)
            }
        }
    }
}
