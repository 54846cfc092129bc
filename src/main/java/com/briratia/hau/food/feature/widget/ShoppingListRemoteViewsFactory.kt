/*
 * Supplies the rows of a home-screen shopping list widget's collection view. onCreate reads the
 * widget id from the launching intent, and onDataSetChanged loads the list mapped to that id into
 * widgetItems. getCount, getItemId and getViewAt then read only that cached list. Each row is
 * filled by the set helpers (icon, name, note, quantity) and gets a click fill-in intent carrying
 * the list and item ids. isSmallItem is read in both onCreate and onDataSetChanged and decides
 * whether icons are loaded at all.
 */
package com.briratia.hau.food.feature.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.repository.getIconName
import com.briratia.hau.food.core.extensions.getIdentifier
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.business.extensions.id
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.model.toDb
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.GetShoppingListItemsSortedUseCase
import com.briratia.hau.hngry.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.text.NumberFormat

class ShoppingListRemoteViewsFactory(private val context: Context, private val intent: Intent) :
    RemoteViewsService.RemoteViewsFactory, KoinComponent {

    /**
     * Set in onCreate; if the intent lacks the extra it becomes INVALID_APPWIDGET_ID and the
     * preference lookups still use it.
     */
    private var widgetId: Int = 0
    private var isSmallItem: Boolean = false

    private val getItemsUseCase: GetShoppingListItemsSortedUseCase by inject()
    private val widgetsPreferences: AppWidgetsPreferences by inject()

    /**
     * Cache behind getCount and getViewAt; replaced in onDataSetChanged and emptied in onDestroy.
     */
    private val widgetItems: MutableList<ShoppingListViewItem> = mutableListOf()

    private fun getDecimalString(value: Double): String {
        val decimalFormat = NumberFormat.getInstance().apply {
            isGroupingUsed = true
            maximumFractionDigits = 1
        }
        // Zero gives an empty string instead of "0"; otherwise at most one decimal, so 3.0 shows
        // "3" and 1234.5 shows "1,234.5" in an English locale.
        return if (value == 0.0) "" else decimalFormat.format(value)
    }

    private fun loadProductBitmap(target: FutureTarget<Bitmap>, imageName: String?): Bitmap? = try {
        // get() blocks until Glide has decoded the bitmap; any failure, such as an unresolved icon
        // name, yields null, so the row gets no bitmap.
        target.get()
    } catch (e: Exception) {
        Log.e("Failed to load product icon for: $imageName.")
        null
    }

    private fun setBuyIntent(views: RemoteViews, item: ShoppingListViewItem) {
        // A fill-in intent only supplies extras; the click acts once they are merged into the
        // pending intent template set on the collection view.
        views.setOnClickFillInIntent(R.id.widget_item, Intent().apply {
            putExtras(Bundle().apply {
                putString("EXTRA_SHOPPING_LIST_ID", item.listId.toString())
                putLong("EXTRA_ITEM_ID", item.toDb().id)
            })
        })
    }

    private fun setNote(views: RemoteViews, note: String?) {
        // A null or empty note hides the view; the text is still set either way.
        views.setViewVisibility(R.id.widget_item_note, if (TextUtils.isEmpty(note)) View.GONE else View.VISIBLE)
        views.setTextViewText(R.id.widget_item_note, note)
    }

    private fun setProductIcon(views: RemoteViews, context: Context, icon: ProductIcon) {
        // Small items hide the picture and skip Glide, so no blocking image load happens for them.
        views.setViewVisibility(R.id.widget_item_picture, if (isSmallItem) View.GONE else View.VISIBLE)
        if (!isSmallItem) {
            val target = Glide.with(context).asBitmap()
                .load(context.getIdentifier(icon.getIconName()))
                .submit()
            views.setImageViewBitmap(R.id.widget_item_picture, loadProductBitmap(target, icon.getIconName()))
        }
    }

    private fun setProductName(views: RemoteViews, context: Context, name: ProductName) {
        views.setTextViewText(
            R.id.widget_item_name, when (name) {
                ProductName.Unknown -> context.getText(R.string.shopping_list_unknown_product)
                is ProductName.Known -> name.name
            }
        )
    }

    private fun setQuantityUnitText(views: RemoteViews, context: Context, quantity: Double, unit: QuantityUnit) {
        // Quantity of zero or less hides the text; for exactly zero getDecimalString already
        // returns "".
        views.setViewVisibility(R.id.widget_item_quantity, if (quantity > 0) View.VISIBLE else View.GONE)
        views.setTextViewText(
            R.id.widget_item_quantity,
            context.getString(
                R.string.shopping_list_item_quantity,
                getDecimalString(quantity),
                unit.getShortOrLongPluralsString(context, quantity)
            )
        )
    }

    private fun updateItemsOnUi(itemsList: List<ShoppingListViewItem>) {
        widgetItems.clear()
        for (item in itemsList) widgetItems.add(item)
    }

    //region RemoteViewsFactory Overrides

    override fun getCount(): Int = widgetItems.size

    /**
     * Ids come from the product identifier's hash, which hasStableIds relies on; a position past
     * the list gives -1.
     */
    override fun getItemId(position: Int): Long =
        if (position < widgetItems.size) widgetItems[position].productIdentifier.hashCode().toLong() else -1

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewAt(position: Int): RemoteViews {
        // A position past the cached list returns the bare layout with nothing filled in.
        val views = RemoteViews(context.packageName, R.layout.widget_shopping_list_item)
        if (position < widgetItems.size) {
            val item = widgetItems[position]

            setProductIcon(views, context, item.productIcon)
            setProductName(views, context, item.productName)
            setNote(views, item.note)
            setQuantityUnitText(views, context, item.quantity, item.quantityUnit)

            setBuyIntent(views, item)
        }
        return views
    }

    override fun getViewTypeCount(): Int = 1

    override fun hasStableIds(): Boolean = true

    override fun onCreate() {
        widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        Log.d("onCreate for widgetId $widgetId")
        isSmallItem = widgetsPreferences.isSmallWidget(widgetId)

        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Log.e("INVALID_APPWIDGET_ID")
        }
    }

    override fun onDataSetChanged() {
        Log.d("onDataSetChanged()")

        // runBlocking holds the calling thread until preferences and the use case finish, so
        // widgetItems is complete before the host asks for getCount.
        runBlocking(Dispatchers.IO) {
            // Re-read on every refresh so a size setting changed after onCreate takes effect.
            isSmallItem = widgetsPreferences.isSmallWidget(widgetId)

            // A widget with no list id mapped gets an empty list, so the widget shows no rows.
            val items: List<ShoppingListViewItem> = widgetsPreferences.getShoppingListIdForWidgetId(widgetId)?.let { listId ->
                getItemsUseCase(listId)
            } ?: emptyList()
            updateItemsOnUi(items)
        }
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        widgetItems.clear()
    }

    //endregion
}
