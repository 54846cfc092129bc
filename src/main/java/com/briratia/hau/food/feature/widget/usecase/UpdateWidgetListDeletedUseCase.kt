/*
 * Handles deletion of a shopping list for the widgets. Widgets pinned to that list are unpinned by
 * storing emptyUUID with lastSelectedList false, and they are shown a list-not-available state.
 * Then the injected UpdateWidgetCurrentListSwitchedUseCase runs without a list id, so the
 * current-list widgets fall back to the last selected list from the DAO.
 */
package com.briratia.hau.food.feature.widget.usecase

import android.content.Context
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import java.util.UUID

class UpdateWidgetListDeletedUseCase(
    context: Context,
    shoppingListDao: ShoppingListDao,
    widgetPreferences: AppWidgetsPreferences,
    shoppingListPreferences: ShoppingListPreferences,
    observeTagsUseCase: ObserveStoreTagsForCurrentShoppingListUseCase,
    private val currentListSwitchedUseCase: UpdateWidgetCurrentListSwitchedUseCase
) : BaseUpdateWidgetUseCase(context, shoppingListDao, widgetPreferences, shoppingListPreferences, observeTagsUseCase) {

    suspend operator fun invoke(listId: UUID) {
        Log.d("UpdateWidgetListDeletedUseCase($listId)")
        // Only widgets pinned to this exact id are looked up here; widgets that track the current
        // list are left to the final call.
        val widgetIds = this.getWidgetIdsForSpecificShoppingListId(listId)
        // The switch-over call after this block runs whether or not any widget was pinned to the
        // deleted list.
        if (widgetIds.isNotEmpty()) {
            widgetIds.forEach { widgetId ->
                this.widgetPreferences.setShoppingListIdForWidget(widgetId, emptyUUID, false)
            }

            this.showListNotAvailable(widgetIds, listId)
        }

        // call update when done for all "switch to current list"
        currentListSwitchedUseCase()
    }
}
