/*
 * Koin definition that constructs a FuzzySearchExecutor with no dependencies, so it reads neither
 * the scope nor the injection parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearchExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides Fuzzy search executor.
 */
internal object FuzzySearchExecutorFactory : (Scope, ParametersHolder) -> FuzzySearchExecutor {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            FuzzySearchExecutor()
}
