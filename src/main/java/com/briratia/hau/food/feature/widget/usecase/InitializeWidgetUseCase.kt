/*
 * Builds the initial RemoteViews for a shopping list widget and pushes them to the
 * AppWidgetManager. invoke calls createRemoteViews, which links the list view to the adapter
 * service intent for this widget and list and sets the empty view, header click, title, subtitle
 * and per-row click template. invoke then replaces the empty view text when the user is signed
 * out, and applies the result. Context, the service intent and the pending intents come from
 * BaseUpdateWidgetUseCase.
 */
package com.briratia.hau.food.feature.widget.usecase

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.hngry.R

class InitializeWidgetUseCase(
    context: Context,
    shoppingListDao: ShoppingListDao,
    widgetPreferences: AppWidgetsPreferences,
    shoppingListPreferences: ShoppingListPreferences,
    observeTagsUseCase: ObserveStoreTagsForCurrentShoppingListUseCase,
    private val loginRepository: LoginRepository
) : BaseUpdateWidgetUseCase(
    context,
    shoppingListDao,
    widgetPreferences,
    shoppingListPreferences,
    observeTagsUseCase
) {

    /**
     * A null shoppingListSimple still yields a working widget: the service and header intents get
     * a null id, the title falls back to the placeholder, and the subtitle counts zero items.
     */
    operator fun invoke(
        widgetId: Int,
        shoppingListSimple: ShoppingListSimple?
    ) {
        Log.i("InitializeWidgetUseCase(widgetId: $widgetId  shoppingList: ${shoppingListSimple?.name})")
        val widgetManager = AppWidgetManager.getInstance(context)
        val remoteViews = createRemoteViews(
            context = context,
            widgetId = widgetId,
            shoppingListSimple = shoppingListSimple
        )
        if (loginRepository.isLoggedIn().not()) {
            // Update the empty view if user is not signed in
            remoteViews.setTextViewText(
                R.id.widget_empty_view,
                context.getText(R.string.widget_logged_out_info)
            )
        }
        // Nothing shown changes until this call, which sets the full view set for this widget id.
        widgetManager.updateAppWidget(widgetId, remoteViews)
    }

    private fun createRemoteViews(
        context: Context,
        widgetId: Int,
        shoppingListSimple: ShoppingListSimple?
    ): RemoteViews {
        val serviceIntent = getWidgetServiceIntent(
            widgetId,
            shoppingListSimple?.id
        )
        return RemoteViews(
            context.packageName,
            R.layout.widget_shopping_list
        ).apply {
            setRemoteAdapter(R.id.widget_list_view, serviceIntent)
            setEmptyView(R.id.widget_list_view, R.id.widget_empty_view)
            setOnClickPendingIntent(
                R.id.widget_header,
                createOpenShoppingListIntent(context, shoppingListSimple?.id)
            )
            setTextViewText(R.id.widget_title, getTitleText(context, shoppingListSimple))
            setTextViewText(R.id.widget_subtitle, getSubtitleText(context, shoppingListSimple))
            // Rows in a collection view fill in this template instead of carrying their own
            // pending intents, so the buy action is tied to widgetId here.
            setPendingIntentTemplate(R.id.widget_list_view, createBuyIntent(context, widgetId))
        }
    }

    private fun getSubtitleText(context: Context, shoppingListSimple: ShoppingListSimple?): String {
        // With a null list the count is 0; for 3 active items, the plural form for 3 is picked and
        // 3 is also the format argument.
        val itemCount = shoppingListSimple?.activeItemsCount ?: 0
        return context.resources.getQuantityString(R.plurals.shopping_list_item_count, itemCount, itemCount)
    }

    private fun getTitleText(context: Context, shoppingListSimple: ShoppingListSimple?) =
        shoppingListSimple?.name ?: context.getString(R.string.widget_shopping_list_title_placeholder)
}
