/*
 * Fetches DevelopmentSettings from the Koin scope of the given component when invoked, forwarding
 * the optional qualifier and parameter factory.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.ComponentCallbacks

import com.briratia.hau.food.application.develop.DevelopmentSettings

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageFragmentInjectDevelopmentSettings(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<DevelopmentSettings> {
    /**
     * Every call repeats the lookup, and the Koin definition decides whether the instance is
     * shared.
     */
    override fun invoke(): DevelopmentSettings = callbacks.getKoinScope().get(DevelopmentSettings::class, qualifier, parameters)
}
