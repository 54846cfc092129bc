/*
 * Fetches Analytics from the Koin scope of the given component each time it is invoked, passing
 * the optional qualifier and parameter factory through unchanged.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.ComponentCallbacks

import com.briratia.hau.food.core.analytics.Analytics

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageFragmentInjectAnalytics(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Analytics> {
    /**
     * No instance is kept here, so the Koin definition decides whether calls share one.
     */
    override fun invoke(): Analytics = callbacks.getKoinScope().get(Analytics::class, qualifier, parameters)
}
