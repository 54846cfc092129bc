/*
 * Turns raw product and synonym hits for one search term into a ranked set of results capped at a
 * given size. The search repository supplies preferred synonyms keyed by product id. A product
 * whose preferred synonym is also among the synonym hits is shown through that synonym and keeps
 * the product's add count and result reason; other products stand as themselves. Every synonym hit
 * is then added as its own result, and the union is sorted by the results' natural ordering and
 * cut to maxResults.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.search.repository.SearchRepository
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class SearchResultOptimizer(private val searchRepository: SearchRepository) {

    /**
     * Matches by synonym id, not by object equality, and returns null when the preferred synonym
     * is not among this term's hits.
     */
    private fun findPreferredSynonym(
        searchResultSynonyms: List<SynonymWithProduct>,
        synonym: Synonym
    ) =
        searchResultSynonyms.firstOrNull { it.synonym.id == synonym.id }

    private fun getBestMatchingSearchResult(
        product: MergedProduct,
        searchResultSynonyms: List<SynonymWithProduct>,
        preferredSynonyms: Map<UUID, Synonym>,
        searchTerm: String,
    ): IntermediateSearchResult {
        // Prefer the product's preferred synonym if it is among the synonym results, otherwise keep the product
        return when (val synonym = preferredSynonyms[product.id]) {
            // Products without a preferred synonym become plain product results.
            null -> product.toSearchResult(searchTerm)
            else -> findPreferredSynonym(searchResultSynonyms, synonym)
                ?.toSearchResult(searchTerm)?.apply {
                    // The synonym result wraps a new MergedProduct, so the original product's add
                    // count and result reason are copied onto it here.
                    this.product.addCount = product.addCount
                    this.product.searchResultReason = product.searchResultReason
                } ?: product.toSearchResult(searchTerm)
        }
    }

    /**
     * Maps the products to their best matching search results, adds all synonyms
     * and returns at most [maxResults] of the sorted results.
     */
    suspend fun createOptimalResultSet(
        searchTerm: String,
        products: List<MergedProduct>,
        synonyms: List<SynonymWithProduct>,
        maxResults: Int
    ): Set<IntermediateSearchResult> {
        // The repository lookup runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            // Keyed by productId, so if several preferred synonyms share a product, associateBy
            // keeps only the last one.
            val preferredSynonyms = searchRepository.getPreferredSynonyms().associateBy { it.productId }
            val set = mutableSetOf<IntermediateSearchResult>()

            set.addAll(
                products.map {
                    getBestMatchingSearchResult(it, synonyms, preferredSynonyms, searchTerm)
                }
            )

            // Synonym hits are added in full, even when one of them already stands in for a
            // product above; whether the two collapse depends on how IntermediateSearchResult
            // defines equality.
            set.addAll(
                synonyms.map {
                    it.toSearchResult(searchTerm).apply {
                        // Carries the synonym's own result reason onto the wrapping product.
                        this.product.searchResultReason = it.searchResultReason
                    }
                }
            )

            // toSortedSet orders by compareTo, so results that compare equal also collapse; for
            // example, 4 product results and 3 synonym results with maxResults 5 leave the first 5
            // in that order.
            set.toSortedSet().take(maxResults).toSet()
        }
    }

    /**
     * Builds the result around the synonym's product, wrapped in a new MergedProduct.
     */
    private fun SynonymWithProduct.toSearchResult(searchTerm: String) =
        IntermediateSearchResult(
            searchTerm,
            product = MergedProduct(product = this.product),
            synonym = this.synonym,
        )

    /**
     * Plain product result with no synonym attached.
     */
    private fun MergedProduct.toSearchResult(searchTerm: String) =
        IntermediateSearchResult(
            searchTerm,
            product = this,
            synonym = null,
        )
}
