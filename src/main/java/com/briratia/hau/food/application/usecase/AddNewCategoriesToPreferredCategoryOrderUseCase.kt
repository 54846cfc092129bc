/*
 * Merges a shopping list's stored category order with the repository's categories and saves the
 * result. invoke exits early when no order is stored, appends missing categories by defaultOrder,
 * drops unknown IDs and runs on the IO dispatcher.
 */
package com.briratia.hau.food.application.usecase

import com.briratia.hau.food.core.extensions.replaceInvalidEmptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddNewCategoriesToPreferredCategoryOrderUseCase(
        private val productRepository: ProductRepository,
        private val shoppingListPreferences: ShoppingListPreferences,
) {

    /**
     * associateBy keeps insertion order, so the map's keys follow defaultOrder; for a duplicate id
     * the last category wins but keeps the first position.
     */
    private suspend fun getCategoriesSortedByDefaultOrder(): Map<UUID, ProductCategory> = productRepository.getCategories()
            .sortedBy { it.defaultOrder }
            .associateBy { it.id }

    private fun getCategoryIDsSortedByUser(listId: UUID): List<UUID> {
        return shoppingListPreferences
                .getCategoryOrderList(listId.toString())
                .map { UUID.fromString(it.replaceInvalidEmptyUUID()) }
    }

    suspend operator fun invoke(shoppingListId: UUID) = withContext(Dispatchers.IO) {
        val listOfCategoryIDsSortedByUser = getCategoryIDsSortedByUser(shoppingListId)

        // With no stored order there is nothing to extend, so preferences stay untouched.
        if (listOfCategoryIDsSortedByUser.isEmpty()) {
            return@withContext
        }

        val categoriesSortedByDefaultOrder = getCategoriesSortedByDefaultOrder()

        // User order first, then any categories not yet known to the user order
        val updatedCategoryIDList = linkedSetOf<UUID>().apply {
            addAll(listOfCategoryIDsSortedByUser)
            // The set skips repeats, so user positions stay, and mapNotNull then drops stored IDs
            // with no category. E.g. stored B|X and categories A, B, C give B, X, A, C, which ends
            // up as B|A|C.
            addAll(categoriesSortedByDefaultOrder.keys)
        }
                .mapNotNull { categoriesSortedByDefaultOrder[it]?.id?.toString() }
                .joinToString("|")

        Log.i("Update preferred sort order with new categories")
        shoppingListPreferences.categoriesOrderPreference.put(updatedCategoryIDList)
    }
}
