/*
 * Builds a SelectHouseholdUseCase for Koin over the shopping list repository resolved from the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.deeplink.usecase.SelectHouseholdUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SelectHouseholdUseCaseDefinition : Function2<Scope, ParametersHolder, SelectHouseholdUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SelectHouseholdUseCase {
        // The repository is looked up by ShoppingListRepositoryInterface, so whichever
        // implementation is bound to that interface is the one used.
        return SelectHouseholdUseCase(scope.get<ShoppingListRepositoryInterface>())
    }
}
