/*
 * Koin definition function creating the SimpleCache kept in a "download-cache" folder under the
 * application's cache directory, with its index stored through a StandaloneDatabaseProvider.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateDownloadCache : Function2<Scope, ParametersHolder, SimpleCache> {
  /**
   * NoOpCacheEvictor never removes content, so the cache only shrinks when entries are removed
   * explicitly, and SimpleCache locks its folder, so a second instance over the same directory
   * throws.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SimpleCache =
          SimpleCache(
                  File(scope.androidApplication().cacheDir, "download-cache"),
                  NoOpCacheEvictor(),
                  StandaloneDatabaseProvider(scope.androidApplication())
          )
}
