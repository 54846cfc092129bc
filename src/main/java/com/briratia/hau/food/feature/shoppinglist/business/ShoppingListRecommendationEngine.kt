/*
 * Builds item recommendations for one shopping list. Inventory entries tied to the list are ranked
 * by suggestion percentage, reduced to one entry per item id, and kept only when they reach the
 * remote-config threshold. Only when none qualify does it fall back to a fixed set of product ids.
 * It drops products missing from the repository, still unbought on the list or already among the
 * inventory entries, and wraps the rest as zero-quantity items with a looked-up consumption time.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.inventory.repository.extensions.id
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import java.util.UUID

class ShoppingListRecommendationEngine(
    private val inventoryRepository: InventoryRepository,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val productRepository: ProductRepository,
    val remoteConfig: RemoteConfig,
    private val consumptionDataRepository: ConsumptionDataRepository
) : BaseRecommendationEngine {
    override suspend fun getRecommendations(shoppingListId: UUID): List<InventoryInfo> {
        val expiredItems = inventoryRepository
            .getItemsByShoppingListId(shoppingListId)
        // Sorting before distinctBy matters because distinctBy keeps the first entry per id, so
        // for two entries of one id scoring 0.9 and 0.4 the 0.9 one survives and is tested against
        // the threshold.
        val recommendedItems = expiredItems
            .asSequence()
            .sortedByDescending {
                it.item.getSuggestionPercentage()
            }
            .distinctBy { it.item.id }
            .filter { it.item.getSuggestionPercentage() >= remoteConfig.suggestionPercentage }
            .toList()

        // Ranked and default recommendations never mix, because any qualifying entry suppresses
        // all defaults.
        return if (recommendedItems.isNotEmpty()) recommendedItems else {
            // A missing list leaves this null, so no default is excluded for being on the list.
            val shoppingListItems = shoppingListRepository.getListWithItems(shoppingListId)?.items
            defaultRecommendations
                .map { productRepository.getProduct(it) }
                .filter { product ->
                    val item = shoppingListItems?.firstOrNull { it.productId == product?.id }
                    // A product already on the list counts as absent only once it is bought.
                    val isNotInUnbroughtList = item == null || item.isBought
                    val isNotInInventoryList = expiredItems.map { it.item.productId }.none {
                            productId -> product?.id == productId
                    }
                    isNotInUnbroughtList && isNotInInventoryList
                }
                .mapNotNull { product ->
                    if (product == null) return@mapNotNull null
                    val consumptionTime = consumptionDataRepository.getConsumptionTime(
                        product = product,
                        noteId = "",
                        shoppingListId = shoppingListId
                    )
                    // Defaults carry quantity 0.0 and an empty unit because no scored data backs
                    // them.
                    InventoryInfo(
                        item = InventoryItem(
                            product = product,
                            shoppingListId = shoppingListId,
                            d = 0.0,
                            unit = QuantityUnit.EMPTY,
                            note = "",
                            consumptionDays = consumptionTime
                        ),
                        synonym = null,
                    )
                }
        }
    }

    companion object {
        /**
         * Fallback product ids, returned in this order when they pass the filters.
         */
        private val defaultRecommendations = listOf(
            UUID.fromString("8a483692-aa29-41d8-b325-4eb344ef621a"),
            UUID.fromString("90cbf908-958b-43ef-a23e-43b42fbe2ae6"),
            UUID.fromString("163407c1-5ae6-456c-a6a5-82b9bd9e9b4c"),
            UUID.fromString("8f8af65b-8523-4968-abc3-af238c524ae7"),
            UUID.fromString("265e8b3d-c336-4eed-a16c-ad0dc1a25e05"),
            UUID.fromString("4d33995e-0485-4dc9-99de-1a733bf22e10"),
            UUID.fromString("5e34a736-e5a6-4bbf-9b4f-67ae7f4fe1b5"),
            UUID.fromString("3703ae84-e971-4b1b-b77a-02befd534433"),
            UUID.fromString("cccb1e6d-a60a-4f96-876d-cf1dfd4bf9a2"),
            UUID.fromString("76f3914e-fdbf-4d6f-ae3b-d8d06e3a30ae")
        )
    }
}
