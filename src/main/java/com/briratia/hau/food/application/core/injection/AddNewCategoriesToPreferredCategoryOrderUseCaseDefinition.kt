/*
 * Builds the AddNewCategoriesToPreferredCategoryOrderUseCase for Koin whenever this definition is
 * invoked with a Scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.usecase.AddNewCategoriesToPreferredCategoryOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddNewCategoriesToPreferredCategoryOrderUseCaseDefinition :
    Function2<Scope, ParametersHolder, AddNewCategoriesToPreferredCategoryOrderUseCase> {

    /**
     * Each scope.get() infers its type from the matching constructor parameter, so both
     * dependencies are picked by type, and a type with no Koin definition fails here.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AddNewCategoriesToPreferredCategoryOrderUseCase =
        AddNewCategoriesToPreferredCategoryOrderUseCase(
            scope.get(),
            scope.get()
        )
}
