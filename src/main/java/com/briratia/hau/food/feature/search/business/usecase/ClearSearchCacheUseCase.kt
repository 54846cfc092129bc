/*
 * Clears the search cache when invoked, by delegating to SearchCache.
 */
package com.briratia.hau.food.feature.search.business.usecase

import com.briratia.hau.food.feature.search.repository.SearchCache

class ClearSearchCacheUseCase(private val searchCache: SearchCache) {
    operator fun invoke() {
        searchCache.clear()
    }
}
