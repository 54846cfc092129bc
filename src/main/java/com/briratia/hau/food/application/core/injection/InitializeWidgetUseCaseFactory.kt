/*
 * Assembles an InitializeWidgetUseCase from the Android context plus five dependencies looked up
 * in a Koin scope. Its Function2 shape lets Koin call it as a definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.InitializeWidgetUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitializeWidgetUseCaseFactory : Function2<Scope, ParametersHolder, InitializeWidgetUseCase> {
    /**
     * scope.androidContext() succeeds only if the Koin application was started with an Android
     * context. Each call builds a new instance; whether Koin reuses it depends on how the factory
     * is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = InitializeWidgetUseCase(
        scope.androidContext(),
        scope.get<ShoppingListDao>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
        scope.get<LoginRepository>(),
    )
}
