/*
 * Copies per-list product notes into the product info table a single time. It runs only while that
 * table has no rows. For each custom product that has a category, it builds rows from that
 * product's usage records (their last note) and from its storage items across all lists. It then
 * inserts both sets together. All DAO calls run inside one IO-dispatcher block.
 */
package com.briratia.hau.food.feature.products.usecase

import com.briratia.hau.food.core.extensions.getEmptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProductDao
import com.briratia.hau.food.feature.products.repository.ProductInfoDao
import com.briratia.hau.food.feature.shoppinglist.business.model.DbProductInfo
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MigrateProductInfoUseCase(
    private val productUsageDao: ProductUsageDao,
    private val productInfoDao: ProductInfoDao,
    private val customProductDao: CustomProductDao,
    private val storageDao: StorageDao,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Once any product info row exists, later calls log and return, so invoking this
            // repeatedly does not duplicate rows.
            if (productInfoDao.getAnyProductInfoId().isNotEmpty()) {
                Log.i("Product info is not empty. Don't migrate again.")
                return@withContext
            }
            // Products with a null categoryId are skipped entirely.
            val allManuallyAddedProducts = customProductDao.getAllSortedByDate().filter {
                it.categoryId != null
            }
            Log.i("Migrating product info: ${allManuallyAddedProducts.size} items.")

            // The usage-based and storage-based rows are concatenated without deduplication. A
            // note present in both sources for the same list yields two rows, unless
            // insertProductInfos resolves such conflicts.
            allManuallyAddedProducts.forEach { product ->
                val productInfoFromUsageTable = productUsageDao.getAllUsagesForProduct(product.name).map {
                    // Custom products are keyed by name, with the empty UUID as product id.
                    DbProductInfo(
                        shoppingListId = it.shoppingListId,
                        productName = product.name,
                        productId = getEmptyUUID(),
                        productNote = it.lastNote?.toDefaultLowercase() ?: "",
                        categoryId = product.categoryId ?: getEmptyUUID()
                    )
                }

                // One entry per distinct (case-insensitive) note within each shopping list
                val productInfoFromStorageTable = storageDao.getStorageItemsForAllLists(product.name).groupBy {
                    it.shoppingListId
                }.values.mapNotNull {
                    // distinctBy keeps the first item for each lowercased note, and null counts as
                    // its own key. For example, notes "Bio", "bio" and null in one list give two
                    // rows, with notes "bio" and "".
                    it.distinctBy { item ->
                        item.note?.toDefaultLowercase()
                    }
                }
                    .flatten()
                    .map {
                        DbProductInfo(
                            shoppingListId = it.shoppingListId,
                            productName = product.name,
                            productId = getEmptyUUID(),
                            productNote = it.note?.toDefaultLowercase() ?: "",
                            categoryId = product.categoryId ?: getEmptyUUID()
                        )
                    }

                // Each product gets its own insert call.
                productInfoDao.insertProductInfos(productInfoFromUsageTable + productInfoFromStorageTable)
            }
        }
    }
}
