/*
 * Builds an AssignPendingProductImagesUseCase for Koin, pulling both constructor dependencies from
 * the requesting scope each time the definition is invoked.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.AssignPendingProductImagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [AssignPendingProductImagesUseCase] instance.
 */
internal object AssignPendingProductImagesUseCaseDefinition : Function2<Scope, ParametersHolder, AssignPendingProductImagesUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AssignPendingProductImagesUseCase {
        // The two scope.get() calls resolve by the inferred parameter types, so a change to the
        // constructor's signature changes what Koin must be able to provide.
        return AssignPendingProductImagesUseCase(
            scope.get(),
            scope.get()
        )
    }
}
