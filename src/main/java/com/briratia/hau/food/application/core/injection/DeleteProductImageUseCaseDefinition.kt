/*
 * Builds a DeleteProductImageUseCase for Koin, taking all three of its constructor dependencies
 * from the requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [DeleteProductImageUseCase] instance.
 */
internal object DeleteProductImageUseCaseDefinition : Function2<Scope, ParametersHolder, DeleteProductImageUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteProductImageUseCase {
        // The arguments are resolved by the parameter types Kotlin infers at each position, and
        // any type without a Koin definition makes this call fail.
        return DeleteProductImageUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
