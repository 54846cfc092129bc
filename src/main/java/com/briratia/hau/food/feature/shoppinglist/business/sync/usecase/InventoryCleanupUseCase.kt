/*
 * Removes inventory items whose storage date plus a scaled consumption time has already passed.
 * The scale factor comes from the repository, and all expired items are removed in one call.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository

import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.OffsetDateTime

class InventoryCleanupUseCase(private val inventoryRepository: InventoryRepository) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val factor = inventoryRepository.getAutoRemovalFactor()
            val now = OffsetDateTime.now()
            // The allowed days are consumptionDays times the factor, rounded up. For example, 7
            // days at factor 1.5 gives ceil(10.5) = 11, so an item stored on day D goes once D+11
            // is before now.
            val itemsToRemove = inventoryRepository.getAllItems().filter { item ->
                val multiplicand = ceil(item.consumptionDays * factor).toLong()
                item.storageDate.plusDays(multiplicand) < now
            }
            // When nothing has expired, no remove call and no log entry are made.
            if (itemsToRemove.isNotEmpty()) {
                Log.i("Removing ${itemsToRemove.size} old items")
                inventoryRepository.removeItems(itemsToRemove)
            }
        }
    }
}
