/*
 * Fetches the StorageConstantProvider from the Koin scope of the given component when invoked,
 * forwarding the optional qualifier and parameter factory unchanged.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.ComponentCallbacks

import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageFragmentInjectStorageConstantProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<StorageConstantProvider> {
    /**
     * Every call repeats the lookup, so the Koin definition, not this class, decides whether
     * callers share one instance.
     */
    override fun invoke(): StorageConstantProvider = callbacks.getKoinScope().get(StorageConstantProvider::class, qualifier, parameters)
}
