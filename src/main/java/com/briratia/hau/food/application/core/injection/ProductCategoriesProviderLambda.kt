/*
 * Koin definition for ProductCategoriesProvider that combines the product repository with the
 * shopping list preferences.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.view.optionselection.ProductCategoriesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductCategoriesProviderLambda : Function2<Scope, ParametersHolder, ProductCategoriesProvider> {

    override fun invoke(p1: Scope, p2: ParametersHolder): ProductCategoriesProvider = p1.run {
        // Both arguments are resolved by type from the scope the definition runs in, so each needs
        // a registered definition.
        ProductCategoriesProvider(
            productRepository = get(),
            shoppingListPreferences = get()
        )
    }
}
