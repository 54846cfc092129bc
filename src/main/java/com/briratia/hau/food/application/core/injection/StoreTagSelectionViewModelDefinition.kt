/*
 * Builds the StoreTagSelectionViewModel from five dependencies in the Koin scope. Two are the
 * tag-reading use cases defined by GetAllStoreTagsUseCaseDefinition and
 * GetMultipleProductStoreTagsUseCaseDefinition, one is the router built by
 * TagSelectionRouterDefinition, and the others are the shopping-list preferences and
 * ChangeShoppingListUseCase.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.tags.business.StoreTagSelectionViewModel
import com.briratia.hau.food.feature.tags.router.TagSelectionRouter
import com.briratia.hau.food.feature.tags.usecase.GetAllStoreTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.GetMultipleProductStoreTagsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoreTagSelectionViewModelDefinition : (Scope, ParametersHolder) -> StoreTagSelectionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreTagSelectionViewModel {
        // Resolving this view model transitively resolves the repository, DAO, database and
        // Android context behind both tag use cases. A missing link anywhere in that chain throws
        // here.
        return StoreTagSelectionViewModel(
            scope.get<ShoppingListPreferences>(),
            scope.get<GetAllStoreTagsUseCase>(),
            scope.get<GetMultipleProductStoreTagsUseCase>(),
            scope.get<ChangeShoppingListUseCase>(),
            scope.get<TagSelectionRouter>()
        )
    }
}
