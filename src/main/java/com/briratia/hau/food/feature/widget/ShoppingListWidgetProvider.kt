/*
 * Runs a home-screen shopping list widget. On update, it loads the list bound to each widget id in
 * widget preferences, but only when the user is logged in, and passes it to the initialization use
 * case. A buy broadcast marks an item bought, shows a toast, and records purchase analytics and
 * moment counters. Resizes store a per-widget compact flag and refresh the list view. Deleting
 * widgets clears their bindings, and disabling the provider clears all of them. Dependencies are
 * injected lazily through Koin, and asynchronous buy work runs in a scope owned by the provider.
 */
package com.briratia.hau.food.feature.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.goAsync
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.id
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.InitializeWidgetUseCase
import com.briratia.hau.hngry.R

import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class ShoppingListWidgetProvider : AppWidgetProvider(), KoinComponent {

    private val loginRepository: LoginRepository by inject()

    private val listRepository: ShoppingListRepositoryInterface by inject()

    private val changeShoppingListUseCase: ChangeShoppingListUseCase by inject()

    private val appWidgetPreferences: AppWidgetsPreferences by inject()
    private val shoppingListPreferences: ShoppingListPreferences by inject()
    private val storagePreferences: StoragePreferences by inject()

    private val analytics: Analytics by inject()

    private val initializeWidgetUseCase: InitializeWidgetUseCase by inject()

    private val checkMomentUseCase: CheckMomentUseCase by inject()

    /**
     * A SupervisorJob keeps one failed buy from cancelling other jobs launched in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        Log.d("onUpdate ${appWidgetIds.toList()}")
        // runBlocking keeps onUpdate synchronous, so every widget is initialized before the
        // callback returns.
        runBlocking {
            // Login is checked once for the whole batch; when logged out, every widget is
            // initialized with a null list.
            val isShoppingListAvailable = loginRepository.isLoggedIn()
            appWidgetIds.forEach { appWidgetId ->
                val shoppingList = if (isShoppingListAvailable) loadShoppingList(appWidgetId) else null
                initializeWidgetUseCase(appWidgetId, shoppingList)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Calling super first lets the base class keep dispatching standard widget broadcasts to
        // onUpdate, onDeleted and the other overrides.
        super.onReceive(context, intent)
        if (intent.action == ACTION_BUY_ITEM) {
            val listId = intent.getStringExtra(EXTRA_SHOPPING_LIST_ID)
            // A missing item extra becomes 0L, and buyItem then looks that id up like any other.
            val itemId = intent.getLongExtra(EXTRA_ITEM_ID, 0L)
            goAsync(scope, Dispatchers.IO) {
                buyItem(context, UUID.fromString(listId), itemId)
            }
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context?,
        appWidgetManager: AppWidgetManager?,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        if (newOptions != null) {
            // The minimum width is compared against 270: a 250-wide widget is stored as compact
            // (true), a 300-wide one as not compact.
            val minWidth = newOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH).toFloat()
            appWidgetPreferences.setWidgetSize(appWidgetId, minWidth < 270f)
            // The collection view is told its data changed so it rebuilds using the new size flag.
            appWidgetManager?.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list_view)
        }
    }

    private suspend fun buyItem(context: Context, shoppingListId: UUID, itemId: Long) {
        Log.i("Buy item: $itemId")
        val shoppingList = listRepository.getListWithItems(shoppingListId)
        // If the list, its items or a matching id is absent, item is null and only an error is
        // logged.
        val item = shoppingList?.items?.firstOrNull { it.id == itemId }
        when {
            item == null -> Log.e("Trying to buy an item ($itemId) that couldn't be found on the list $shoppingListId")
            // Already bought items are skipped, so repeated broadcasts do not count a purchase
            // twice.
            item.isBought -> Log.w("Trying to buy an already bought item: ${item.id}")
            else -> {
                changeShoppingListUseCase(ShoppingListChange.BuyItem(item))
                showBoughtToast(context, item.productName)
                storagePreferences.setShouldLogSmartSort(true)
                // True only when the item was added more than 30 minutes before now: added 10:00
                // and bought 10:45 gives true, bought 10:20 gives false, and a missing addedDate
                // gives false.
                val wasInShoppingList = item.addedDate
                    ?.let { dateFromTimestamp(it.toDouble()) }
                    ?.plusMinutes(30)
                    ?.isBefore(OffsetDateTime.now())
                    ?: false
                analytics.logEvent(ShoppingListAnalytics.ItemBuy(item, wasInShoppingList))
                if (wasInShoppingList) {
                    // The purchase counter rises on every qualifying buy.
                    shoppingListPreferences.increaseNumberOfItemPurchases()
                    checkMomentUseCase(Moment.ShoppingListAha)
                    val today = LocalDate.now().toEpochDay()
                    // Comparing epoch days limits the day counter to once per calendar day: two
                    // buys on the same day add 2 purchases but only 1 day.
                    if (today != shoppingListPreferences.lastTimeOfPurchasePreference.get()) {
                        shoppingListPreferences.lastTimeOfPurchasePreference.put(today)
                        shoppingListPreferences.increaseDaysOfItemPurchases()
                        checkMomentUseCase(Moment.ShoppingListHabit)
                    }
                }
            }
        }
    }

    /**
     * Returns null when no list id is stored for the widget or the repository finds no list for
     * it.
     */
    private suspend fun loadShoppingList(widgetId: Int): ShoppingListSimple? {
        Log.d("Load shoppingList for widgetId: $widgetId")
        val shoppingListId = appWidgetPreferences.getShoppingListIdForWidgetId(widgetId) ?: return null
        val shoppingList = listRepository.getSimplifiedList(shoppingListId)
        Log.d("ShoppingListSimple with $shoppingListId loaded: ${shoppingList?.name}")
        return shoppingList
    }

    override fun onEnabled(context: Context) {}

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
        // A null id array removes nothing.
        appWidgetIds?.forEach { appWidgetId ->
            appWidgetPreferences.removeShoppingListWidget(appWidgetId)
        }
    }

    override fun onDisabled(context: Context) {
        appWidgetPreferences.removeAllShoppingListWidgets()
    }

    private suspend fun showBoughtToast(context: Context, text: ProductName) {
        Log.d("Show bought toast: $text")
        // The toast is built on the main thread because buyItem runs on the IO dispatcher.
        withContext(Dispatchers.Main) {
            var product = text.asText(context)
            // Only the first character is title-cased, so "milk" becomes "Milk", while an empty
            // name or "Milk" is left unchanged.
            if (product.isNotEmpty() && product[0].isLowerCase()) {
                product = product.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }
            Toast.makeText(context, context.getString(R.string.shopping_list_undo_buy, product), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * The intent that triggers a buy must carry this action and the two extra keys below,
         * because onReceive reads exactly these.
         */
        const val ACTION_BUY_ITEM = "ACTION_BUY_ITEM"
        const val EXTRA_SHOPPING_LIST_ID = "EXTRA_SHOPPING_LIST_ID"
        const val EXTRA_ITEM_ID = "EXTRA_ITEM_ID"
    }
}
