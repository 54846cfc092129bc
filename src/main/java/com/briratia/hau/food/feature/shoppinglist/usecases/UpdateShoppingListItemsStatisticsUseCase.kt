/*
 * Downloads per-item shopping statistics and folds each record into local stores: the product
 * category mapping, the product usage table and, for custom products, the add count and last-used
 * time. Records are applied one at a time, always category, then usage, then custom product. A
 * failed fetch is only logged, so nothing changes locally and the caller sees no error.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.toDate
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.statistics.ShoppingListItemStatistic
import com.briratia.hau.food.feature.suggestions.business.model.DbProductUsage
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao

class UpdateShoppingListItemsStatisticsUseCase(
    private val webService: ShoppingListWebService,
    private val productRepository: ProductRepository,
    private val productUsageDao: ProductUsageDao
) {

    /**
     * Fetches the shopping list item statistics and applies them to the local database.
     */
    suspend operator fun invoke() {

        when (val result = webService.getShoppingListItemsStatistics()) {
            is Result.Success -> {
                Log.i("Applying ${result.data.size} list statistics")

                // Records are applied in sequence because each helper suspends; an empty list only
                // logs a count of 0.
                result.data.forEach { listItemStatistic ->
                    updateProductCategory(listItemStatistic)
                    updateProductUsage(listItemStatistic)
                    updateCustomProduct(listItemStatistic)
                }
            }
            is Result.Error -> Log.e("Error fetching shoppinglist statistics, ${result.exception}")
        }
    }

    private suspend fun updateCustomProduct(listItemStatistic: ShoppingListItemStatistic) {
        val id = ProductIdentifier.fromString(listItemStatistic.product)
        // Only product strings that parse as a custom identifier reach the custom product table.
        if (id is ProductIdentifier.Custom) {
            // Without a last-bought timestamp the custom product is neither updated nor created.
            val lastBought = listItemStatistic.lastBought ?: return
            val lastUsedTime = dateFromTimestamp(lastBought).toDate()

            // A null note is passed as an empty string, the same substitution
            // updateProductCategory makes.
            val note = listItemStatistic.note ?: ""
            val product = productRepository.findCustomProduct(listItemStatistic.product, note, listItemStatistic.shoppingListId)
            if (product != null) {
                // Counts are summed, e.g. stored 3 plus remote 2 gives 5; the new time is passed
                // only when it is later than the stored one.
                if (lastUsedTime.after(product.lastUsedTime)) {
                    productRepository.updateCustomProduct(product.copy(addCount = product.addCount + listItemStatistic.addCount), lastUsedTime)
                } else {
                    productRepository.updateCustomProduct(product.copy(addCount = product.addCount + listItemStatistic.addCount))
                }
            } else {
                // With no local match, the product is created with the remote count and time.
                productRepository.addCustomProduct(CustomProduct(listItemStatistic.product).copy(addCount = listItemStatistic.addCount, lastUsedTime = lastUsedTime))
            }
        }
    }

    private suspend fun updateProductCategory(listItemStatistic: ShoppingListItemStatistic) {
        // Records without a last category skip this update.
        val categoryId = listItemStatistic.lastCategory ?: return

        productRepository.updateOrInsertProductCategory(
            listItemStatistic.shoppingListId,
            ProductIdentifier.fromString(listItemStatistic.product),
            listItemStatistic.note ?: "",
            categoryId,
        )
    }

    private suspend fun updateProductUsage(listItemStatistic: ShoppingListItemStatistic) {
        // Every record writes a usage row, keeping the note nullable unlike the other two helpers.
        productUsageDao.insertProductUsage(
            DbProductUsage(
                productId = listItemStatistic.product,
                shoppingListId = listItemStatistic.shoppingListId,
                lastNote = listItemStatistic.note,
                addCount = listItemStatistic.addCount,
            )
        )
    }
}
