/*
 * Turns either an inventory item or a search match into a single CreateStorageItem change and
 * passes it to ChangeStorageUseCase, returning that use case's result. Each change gets a fresh
 * random storage item id and the current time as its added date. Both overloads run on
 * Dispatchers.IO. The inventory path takes the shopping list id straight from the item. The search
 * path first asks GetCurrentShoppingListUseCase for the list, so its callers must handle three
 * outcomes: the change result, an early Failure, or null.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.storage.business.model.StorageItemQuantity
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase.StorageChangeResult
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.OffsetDateTime
import java.util.UUID

class AddStorageItemUseCase(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val changeStorageUseCase: ChangeStorageUseCase
) {

    suspend operator fun invoke(inventoryItem: InventoryItem): StorageChangeResult = withContext(Dispatchers.IO) {
        val change = StorageChange.CreateStorageItem(
            shoppingListId = inventoryItem.listId,
            storageItemId = StorageItemId(UUID.randomUUID()),
            productId = inventoryItem.productId,
            productName = inventoryItem.productName,
            synonymId = inventoryItem.synonymId,
            addedDate = OffsetDateTime.now(),
            note = inventoryItem.note,
            quantity = StorageItemQuantity.of(inventoryItem.quantity),
            unit = inventoryItem.unit,
            categoryId = inventoryItem.categoryId
        )
        changeStorageUseCase(listOf(change))
    }

    suspend operator fun invoke(match: SearchMatch): StorageChangeResult? = withContext(Dispatchers.IO) {
        // A match whose product id equals emptyUUID and whose name is empty is rejected as a
        // PersistenceError failure before any list lookup or storage change happens.
        if(match.product.id == emptyUUID && match.product.name.isEmpty()) {
            return@withContext StorageChangeResult.Failure(
                listOf(StorageChangeResult.Error.PersistenceError)
            )
        }
        val shoppingListId = getCurrentShoppingListUseCase.execute()

        val change: StorageChange.CreateStorageItem? = if(shoppingListId != null && shoppingListId.id != null) {
            StorageChange.CreateStorageItem(
                shoppingListId = shoppingListId.id,
                storageItemId = StorageItemId(UUID.randomUUID()),
                productId = match.product.id,
                productName = match.product.getProductName(),
                synonymId = match.synonym?.id,
                addedDate = OffsetDateTime.now(),
                note = match.product.note,
                quantity = StorageItemQuantity.of(match.product.quantity),
                unit = match.product.unit,
                categoryId = match.product.categoryId
            )
        } else {
            null
        }

        // Null here means there is no current list or the list has no id; this case returns null
        // rather than a Failure, unlike the empty-product case above.
        if(change == null) {
            return@withContext null
        }
        changeStorageUseCase(listOf(change))
    }

}
