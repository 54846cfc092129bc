package com.briratia.hau.food.feature.inventory.repository

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.extensions.isManaged
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.getProductWithCategory

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class InventoryRepository(
    private val inventoryDao: InventoryDao,
    private val productRepository: ProductRepository,
    private val shoppingListDao: ShoppingListDao,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Gets the auto removal factor change factor.
     *
     * @return the auto removal factor
     */
    fun getAutoRemovalFactor(): Double = remoteConfig.inventoryAutoRemovalFactor

    /**
     * Add a new inventory item.
     *
     * @param item the item to be added to the database
     */
    suspend fun addItem(item: InventoryItem) {
        // Database work runs on the IO dispatcher, so callers may call this from the main thread.
        withContext(Dispatchers.IO) {
            try {
                Log.d("AddItem $item")
                inventoryDao.addItem(item)
                // The usage counter is raised only after the insert succeeds, so a rejected insert
                // leaves statistics unchanged.
                productRepository.incrementCategoryUsageCounter(item.categoryId, item.listId)
            } catch (e: SQLiteConstraintException) {
                // The error is logged and rethrown, so callers still see the constraint failure.
                Log.e("Error inserting item $item", e)
                throw e
            }
        }
    }

    /**
     * Clear all persisted data.
     *
     */
    suspend fun clear() {
        inventoryDao.clear()
    }

    /**
     * Get all inventory items.
     *
     * @return A list of inventory items from all lists
     */
    suspend fun getAllItems(): List<InventoryItem> {
        return withContext(Dispatchers.IO) {
            inventoryDao.getAllItems()
        }
    }

    /**
     * Get an item by name, product id, note and list id.
     *
     * @param name Exact name of the item.
     * @param productId The id of the product
     * @param noteId The note of the product.
     * @param listId The list id the item is stored in.
     * @return The corresponding item or null if nothing was found.
     */
    suspend fun getItem(name: String, productId: UUID, noteId: String, listId: UUID): InventoryItem? {
        // Returns null when no row matches all four values.
        return withContext(Dispatchers.IO) {
            inventoryDao.getItem(name, productId, noteId, listId)
        }
    }

    /**
     * Get the inventory items of a given list identifier.
     *
     * @param listId The list identifier.
     * @return A list of inventory items.
     */
    suspend fun getItemsByShoppingListId(listId: UUID): List<InventoryInfo> {
        return withContext(Dispatchers.IO) {
            inventoryDao.getItemsByShoppingListId(listId)
        }
    }

    /**
     * Migrate existing managed inventory items without category.
     * If a product with a category is found for the item, take the category of the product.
     */
    suspend fun migrateProductCategory() {
        // Only managed items still lacking a category are migrated; items whose product lookup
        // returns null stay unchanged.
        val itemsToUpdate = inventoryDao.getAllItems().filter { it.categoryId == null && it.isManaged }
        itemsToUpdate.forEach { item ->
            productRepository.getProductWithCategory(item.productId, item.listId, item.note)?.let {
                try {
                    Log.d("Updating category of ${item.internalDatabaseName} to ${it.categoryId}")
                    // The category is changed by product id and list id, so every row of that
                    // product in that list takes the product's category. The first constraint
                    // error aborts the rest of the loop.
                    inventoryDao.changeItemCategory(it.categoryId, item.productId, item.listId)
                } catch (e: SQLiteConstraintException) {
                    Log.e("Error migrating category $item to ${it.categoryId}", e)
                    throw e
                }
            }
        }
    }

    /**
     * Remove an item from the inventory.
     *
     * @param item the item to be removed from the database
     * @param shouldRemoveFromStatistics optional parameter (default false) when set to true also removes item from the statistics
     */
    suspend fun removeItem(item: InventoryItem, shouldRemoveFromStatistics: Boolean = false) {
        withContext(Dispatchers.IO) {
            try {
                inventoryDao.removeItem(item)
                // With the default flag the category usage counter is left unchanged. When set, it
                // is lowered only after the row was removed.
                if (shouldRemoveFromStatistics) {
                    productRepository.decrementCategoryUsageCounter(item.categoryId, item.listId)
                }
            } catch (e: SQLiteConstraintException) {
                Log.e("Error deleting item $item", e)
                throw e
            }
        }
    }

    /**
     * Remove items from the inventory.
     *
     * @param items the items to be removed from the database
     */
    suspend fun removeItems(items: List<InventoryItem>) {
        withContext(Dispatchers.IO) {
            try {
                inventoryDao.removeItems(items)
            } catch (e: SQLiteConstraintException) {
                Log.e("Error inserting items $items", e)
                throw e
            }
        }
    }

    /**
     * Update an item in the inventory
     *
     * @param item the item to be updated in the database
     */
    suspend fun updateItem(item: InventoryItem) {
        withContext(Dispatchers.IO) {
            try {
                inventoryDao.updateItem(item)
            } catch (e: SQLiteConstraintException) {
                Log.e("Error updating item $item", e)
                throw e
            }
        }
    }

    /**
     * Update the name of an inventory item.
     *
     * @param item Item to be updated.
     * @param newName New name of the item.
     */
    suspend fun updateItemName(item: InventoryItem, newName: String) {
        withContext(Dispatchers.IO) {
            try {
                // The row is located by its current stored name, list and product, so the item
                // must still carry the old name.
                inventoryDao.updateItemName(item.internalDatabaseName, item.listId, item.productId, newName)
            } catch (e: SQLiteConstraintException) {
                Log.e("Error updating item name $item $newName", e)
                throw e
            }
        }
    }
}
