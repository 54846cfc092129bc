/*
 * Builds MigrateCustomProductsToManagedUseCase for Koin, resolving all eight constructor
 * dependencies from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.usecase.MigrateCustomProductsToManagedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateCustomProductsToManagedUseCaseDefinition :
    Function2<Scope, ParametersHolder, MigrateCustomProductsToManagedUseCase> {

    /**
     * Each scope.get() infers its type from its constructor parameter, so reordering parameters
     * needs no edit here. Every one of the eight types must have a Koin definition, or resolution
     * fails.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MigrateCustomProductsToManagedUseCase =
        MigrateCustomProductsToManagedUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
