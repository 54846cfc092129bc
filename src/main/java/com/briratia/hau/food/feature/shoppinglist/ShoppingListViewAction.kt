/*
 * Defines the one-off events the shopping list screen is told to handle: results of fetching,
 * adding, removing and buying or unbuying items, an alert when lists were removed, two hint cards
 * and a dialog about assigning store tags. Each class variant wraps the result or data the view
 * needs, while the object variants carry nothing.
 */
package com.briratia.hau.food.feature.shoppinglist

import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListBuyUnBuyMultipleItemsResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListBuyUnbuyItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListRemoveItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListRemoveMultipleItemsResult
import com.briratia.hau.food.feature.tags.model.StoreTagDetails

sealed class ShoppingListViewAction {
    class ShowFetchResult(val result: ListDownloadError): ShoppingListViewAction()
    class ShowRemoveItemResult(private val result: ShoppingListRemoveItemResult): ShoppingListViewAction()
    /**
     * The wrapped reason supplies both the alert title and message resources.
     */
    class ShowRemovedFromListError(val reason: ShoppingListRemovalReason): ShoppingListViewAction()
    class ShowRemoveMultipleItemsResult(private val result: ShoppingListRemoveMultipleItemsResult): ShoppingListViewAction()
    class ShowAddItemResult(val result: ShoppingListAddItemResult): ShoppingListViewAction()
    /**
     * Object events hold no data, so every emission of one is the same instance.
     */
    object ShowNewProductImageHintCard: ShoppingListViewAction()
    class ShowBuyUnbuyItemResult(val result: ShoppingListBuyUnbuyItemResult): ShoppingListViewAction()
    class ShowBuyUnBuyMultipleItemsResult(val result: ShoppingListBuyUnBuyMultipleItemsResult): ShoppingListViewAction()
    object ShowStoreTagHintCard: ShoppingListViewAction()
    class ShowTagAssignInfoDialog(val selectedTags: List<StoreTagDetails>): ShoppingListViewAction()
}
