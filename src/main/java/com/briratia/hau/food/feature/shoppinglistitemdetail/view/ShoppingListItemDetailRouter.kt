/*
 * Navigates from the shopping list item detail screen to the store tag, quantity unit and product
 * category selection screens through generated navigation directions. Every method first checks
 * that the nav controller's current destination is the item detail destination. A call made while
 * another destination is showing therefore does nothing, and so does a call made while
 * navController is null.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionType
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.hngry.R
import java.util.UUID

class ShoppingListItemDetailRouter : BaseRouter() {

    /**
     * Converts both UUIDs to strings for the navigation arguments and passes the product name and
     * noteId through unchanged. This is the only method here that logs.
     */
    fun presentStoreTagSelection(
        shoppingListId: UUID,
        productId: UUID,
        productName: String,
        noteId: String
    ) {
        if (navController?.currentDestination?.id == R.id.shoppinglist_item_detail_destination) {
            Log.i("presentStoreTagSelection")
            navController?.navigate(
                ShoppingListItemDetailFragmentDirections.actionItemDetailsDestinationToStoreTagSelection(
                    shoppingListId.toString(),
                    productId.toString(),
                    productName,
                    noteId
                )
            )
        }

    }

    fun presentUnitSelection(
        shoppingListId: String,
        selectedUnit: QuantityUnit
    ) {
        if (navController?.currentDestination?.id == R.id.shoppinglist_item_detail_destination) {
            navController?.navigate(
                ShoppingListItemDetailFragmentDirections.actionItemDetailsDestinationToUnitSelection(
                    OptionSelectionType.QuantityUnits, shoppingListId, selectedUnit
                )
            )
        }
    }

    /**
     * Opens the same action as presentUnitSelection, but with
     * OptionSelectionType.ProductCategories and QuantityUnit.EMPTY as the unit. The optional
     * productId is sent as a string or null, and showContinueAfterCreation is sent as
     * isManagedProduct.
     */
    fun presentCategorySelection(
        shoppingListId: String,
        productId: UUID?,
        showContinueAfterCreation: Boolean
    ) {
        if (navController?.currentDestination?.id == R.id.shoppinglist_item_detail_destination) {
            navController?.navigate(
                ShoppingListItemDetailFragmentDirections.actionItemDetailsDestinationToUnitSelection(
                    OptionSelectionType.ProductCategories, shoppingListId, QuantityUnit.EMPTY,
                    productId?.toString(), isManagedProduct = showContinueAfterCreation
                )
            )
        }
    }
}
