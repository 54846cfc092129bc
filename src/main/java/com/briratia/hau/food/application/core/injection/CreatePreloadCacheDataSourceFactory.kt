/*
 * Koin definition function producing a CacheDataSource.Factory over the "preload-cache"
 * SimpleCache that fetches misses over HTTP. Unlike the download variant, it keeps the default
 * write sink, so fetched data is cached.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CreatePreloadCacheDataSourceFactory : Function2<Scope, ParametersHolder, CacheDataSource.Factory> {
  /**
   * With FLAG_IGNORE_CACHE_ON_ERROR, a source stops using the cache after a cache error and keeps
   * reading from the network instead of failing the read.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CacheDataSource.Factory =
          CacheDataSource.Factory()
                  .setCache(scope.get<SimpleCache>(named("preload-cache")))
                  .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                  .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}
