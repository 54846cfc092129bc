/*
 * Builds ObserveCamerasOfCurrentShoppingListUseCase by combining the shopping-list DAO with
 * ObserveCamerasOfShoppingListUseCase, so one use case is layered on another.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCamerasOfCurrentShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> ObserveCamerasOfCurrentShoppingListUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveCamerasOfCurrentShoppingListUseCase {
        // The use case receives the DAO from FoodDatabase.shoppingListDao(), not the database
        // itself. The nested use case needs a registered definition, such as
        // ObserveCamerasOfShoppingListUseCaseDefinition, for this lookup to succeed.
        return ObserveCamerasOfCurrentShoppingListUseCase(
            scope.get<FoodDatabase>().shoppingListDao(),
            scope.get<ObserveCamerasOfShoppingListUseCase>(),
        )
    }
}
