/*
 * Koin definition for FuzzySearchPass that resolves its four constructor arguments from the scope,
 * each by the type Kotlin infers at that position.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearchPass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides fuzzy search pass.
 */
internal object FuzzySearchPassFactory : (Scope, ParametersHolder) -> FuzzySearchPass {
    /**
     * Parameters passed at injection time are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            FuzzySearchPass(scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get())
}
