package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo
import com.briratia.hau.food.feature.shoppinglist.model.toView
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Use-Case for accessing shopping lists.
 * Together with related product-image the lists will be associated and returned as ShoppingListViewInfo object.
 */
class ObserveShoppingListsUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val productImageRepository: ProductImageRepository,
) {
    /**
     * Emits the lists in repository order. Only the first, selected list carries product images.
     */
    operator fun invoke(): Flow<List<ShoppingListViewInfo>> {
        // transformLatest cancels the image observation for the previous snapshot when the lists
        // change. This keeps stale images from being merged into newer lists.
        return shoppingListRepository.observeShoppingLists()
            .transformLatest { shoppingLists ->

                // first item contains currently selected shopping list
                val selectedShoppingList = shoppingLists.firstOrNull()

                // No lists means one empty emission, with no image query.
                val flow = if (selectedShoppingList == null) {
                    flowOf(emptyList())
                } else {
                    // Images are observed for the selected list only. A change to them re-emits
                    // the whole list snapshot.
                    productImageRepository.observeProductImages(selectedShoppingList.shoppingList.id)
                        .map { productImages ->
                            val productImageMap = productImages.createMap()
                            shoppingLists.map { shoppingList ->
                                shoppingList.toView(
                                    productImages =
                                    // only the selected list gets its product images
                                    if (shoppingList.shoppingList.id == selectedShoppingList.shoppingList.id) {
                                        productImageMap
                                    } else {
                                        emptyMap()
                                    }
                                )
                            }
                        }
                }
                // Suspends until the inner flow completes or a new list snapshot cancels it.
                emitAll(flow)
            }
    }

    /**
     * Key is the managed product id as a string, or the custom name, paired with the product
     * note. When keys collide, the later image overwrites the earlier one.
     */
    private fun List<ProductImage>.createMap(): Map<Pair<String, String>, ProductImage> = mutableMapOf<Pair<String, String>, ProductImage>().apply {
        this@createMap.forEach { productImage ->
            val key = when (productImage.productIdentifier) {
                is ProductIdentifier.Managed -> {
                    productImage.productIdentifier.productId.toString() to productImage.productNote
                }

                is ProductIdentifier.Custom -> {
                    productImage.productIdentifier.name to productImage.productNote
                }
            }

            put(key, productImage)
        }
    }
}
