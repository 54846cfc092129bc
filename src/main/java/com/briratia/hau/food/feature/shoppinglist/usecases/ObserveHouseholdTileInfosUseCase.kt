/*
 * Merges four repository streams (simplified shopping lists, most-used category per list, the
 * default category and the selected list) into one HouseholdTilesInfo value, and emits a new one
 * whenever any source changes.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.model.HouseholdTilesInfo
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ObserveHouseholdTileInfosUseCase(
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val productRepository: ProductRepository,
) {
    /**
     * Only obtaining and combining the source flows runs on Dispatchers.IO. The returned flow is
     * cold and later runs in the collector's context, because no flowOn is applied.
     */
    suspend operator fun invoke(): Flow<HouseholdTilesInfo> = withContext(Dispatchers.IO) {
        // combine waits until all four sources have emitted at least once, then emits again on
        // each new value from any source, using the latest value of the others.
        combine(
            shoppingListRepository.observeSimplifiedLists(),
            productRepository.getMostUsedCategoryPerShoppingListObservable(),
            productRepository.getDefaultCategory(),
            shoppingListRepository.observeSelectedShoppingList(),
        ) {
                // If no shopping list is selected, that value is null and selectedHouseholdId
                // becomes null.
                simplifiedShoppingLists,
                mostUsedCategoryPerShoppingListIndexed,
                defaultCategoryIndexed,
                selectedShoppingListIndexed,
            ->
            HouseholdTilesInfo(
                households = simplifiedShoppingLists,
                mostUsedCategories = mostUsedCategoryPerShoppingListIndexed,
                defaultCategory = defaultCategoryIndexed,
                selectedHouseholdId = selectedShoppingListIndexed?.id,
            )
        }
    }
}
