/*
 * Runs an approximate-match search over the words of a product query. getSearchTerms splits the
 * query into short word fragments, and for each fragment getResultSet asks FuzzySearch for
 * matching products and for matching synonyms. Every hit from either list is tagged with a FUZZY
 * reason before the combined ResultSet is returned. The pass reports one filter, so each fragment
 * is searched once per run.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository

class FuzzySearchPass(
    synonymRepository: SynonymRepository,
    mergedProductRepository: MergedProductRepository,
    searchResultOptimizer: SearchResultOptimizer,
    private val fuzzySearch: FuzzySearch,
    private val filter: ProductSearchFilter = ProductSearchFilter.FUZZY
): SearchPass(synonymRepository, mergedProductRepository, searchResultOptimizer) {

    /**
     * Returns only the filter given to the constructor, which is FUZZY unless another is passed.
     */
    override suspend fun getFilters(): List<ProductSearchFilter> {
        return listOf(filter)
    }

    /**
     * Example: "  Apfel Saftschorle x" splits on single spaces into "", "", "Apfel", "Saftschorle"
     * and "x"; dropping words under 2 characters leaves Apfel and Saftschorle, which is cut to
     * "Saftschorl". An empty query yields no terms.
     */
    override suspend fun getSearchTerms(query: ProductSearchQuery, filter: ProductSearchFilter): List<String> {
        return query.product
            .split(" ")
            .map {
                // trim remaining whitespace
                it.trim()
            }
            .filter {
                // minimum 2 characters
                it.length >= 2
            }
            .map {
                // cut off words to 10 chars
                it.take(10)
            }
    }

    override suspend fun getResultSet(
        searchTerm: String,
        filter: ProductSearchFilter,
        excludedProducts: Set<IntermediateSearchResult>,
        size: Int
    ): ResultSet {
        // The filter argument is not used here; results always come from the fuzzy search.
        return getFuzzySearchResults(searchTerm, size, excludedProducts)
    }

    private suspend fun getFuzzySearchResults(
        searchTerm: String,
        size: Int,
        excludedProducts: Set<IntermediateSearchResult>
    ): ResultSet {

        // Products and synonyms are searched separately, and each call gets the same size and
        // exclusion set.
        val products = fuzzySearch.searchProducts(searchTerm, size, excludedProducts)
        val synonyms = fuzzySearch.searchSynonyms(searchTerm, size, excludedProducts)

        val resultSet = ResultSet(products, synonyms)

        // Sets a reason with no source and the FUZZY filter on each hit, replacing any reason
        // already on that object.
        resultSet.products.forEach { product -> product.searchResultReason = SearchResultReason(null, ProductSearchFilter.FUZZY) }
        resultSet.synonyms.forEach { product -> product.searchResultReason = SearchResultReason(null, ProductSearchFilter.FUZZY) }

        return resultSet
    }

}
