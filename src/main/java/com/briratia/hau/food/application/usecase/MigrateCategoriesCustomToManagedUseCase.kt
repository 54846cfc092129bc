/*
 * Moves custom product entries onto managed products. invoke reads the custom product infos on the
 * IO dispatcher, groups them by product name, and for each name looks for a managed product
 * without category that has that exact name. If there is none, it falls back to the product of a
 * synonym with that name. When a product is found, the group's entries are rewritten to carry its
 * id and an empty name, and are passed to the repository in place of the old entries.
 */
package com.briratia.hau.food.application.usecase

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MigrateCategoriesCustomToManagedUseCase(
    private val productRepository: ProductRepository,
    private val synonymRepository: SynonymRepository,
) {

    private suspend fun migrateItemToManagedProduct(
        itemsForProductName: List<DbProductInfo>,
        managedProduct: ManagedProduct
    ) {
        val oldItems = itemsForProductName

        // Entries whose categoryId equals emptyUUID are left out of the new list, while the full
        // old list is still passed: 3 old entries with one such entry give 2 new ones.
        val newItems = oldItems
            .filter { it.categoryId != emptyUUID }
            .map { oldItem ->
                oldItem.copy(
                    productName = "",
                    productId = managedProduct.id
                )
            }

        productRepository.replaceProductInfo(oldItems, newItems)
    }

    private suspend fun migrateToManagedProduct(itemsForProductName: List<DbProductInfo>): Boolean {
        // groupBy never yields an empty group, so first() finds an element, and every entry in the
        // group shares this name.
        val productName = itemsForProductName.first().productName
        val managedProduct = productRepository.findManagedProductWithoutCategory(productName)
            ?: return false

        migrateItemToManagedProduct(itemsForProductName, managedProduct)
        return true
    }

    private suspend fun migrateToManagedProductWithSynonym(itemsForProductName: List<DbProductInfo>): Boolean {
        val productName = itemsForProductName.first().productName
        val managedProduct = synonymRepository.getSynonymAndProductByName(productName)?.product
            ?: return false

        migrateItemToManagedProduct(itemsForProductName, managedProduct)
        return true
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val customProducts = productRepository.getProductInfosForCustomProducts()
            val groupedByName = customProducts.groupBy { productInfo ->
                productInfo.productName
            }

            groupedByName.forEach { (_, itemsForProductName) ->
                if (!migrateToManagedProduct(itemsForProductName)) {
                    // The synonym lookup runs only when the direct name match returned false, and
                    // its own Boolean result is not used.
                    migrateToManagedProductWithSynonym(itemsForProductName)
                }
            }
        }
    }

}
