/*
 * Builds a fixed list of suggested inventory entries for one storage. Each preset product id is
 * looked up in the product repository, and ids that come back null are dropped. Each product that
 * is found gets its consumption time for that storage and is wrapped as an inventory entry with no
 * amount. The result keeps the order of the preset list.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.shoppinglist.business.BaseRecommendationEngine
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import java.util.UUID

class StorageRecommendationEngine(
    private val productRepository: ProductRepository,
    private val consumptionDataRepository: ConsumptionDataRepository,
) : BaseRecommendationEngine {

    /**
     * Returns at most 16 entries, one for each preset id that resolves. The storageId goes both
     * into the consumption lookup and into each item.
     */
    override suspend fun getRecommendations(storageId: UUID): List<InventoryInfo> {
        // Map is inline, so the suspending product lookups run one after another in list order.
        return defaultRecommendations.map { productRepository.getProduct(it) }
            .mapNotNull { product: ManagedProduct? ->
                // Products that could not be resolved are skipped
                product?.let {
                    // The lookup uses the same storageId the item is placed in.
                    val consumption = consumptionDataRepository.getConsumptionTime(
                        it,
                        "",
                        storageId
                    )
                    // The entry has quantity 0.0 and QuantityUnit.EMPTY, so it carries no amount;
                    // the null and empty string fill the remaining InventoryInfo fields.
                    InventoryInfo(
                        InventoryItem(
                            it,
                            storageId,
                            0.0,
                            QuantityUnit.EMPTY,
                            "",
                            consumption
                        ),
                        null,
                        ""
                    )
                }
            }
    }

    companion object {

        /**
         * Preset product ids, parsed once rather than on every call; their order sets the order of
         * the recommendations.
         */
        private val defaultRecommendations = listOf(
            UUID.fromString("b9d4ecab-8790-4f7a-a64f-f1f2ef7212f2"),
            UUID.fromString("d7173896-24e3-41c9-ac0e-fbf85c208af4"),
            UUID.fromString("279b7825-8678-4f62-90a4-3451cd383b30"),
            UUID.fromString("ae66456d-e63c-4c51-aedb-53b3e237f626"),
            UUID.fromString("73d48fbb-d117-44f2-a727-e09c8cba2c1e"),
            UUID.fromString("06875f36-eb34-481f-9667-a67b748a5b88"),
            UUID.fromString("9aec3a91-f1a8-4806-b3bc-19a371f8d980"),
            UUID.fromString("df1d54ad-22a6-46fd-bf00-1a44e0abd7aa"),
            UUID.fromString("f3404ed2-e557-4a01-9e35-0c328bd3db7b"),
            UUID.fromString("4b5a11b9-3993-4b96-9147-20a4ff0555fd"),
            UUID.fromString("823c2d33-e43d-425a-81d1-21c553aec98b"),
            UUID.fromString("22eb3465-4b5a-4bff-9055-8ea07289d64c"),
            UUID.fromString("8b2e451c-a452-440d-a9ec-c0a432cc220d"),
            UUID.fromString("b86da492-1de4-4e2e-ba09-b0c7bcc4bf39"),
            UUID.fromString("7a1b0e9a-b343-49b5-8487-677d96862ea4"),
            UUID.fromString("c4c9c9fb-29ba-4b87-bd1c-5371e92e1d77")
        )
    }
}
