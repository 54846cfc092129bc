/*
 * Lazily supplies RemoteConfig: each invoke resolves the component's Koin scope again and requests
 * that type with the optional qualifier and parameter factory.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.ComponentCallbacks

import com.briratia.hau.food.application.RemoteConfig

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the RemoteConfig from the Koin scope of the given component.
class ShoppingListFragmentRemoteConfigProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> RemoteConfig {
    /**
     * No result is held here, so repeated calls repeat the lookup.
     */
    override fun invoke(): RemoteConfig =
        callbacks.getKoinScope().get(RemoteConfig::class, qualifier, parameters)
}
