/*
 * Refreshes the widgets that show one given list after that list's content changes. The ids come
 * from the inherited getWidgetIdsForShoppingListId. Items are refreshed before the header, and no
 * widget-to-list mapping is written here, so the widgets keep tracking whatever they tracked
 * before.
 */
package com.briratia.hau.food.feature.widget.usecase

import android.content.Context
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import java.util.UUID

class UpdateWidgetListChangedUseCase(
    context: Context,
    shoppingListDao: ShoppingListDao,
    widgetPreferences: AppWidgetsPreferences,
    shoppingListPreferences: ShoppingListPreferences,
    observeTagsUseCase: ObserveStoreTagsForCurrentShoppingListUseCase
) : BaseUpdateWidgetUseCase(context, shoppingListDao, widgetPreferences, shoppingListPreferences, observeTagsUseCase) {

    suspend operator fun invoke(listId: UUID) {
        Log.d("UpdateWidgetListChangedUseCase($listId)")
        // update the widgets displaying this specific shopping list (no matter if tracking current list or fixed)
        val widgetIds = this.getWidgetIdsForShoppingListId(listId)
        // An empty id array ends the call early, so neither refresh runs and only the entry line
        // is logged.
        if (widgetIds.isEmpty()) {
            return
        }
        Log.d("Update widgets: ${widgetIds.toList()}")
        // update the list content
        updateItems(widgetIds)

        // update list header
        updateHeader(listId, widgetIds)
    }
}
