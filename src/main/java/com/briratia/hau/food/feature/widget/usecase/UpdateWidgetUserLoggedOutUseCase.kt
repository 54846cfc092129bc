/*
 * Switches every widget to the logged-out state. It takes all widget ids from the base class and
 * passes them to showUserLoggedOut, and it skips that call when there are no widgets. It makes no
 * DAO or preference calls of its own and does not suspend.
 */
package com.briratia.hau.food.feature.widget.usecase

import android.content.Context
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences

class UpdateWidgetUserLoggedOutUseCase(
    context: Context,
    shoppingListDao: ShoppingListDao,
    widgetPreferences: AppWidgetsPreferences,
    shoppingListPreferences: ShoppingListPreferences,
    observeTagsUseCase: ObserveStoreTagsForCurrentShoppingListUseCase
) : BaseUpdateWidgetUseCase(context, shoppingListDao, widgetPreferences, shoppingListPreferences, observeTagsUseCase) {

    /**
     * Because it is not a suspend function, this can be invoked outside a coroutine.
     */
    operator fun invoke() {
        Log.d("UpdateWidgetUserLoggedOutUseCase()")
        // update all widgets
        val widgetIds = this.getAllWidgetIds()
        if (widgetIds.isEmpty()) {
            return
        }
        Log.d("Update widgets: ${widgetIds.toList()}")
        // show the logged out state
        this.showUserLoggedOut(widgetIds)
    }
}
