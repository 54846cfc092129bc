/*
 * Koin definition function that wraps the managedProduct member of the SharedPreferencesController
 * resolved from the scope in a ManagedProductPreferences; injection parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ManagedProductPreferencesFactory :
    Function2<Scope, ParametersHolder, ManagedProductPreferences> {
    /**
     * Each call constructs a new wrapper; whether one instance is shared depends on how this
     * function is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ManagedProductPreferences =
        ManagedProductPreferences(
            scope.get<SharedPreferencesController>().managedProduct
        )
}
