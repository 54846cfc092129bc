/*
 * Resolves a CacheDataSource.Factory from Koin each time it is invoked, as a function value that
 * can be passed wherever a factory supplier is expected. The qualifier and parameter lambda go
 * straight to the scope lookup.
 */
package com.briratia.hau.food.feature.camera.view.promo

import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CacheFactoryInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CacheDataSource.Factory {
    override fun invoke(): CacheDataSource.Factory {
        // A scoped component resolves from its own scope. Any other component falls back to the
        // Koin root scope.
        val scope = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return scope.get(qualifier, parameters)
    }
}
