/*
 * Builds an UpdateWidgetUserLoggedOutUseCase for Koin from the Android context and four
 * dependencies resolved in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetUserLoggedOutUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateWidgetUserLoggedOutUseCaseFactory : Function2<Scope, ParametersHolder, UpdateWidgetUserLoggedOutUseCase> {
    /**
     * Positional arguments must match the constructor. scope.androidContext() and each scope.get
     * throw if their definitions are missing when this invoke runs.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateWidgetUserLoggedOutUseCase(
        scope.androidContext(),
        scope.get<ShoppingListDao>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
    )
}
