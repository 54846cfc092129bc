/*
 * Runs one search strategy over a shared result set: subclasses supply the filters, the search
 * terms for each filter and how a term is turned into product and synonym hits, while this class
 * drives the loops and caps the output. search walks every filter and, within it, every term, and
 * appends each round's results to the caller's mutable set. Each round's budget is maxResults
 * minus the set's current size, so earlier filters and terms fill the slots first, and once the
 * set is full later rounds return nothing. Raw hits are ranked and trimmed by
 * SearchResultOptimizer before they are added.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct

abstract class SearchPass(
    private val synonymRepository: SynonymRepository,
    private val mergedProductRepository: MergedProductRepository,
    private val searchResultOptimizer: SearchResultOptimizer,
) {

    /**
     * Filters are tried in the returned order, and that order decides which results take the
     * budget first.
     */
    protected abstract suspend fun getFilters(): List<ProductSearchFilter>

    /**
     * Called once per filter, so a pass may return different terms for each filter.
     */
    protected abstract suspend fun getSearchTerms(
        query: ProductSearchQuery,
        filter: ProductSearchFilter
    ): List<String>

    /**
     * maxResults here is already the remaining budget, and searchResults holds everything
     * collected so far, so implementations can exclude those hits, for example through
     * getRepositorySearchResults.
     */
    protected abstract suspend fun getResultSet(
        searchTerm: String,
        filter: ProductSearchFilter,
        searchResults: Set<IntermediateSearchResult>,
        maxResults: Int,
    ): ResultSet

    private suspend fun applySearchFilter(
        searchTerm: String,
        maxResults: Int,
        filter: ProductSearchFilter,
        searchResults: Set<IntermediateSearchResult>
    ): Set<IntermediateSearchResult> {
        // Remaining slots: with maxResults 10 and 7 results already collected this is 3; with 12
        // collected it is -2, and the branch below skips the search.
        val currentMaxSearchResults = maxResults - searchResults.size
        Log.d("Searching for: $searchTerm - ${javaClass.simpleName} - $filter, $currentMaxSearchResults")
        return when {
            currentMaxSearchResults <= 0 -> {
                emptySet()
            }
            else -> {
                val result = getResultSet(searchTerm, filter, searchResults, currentMaxSearchResults)
                // The optimizer re-ranks the raw hits and keeps at most the remaining budget.
                searchResultOptimizer.createOptimalResultSet(
                    searchTerm,
                    result.products,
                    result.synonyms,
                    currentMaxSearchResults
                )
            }
        }
    }

    /**
     * Helper for subclasses that queries both repositories with the same limit and passes the
     * names of products already in the results for exclusion, so a pass does not fetch again what
     * earlier rounds found.
     */
    protected suspend fun getRepositorySearchResults(
        searchTerm: String,
        maxResults: Int,
        searchResults: Set<IntermediateSearchResult>
    ): ResultSet {
        val products = mergedProductRepository.search(
            searchTerm,
            maxResults,
            searchResults.map { it.product.name },
        )
        // Synonyms already part of the search results are passed on to be excluded
        val usedSynonyms = searchResults.mapNotNull { it.synonym?.name }
        val synonyms = synonymRepository.search(searchTerm, maxResults, usedSynonyms)
        return ResultSet(products = products, synonyms = synonyms)
    }

    private suspend fun getSearchResults(
        searchTerm: String,
        maxResults: Int,
        filter: ProductSearchFilter,
        searchResults: Set<IntermediateSearchResult>,
    ): Set<IntermediateSearchResult> {
        return applySearchFilter(searchTerm, maxResults, filter, searchResults)
    }

    suspend fun search(
        query: ProductSearchQuery,
        maxResults: Int,
        searchResults: MutableSet<IntermediateSearchResult>
    ) {
        for (filter in getFilters()) {
            for (searchTerm in getSearchTerms(query, filter)) {
                // searchResults is read here for the budget and changed right after, so each later
                // term sees a smaller budget.
                val filteredSearchResult = getSearchResults(searchTerm, maxResults, filter, searchResults)
                // Set semantics drop results equal to ones already present, so the set may grow by
                // fewer elements than were returned.
                searchResults.addAll(filteredSearchResult)
            }
        }
    }

    /**
     * Unranked repository output passed from getResultSet to the optimizer.
     */
    data class ResultSet(val products: List<MergedProduct>, val synonyms: List<SynonymWithProduct>)
}
