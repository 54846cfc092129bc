/*
 * Builds a DeletePendingProductImagesUseCase for Koin by resolving its three constructor
 * dependencies from the requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.DeletePendingProductImagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [DeletePendingProductImagesUseCase] instance.
 */
internal object DeletePendingProductImagesUseCaseDefinition : Function2<Scope, ParametersHolder, DeletePendingProductImagesUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeletePendingProductImagesUseCase {
        // Each scope.get() resolves the type of the parameter in its position, so adding, removing
        // or reordering constructor parameters only needs this argument list kept in step.
        return DeletePendingProductImagesUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
