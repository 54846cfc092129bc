/*
 * Builds an AddStorageItemToShoppingListUseCase for Koin from six dependencies resolved out of the
 * given scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.usecase.AddStorageItemToShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AddStorageItemToShoppingListUseCaseDefinition :
    (Scope, ParametersHolder) -> AddStorageItemToShoppingListUseCase {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): AddStorageItemToShoppingListUseCase {
        // Each scope.get() takes its type from the constructor parameter it fills, so the
        // arguments follow the constructor's parameter order.
        return AddStorageItemToShoppingListUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
