/*
 * Backs a product search screen by keeping one mutable SearchViewState and posting that same
 * object to searchViewStateLiveData after each change. search() cancels any running search and
 * renames the leading custom result to the typed text at once. It then parses the query in a
 * coroutine, runs the use case, puts custom or quantity-carrying matches in front, and marks
 * entries already added. Blank input and showSuggestions() load recommendations instead, plus
 * seasonal and easy-to-store sections when NewRecommendations is enabled. Subclasses supply the
 * add and navigation actions, the selected store tags and the added items used for marking.
 */
package com.briratia.hau.food.feature.search.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryInfo
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.extensions.findByName
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.search.business.analytics.toAnalyticsSearchResult
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source
import com.briratia.hau.food.feature.shoppinglist.business.BaseRecommendationEngine
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isForProduct
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.business.search.SearchViewState
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import com.briratia.hau.food.feature.tags.model.StoreTagDetails

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ProductSearchViewModel(
    private val searchProductsUseCase: SearchProductsUseCase,
    private val recommendationEngine: BaseRecommendationEngine,
    private val searchQueryFactory: ShoppingListSearchQueryFactory,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val searchCache: SearchCache,
    private val getSeasonalProductsUseCase: GetSeasonalProductsUseCase,
    private val getEasyToStoreProductUseCase: GetEasyToStoreProductUseCase,
    private val runtimeBehavior: RuntimeBehavior
) : ViewModel() {

    /**
     * Holds only the latest search coroutine; it is cancelled before a new one starts so an older
     * query cannot overwrite newer results.
     */
    private var searchJob: Job? = null

    /**
     * This instance is mutated in place everywhere and never replaced; the feature flag is read
     * once at construction.
     */
    val searchViewState: SearchViewState = SearchViewState(
        isNewRecommendationsViewEnabled = runtimeBehavior.isFeatureEnabled(Feature.NewRecommendations)
    )
    /**
     * Public and mutable; getSearchViewStateObservable exposes the same object read-only.
     */
    val searchViewStateLiveData: MutableLiveData<SearchViewState> = MutableLiveData()

    /**
     * With the default null, updateAddedProducts does nothing, and search sets isAdded to false on
     * every match because find on null yields null.
     */
    open fun searchResultsAddedItems(): List<ShoppingListViewItem>? {
        return null
    }

    abstract fun addItem(searchMatch: SearchMatch, searchResults: List<SearchMatch>, source: ShoppingListAddItemSource)

    abstract fun addItem(inventoryItem: InventoryItem, source: ShoppingListAddItemSource)

    abstract fun goToProductDetails(id: UUID?, productNote: String, productName: ProductName, items: List<ShoppingListViewItem>?)

    abstract fun showAssignTagsInfoDialog()

    /**
     * Read on every changed search input and stored in selectedTags before the blank check.
     */
    protected abstract fun getSelectedStoreTags(): List<StoreTagDetails>
    /**
     * Builds up to three custom matches. For product "milk whole" with quantity 2 it returns one
     * match carrying the quantity, one named after the full search text, and "milk" with note
     * "whole" and quantity 2 if no current result is found by that name.
     */
    private fun getCustomProducts(query: ProductSearchQuery): List<SearchMatch> {
        val result = mutableListOf<SearchMatch>()
        // A quantity of 0.0 means the query carried none.
        if (query.quantity != 0.0) {
            val product = MergedProduct(query.product, query.quantity, query.unit)
            product.searchResultReason = SearchResultReason(Source.CUSTOM_PRODUCT_WITH_QUANTITY)
            result.add(SearchMatch(product, null, query.searchText, analyticsSearchResult = product.toAnalyticsSearchResult()))
        }
        // Always added, so the list is never empty.
        val product = MergedProduct(query.searchText)
        product.searchResultReason = SearchResultReason(Source.CUSTOM_PRODUCT)
        result.add(SearchMatch(product, null, query.searchText, analyticsSearchResult = product.toAnalyticsSearchResult()))

        // "name note": offer the first word as product and the rest as its note
        val splitProduct = query.product.split(" ", limit = 2)
        // limit = 2 keeps the rest whole: "red bell pepper" gives product "red" and note "bell
        // pepper"; a single word gives size 1 and is skipped.
        if (splitProduct.size == 2 && searchViewState.searchResults.findByName(splitProduct[0]) == null) {
            val product = MergedProduct(splitProduct[0])
            product.note = splitProduct[1]
            product.searchResultReason = SearchResultReason(Source.CUSTOM_PRODUCT_WITH_NOTE)
            val searchMatch = SearchMatch(product, null, query.searchText, analyticsSearchResult = product.toAnalyticsSearchResult())
            if (query.quantity != 0.0) {
                searchMatch.product.quantity = query.quantity
                searchMatch.product.unit = query.unit
            }
            result.add(searchMatch)
        }

        // Returns a read-only copy of the builder list.
        return result.toList()
    }

    /**
     * Mutates each product in place; a match counts as added only if an item is for that product
     * and both notes agree after trimLowercase, so note " Fresh " equals "fresh".
     */
    private fun markAddedProducts(matches: List<SearchMatch>, addedItems: List<ShoppingListViewItem>?) {
        for (searchMatch in matches) {
            val product = searchMatch.product
            product.isAdded = addedItems?.find { item ->
                item.isForProduct(searchMatch.product) && item.note.trimLowercase() == searchMatch.product.note.trimLowercase()
            } != null
        }
    }

    /**
     * The checks pick a first result with no category, zero quantity and empty unit, the shape of
     * the custom product built in getCustomProducts, so only that entry is renamed before the
     * coroutine finishes.
     */
    private fun preSearchUpdate(query: String) {
        // while the real search runs, show the typed text in a leading custom product result
        val results = searchViewState.searchResults
        if (results.isNotEmpty() &&
            query.isNotEmpty() &&
            results[0].product.categoryId.isNullOrEmpty() &&
            results[0].product.quantity == 0.0 &&
            results[0].product.unit == QuantityUnit.EMPTY) {
            results[0].product.name = query
            // Reassigned and posted so observers redraw with the new name straight away.
            searchViewState.searchResults = results
            searchViewStateLiveData.value = searchViewState
        }
    }

    /**
     * Runs only when search is not yet active; the cache warm-up is launched without waiting, then
     * suggestions load.
     */
    fun showSuggestions() {
        Log.i("Show Suggestions")
        if (searchViewState.isSearchActive.not()) {
            viewModelScope.launch {
                searchCache.warm()
            }
            searchViewState.apply {
                isSearchActive = true
            }
            updateSuggestions()
        }
    }

    /**
     * Leaves query and results untouched, so reactivating shows the old state.
     */
    fun deactivateSearchMode() {
        searchViewState.isSearchActive = false
        searchViewStateLiveData.value = searchViewState
    }

    fun getSearchViewStateObservable(): LiveData<SearchViewState> = searchViewStateLiveData

    fun search(input: String) {
        Log.d("search: $input")
        // Identical input returns early, skipping a repeat search and the resets below.
        if (input == searchViewState.query) {
            return
        }

        // Suggestion sections are cleared on every changed input.
        searchViewState.apply {
            searchViewState.query = input
            suggestionResults = listOf()
            seasonalProducts = emptyList()
            easyToStoreProducts = emptyMap()
        }
        searchViewState.selectedTags = getSelectedStoreTags()
        // Blank input stops the pending search and clears results; nothing is posted here, and
        // updateSuggestions posts later only if a shopping list with an id exists.
        if (input.isBlank()) {
            searchJob?.cancel()
            searchViewState.apply {
                searchResults = listOf()
                showSearchResults = false
            }
            updateSuggestions()
            return
        }

        searchViewState.isSearchActive = true
        // Cancel comes before the pre-update and the new launch, so at most one search job runs.
        searchJob?.cancel()
        preSearchUpdate(input)
        searchJob = viewModelScope.launch {
            val viewState = searchViewState
            // Parses the stored query with 10000.0 passed unchanged to the factory.
            val searchQuery = searchQueryFactory.create(searchViewState.query, 10000.0)
            Log.d("parsed search query: $searchQuery")
            val results = searchProductsUseCase.execute(searchQuery)

            // Stored first because getCustomProducts checks these results for the split first
            // word.
            viewState.searchResults = results
            val foundProduct = viewState.searchResults.findByName(searchQuery.product)
            val reorderedSearchResults = if (foundProduct == null) {
                // scenario: user types name of a product which does not exist in db
                getCustomProducts(searchQuery)
            } else {
                // A found product with a quantity is moved to the front, followed by a custom
                // product named after the search text; without a quantity no extra entries are
                // added and the use-case order stays.
                if (searchQuery.quantity != 0.0) {
                    viewState.searchResults = viewState.searchResults.minus(foundProduct)
                    val product = MergedProduct(searchQuery.searchText)
                    listOf(foundProduct, SearchMatch(product, null, viewState.query, analyticsSearchResult = product.toAnalyticsSearchResult()))
                } else {
                    listOf()
                }
            }

            // The custom or reordered entries go in front of the remaining use-case results.
            viewState.searchResults = reorderedSearchResults + viewState.searchResults
            // Custom entries are marked too, not only use-case results.
            markAddedProducts(viewState.searchResults, searchResultsAddedItems())

            viewState.showSearchResults = viewState.searchResults.isNotEmpty()
            viewState.searchedProduct = viewState.searchResults[0]

            // One post at the end carries all the changes made in this coroutine.
            searchViewStateLiveData.value = viewState
        }
    }

    /**
     * Flips the flag and posts the shared state.
     */
    fun toggleTagAssignExpansion() {
        searchViewState.isTagAssignExpanded = !searchViewState.isTagAssignExpanded
        searchViewStateLiveData.value = searchViewState
    }

    fun toggleTagAssignViewSelection() {
        searchViewState.isTagAssignSelected = !searchViewState.isTagAssignSelected
        searchViewStateLiveData.value = searchViewState
    }

    /**
     * Null means there is nothing to compare against, so neither marking nor posting happens.
     */
    fun updateAddedProducts() {
        val addedItems = searchResultsAddedItems()
        if (addedItems != null) {
            markAddedProducts(searchViewState.searchResults, addedItems)
            searchViewStateLiveData.value = searchViewState
        }
    }
    /**
     * Stops silently, without posting, if there is no current shopping list or it has no id.
     */
    fun updateSuggestions() {
        Log.i("Update Suggestions")
        viewModelScope.launch {
            val shoppingList = getCurrentShoppingListUseCase.execute() ?: return@launch
            val shoppingListId = shoppingList.id ?: return@launch

            searchViewState.apply {
                suggestionResults = recommendationEngine.getRecommendations(shoppingListId)
            }

            // With the flag off, the full recommendation list is posted and the seasonal and
            // easy-to-store sections stay as they were.
            if (!runtimeBehavior.isFeatureEnabled(Feature.NewRecommendations)) {
                searchViewStateLiveData.value = searchViewState
                return@launch
            }

            // With the flag on, recommendations are fetched again and capped at
            // NUMBER_OF_RECOMMENDED_PRODUCT_FOR_SEARCH.
            searchViewState.suggestionResults = recommendationEngine.getRecommendations(shoppingListId)
                .take(NUMBER_OF_RECOMMENDED_PRODUCT_FOR_SEARCH)

            // Fetching seasonal products
            val seasonalProducts = getSeasonalProductsUseCase()
            // Conversion to InventoryInfo
            val seasonalProductInfo = seasonalProducts.mapNotNull { product ->
                product?.let {
                    InventoryInfo(
                        item = InventoryItem(it, shoppingListId, 0.0, it.unit),
                        synonym = null
                    )
                }
            }
            searchViewState.seasonalProducts = seasonalProductInfo

            // Fetching "Easy to Store" products
            val easyToStoreProducts = getEasyToStoreProductUseCase()
            // Conversion to InventoryInfo
            val easyToStoreProductsInfo = easyToStoreProducts.mapValues { productInfo ->
                productInfo.value.mapNotNull { product ->
                    product?.let {
                        InventoryInfo(
                            item = InventoryItem(it, shoppingListId, 0.0, it.unit),
                            synonym = null
                        )
                    }
                }
            }

            // Map the converted map to searchViewState.easyToStoreProducts
            searchViewState.easyToStoreProducts = easyToStoreProductsInfo

            // Posted once, after all three sections are filled.
            searchViewStateLiveData.value = searchViewState
        }
    }

    companion object {
        /**
         * With the flag on, no more than 10 recommendations are shown during search.
         */
        private const val NUMBER_OF_RECOMMENDED_PRODUCT_FOR_SEARCH = 10
    }
}
