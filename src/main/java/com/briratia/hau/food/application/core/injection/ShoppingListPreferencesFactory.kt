/*
 * Builds shopping list preferences for Koin from the shoppingList property of the shared
 * preferences controller resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListPreferencesFactory : Function2<Scope, ParametersHolder, ShoppingListPreferences> {
    override fun invoke(koinScope: Scope, params: ParametersHolder): ShoppingListPreferences {
        val sharedPreferencesController: SharedPreferencesController = koinScope.get<SharedPreferencesController>()

        // The property is read once, when this factory runs, and that value is what the
        // preferences object receives.
        return ShoppingListPreferences(
            sharedPreferences = sharedPreferencesController.shoppingList
        )
    }
}
