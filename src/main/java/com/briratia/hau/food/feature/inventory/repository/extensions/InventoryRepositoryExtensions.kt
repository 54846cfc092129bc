package com.briratia.hau.food.feature.inventory.repository.extensions

import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import java.util.UUID

/**
 * Fetches the inventory entry matching a shopping-list item. The list id comes from the caller,
 * not from the item.
 */
suspend fun InventoryRepository.getItem(
    shoppingListItem: ShoppingListItem,
    listId: UUID
): InventoryItem =
    getItem(
        internalDatabaseName = shoppingListItem.internalDatabaseName,
        productId = shoppingListItem.productId,
        noteId = shoppingListItem.noteId,
        listId = listId
    )
