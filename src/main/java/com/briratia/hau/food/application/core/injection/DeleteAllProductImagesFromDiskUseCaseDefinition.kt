/*
 * Builds a DeleteAllProductImagesFromDiskUseCase for Koin from three scope-resolved dependencies
 * plus the Android Context registered with Koin at startup.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.DeleteAllProductImagesFromDiskUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to create the [DeleteAllProductImagesFromDiskUseCase] instance via DI.
 */
internal object DeleteAllProductImagesFromDiskUseCaseDefinition : Function2<Scope, ParametersHolder, DeleteAllProductImagesFromDiskUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteAllProductImagesFromDiskUseCase {
        // The first three arguments are resolved by their inferred parameter types, while the
        // fourth comes from androidContext(), which throws if no Android Context was registered
        // when Koin was started.
        return DeleteAllProductImagesFromDiskUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.androidContext()
        )
    }
}
