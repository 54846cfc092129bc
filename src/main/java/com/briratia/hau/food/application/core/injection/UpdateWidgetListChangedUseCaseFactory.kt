/*
 * Gives Koin a way to build an UpdateWidgetListChangedUseCase from the Android context and four
 * collaborators fetched from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateWidgetListChangedUseCaseFactory : Function2<Scope, ParametersHolder, UpdateWidgetListChangedUseCase> {
    /**
     * Arguments line up with the constructor positionally. A scope.get for an unregistered type
     * throws instead of passing null, so every listed type needs a Koin binding.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateWidgetListChangedUseCase(
        scope.androidContext(),
        scope.get<ShoppingListDao>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
    )
}
