/*
 * Refreshes every widget in two passes: first the widgets that follow whichever shopping list was
 * last selected, then the widgets pinned to a particular list id read from the widget preferences.
 * Both passes hand arrays of widget ids to helpers inherited from BaseUpdateWidgetUseCase. The
 * first pass rewrites the stored widget-to-list mapping before refreshing items and header. The
 * second pass only reads that mapping.
 */
package com.briratia.hau.food.feature.widget.usecase

import android.content.Context
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences

class UpdateAllWidgetsUseCase(
    context: Context,
    shoppingListDao: ShoppingListDao,
    widgetPreferences: AppWidgetsPreferences,
    shoppingListPreferences: ShoppingListPreferences,
    observeTagsUseCase: ObserveStoreTagsForCurrentShoppingListUseCase
) : BaseUpdateWidgetUseCase(context, shoppingListDao, widgetPreferences, shoppingListPreferences, observeTagsUseCase) {

    suspend operator fun invoke() {
        Log.d("UpdateAllWidgetsUseCase()")
        // update the widgets for current shopping list
        updateCurrentListWidgets()

        // update widgets for specific shopping list
        updateSpecificListWidgets()
    }

    private suspend fun updateCurrentListWidgets() {
        val widgetIds = this.getWidgetIdsWithCurrentList()
        if (widgetIds.isEmpty()) {
            return
        }
        // find the list id, to use when updating the list content.
        val lastSelected = shoppingListDao.getLastSelectedListWithItems()?.id
        // When the DAO reports no last-selected list, each current-list widget gets the no-list
        // state and its stored mapping is left as it was.
        if (lastSelected != null) {
            // mark all widgets as tracking the current list
            for (id in widgetIds) {
                // lastSelectedList = true keeps these widgets tracking the current list, so a
                // later list switch moves them along with it.
                widgetPreferences.setShoppingListIdForWidget(id, lastSelected, lastSelectedList = true)
            }
            // update list content
            updateItems(widgetIds)
            // update header
            updateHeader(lastSelected, widgetIds)
        } else {
            showNoListAvailable(widgetIds)
        }
    }

    private suspend fun updateSpecificListWidgets() {
        val widgetShoppingListIds = this.widgetPreferences.getWidgetIdShoppingListIdMapOfSpecificLists()
        if (widgetShoppingListIds.isEmpty()) {
            return
        }

        // Grouping by list id lets one header update cover every widget showing that list. For
        // example, {1→A, 2→B, 3→A} becomes A→[1, 3] and B→[2], which gives two header calls.
        widgetShoppingListIds.entries
            .groupBy({ it.value }, { it.key })
            .forEach { (listId, widgetIds) ->
                updateHeader(listId, widgetIds.toIntArray())
            }

        // Items are then refreshed for all pinned widgets in a single call, whichever list each
        // one shows.
        val allWidgetIds = widgetShoppingListIds.keys
        updateItems(allWidgetIds.toIntArray())
    }
}
