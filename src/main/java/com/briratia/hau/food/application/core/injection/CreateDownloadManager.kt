/*
 * Koin definition function building ExoPlayer's DownloadManager, which keeps its download index
 * through a StandaloneDatabaseProvider and writes media fetched over HTTP into the
 * "download-cache" SimpleCache.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CreateDownloadManager : Function2<Scope, ParametersHolder, DownloadManager> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DownloadManager {
    DownloadManager.DEFAULT_REQUIREMENTS
    // Downloads land in the same qualified cache that the download cache data source factory
    // reads. The two-thread pool is the executor the downloaders run on, so at most two of those
    // tasks run at once, and each invocation creates a new pool.
    return DownloadManager(
            scope.androidContext(),
            StandaloneDatabaseProvider(scope.androidApplication()),
            scope.get<SimpleCache>(named("download-cache")),
            DefaultHttpDataSource.Factory(),
            Executors.newFixedThreadPool(2)
    )
  }
}
