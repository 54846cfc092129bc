/*
 * Builds and pushes RemoteViews for the shopping-list home-screen widgets. Subclasses pick the
 * widget ids to refresh through the preference-backed lookups, then call the suspend updateHeader.
 * It loads the list from the DAO and counts active items that match the store tags saved for that
 * list. It then renders the title, subtitle, click intents and a collection adapter for each
 * widget. When there is no list, the list is missing or the user is logged out, showEmptyView
 * draws a placeholder header with a message and then asks the list view to reload its data.
 */
package com.briratia.hau.food.feature.widget.usecase

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.model.StoreTagFilter
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.ShoppingListWidgetProvider
import com.briratia.hau.food.feature.widget.ShoppingListWidgetService
import com.briratia.hau.food.feature.widget.extension.filterForActiveAndSelected
import com.briratia.hau.food.feature.widget.extension.filterForSelected
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.hngry.R

import java.util.UUID

import kotlinx.coroutines.flow.first

/**
 * Shared base for the widget update use cases: the protected fields and helpers are what
 * subclasses use, while the list preferences and the tag use case are read only inside
 * updateHeader.
 */
abstract class BaseUpdateWidgetUseCase(
    protected val context: Context,
    protected val shoppingListDao: ShoppingListDao,
    protected val widgetPreferences: AppWidgetsPreferences,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val observeStoreTagsForCurrentShoppingListUseCase: ObserveStoreTagsForCurrentShoppingListUseCase
) {

    /**
     * Builds the template intent for list rows, a broadcast to the widget provider with action
     * ACTION_BUY_ITEM. The request code is 0 for every widget, so only the data URI keeps them
     * apart.
     */
    protected fun createBuyIntent(context: Context, appWidgetId: Int): PendingIntent {
        val intent = Intent(context, ShoppingListWidgetProvider::class.java)
        intent.action = "ACTION_BUY_ITEM"
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Unique data per widget so the pending intents are not merged
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        // From Android S on, a template PendingIntent must be mutable so each row's fill-in intent
        // can add its extras.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags)
    }

    /**
     * Opens MainActivity in a fresh task. The request code is the list id's hashCode, so widgets
     * on different lists get separate PendingIntents. A null id gives request code 0 and no extra.
     */
    protected fun createOpenShoppingListIntent(context: Context, shoppingListId: UUID?): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (shoppingListId != null) {
                putExtra("EXTRA_SHOPPING_LIST_ID", shoppingListId.toString())
            }
        }
        val flags: Int =
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(context, shoppingListId?.hashCode() ?: 0, intent, flags)
    }

    /**
     * Replaces the whole view set of every given widget id with the same RemoteViews.
     */
    protected fun doUpdate(widgetIdsToUpdate: IntArray, remoteViews: RemoteViews) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        appWidgetManager.updateAppWidget(widgetIdsToUpdate, remoteViews)
    }

    /**
     * Returns every widget bound to ShoppingListWidgetProvider, whatever list each one shows.
     */
    protected fun getAllWidgetIds(): IntArray {
        val provider = ComponentName(context, ShoppingListWidgetProvider::class.java)
        return AppWidgetManager.getInstance(context).getAppWidgetIds(provider)
    }

    /**
     * This and the next two helpers differ only in which AppWidgetsPreferences query they use;
     * each converts the result to an IntArray for AppWidgetManager.
     */
    protected fun getWidgetIdsForShoppingListId(shoppingListId: UUID): IntArray {
        return widgetPreferences.getWidgetIdsForShoppingListId(shoppingListId).toIntArray()
    }

    protected fun getWidgetIdsForSpecificShoppingListId(shoppingListId: UUID): IntArray {
        return widgetPreferences.getWidgetIdsForSpecificShoppingListId(shoppingListId).toIntArray()
    }

    protected fun getWidgetIdsWithCurrentList(): IntArray {
        return widgetPreferences.getWidgetIdsWithLastSelectedList().toIntArray()
    }

    /**
     * Intent for the RemoteViewsService that feeds the list rows. Intent equality ignores extras,
     * so the data URI built from the intent itself makes each widget id and list id pair distinct;
     * without it, widgets could share one factory.
     */
    protected fun getWidgetServiceIntent(appWidgetId: Int, shoppingListId: UUID?): Intent {
        val intent = Intent(context, ShoppingListWidgetService::class.java)
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        if (shoppingListId != null) {
            intent.putExtra("EXTRA_SHOPPING_LIST_ID", shoppingListId.toString())
        }
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        return intent
    }

    /**
     * Logs the list id and the widget ids, then shows the "not available" message.
     */
    protected fun showListNotAvailable(widgetIdsToUpdate: IntArray, shoppingListId: UUID) {
        Log.d("showListNotAvailable($shoppingListId, ${widgetIdsToUpdate.toList()})")
        showEmptyView(widgetIdsToUpdate, R.string.widget_shopping_list_not_available)
    }

    protected fun showNoListAvailable(widgetIdsToUpdate: IntArray) {
        Log.d("showNoListAvailable(${widgetIdsToUpdate.toList()})")
        showEmptyView(widgetIdsToUpdate, R.string.widget_shopping_list_no_list)
    }

    protected fun showUserLoggedOut(widgetIdsToUpdate: IntArray) {
        Log.d("showUserLoggedOut(${widgetIdsToUpdate.toList()})")
        showEmptyView(widgetIdsToUpdate, R.string.widget_logged_out_info)
    }

    protected suspend fun updateHeader(shoppingListId: UUID, widgetIds: IntArray) {
        Log.d("UpdateHeader($shoppingListId)")

        // A null result means the list no longer exists locally, so the widgets fall back to the
        // not-available message.
        val shoppingList = shoppingListDao.getListWithItems(shoppingListId)
        if (shoppingList == null) {
            showListNotAvailable(widgetIds, shoppingListId)
        } else {
            // Takes only the first emission of the tag flow, then keeps the keys of tags that are
            // in the list's saved selection.
            val allTags = observeStoreTagsForCurrentShoppingListUseCase().first()
            val selectedTags = allTags.filterForSelected(
                shoppingListPreferences.getSelectedTags(shoppingListId)
            ).keys

            updateHeader(
                widgetIds,
                shoppingList.name,
                shoppingList.id,
                shoppingList.items.filterForActiveAndSelected(selectedTags).size,
                selectedTags
            )
        }
    }

    /**
     * Makes the list view's adapter reload, so the rows refresh without rebuilding the header.
     */
    protected fun updateItems(widgetIdsToUpdate: IntArray) {
        Log.d("updateItems(${widgetIdsToUpdate.toList()})")
        AppWidgetManager.getInstance(context)
            .notifyAppWidgetViewDataChanged(widgetIdsToUpdate, R.id.widget_list_view)
    }

    /**
     * Placeholder state: a generic title, the zero-count plural as subtitle, and the given message
     * in the empty view. doUpdate runs first and updateItems second, so the list reloads against
     * the newly applied views.
     */
    private fun showEmptyView(widgetIds: IntArray, emptyTextRes: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_shopping_list).apply {
            setTextViewText(R.id.widget_title, context.getString(R.string.widget_shopping_list_title_placeholder))
            setTextViewText(
                R.id.widget_subtitle,
                context.resources.getQuantityString(R.plurals.shopping_list_item_count, 0, 0)
            )
            setTextViewText(R.id.widget_empty_view, context.getString(emptyTextRes))
        }
        doUpdate(widgetIds, views)
        updateItems(widgetIds)
    }

    private fun updateHeader(
        widgetIds: IntArray,
        listName: String,
        shoppingListId: UUID,
        productCount: Int,
        selectedFilters: Set<StoreTagFilter>
    ) {
        Log.d("updateHeader($listName, $productCount)")

        // The count picks the plural form, e.g. 1 gives the singular form and 3 the plural form.
        var subtitle = context.resources.getQuantityString(
            R.plurals.shopping_list_item_count,
            productCount,
            productCount
        )

        // With two selected stores named A and B, the subtitle gains " | A, B".
        if (selectedFilters.isNotEmpty()) {
            subtitle += " | ${selectedFilters.joinToString(", ") { it.storeTag.storeName }}"
        }

        // Each widget gets its own RemoteViews because the service intent and the buy template
        // both carry that widget's id.
        widgetIds.forEach { appWidgetId ->
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_shopping_list).apply {
                    setRemoteAdapter(
                        R.id.widget_list_view,
                        getWidgetServiceIntent(appWidgetId, shoppingListId)
                    )
                    setTextViewText(R.id.widget_title, listName)
                    setTextViewText(R.id.widget_subtitle, subtitle)
                    setTextViewText(
                        R.id.widget_empty_view,
                        context.getString(R.string.widget_shopping_list_empty)
                    )

                    val openIntent = createOpenShoppingListIntent(context, shoppingListId)
                    setOnClickPendingIntent(R.id.widget_header, openIntent)

                    val buyItemIntent = createBuyIntent(context, appWidgetId)
                    setPendingIntentTemplate(R.id.widget_list_view, buyItemIntent)
                }
            // Widgets are pushed one at a time, so each id receives only the views built for it.
            doUpdate(intArrayOf(appWidgetId), remoteViews)
        }
    }
}
