/*
 * Constructs an UpdateWidgetListDeletedUseCase for Koin. Besides the shared widget dependencies,
 * it resolves UpdateWidgetCurrentListSwitchedUseCase from the same scope, so the deletion use case
 * receives that other use case as a collaborator.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListDeletedUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateWidgetListDeletedUseCaseFactory : Function2<Scope, ParametersHolder, UpdateWidgetListDeletedUseCase> {
    /**
     * The last argument is resolved through whatever definition is registered for
     * UpdateWidgetCurrentListSwitchedUseCase. Without that registration, building this use case
     * fails. Constructor order must be kept.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateWidgetListDeletedUseCase(
        scope.androidContext(),
        scope.get<ShoppingListDao>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
        scope.get<UpdateWidgetCurrentListSwitchedUseCase>(),
    )
}
