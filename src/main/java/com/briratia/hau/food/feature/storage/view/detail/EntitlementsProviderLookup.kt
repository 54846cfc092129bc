/*
 * Resolves an EntitlementsProvider from the Koin scope of the given component when invoked,
 * passing the optional qualifier and parameters through unchanged.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.content.ComponentCallbacks
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class EntitlementsProviderLookup(
    private val containedView: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EntitlementsProvider {

    override fun invoke(): EntitlementsProvider {
        // The scope is fetched on every invocation, not at construction, so resolution uses
        // whatever scope the component has at call time.
        val scope = containedView.getKoinScope()

        return scope.get(qualifier, parameters)
    }
}
