package com.briratia.hau.food.feature.shoppinglist.business.search

import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.search.business.analytics.toAnalyticsSearchResult
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.tags.model.StoreTagDetails

/**
 * State class for the search.
 *
 * @property query Current search query.
 * @property searchResults Retrieved search results matching the query.
 * @property suggestionResults Retrieved suggestions results matching the query.
 * @property searchedProduct Product, that user typed in search field.
 * @property showSearchResults Flag indicating if search results should be displayed.
 * @property isSearchActive Flag indicating if the search field is focused.
 * @property selectedTags List of selected tags to assign to the queried product or search for matching products.
 * @property isTagAssignSelected Flag indicating if user is in tag assign mode or tag search mode.
 * @property isTagAssignExpanded Flag indicating if user clicked on the "add tag" icon (+).
 * @property isNewRecommendationsViewEnabled Flag indicating if the new recs view is enabled.
 * @property seasonalProducts Seasonal products getting displayed on the new recs view.
 * @property easyToStoreProducts Easy-to-store products getting displayed on the cool/cold storage smart merge preview or on the new recs view
 *
 */
data class SearchViewState(
    var query: String = "",
    var searchResults: List<SearchMatch> = emptyList(),
    var suggestionResults: List<InventoryInfo> = emptyList(),
    var searchedProduct: SearchMatch = SearchMatch(
        product = MergedProduct(""),
        synonym = null,
        searchString = "$query",
        analyticsSearchResult = MergedProduct("").toAnalyticsSearchResult()
    ),
    var showSearchResults: Boolean = false,
    var isSearchActive: Boolean = false,
    var selectedTags: List<StoreTagDetails> = emptyList(),
    var isTagAssignSelected: Boolean = true,
    var isTagAssignExpanded: Boolean = false,
    val isNewRecommendationsViewEnabled: Boolean = false,
    var seasonalProducts: List<InventoryInfo> = emptyList(),
    var easyToStoreProducts: Map<StorageCompartmentType, List<InventoryInfo>> = emptyMap()
)
