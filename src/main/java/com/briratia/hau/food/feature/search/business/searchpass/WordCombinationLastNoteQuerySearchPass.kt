/*
 * Looks products up by their stored last note, using the words of the query in groups of one or
 * two as search terms. It supplies the SearchPass base class with three things: the injected
 * filters, the partial terms that each filter accepts, and a lookup for a single term. That lookup
 * asks ProductUsageRepository for matching notes and returns only products, with no synonyms.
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
import com.briratia.hau.food.feature.suggestions.repository.ProductUsageRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

class WordCombinationLastNoteQuerySearchPass(
    synonymRepository: SynonymRepository,
    mergedProductRepository: MergedProductRepository,
    searchResultOptimizer: SearchResultOptimizer,
    private val productUsageRepository: ProductUsageRepository,
    private val searchFilters: List<ProductSearchFilter>
) : SearchPass(
    synonymRepository, mergedProductRepository, searchResultOptimizer
) {

    // Combinations of one or two words of the query, larger combinations first
    private fun getWords(query: ProductSearchQuery): List<Set<String>> {
        // Sorting by size puts two-word groups before single words. For "red apple juice" the
        // pairs come first, then "red", "apple" and "juice"; the three-word set is dropped by the
        // size filter.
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
        // The filter may turn the normalized term into its own database pattern; when it gives
        // null, the normalized term is searched as it is.
        var pattern = searchFilter.getDatabasePattern(searchTerm.normalize()) ?: searchTerm.normalize()

        // The names of products already in productResults go along with the pattern and the limit
        // amount.
        var products = productUsageRepository.searchNotes(
            pattern,
            amount,
            productResults.map { it.product.name }
        )
        // Every returned product is tagged LAST_NOTE with the filter that found it. Its note is
        // replaced only when it has a last note, so a product without one keeps its current note.
        products.forEach { product ->
            product.searchResultReason = SearchResultReason(Source.LAST_NOTE, searchFilter)
            val note = product.lastNote
            note?.let {
                product.note = it // We set the last note as note
            }
        }
        // The result is logged to standard output under TAG before it is returned.
        return ResultSet(products, emptyList()).also { println("$TAG: $searchTerm -> $it") }
    }

    override suspend fun getSearchTerms(query: ProductSearchQuery, filter: ProductSearchFilter): List<String> {
        val words = getWords(query)
        return words.mapNotNull {
            it.joinToString(" ")
                .trim()
        }.filter {
            // This drops a group equal to the whole query. For "apple juice" only "apple" and
            // "juice" remain, so this pass never repeats the full query.
            it != query.product
        }.filter {
            filter.isApplicable(it)
        }
    }

    private companion object {
        private const val TAG = "WordCombinationLastNoteQuerySearchPass"
    }

}
