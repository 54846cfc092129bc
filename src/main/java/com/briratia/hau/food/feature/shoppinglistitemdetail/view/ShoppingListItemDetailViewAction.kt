/*
 * One-off commands for the item detail view: show the new-product image hint card, or block an
 * invalid note change.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

sealed class ShoppingListItemDetailViewAction {
    object ShowNewProductImageHintCard : ShoppingListItemDetailViewAction()
    data class PreventInvalidNoteChange(val productName: String, val note: String) : ShoppingListItemDetailViewAction()
}
