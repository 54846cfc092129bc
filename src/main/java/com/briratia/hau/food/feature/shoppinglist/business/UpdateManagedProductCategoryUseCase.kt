/*
 * Fills in missing categories on managed shopping list items from their linked products, then
 * sends all resulting category changes to ChangeShoppingListUseCase in one batch. Items are
 * skipped when getProduct returns null or the product has no categoryId.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isManaged
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateManagedProductCategoryUseCase(
    private val productRepository: ProductRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase
) {
    
    // Assigns the managed product's category to managed items that have no category yet
    suspend operator fun invoke() {
        // The item and product lookups and the change submission all run inside this
        // Dispatchers.IO block.
        withContext(Dispatchers.IO) {
            // Changes are collected here first so they can be submitted together after the loop.
            val updateShoppingListChange = mutableListOf<ShoppingListChange>()
            // An item qualifies only if it is managed and its categoryId equals emptyUUID or
            // passes the isNullOrEmpty check.
            shoppingListRepository.getItems()
                .filter { it.isManaged && (emptyUUID == it.categoryId || it.categoryId.isNullOrEmpty()) }
                .forEach { shoppingListItem ->
                    productRepository.getProduct(shoppingListItem.productId)?.categoryId?.let {
                        // The copy keeps every field of the item except categoryId, which takes
                        // the product's category.
                        updateShoppingListChange.add(
                            ShoppingListChange.ChangeCategory(
                                shoppingListItem.copy(
                                    categoryId = it
                                )
                            )
                        )
                    }
                }
            // When nothing qualified, the change use case is not called at all.
            if (updateShoppingListChange.isNotEmpty()) {
                changeShoppingListUseCase.invoke(updateShoppingListChange)
            }
        }
    }
}
