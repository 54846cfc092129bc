package com.briratia.hau.food.feature.suggestions.repository

import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for getting suggestions from product usage history.
 *
 * @property productUsageDao database access object for product usages
 */
class ProductUsageRepository(
        private val productUsageDao: ProductUsageDao,
        private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase
) {

    /**
     * Searches notes for the given pattern.
     *
     * @param pattern search pattern
     * @param maximumNumberOfResults maximum number of results
     * @param exclude list of product ids that will be excluded from the results
     * @return list of matching products
     */
    suspend fun searchNotes(
            pattern: String,
            maximumNumberOfResults: Int,
            exclude: List<String>
    ): List<MergedProduct> = withContext(Dispatchers.IO) {
        // Usages are stored per shopping list, so only the current list is searched. With no
        // current list the result is empty.
        getCurrentShoppingListUseCase.execute()?.let {
            return@withContext productUsageDao.searchNotes(pattern, it.id, maximumNumberOfResults, exclude)
                    ?: emptyList()
        }
        return@withContext emptyList()
    }
}
