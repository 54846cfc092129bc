/*
 * Registers the search feature's Koin definitions, mostly factories that build a new instance on
 * every request, with the cache as the one singleton. The four filtered search passes all receive
 * one ordered filter list built inside the module block. Koin resolves each definition's
 * dependencies when it is requested, so the order of registration does not limit what can depend
 * on what.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.search.business.searchpass.EntireQuerySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearch
import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearchExecutor
import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.LastNoteQuerySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.SearchResultOptimizer
import com.briratia.hau.food.feature.search.business.searchpass.WordCombinationLastNoteQuerySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.WordCombinationSearchPass
import com.briratia.hau.food.feature.search.business.usecase.ClearSearchCacheUseCase
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.SearchDao
import com.briratia.hau.food.feature.search.repository.SearchRepository
import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory

import org.koin.dsl.module

internal val searchModule = module {
    // Declared with single, so one cache instance lives for the Koin application and its contents
    // persist across the fresh repositories and use cases that receive it.
    single<SearchCache>(definition = SearchCacheProvider)
    factory<SearchDao>(definition = SearchDaoFactory)
    factory<SearchRepository>(definition = SearchRepositoryFactory)
    factory<ShoppingListSearchQueryFactory>(definition = ShoppingListSearchQueryFactoryProvider)
    // Filters shared by all search passes, in the order they are applied
    val productSearchFilters = listOf(
        ProductSearchFilter.MATCH,
        ProductSearchFilter.BEGINS_WITH,
        ProductSearchFilter.OTHER_WORD_BEGINS_WITH,
        ProductSearchFilter.LEADING_CHARACTER_MATCH,
        ProductSearchFilter.CONTAINS,
        ProductSearchFilter.FUZZY
    )
    // Factory definitions: every get() call builds a new object, so these hold no state between
    // searches.
    factory<FuzzySearchExecutor>(definition = FuzzySearchExecutorFactory)
    factory<FuzzySearch>(definition = FuzzySearchFactory)
    factory<SearchResultOptimizer>(definition = SearchResultOptimizerFactory)
    // These four pass factories are called here with the shared filter list and return the
    // definition lambda, so each pass is built with the same filters in the same order.
    factory<EntireQuerySearchPass>(definition = EntireQuerySearchPassFactory(productSearchFilters))
    factory<WordCombinationSearchPass>(definition = WordCombinationSearchPassFactory(productSearchFilters))
    factory<LastNoteQuerySearchPass>(definition = LastNoteQuerySearchPassProvider(productSearchFilters))
    factory<WordCombinationLastNoteQuerySearchPass>(definition = WordCombinationLastNoteQuerySearchPassFactory(productSearchFilters))
    // Unlike the four passes above, the fuzzy pass receives no filter list.
    factory<FuzzySearchPass>(definition = FuzzySearchPassFactory)
    factory<ClearSearchCacheUseCase>(definition = ClearSearchCacheUseCaseFactory)
    factory<SearchProductsUseCase>(definition = SearchProductsUseCaseFactory)
}
