/*
 * Declares a source of suggested inventory items for a household, fetched in a coroutine.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import java.util.UUID

interface BaseRecommendationEngine {
    suspend fun getRecommendations(householdId: UUID): List<InventoryInfo>
}
