/*
 * Koin definition that builds a SearchCache from the synonym and merged product repositories
 * resolved in the calling scope, ignoring any passed parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.repository.SearchCache

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchCacheProvider : Function2<Scope, ParametersHolder, SearchCache> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchCache =
        SearchCache(
            synonymRepository = scope.get(),
            mergedProductRepository = scope.get(),
        )
}
