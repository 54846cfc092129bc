/*
 * Supplies Koin with an UpdateAllWidgetsUseCase built from the Android context and four resolved
 * dependencies, in the Function2 form Koin accepts as a definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.UpdateAllWidgetsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateAllWidgetsUseCaseFactory : Function2<Scope, ParametersHolder, UpdateAllWidgetsUseCase> {
    /**
     * Any type missing from the scope makes scope.get throw at resolution time, not at startup.
     * The constructor arguments are bound by position, so reordering them breaks the call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateAllWidgetsUseCase(
        scope.androidContext(),
        scope.get<ShoppingListDao>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
    )
}
