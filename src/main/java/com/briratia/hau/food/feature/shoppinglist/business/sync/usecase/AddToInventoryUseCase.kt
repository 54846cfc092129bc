/*
 * Copies one shopping list item into the inventory, stamped with the current time. The product
 * comes from the product repository, or else is built from the item. Consumption days come from
 * the list's local consumption data first, then from the product or remote config default. After
 * the inventory add, the list is flagged so its consumption data gets updated.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.generateTimestamp
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.getProductWithCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isUnknownManaged
import com.briratia.hau.food.feature.shoppinglist.business.extensions.logId
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddToInventoryUseCase(
    private val inventoryRepository: InventoryRepository,
    private val productRepository: ProductRepository,
    private val consumptionDataDao: ShoppingListConsumptionDataDao,
    private val remoteConfig: RemoteConfig
) {
    suspend operator fun invoke(item: ShoppingListItem) {
        // Every repository and DAO call below runs on the IO dispatcher, off the caller's thread.
        withContext(Dispatchers.IO) {
            // A single timestamp feeds both the log line and storageDate, so the logged time
            // matches the stored date.
            val timestamp = generateTimestamp()
            Log.i("Add item to inventory: ${item.logId}, timestamp: ${dateFromTimestamp(timestamp)}")

            // If no product is found, an unknown managed item keeps its own productId. Any other
            // item becomes a custom product with emptyUUID, named after internalDatabaseName.
            val product = productRepository.getProductWithCategory(
                item.productId,
                item.listId,
                item.note
            ) ?: if (item.isUnknownManaged) ManagedProduct(
                id = item.productId,
                name = item.internalDatabaseName
            ) else ManagedProduct(
                id = emptyUUID,
                name = item.internalDatabaseName // custom product name
            )

            // emptyUUID marks a custom product, which changes the lookup key. A product with a
            // real id, say 42, is looked up by "42" and otherwise falls back to
            // product.consumptionDays. A custom item is looked up by its name and otherwise falls
            // back to remoteConfig.defaultConsumptionTime.
            val consumptionDays = if (product.id != emptyUUID) {
                // check if a consumption time is set (local overwrite)
                consumptionDataDao.getConsumptionTime(item.listId, item.productId.toString())?.consumptionDays
                    ?: product.consumptionDays // item is managed product -> set default consumption time
            } else {
                // search in shopping list consumption times by name
                consumptionDataDao.getConsumptionTime(item.listId, item.internalDatabaseName)?.consumptionDays
                    ?: remoteConfig.defaultConsumptionTime
                        .toInt() // item is unmanaged product -> set default consumption time
            }

            // Name and productId come from the resolved product, not the shopping list item, so a
            // custom item is stored with emptyUUID. A null consumption time is stored as 0 days.
            val inventoryItem = InventoryItem(
                internalDatabaseName = product.name,
                productId = product.id,
                listId = item.listId,
                storageDate = dateFromTimestamp(timestamp),
                quantity = item.quantity,
                unit = item.quantityUnit,
                note = item.note,
                consumptionDays = consumptionDays ?: 0,
                noteId = item.noteId,
                internalDatabaseIconName = item.internalDatabaseIconName,
                categoryId = item.categoryId,
                synonymId = item.synonymId
            )

            // The list is flagged for a consumption data update only after the item has been
            // added.
            inventoryRepository.addItem(inventoryItem)

            // mark the list's consumption data for update
            consumptionDataDao.setShouldUpdateConsumptionData(item.listId)
        }
    }
}
