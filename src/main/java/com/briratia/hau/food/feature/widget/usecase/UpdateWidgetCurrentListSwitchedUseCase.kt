package com.briratia.hau.food.feature.widget.usecase

import android.content.Context
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import java.util.UUID

/**
 * Repoints the widgets that track the current list after the user switches lists.
 */
class UpdateWidgetCurrentListSwitchedUseCase(
    context: Context,
    shoppingListDao: ShoppingListDao,
    widgetPreferences: AppWidgetsPreferences,
    shoppingListPreferences: ShoppingListPreferences,
    observeTagsUseCase: ObserveStoreTagsForCurrentShoppingListUseCase
) : BaseUpdateWidgetUseCase(context, shoppingListDao, widgetPreferences, shoppingListPreferences, observeTagsUseCase) {

    /**
     * listId defaults to null. A passed id takes precedence, and only when it is null is the last
     * selected list looked up.
     */
    suspend operator fun invoke(listId: UUID? = null) {
        Log.d("UpdateWidgetCurrentListSwitchedUseCase($listId)")
        // update the widgets currently watching the current list
        val widgetIds = this.getWidgetIdsWithCurrentList()
        if (widgetIds.isEmpty()) {
            return
        }

        // either use the passed list id, or lookup the last selected list
        val updatedListId = listId ?: shoppingListDao.getLastSelectedListWithItems()?.id

        // With neither a passed id nor a last selected list, the widgets show the no-list state
        // and keep their stored list ids.
        if(updatedListId == null) {
            // if no list, show no list available
            showNoListAvailable(widgetIds)
        } else {
            // mark all widgets to track the current list
            for (id in widgetIds) {
                widgetPreferences.setShoppingListIdForWidget(id, updatedListId, lastSelectedList = true)
            }
            // update list header
            updateHeader(updatedListId, widgetIds)
            // update list content
            updateItems(widgetIds)
        }
    }
}
