/*
 * Searches products and synonyms using the words of the query in groups of one or two, with the
 * same term building as the last-note pass. Each term is looked up through the base class's
 * getRepositorySearchResults, and every hit is marked as coming from a partial query. The base
 * SearchPass works with the filters, terms and lookups this class provides.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.extensions.powerSet
import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

class WordCombinationSearchPass(
    synonymRepository: SynonymRepository,
    mergedProductRepository: MergedProductRepository,
    searchResultOptimizer: SearchResultOptimizer,
    private val searchFilters: List<ProductSearchFilter>
) : SearchPass(
    synonymRepository,
    mergedProductRepository,
    searchResultOptimizer
) {

    // Combinations of one or two words of the query, larger combinations first
    private fun getWords(query: ProductSearchQuery): List<Set<String>> {
        // The stable descending sort keeps two-word groups ahead of single words. The size filter
        // then drops the empty set and groups of three or more words.
        val wordPowerSet = query.product
            .split(" ")
            .powerSet()
            .sortedByDescending { it.size }
        return wordPowerSet.filter { it.size in 1 until 3 }
    }

    override suspend fun getFilters() = searchFilters

    override suspend fun getResultSet(
        searchTerm: String,
        searchFilter: ProductSearchFilter,
        productResults: Set<IntermediateSearchResult>,
        amount: Int,
    ): ResultSet {
        // The normalized term is used as it is when the filter yields no database pattern of its
        // own.
        val pattern = searchFilter.getDatabasePattern(searchTerm.normalize())
            ?: searchTerm.normalize()
        return getRepositorySearchResults(pattern, amount, productResults)
            .apply {
                // Both products and synonyms get the PARTIAL_QUERY reason along with the filter
                // that found them, so later steps can tell these hits apart from full-query
                // matches.
                this.products.forEach { it.searchResultReason = SearchResultReason(Source.PARTIAL_QUERY, searchFilter) }
                this.synonyms.forEach { it.searchResultReason = SearchResultReason(Source.PARTIAL_QUERY, searchFilter) }
            }
    }

    override suspend fun getSearchTerms(query: ProductSearchQuery, filter: ProductSearchFilter): List<String> {
        val words = getWords(query)
        return words.mapNotNull {
            it.joinToString(" ")
                .trim()
        }.filter { it != query.product }
            .filter { searchTerm -> filter.isApplicable(searchTerm) }
    }

}
