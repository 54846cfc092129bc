/*
 * Wraps Fuse fuzzy matching. Each call builds a new matcher with a fixed threshold and returns
 * only the haystack indices of its matches, in the order Fuse reports them.
 */
package com.briratia.hau.food.feature.search.business.searchpass

import io.github.luxw.fuse.Fuse
import io.github.luxw.fuse.search

class FuzzySearchExecutor {

    fun search(needle: String, haystack: List<String>): Sequence<Int> {
        val fuse = Fuse(
            threshold = FUZZY_SEARCH_THRESHOLD
        )

        return fuse.search(needle, haystack)
            .asSequence()
            .map { luxWFuseSearchResult ->
                luxWFuseSearchResult.index
            }
    }

    private companion object {
        const val FUZZY_SEARCH_THRESHOLD = 0.4
    }
}
