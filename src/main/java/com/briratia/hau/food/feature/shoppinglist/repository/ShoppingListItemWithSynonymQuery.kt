/*
 * Fixes the lookup arguments at construction, so every invoke repeats one DAO query for an item by
 * name, optional product id and list.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import java.util.UUID

class ShoppingListItemWithSynonymQuery(
    private val repository: ShoppingListRepository,
    private val itemName: String,
    private val productId: UUID?,
    private val shoppingListId: UUID
) {

    suspend operator fun invoke(): ShoppingListItemWithSynonym? =
        repository.dao.getItemWithSynonym(
            itemName,
            productId,
            shoppingListId
        )

}
