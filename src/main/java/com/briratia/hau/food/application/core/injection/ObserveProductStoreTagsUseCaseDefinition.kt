/*
 * Builds the ObserveProductStoreTagsUseCase by combining the tag repository, the shopping-list
 * preferences and the Android context from the Koin scope. Call-time parameters are not read.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.usecase.ObserveProductStoreTagsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveProductStoreTagsUseCaseDefinition : (Scope, ParametersHolder) -> ObserveProductStoreTagsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveProductStoreTagsUseCase {
        // The three arguments must keep the constructor's order. Resolution fails if the Android
        // context or either registered type is absent.
        return ObserveProductStoreTagsUseCase(
            scope.get<ProductTagRepository>(),
            scope.get<ShoppingListPreferences>(),
            scope.androidContext()
        )
    }
}
