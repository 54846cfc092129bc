/*
 * Pairs a shopping list item with its synonym, fetched from the synonym repository by the item's
 * synonym id.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItemWithSynonym
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

class AttachShoppingListItemSynonymUseCase(
    private val synonymRepository: SynonymRepository,
) {

    suspend operator fun invoke(item: ShoppingListItem) = ShoppingListItemWithSynonym(
        item = item,
        synonym = item.synonymId?.let { synonymRepository.getSynonymById(it) },
    )
}
