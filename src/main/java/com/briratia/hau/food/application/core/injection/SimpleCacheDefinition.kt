/*
 * Builds the ExoPlayer media cache used for preloading: files go in a named subfolder of the app
 * cache directory, and least recently used entries are evicted once the total size passes the byte
 * limit.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.io.File

internal object SimpleCacheDefinition {
    fun Scope.create(parameters: ParametersHolder): SimpleCache {
        // SimpleCache locks its folder, so creating a second instance on the same folder while one
        // is live throws; this definition must yield only one live instance.
        return SimpleCache(
            /* cacheDir = */ File(androidApplication().cacheDir, MEDIA_PRELOAD_CACHE_SPACE_NAME),
            /* evictor = */ LeastRecentlyUsedCacheEvictor(MEDIA_PRELOAD_CACHE_SPACE_IN_BYTES),
            /* databaseProvider = */ StandaloneDatabaseProvider(androidApplication())
        )
    }

    private const val MEDIA_PRELOAD_CACHE_SPACE_NAME: String = "preload-cache"
    /**
     * 70 × 1024 × 1024 = 73,400,320 bytes, the size at which the evictor starts removing entries.
     */
    private const val MEDIA_PRELOAD_CACHE_SPACE_IN_BYTES: Long = 70L * 1024L * 1024L // 70MB.
}
