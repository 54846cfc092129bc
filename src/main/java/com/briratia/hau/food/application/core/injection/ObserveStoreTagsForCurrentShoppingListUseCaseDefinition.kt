/*
 * Builds the ObserveStoreTagsForCurrentShoppingListUseCase from the tag repository, the
 * shopping-list DAO, the shopping-list preferences and the Android context. Among the tag use
 * cases here, it is the only one that also reaches the shopping-list DAO, so it depends on that
 * module being loaded too.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveStoreTagsForCurrentShoppingListUseCaseDefinition :
    (Scope, ParametersHolder) -> ObserveStoreTagsForCurrentShoppingListUseCase {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): ObserveStoreTagsForCurrentShoppingListUseCase {
        // Each get resolves from the scope the definition was invoked in. A missing
        // ShoppingListDao registration therefore throws here, not at startup.
        return ObserveStoreTagsForCurrentShoppingListUseCase(
            scope.get<ProductTagRepository>(),
            scope.get<ShoppingListDao>(),
            scope.get<ShoppingListPreferences>(),
            scope.androidContext()
        )
    }
}
