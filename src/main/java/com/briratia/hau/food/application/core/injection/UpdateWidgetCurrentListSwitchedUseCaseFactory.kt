/*
 * Produces an UpdateWidgetCurrentListSwitchedUseCase for Koin. It takes the same context, DAO,
 * widget preferences, shopping-list preferences and store-tag use case as the other widget-update
 * factories.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateWidgetCurrentListSwitchedUseCaseFactory :
    Function2<Scope, ParametersHolder, UpdateWidgetCurrentListSwitchedUseCase> {
    /**
     * Resolution happens on each invoke, so failures from a missing binding or an absent Android
     * context show up only when this use case is first requested.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateWidgetCurrentListSwitchedUseCase(
        scope.androidContext(),
        scope.get<ShoppingListDao>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
    )
}
