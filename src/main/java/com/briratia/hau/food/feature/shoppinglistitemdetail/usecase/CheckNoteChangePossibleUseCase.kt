/*
 * Decides whether an item's note can change without clashing with another item in the same list.
 * The work runs on the IO dispatcher, and the repository is queried only when the normalised note
 * differs.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.usecase

import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckNoteChangePossibleUseCase(
    private val shoppingListRepository: ShoppingListRepositoryInterface
) {

    suspend operator fun invoke(item: ShoppingListItem, newNote: String): Boolean = withContext(Dispatchers.IO) {
        // noteId is compared with the trimmed, lowercased new note, so a change in casing or
        // surrounding spaces alone never triggers a repository lookup.
        if (item.noteId == newNote.trimLowercase()) {
            // note unchanged, so change possible
            true
        } else {
            // check whether an item with the new note already exists
            val itemSynonym = shoppingListRepository.getShoppingListItemWithSynonym(
                itemName = item.internalDatabaseName,
                productId = item.productId,
                note = newNote,
                shoppingListId = item.listId
            )
            itemSynonym == null // synonym not existing, so change possible
        }
    }

}
