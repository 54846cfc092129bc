/*
 * Looks up the user's earlier notes for the whole query text, once for each configured filter that
 * applies to it. For each applicable filter, the normalized query becomes a database pattern, and
 * ProductUsageRepository.searchNotes returns matching products while skipping the names of already
 * excluded results. Each match is tagged as coming from LAST_NOTE under that filter, and its last
 * note is copied into its note. The pass returns products only, never synonyms.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source
import com.briratia.hau.food.feature.suggestions.repository.ProductUsageRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

class LastNoteQuerySearchPass (
    synonymRepository: SynonymRepository,
    mergedProductRepository: MergedProductRepository,
    searchResultOptimizer: SearchResultOptimizer,
    private val productUsageRepository: ProductUsageRepository,
    private val searchFilters: List<ProductSearchFilter>
): SearchPass(synonymRepository, mergedProductRepository, searchResultOptimizer) {

    override suspend fun getFilters(): List<ProductSearchFilter> {
        return searchFilters
    }

    override suspend fun getResultSet(
        searchTerm: String,
        filter: ProductSearchFilter,
        excludedProducts: Set<IntermediateSearchResult>,
        size: Int
    ): ResultSet {
        // If the filter gives no database pattern, the normalized term itself is used as the
        // pattern.
        val pattern = filter.getDatabasePattern(searchTerm.normalize()) ?: searchTerm.normalize()

        // Exclusions reach the repository as product names rather than as result objects.
        val excludedproductNames = excludedProducts.map { it.product.name }
        val products = productUsageRepository.searchNotes(
            pattern,
            size,
            excludedproductNames
        )

        products.forEach { product ->
            product.searchResultReason = SearchResultReason(Source.LAST_NOTE, filter)
            // When lastNote is null, the product's existing note is left unchanged.
            product.lastNote?.let {
                product.note = it
            }
        }

        return ResultSet(products, emptyList())
    }

    // only search with the query if the filter applies to it
    override suspend fun getSearchTerms(query: ProductSearchQuery, filter: ProductSearchFilter): List<String> {
        // The query is kept whole rather than split into words, so an applicable filter yields
        // exactly one term.
        return if (filter.isApplicable(query.product)) listOf(query.product) else emptyList()
    }

}
