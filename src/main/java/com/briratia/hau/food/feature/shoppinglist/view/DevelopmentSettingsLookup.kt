/*
 * Function object that fetches DevelopmentSettings from the Koin scope of the wrapped component,
 * using the qualifier and optional parameter factory it was built with.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.ComponentCallbacks

import com.briratia.hau.food.application.develop.DevelopmentSettings

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DevelopmentSettingsLookup(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DevelopmentSettings {
    /**
     * Each call repeats the lookup instead of keeping the first result.
     */
    override fun invoke(): DevelopmentSettings = thisInject.getKoinScope().get(qualifier, parameters)
}
