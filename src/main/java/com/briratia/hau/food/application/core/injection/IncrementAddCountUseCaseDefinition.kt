/*
 * Koin definition object: invoking it with a scope builds a new IncrementAddCountUseCase.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object IncrementAddCountUseCaseDefinition : (Scope, ParametersHolder) -> IncrementAddCountUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): IncrementAddCountUseCase {
        // The one constructor argument is resolved by type from the scope, so a matching binding
        // must already be registered.
        return IncrementAddCountUseCase(scope.get())
    }
}
