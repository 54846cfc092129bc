/*
 * Finds the stored item a shopping-list delta refers to, querying the DAO by custom name or
 * managed product id, plus list id and note id.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.util

import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao

internal suspend fun getItemFromDelta(
    delta: ShoppingListDelta.ShoppingListItemDelta,
    dao: ShoppingListDao,
): ShoppingListItem? {
    // This when has no else branch, so adding a new identifier subtype stops this from compiling
    // until it is handled.
    return when (val i = delta.identifier) {
        is ProductIdentifier.Custom ->
            dao.getCustomItem(i.name, delta.shoppingListId, delta.noteId.value)
        is ProductIdentifier.Managed ->
            dao.getManagedItem(i.productId, delta.shoppingListId, delta.noteId.value)
    }
}
