/*
 * Fetches the EntitlementsProvider from the Koin scope of the given component when invoked,
 * forwarding the optional qualifier and parameter factory.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.content.ComponentCallbacks

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class StorageFragmentInjectEntitlementsProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<EntitlementsProvider> {
    /**
     * No instance is kept here, so each call repeats the lookup and the Koin definition decides
     * whether it is shared.
     */
    override fun invoke(): EntitlementsProvider = callbacks.getKoinScope().get(EntitlementsProvider::class, qualifier, parameters)
}
