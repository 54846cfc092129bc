/*
 * Runs a fuzzy pass over cached products and synonyms, skips entries that earlier passes already
 * found, and tags each hit as a fuzzy match. Both public methods filter a list from SearchCache,
 * pass its names to FuzzySearchExecutor, and map the returned indices back into that same list.
 * The haystack and the filtered list must therefore stay index-aligned.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FuzzySearch(
    private val searchCache: SearchCache,
    private val searchExecutor: FuzzySearchExecutor
) {

    /**
     * Runs the executor on the IO dispatcher and turns each hit index into a result. The cap is
     * applied before conversion, so indices that convert to null leave fewer than
     * maximumNumberOfResults items.
     */
    private suspend fun <T> fuzzySearch(
        needle: String,
        haystack: List<String>,
        maximumNumberOfResults: Int,
        convertResult: (index: Int) -> T?
    ) = withContext(Dispatchers.IO) {
        searchExecutor
            .search(
                needle = needle,
                haystack = haystack
            )
            .take(maximumNumberOfResults)
            .mapNotNull { index ->
                convertResult(index)
            }
            .toList()
    }

    suspend fun searchProducts(
        needle: String,
        maximumNumberOfResults: Int,
        intermediateResults: Set<IntermediateSearchResult>
    ): List<MergedProduct> {
        // A zero or negative cap skips both the cache read and the search.
        if (maximumNumberOfResults <= 0) {
            return emptyList()
        }

        // Earlier hits with a usable id are excluded by id, while hits whose id is null or empty
        // fall back to name below.
        val idsOfFoundNeedles = intermediateResults
            .mapNotNull { result ->
                if (result.product.id.isNullOrEmpty()) {
                    null
                } else {
                    result.product.id
                }
            }

        val namesOfFoundNeedles = intermediateResults
            .mapNotNull { result ->
                if (result.product.id.isNullOrEmpty()) {
                    result.product.name
                } else {
                    null
                }
            }

        // A product is dropped if its id or its name matches. For example, an earlier hit with an
        // empty id named "Milk" removes every cached "Milk", whatever its id.
        val filteredProducts = searchCache.getProducts()
            .filter { product ->
                !idsOfFoundNeedles.contains(product.id) && !namesOfFoundNeedles.contains(product.name)
            }

        // The haystack keeps the order of filteredProducts, so each index points at its product.
        // getOrNull drops out-of-range indices, and each survivor then gets a FUZZY reason with no
        // source.
        return fuzzySearch(
            needle = needle,
            haystack = filteredProducts.map { it.name },
            maximumNumberOfResults = maximumNumberOfResults
        ) { index ->
            filteredProducts.getOrNull(index)
        }
            .onEach { product ->
                product.searchResultReason = SearchResultReason(
                    source = null,
                    productSearchFilter = ProductSearchFilter.FUZZY
                )
            }
    }

    /**
     * This follows the same flow as searchProducts, but excludes earlier hits only by synonym
     * name. Hits without a synonym exclude nothing.
     */
    suspend fun searchSynonyms(
        needle: String,
        maximumNumberOfResults: Int,
        intermediateResults: Set<IntermediateSearchResult>
    ): List<SynonymWithProduct> {
        if (maximumNumberOfResults <= 0) {
            return emptyList()
        }

        val namesOfFoundNeedles = intermediateResults
            .mapNotNull { result ->
                result.synonym?.name
            }

        val filteredSynonyms = searchCache.getSynonyms()
            .filter { synonym ->
                !namesOfFoundNeedles.contains(synonym.synonym.name)
            }

        return fuzzySearch(
            needle = needle,
            haystack = filteredSynonyms.map { it.synonym.name },
            maximumNumberOfResults = maximumNumberOfResults
        ) { index ->
            filteredSynonyms.getOrNull(index)
        }
            .onEach { synonymWithProduct ->
                synonymWithProduct.searchResultReason = SearchResultReason(
                    source = null,
                    productSearchFilter = ProductSearchFilter.FUZZY
                )
            }
    }
}
