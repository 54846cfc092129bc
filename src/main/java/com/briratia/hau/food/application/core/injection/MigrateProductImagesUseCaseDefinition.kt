/*
 * Builds a MigrateProductImagesUseCase for Koin by resolving all four of its constructor
 * dependencies from the requesting scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.productimages.usecase.MigrateProductImagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Defines how to inject the [MigrateProductImagesUseCase] instance.
 */
internal object MigrateProductImagesUseCaseDefinition : Function2<Scope, ParametersHolder, MigrateProductImagesUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MigrateProductImagesUseCase {
        // The four scope.get() calls infer their types from the constructor parameters in order,
        // so each of those types needs its own Koin definition.
        return MigrateProductImagesUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
