/*
 * Holds the shopping list screen's state as one data class, with a default for every field. Its
 * toString prints a short summary that shows collections by their size and the selected list by
 * its id, name and item counts.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.core.localnotification.LocalNotification
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.tags.model.StoreTagFilter
import java.util.Locale

/**
 * Every property is a var with a default, so a state can be built with no arguments and then
 * changed in place or through copy(). The generated equals and hashCode use all of these fields,
 * so changing any one makes two states unequal.
 */
data class ShoppingListViewState(
    var selectedListInfo: ShoppingListViewInfo? = null,
    var lists: List<ShoppingListViewInfo> = emptyList(),
    var showBoughtList: Boolean = true,
    var categoryOrder: List<String>? = null,
    var productCategories: List<ProductCategory>? = null,
    var notification: LocalNotification? = null,
    var undoEvent: ObserveUndoActionsUseCase.UndoEvent? = null,
    var hintBanner: BannerType? = null,
    var showApplianceSalesCard: Boolean = false,
    var showApplianceSaleBanner: Boolean = false,
    var inMultiSelectMode: Boolean = false,
    var selectedItems: Set<ShoppingListViewItem> = emptySet(),
    var showRemoveMultipleItemsDialog: Boolean = false,
    var deactivateBuyAction: Boolean = false,
    var showBuyAction: Boolean = false,
    var showUnbuyAction: Boolean = false,
    var missingLocationPermissions: List<String> = emptyList(),
    var storeTags: List<Pair<StoreTagFilter, Boolean>> = emptyList(),
    var selectedCountries: List<Locale> = emptyList(),
    var filteredListItems: List<ShoppingListViewItem> = emptyList(),
    var showStoreTagsAction: Boolean = false,
) {
    /**
     * Replaces the generated toString, which would print every list in full. Notification, undo
     * event, category data, permissions and most action and banner flags are left out.
     */
    override fun toString(): String {
        // When selectedListInfo is null, both counts are null and print as null rather than 0. For
        // example, three items with one bought give activeItems=2 and boughtItems=1.
        val activeItems = selectedListInfo?.items?.count { !it.isBought }
        val boughtItems = selectedListInfo?.items?.count { it.isBought }
        return "ShoppingListViewState(" +
                "selectedListId=${selectedListInfo?.shoppingListId}, " +
                "selectedListName=${selectedListInfo?.shoppingListName}, " +
                "number of lists=${lists.size}, " +
                "showBoughtList=$showBoughtList, " +
                "hintBanner=${hintBanner?.name}, " +
                "multiSelectMode=$inMultiSelectMode, " +
                "selectedItems=${selectedItems.size}, " +
                "storeTags=${storeTags.size}, " +
                "selectedCountries=${selectedCountries.size}, " +
                "activeItems=$activeItems, " +
                "boughtItems=$boughtItems, " +
                "filteredItems=${filteredListItems.size})"
    }
}
