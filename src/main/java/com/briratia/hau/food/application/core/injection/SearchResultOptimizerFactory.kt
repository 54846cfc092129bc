/*
 * Builds a SearchResultOptimizer for Koin, fetching its single constructor dependency from the
 * scope by the inferred parameter type.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.business.searchpass.SearchResultOptimizer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides search result optimizer.
 */
internal object SearchResultOptimizerFactory : (Scope, ParametersHolder) -> SearchResultOptimizer {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            SearchResultOptimizer(scope.get())
}
