/*
 * Maps a list item to the value of its product identifier's note id.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem

private val ShoppingListNoteIds: (ShoppingListViewItem) -> CharSequence = {
    it.productIdentifier.noteId.value
}
