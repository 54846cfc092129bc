/*
 * Builds one suggestion row per InventoryInfo given to the typed controller, each keyed by its
 * item's id. A click adds that item through the view model with the Recommendation source and then
 * logs a select-search-result event. The event holds the clicked item and up to the first 20
 * entries of the same list, all tagged as recommendations. When the controller attaches to a
 * RecyclerView, it adds a divider decoration only if the view has no decorations yet.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.inventory.repository.extensions.id
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.search.business.analytics.AnalyticsSearchResult
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.hngry.ListSuggestionItemBindingModel_
import com.briratia.hau.hngry.R

/**
 * A controller that presents suggested inventory items; a clicked item is added through
 * [productSearchViewModel] and the selection is logged to [analytics].
 */
class SuggestionController(
    private val productSearchViewModel: ProductSearchViewModel,
    private val analytics: Analytics
) : TypedEpoxyController<List<InventoryInfo>>() {
    private fun buildInventoryItems(data: List<InventoryInfo>) {
        data.forEach { inventoryInfo ->
            ListSuggestionItemBindingModel_()
                .id(inventoryInfo.item.id)
                .inventory(inventoryInfo)
                .addClickListener { model, _, _, _ ->
                    productSearchViewModel.addItem(
                        model.inventory().item,
                        ShoppingListAddItemSource.Recommendation
                    )
                    // Logging runs after addItem and reads the inventoryInfo captured when the
                    // models were built; this is the same item the model returns.
                    analytics.logEvent(
                        ShoppingListAnalytics.SelectSearchResult(
                            "",
                            AnalyticsSearchResult(
                                inventoryInfo.item.internalDatabaseName,
                                inventoryInfo.item.note,
                                inventoryInfo.item.quantity.toString(),
                                inventoryInfo.item.unit,
                                SearchResultReason(Source.RECOMMENDATION, null)
                            ),
                            data.take(NUMBER_OF_RECOMMENDATIONS).map {
                                // data is the whole list captured at build time, so with 30
                                // suggestions entries 0 to 19 are logged whichever row was
                                // clicked; with 5 suggestions all 5 are logged.
                                AnalyticsSearchResult(
                                    it.item.internalDatabaseName,
                                    it.item.note,
                                    it.item.quantity.toString(),
                                    it.item.unit,
                                    SearchResultReason(Source.RECOMMENDATION, null)
                                )
                            }
                        )
                    )
                }
                .addTo(this)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // This guard keeps repeated attaches from stacking dividers, but a RecyclerView that
        // already has any other decoration gets no divider at all.
        if (recyclerView.itemDecorationCount == 0) {
            // getDrawable can return null, and that value is passed on unchanged.
            val drawable = ContextCompat.getDrawable(recyclerView.context, R.drawable.item_decorator)
            recyclerView.addItemDecoration(
                NoHeaderDividerItemDecoration(
                    recyclerView.context,
                    RecyclerView.VERTICAL,
                    drawable
                )
            )
        }
    }

    override fun buildModels(data: List<InventoryInfo>) = buildInventoryItems(data)

    companion object {

        // This caps only how many suggestions go into the analytics event; it does not limit how
        // many rows are built.
        private const val NUMBER_OF_RECOMMENDATIONS = 20
    }

}
