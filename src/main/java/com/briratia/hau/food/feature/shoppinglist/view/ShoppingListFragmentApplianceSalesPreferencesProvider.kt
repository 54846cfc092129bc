/*
 * Lazily supplies ApplianceSalesPreferences: each invoke asks the component's current Koin scope
 * for that type, passing the optional qualifier and parameter factory through unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.ComponentCallbacks

import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the ApplianceSalesPreferences from the Koin scope of the given component.
class ShoppingListFragmentApplianceSalesPreferencesProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> ApplianceSalesPreferences {
    /**
     * Nothing is cached here, so every call repeats the scope lookup.
     */
    override fun invoke(): ApplianceSalesPreferences =
        callbacks.getKoinScope().get(ApplianceSalesPreferences::class, qualifier, parameters)
}
