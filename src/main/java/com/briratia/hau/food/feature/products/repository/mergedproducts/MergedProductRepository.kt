/*
 * Runs the merged product queries on the IO dispatcher and limits search to the shopping list
 * returned by GetCurrentShoppingListUseCase.
 */
package com.briratia.hau.food.feature.products.repository.mergedproducts

import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MergedProductRepository(
    private val mergedProductDao: MergedProductDao,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase
) {

    suspend fun getAllProducts(): List<MergedProduct> = withContext(Dispatchers.IO) {
       mergedProductDao.getAllProducts()
    }

    suspend fun search(
        pattern: String,
        maximumNumberOfResults: Int,
        exclude: List<String>
    ): List<MergedProduct> = withContext(Dispatchers.IO) {
        // When there is no current shopping list, the DAO is not queried and an empty list is
        // returned.
        getCurrentShoppingListUseCase.execute()?.let {
            mergedProductDao.search(pattern, it.id, maximumNumberOfResults, exclude).orEmpty()
        } ?: emptyList()
    }

}
