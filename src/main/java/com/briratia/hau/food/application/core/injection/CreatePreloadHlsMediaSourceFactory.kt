/*
 * Koin definition function creating an HlsMediaSource.Factory whose playlists and segments load
 * through the CacheDataSource.Factory registered as "preload-cache", so HLS sources built from it
 * both read and fill that cache.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CreatePreloadHlsMediaSourceFactory : Function2<Scope, ParametersHolder, HlsMediaSource.Factory> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): HlsMediaSource.Factory =
          HlsMediaSource.Factory(scope.get<CacheDataSource.Factory>(named("preload-cache")))
}
