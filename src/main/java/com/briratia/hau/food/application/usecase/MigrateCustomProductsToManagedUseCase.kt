/*
 * Moves custom shopping-list items onto managed products, then relinks custom inventory items the
 * same way, all on Dispatchers.IO. Categories are migrated first. Each custom shopping-list item
 * is then matched by its internal name against managed products, with synonyms as a fallback. A
 * match replaces the item through ChangeShoppingListUseCase, carries its custom image over and
 * deletes the custom product record. A final pass relinks custom inventory items, and the counts
 * come back as a MigrationResult.
 */
package com.briratia.hau.food.application.usecase

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.inventory.repository.extensions.getItem
import com.briratia.hau.food.feature.inventory.repository.extensions.isCustom
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isCustom
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MigrateCustomProductsToManagedUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val synonymRepository: SynonymRepository,
    private val inventoryRepository: InventoryRepository,
    private val productRepository: ProductRepository,
    private val productImageRepository: ProductImageRepository,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val migrateCategoriesCustomToManagedUseCase: MigrateCategoriesCustomToManagedUseCase,
    private val analytics: Analytics,
) {

    /**
     * The category migration finishes before the shopping-list items are read. The result counts
     * direct name matches and synonym matches separately.
     */
    suspend fun execute() = withContext(Dispatchers.IO) {
        migrateCategoriesCustomToManagedUseCase.invoke()

        // The custom items are read once, so changes made during the loop do not alter the list
        // being iterated.
        val customProducts = shoppingListRepository.getItems().filter { it.isCustom }

        var managedProductsCount = 0
        var managedProductsBySynonymCount = 0
        customProducts.forEach { itemToMigrate ->
            val managedProductMigrated = migrateToManagedProduct(itemToMigrate)
            // This runs only when the name match above failed, so one item is counted in at most
            // one total.
            val managedProductBySynonymMigrated = !managedProductMigrated && migrateToManagedProductWithSynonym(itemToMigrate)

            // The original item is passed here, so the custom product is looked up by its old
            // name, note and list.
            if (managedProductMigrated || managedProductBySynonymMigrated) {
                deleteCustomProduct(itemToMigrate)
            }

            if (managedProductMigrated) managedProductsCount++
            if (managedProductBySynonymMigrated) managedProductsBySynonymCount++
        }

        // This runs only after every shopping-list item is handled. Any inventory item removed by
        // buyItemIfNecessary is already gone when inventory is read here.
        val affectedInventoryItems = updateInventoryItems()

        MigrationResult(
            numberOfItemsMigratedToManagedProduct = managedProductsCount,
            numberOfItemsMigratedToSynonym = managedProductsBySynonymCount,
            numberOfUpdatedInventoryItems = affectedInventoryItems,
        )
    }

    /**
     * The item's internal name is used as the lowercase lookup key. On a miss nothing is changed
     * and false is returned.
     */
    private suspend fun migrateToManagedProduct(itemToMigrate: ShoppingListItem): Boolean {
        val product = productRepository.findManagedProductByLowercaseName(
            lowercaseName = itemToMigrate.internalDatabaseName,
        )
        return if (product != null) {
            migrateItemToManagedProduct(
                originalItem = itemToMigrate,
                product = product,
            )
            migrateProductImageToManagedProduct(
                product = product,
                item = itemToMigrate,
            )
            true
        } else {
            false
        }
    }

    /**
     * The image is keyed to the product the synonym belongs to, not to the synonym.
     */
    private suspend fun migrateToManagedProductWithSynonym(itemToMigrate: ShoppingListItem): Boolean {
        val managedProductWithSynonym = synonymRepository.getSynonymAndProductByLowercaseName(itemToMigrate.internalDatabaseName)
        if (managedProductWithSynonym != null) {
            migrateItemToSynonym(
                originalItem = itemToMigrate,
                product = managedProductWithSynonym,
            )
            migrateProductImageToManagedProduct(
                product = managedProductWithSynonym.product,
                item = itemToMigrate,
            )
            return true
        }

        return false
    }

    /**
     * The copy takes the managed product's name, id, category and icon, and clears the bought
     * flag, note and quantity. The original values are then applied again as separate changes. For
     * example, an item with note "ripe", quantity 3.0 that is bought gets Remove and Add, then
     * ChangeNote and ChangeQuantityAndUnit, then BuyItem. The returned item and the analytics
     * event hold the cleared note and quantity, not the final state.
     */
    private suspend fun migrateItemToManagedProduct(
        originalItem: ShoppingListItem,
        product: ManagedProduct,
    ): ShoppingListItem {
        val itemToMigrate = originalItem.copy(
            internalDatabaseName = product.name,
            isBought = false,
            productId = product.id,
            categoryId = product.categoryId,
            internalDatabaseIconName = product.icon,
            note = "",
            quantity = 0.0,
        )

        val changes = getChanges(
            itemToMigrate = itemToMigrate,
            originalItem = originalItem,
        )

        changeShoppingListUseCase.invoke(
            changes = changes,
        )

        val itemRemovedFromInventory = buyItemIfNecessary(
            itemToMigrate = itemToMigrate,
            originalItem = originalItem,
        )

        // The name and bought flag in this message come from the original custom item.
        Log.i("Product ${originalItem.internalDatabaseName} is now managed. Is bought: ${originalItem.isBought}. Removed from inventory $itemRemovedFromInventory")

        analytics.logEvent(
            ShoppingListAnalytics.ItemAdd(
                item = itemToMigrate,
                source = ShoppingListAddItemSource.Migration,
                searchString = null,
                assignedTags = emptyList(),
            ),
        )

        return itemToMigrate
    }

    /**
     * The full managed-product migration runs first. The synonym is then set by a second, separate
     * change on the returned item.
     */
    private suspend fun migrateItemToSynonym(
        originalItem: ShoppingListItem,
        product: SynonymWithProduct,
    ) {
        val itemToMigrate = migrateItemToManagedProduct(
            originalItem = originalItem,
            product = product.product,
        )

        // This item still carries the cleared note and zero quantity from
        // migrateItemToManagedProduct. Only synonymId is added.
        val synonymChange = ShoppingListChange.ChangeSynonym(
            item = itemToMigrate.copy(
                synonymId = product.synonym.id,
            ),
        )

        changeShoppingListUseCase.invoke(
            change = synonymChange,
        )

        Log.i("Shopping list item ${originalItem.internalDatabaseName} now uses a synonym.")
    }

    /**
     * The list order matters: the custom item is removed before the managed item is added, and
     * note and quantity follow the add. A blank note such as "  " adds no ChangeNote. A quantity
     * of 0.0 or below adds no ChangeQuantityAndUnit, so the item keeps 0.0.
     */
    private fun getChanges(
        itemToMigrate: ShoppingListItem,
        originalItem: ShoppingListItem,
    ): List<ShoppingListChange> {
        val changes: MutableList<ShoppingListChange> = mutableListOf()

        // Replace item
        changes += ShoppingListChange.RemoveItem(
            item = originalItem,
        )
        changes += ShoppingListChange.AddItem(
            item = itemToMigrate,
            source = ShoppingListAddItemSource.Migration,
        )

        // Note
        if (originalItem.note.isNotBlank()) {
            changes += ShoppingListChange.ChangeNote(
                item = itemToMigrate.copy(
                    note = originalItem.note,
                ),
            )
        }

        // Quantity
        if (originalItem.quantity > 0.0) {
            changes += ShoppingListChange.ChangeQuantityAndUnit(
                item = itemToMigrate.copy(
                    quantity = originalItem.quantity,
                    quantityUnit = originalItem.quantityUnit,
                ),
            )
        }

        return changes
    }

    /**
     * This only acts when the original item was bought. It returns true only if an inventory entry
     * was found and removed. BuyItem is still sent when no inventory entry exists.
     */
    private suspend fun buyItemIfNecessary(
        itemToMigrate: ShoppingListItem,
        originalItem: ShoppingListItem,
    ) =
        if (originalItem.isBought) {
            // The lookup uses the original custom item, so it finds the inventory entry under the
            // old custom identity. listId is the same on both items because the copy does not
            // change it.
            val inventoryItemToRemove = inventoryRepository.getItem(
                item = originalItem,
                listId = itemToMigrate.listId,
            )
            inventoryItemToRemove?.let {
                inventoryRepository.removeItem(
                    item = inventoryItemToRemove,
                )
            }

            // BuyItem runs after the inventory removal and uses the migrated item, so the bought
            // state goes onto the managed entry.
            changeShoppingListUseCase.invoke(
                change = ShoppingListChange.BuyItem(
                    item = itemToMigrate,
                ),
            )
            inventoryItemToRemove != null
        } else {
            false
        }

    /**
     * Name, note and list together identify the custom product. If none is found this does
     * nothing.
     */
    private suspend fun deleteCustomProduct(itemToMigrate: ShoppingListItem) {
        val customProduct = productRepository.findCustomProduct(
            name = itemToMigrate.internalDatabaseName,
            itemNote = itemToMigrate.note,
            listId = itemToMigrate.listId,
        )

        if (customProduct != null) {
            productRepository.removeCustomProduct(
                customProduct = customProduct,
            )
        }
    }

    /**
     * Only custom inventory items are checked, and each one is updated at most once. The returned
     * count is the number of updateItem calls.
     */
    private suspend fun updateInventoryItems(): Int {
        val inventoryItems = inventoryRepository.getAllItems().filter { it.isCustom }
        var affectedInventoryItems = 0
        inventoryItems.forEach { item ->
            val productInfo = getProductInfoForInventoryItem(item)

            if (productInfo != null) {
                val (product, synonym) = productInfo

                // The managed product's name is logged, not the inventory item's old name.
                Log.i("Inventory item ${product.name} was updated.")
                // synonymId is null for a direct product match, so any earlier synonym on the item
                // is overwritten.
                val itemToUpdate = item.copy(
                    productId = product.id,
                    internalDatabaseIconName = product.icon,
                    categoryId = product.categoryId,
                    synonymId = synonym?.id,
                )

                inventoryRepository.updateItem(
                    item = itemToUpdate,
                )

                affectedInventoryItems++
            }
        }
        return affectedInventoryItems
    }

    /**
     * A managed product is searched first by name, note and list, and a direct hit pairs with a
     * null synonym. Only if that fails is the synonym repository searched by name alone. If both
     * fail, null is returned and updateInventoryItems skips the item.
     */
    private suspend fun getProductInfoForInventoryItem(item: InventoryItem): Pair<ManagedProduct, Synonym?>? {
        return when (val product =
            productRepository.findManagedProduct(
                name = item.internalDatabaseName,
                itemNote = item.note,
                listId = item.listId,
            )
        ) {
            null -> {
                when (val productWithSynonym =
                    synonymRepository.getSynonymAndProductByName(
                        item.internalDatabaseName,
                    )
                ) {
                    null -> {
                        null
                    }

                    else -> {
                        productWithSynonym.product to productWithSynonym.synonym
                    }
                }
            }

            else -> {
                product to null
            }
        }
    }

    /**
     * The image is looked up under the custom identifier built from the item's original name, list
     * and note. For this reason callers pass the unmigrated item.
     */
    private suspend fun migrateProductImageToManagedProduct(
        product: ManagedProduct,
        item: ShoppingListItem,
    ) {
        val productImage = productImageRepository.getProductImage(
            productIdentifier = ProductIdentifier.Custom(item.internalDatabaseName),
            shoppingListId = item.listId,
            productNote = item.note,
        )

        // Images already marked Deleting are skipped, so an image that was already copied
        // returns here instead of being copied again.
        if (productImage == null || productImage.imageState == ImageState.Deleting) {
            return
        }

        // The copy is stored under the managed product's identifier and flagged requiresAssign.
        // The copy is added before the original is marked Deleting.
        productImageRepository.addProductImages(
            listOf(
                productImage.copy(
                    productIdentifier = product.getIdentifier(),
                    requiresAssign = true,
                ),
            ),
        )
        productImageRepository.updateProductImage(
            productImage = productImage.copy(
                imageState = ImageState.Deleting,
            ),
        )

        Log.i("Updating migrated product image from ${item.internalDatabaseName}")
    }
}
