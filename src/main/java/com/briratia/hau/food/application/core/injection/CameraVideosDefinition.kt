/*
 * Creates CameraVideos for Koin around an ExoPlayer CacheDataSource taken from the dependency
 * graph.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CameraVideosDefinition : Function2<Scope, ParametersHolder, CameraVideos> {
    /**
     * The data source must be registered under the preload-cache name; a CacheDataSource under
     * another qualifier or none is not matched.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraVideos =
        CameraVideos(scope.get<CacheDataSource>(named("preload-cache")))
}
