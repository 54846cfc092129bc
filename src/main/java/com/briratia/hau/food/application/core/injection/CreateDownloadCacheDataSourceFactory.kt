/*
 * Koin definition function producing a CacheDataSource.Factory that reads from the cache
 * registered as "download-cache" and fetches anything missing over plain HTTP.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CreateDownloadCacheDataSourceFactory : Function2<Scope, ParametersHolder, CacheDataSource.Factory> {
  /**
   * Setting the write sink factory to null means bytes fetched upstream on a miss are returned but
   * not stored, so only content put there by other means, such as the download manager, is served
   * from the cache.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CacheDataSource.Factory =
          CacheDataSource.Factory()
                  .setCache(scope.get<SimpleCache>(named("download-cache")))
                  .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                  .setCacheWriteDataSinkFactory(null) // Read-only cache: no writes through this source
}
