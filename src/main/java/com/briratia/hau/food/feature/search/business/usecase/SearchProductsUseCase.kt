/*
 * Runs a product search on the IO dispatcher, where every search pass, in list order, adds to one
 * shared result set. Each collected result becomes a SearchMatch with its quantity filled from the
 * query, and its note too unless that note came from the last note. A copy of the top result
 * carrying its product's last note is then inserted second, and repeated product and note pairs
 * are removed. The search time is logged only when measurement is enabled.
 */
package com.briratia.hau.food.feature.search.business.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.search.business.analytics.toAnalyticsSearchResult
import com.briratia.hau.food.feature.search.business.searchpass.SearchPass
import com.briratia.hau.food.feature.search.extension.updateNote
import com.briratia.hau.food.feature.search.extension.updateQuantity
import com.briratia.hau.food.feature.search.repository.model.IntermediateSearchResult
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pass order matters: earlier passes add results first, and that order decides which entry counts
 * as the top result.
 */
class SearchProductsUseCase(
    private val searchPasses: List<SearchPass>,
    private val isTimeMeasurementEnabled: Boolean,
) {
    /**
     * The limit goes to each pass unchanged; the last-note copy can add one entry beyond what the
     * passes produced.
     */
    suspend fun execute(
        query: ProductSearchQuery,
        maximumNumberOfResults: Int = 5,
    ): List<SearchMatch> {
        return withContext(Dispatchers.IO) {
            if (!isTimeMeasurementEnabled) {
                return@withContext findProducts(query, maximumNumberOfResults)
            }

            val startTime = System.currentTimeMillis()

            val products = findProducts(query, maximumNumberOfResults)

            // Wall-clock time covering every pass plus post-processing.
            val duration = System.currentTimeMillis() - startTime

            Log.d("Searched $duration milliseconds for ${query.product}")

            return@withContext products
        }
    }

    private suspend fun findProducts(
        query: ProductSearchQuery,
        maximumNumberOfResults: Int,
    ): List<SearchMatch> {
        return withContext(Dispatchers.IO) {
            // mutableSetOf keeps insertion order, and an equal result added by a later pass is
            // ignored.
            val results = mutableSetOf<IntermediateSearchResult>()

            searchPasses.forEach { searchPass ->
                searchPass.search(query, maximumNumberOfResults, results)
            }

            var searchResults = results.postProcess(query)

            // Insert the top result again with its last note, if it has one
            searchResults = searchResults.toMutableList().addLastUsedNoteIfNeeded()

            return@withContext searchResults.removeDuplicateResults()
        }
    }

    private fun Set<IntermediateSearchResult>.postProcess(query: ProductSearchQuery): List<SearchMatch> {
        return map {
            val searchMatch = SearchMatch(
                product = it.product,
                synonym = it.synonym?.copy(),
                searchString = it.searchTerm,
                analyticsSearchResult = it.product.toAnalyticsSearchResult()
            )

            // Results from the LAST_NOTE source keep their note; all others, including ones with
            // no reason, get a note derived from the query and search term.
            val searchResultReason = it.product.toAnalyticsSearchResult().searchResultReason

            if (searchResultReason != null) {
                if (searchResultReason.source != Source.LAST_NOTE) {
                    searchMatch.updateNote(query = query, searchTerm = it.searchTerm)
                }
            } else {
                searchMatch.updateNote(query = query, searchTerm = it.searchTerm)
            }

            searchMatch.updateQuantity(query, it.product.unit)
        }
    }

    /**
     * Only the first entry is examined; an empty list comes back unchanged.
     */
    private fun MutableList<SearchMatch>.addLastUsedNoteIfNeeded(): List<SearchMatch> {
        if (isEmpty()) {
            Log.d("Search result is empty")
            return this
        }
        val firstMatchedProduct = first()

        if (!firstMatchedProduct.product.lastNote.isNullOrEmpty()) {
            val product = firstMatchedProduct.product.copy()
            product.note = firstMatchedProduct.product.lastNote!!

            val filter = firstMatchedProduct.analyticsSearchResult?.searchResultReason?.productSearchFilter
            // The copy is tagged MOST_BOUGHT_PRODUCT_WITH_LAST_NOTE but keeps the original filter;
            // index 1 also works on a one-entry list, appending it.
            add(
                index = 1, // the entry with the last note directly follows the top result
                element = SearchMatch(
                    product = product,
                    synonym = firstMatchedProduct.synonym,
                    searchString = firstMatchedProduct.searchString,
                    analyticsSearchResult = firstMatchedProduct.analyticsSearchResult?.copy(
                        searchResultReason = SearchResultReason(
                            source = Source.MOST_BOUGHT_PRODUCT_WITH_LAST_NOTE,
                            productSearchFilter = filter,
                        )
                    )
                )
            )
        }

        return this
    }

    /**
     * Keeps the first entry per product id and lowercased note, using normalizedName when the id
     * is null; e.g. a top result noted "bio" drops a last-note copy noted "Bio", while last note
     * "large" keeps both.
     */
    private fun List<SearchMatch>.removeDuplicateResults(): List<SearchMatch> {
        if (this.isEmpty()) {
            Log.d("Search result is empty")
            return this
        }
        val uniqueIds: MutableSet<Pair<*, String>> = hashSetOf()

        val uniqueSearchMatches = mutableListOf<SearchMatch>()

        this.forEach { searchMatch ->
            val id = searchMatch.product.id
            val pair: Pair<*, String> = id?.let {
                Pair(id, searchMatch.product.note.lowercase())
            } ?: run {
                Pair(searchMatch.product.normalizedName, searchMatch.product.note.lowercase())
            }
            if (uniqueIds.add(pair)) {
                uniqueSearchMatches.add(searchMatch)
            }
        }

        return uniqueSearchMatches
    }

    private companion object
}
