/*
 * Runs a search pass that matches the whole product query, not parts of it, against each
 * configured filter. getFilters supplies the filters and getSearchTerms gives the full product
 * text as the only term when a filter applies. getResultSet turns a term into a database pattern,
 * fetches repository results, and tags each returned product and synonym with an entire-query
 * reason.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

/**
 * The [EntireQuerySearchPass] holds a list of [ProductSearchFilter] to be applied to the **entire** query.
 */
internal class EntireQuerySearchPass(
    synonymRepository: SynonymRepository,
    mergedProductRepository: MergedProductRepository,
    searchResultOptimizer: SearchResultOptimizer,
    private val searchFilters: List<ProductSearchFilter>,
) : SearchPass(synonymRepository, mergedProductRepository, searchResultOptimizer) {

    /**
     * Returns the constructor list as given, so filter order is the caller's.
     */
    override suspend fun getFilters(): List<ProductSearchFilter> {
        return searchFilters
    }

    override suspend fun getSearchTerms(
        query: ProductSearchQuery,
        searchFilter: ProductSearchFilter
    ): List<String> {
        // A filter that does not apply yields no term, so it adds nothing for this query.
        return if (searchFilter.isApplicable(query.product)) {
            listOf(query.product)
        } else {
            emptyList()
        }
    }

    override suspend fun getResultSet(
        query: String,
        searchFilter: ProductSearchFilter,
        previousIntermediateSearchResults: Set<IntermediateSearchResult>,
        previousPercentualMatchesBest: Int
    ): ResultSet {
        // Falls back to the plain normalized query when the filter returns no pattern.
        val sanitizedQuery = searchFilter.getDatabasePattern(query.normalize()) ?: query.normalize()
        // The previous best percentual match is passed as the result cap, with earlier results
        // passed along.
        val resultSet = getRepositorySearchResults(
            searchTerm = sanitizedQuery,
            maxResults = previousPercentualMatchesBest,
            searchResults = previousIntermediateSearchResults
        )
        // Replaces any earlier reason on each product and synonym with this filter's entire-query
        // reason.
        resultSet.products.forEach {
            it.searchResultReason = SearchResultReason(
                source = Source.ENTIRE_QUERY,
                productSearchFilter = searchFilter
            )
        }
        resultSet.synonyms.forEach {
            it.searchResultReason = SearchResultReason(
                source = Source.ENTIRE_QUERY,
                productSearchFilter = searchFilter
            )
        }
        return resultSet
    }
}
