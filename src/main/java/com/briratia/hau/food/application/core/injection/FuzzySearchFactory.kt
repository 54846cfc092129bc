/*
 * Builds a FuzzySearch for Koin from two dependencies, each resolved from the given scope by the
 * constructor's parameter type; injection parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearch
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides fuzzy search.
 */
internal object FuzzySearchFactory : (Scope, ParametersHolder) -> FuzzySearch {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            FuzzySearch(scope.get(), scope.get())
}
