/*
 * Creates a ShoppingListWidgetConfigurationViewModel from four objects resolved in a Koin scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.widget.business.ShoppingListWidgetConfigurationViewModel
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.InitializeWidgetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListWidgetConfigurationViewModelFactory :
    Function2<Scope, ParametersHolder, ShoppingListWidgetConfigurationViewModel> {
    /**
     * The view model needs no Android context here. It receives InitializeWidgetUseCase through
     * scope.get, so resolving the view model also resolves that use case and its own dependencies.
     * Argument order must track the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = ShoppingListWidgetConfigurationViewModel(
        scope.get<LoginRepository>(),
        scope.get<ShoppingListRepository>(),
        scope.get<AppWidgetsPreferences>(),
        scope.get<InitializeWidgetUseCase>()
    )
}
