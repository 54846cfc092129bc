/*
 * Looks up the inventory entry that matches a shopping list item, using the item's name, product
 * id and note id together with a list id supplied by the caller.
 */
package com.briratia.hau.food.feature.inventory.repository.extensions

import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import java.util.UUID

suspend fun InventoryRepository.getItem(
    item: ShoppingListItem,
    listId: UUID
): InventoryItem? =
    getItem(
        name = item.internalDatabaseName,
        productId = item.productId,
        noteId = item.noteId,

        listId = listId
    )
