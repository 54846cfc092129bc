/*
 * Navigation helpers for the shopping-list overview screen, turning list and item actions into
 * calls on the inherited navController. These are all safe calls, so they do nothing while no
 * controller is attached. Six of the nine methods navigate only while the current destination is
 * the shopping-list screen. A call that arrives after the user has moved elsewhere, including a
 * second call once a target is open, is then dropped without notice. The other three navigate
 * whatever screen is current.
 */
package com.briratia.hau.food.feature.shoppinglist.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragmentDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

import java.util.UUID

class ShoppingListRouter : BaseRouter() {

    /**
     * Navigates unconditionally through the global create-list action, handing over the whole list
     * object.
     */
    fun presentShoppingListDetailScreen(list: ShoppingList) {
        Log.i("presentShoppingListDetailScreen $list")
        val action = AppNavigationDirections.actionGlobalCreateListDestination(list)
        navController?.navigate(action)
    }

    fun presentShoppingListItemDetail(shoppingListItem: ShoppingListViewItem) {
        Log.i("presentShoppingListItemDetail")
        // Here the guard requires the list screen to be current, unlike the detail router's check
        // that the target is absent.
        if (navController?.currentDestination?.id == R.id.shopping_list_destination) {
            val itemName = shoppingListItem.internalDatabaseName
            // The item's internalDatabaseName is sent as the name; a managed item sends its
            // product UUID text and a custom one sends the text of emptyUUID.
            val itemProductId = when (val identifier = shoppingListItem.productIdentifier) {
                is ProductIdentifier.Managed -> identifier.productId
                is ProductIdentifier.Custom -> emptyUUID
            }.toString()
            val action = ShoppingListFragmentDirections.actionShoppingListDestinationToItemDetails(
                itemName, itemProductId, shoppingListItem.note
            )
            navController?.navigate(action)
        }
    }

    /**
     * Product ids, names and note ids arrive already joined into strings and are forwarded as
     * given; only the list id is converted here.
     */
    fun presentStoreTagSelection(
        listId: UUID,
        productIds: String,
        productNames: String,
        noteIds: String
    ) {
        if (navController?.currentDestination?.id == R.id.shopping_list_destination) {
            Log.i("presentStoreTagSelection")
            val action =
                ShoppingListFragmentDirections.actionShoppingListToStoreTagSelection(
                    listId.toString(), productIds, productNames, noteIds
                )
            navController?.navigate(action)
        }
    }

    /**
     * This method is unguarded, so it also navigates when called from a screen other than the
     * list.
     */
    fun presentCategoryReorderScreen(shoppingListId: UUID) {
        Log.i("presentCategoryReorderScreen")
        val action = ShoppingListFragmentDirections.actionGlobalReorderCategoryDestination(
            shoppingListId.toString()
        )
        navController?.navigate(action)
    }

    fun presentStatistics() {
        if (navController?.currentDestination?.id == R.id.shopping_list_destination) {
            Log.i("presentStatistics")
            val action = ShoppingListFragmentDirections.actionShoppingListToStatistics()
            navController?.navigate(action)
        }
    }

    fun presentUserUpgrade() {
        if (navController?.currentDestination?.id == R.id.shopping_list_destination) {
            Log.i("presentUserUpgrade")
            val action =
                ShoppingListFragmentDirections.actionShoppingListDestinationToUpgradeUserDestination(null)
            navController?.navigate(action)
        }
    }

    fun presentCameraSneakPeekScreen() {
        Log.i("presentCameraSneakPeekScreen")
        val action = AppNavigationDirections.actionGlobalCameraSneakPeekDestination()
        navController?.navigate(action)
    }

    fun presentLoginTeaser() {
        if (navController?.currentDestination?.id == R.id.shopping_list_destination) {
            Log.i("presentLoginTeaser")
            navController?.navigate(R.id.action_shopping_list_destination_to_login_teaser_destination)
        }
    }

    /**
     * This method has the same guard as its neighbours but, unlike them, writes no log line.
     */
    fun presentCountrySelection() {
        if (navController?.currentDestination?.id == R.id.shopping_list_destination) {
            val action = ShoppingListFragmentDirections.actionShoppingListToCountrySelection()
            navController?.navigate(action)
        }
    }
}
