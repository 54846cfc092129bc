/*
 * Builds the CountrySelectionViewModel from the ShoppingListPreferences and MainRouter resolved
 * from the calling scope. It is handed to Koin as a definition function and ignores any call-time
 * parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.business.CountrySelectionViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CountrySelectionViewModelDefinition : (Scope, ParametersHolder) -> CountrySelectionViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CountrySelectionViewModel {
        // Both dependencies must be registered in the container, or get throws when the view model
        // is requested.
        return CountrySelectionViewModel(scope.get<ShoppingListPreferences>(), scope.get<MainRouter>())
    }
}
