/*
 * Koin definition function building a single CacheDataSource over the SimpleCache registered as
 * "preload-cache", with a new default HTTP data source as its upstream.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CreatePreloadCacheDataSource : Function2<Scope, ParametersHolder, CacheDataSource> {
  /**
   * The two-argument constructor uses default flags and a cache write sink, so data read from
   * upstream on a miss is also written into the preload cache.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CacheDataSource =
          CacheDataSource(
                  scope.get<SimpleCache>(named("preload-cache")),
                  DefaultHttpDataSource.Factory().createDataSource()
          )
}
