/*
 * Function object that fetches ShoppingListPreferences from the Koin scope of the wrapped
 * component, using the qualifier and optional parameter factory it was built with.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.ComponentCallbacks

import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShoppingListPreferencesLookup(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ShoppingListPreferences {
    /**
     * Each call repeats the lookup instead of keeping the first result, so it reflects the scope
     * at that moment.
     */
    override fun invoke(): ShoppingListPreferences = thisInject.getKoinScope().get(qualifier, parameters)
}
