package com.briratia.hau.food.feature.search.repository

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProductRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct
import java.util.Calendar
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchCache(
    private val synonymRepository: SynonymRepository,
    private val mergedProductRepository: MergedProductRepository,
    private val expirationDuration: Long = defaultExpirationDuration
) {
    companion object {
        private val defaultExpirationDuration = TimeUnit.MINUTES.toMillis(10)
    }

    // We use synchronizedList, so we don't have to make sure the user of
    // this class uses it inside the coroutine scope (ensure that there is no
    // racing conditions, and operations are atomic/thread-safe)
    private val synonymCache = Collections.synchronizedList(mutableListOf<SynonymWithProduct>())
    /**
     * Zero counts as expired, so the first getSynonyms call loads the cache.
     */
    private var synonymCacheExpirationTimeMillis = 0L

    private fun getCacheExpirationTime(): Long {
        return Calendar.getInstance().timeInMillis + expirationDuration
    }

    private fun isCacheExpired(expirationTime: Long): Boolean {
        return Calendar.getInstance().timeInMillis > expirationTime
    }

    private suspend fun recreateCache(
        expirationTime: Long,
        createFunction: suspend () -> Unit
    ) {
        // Re-checks expiry so that callers queued behind a reload skip it once the first one has
        // set a new time.
        if (isCacheExpired(expirationTime)) {
            createFunction()
        }
    }

    private suspend fun recreateSynonymCache() = recreateCache(synonymCacheExpirationTimeMillis) {
        Log.d("Recreate synonym cache")

        val synonyms = synonymRepository.getAllWithProduct()
        synchronized(synonymCache) {
            synonymCache.clear()
            synonymCache.addAll(synonyms)
        }
        // The new expiry is set only after a successful load, so a failed load stays expired and
        // is retried on the next call.
        synonymCacheExpirationTimeMillis = getCacheExpirationTime()
    }

    fun clear() {
        synonymCache.clear()
        // Resetting to zero forces a reload on the next getSynonyms.
        synonymCacheExpirationTimeMillis = 0L
    }

    suspend fun warm() {
        withContext(Dispatchers.IO) {
            // An initial getSynonyms() call will fill the cache
            getSynonyms()
        }
    }

    /**
     * Products are not cached and are read from the repository on every call.
     */
    suspend fun getProducts(): List<MergedProduct> {
        return mergedProductRepository.getAllProducts()
    }

    suspend fun getSynonyms(): List<SynonymWithProduct> {
        if (isCacheExpired(synonymCacheExpirationTimeMillis)) {
            // Could be that recreateSynonymCache gets called multiple times in a row because
            // launched coroutines are getting close to each other. But that is not a problem
            // because isCacheExpired of recreateSynonymCache will limit the performance hit of
            // this.
            recreateSynonymCache()
        } else {
            // Every hit pushes expiry forward, so the cache only expires after expirationDuration
            // without reads.
            synonymCacheExpirationTimeMillis = getCacheExpirationTime()
        }

        // A snapshot is copied under the list's lock so callers never see a reload in
        // progress
        return synchronized(synonymCache) { synonymCache.toList() }
    }
}
