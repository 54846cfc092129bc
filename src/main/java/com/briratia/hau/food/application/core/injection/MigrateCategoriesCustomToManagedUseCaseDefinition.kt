/*
 * Builds MigrateCategoriesCustomToManagedUseCase for Koin, resolving its two constructor
 * dependencies from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.usecase.MigrateCategoriesCustomToManagedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateCategoriesCustomToManagedUseCaseDefinition :
    Function2<Scope, ParametersHolder, MigrateCategoriesCustomToManagedUseCase> {

    /**
     * Each scope.get() infers its type from the matching constructor parameter, so changing those
     * types needs matching Koin definitions.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): MigrateCategoriesCustomToManagedUseCase =
        MigrateCategoriesCustomToManagedUseCase(
            scope.get(),
            scope.get()
        )
}
