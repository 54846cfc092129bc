/*
 * Builds an ApplyPendingProductImageActionsUseCase for Koin by resolving each of its four
 * constructor arguments from the scope passed to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.ApplyPendingProductImageActionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin injection.
 */
internal object ApplyPendingProductImageActionsUseCaseDefinition : Function2<Scope, ParametersHolder, ApplyPendingProductImageActionsUseCase> {

    /**
     * Constructor injection for [ApplyPendingProductImageActionsUseCase].
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplyPendingProductImageActionsUseCase {
        // Each scope.get() infers its type from the matching constructor parameter, so the calls
        // line up with the constructor's parameter order, and a type with no Koin definition makes
        // resolution fail here.
        return ApplyPendingProductImageActionsUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
