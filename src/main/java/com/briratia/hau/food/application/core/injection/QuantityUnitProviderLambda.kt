/*
 * Koin definition that returns a new QuantityUnitProvider and depends on nothing in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.view.optionselection.QuantityUnitProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object QuantityUnitProviderLambda : Function2<Scope, ParametersHolder, QuantityUnitProvider> {

    override fun invoke(p1: Scope, p2: ParametersHolder): QuantityUnitProvider = p1.run {
        // OptionSelectionModuleLambda registers this as a factory, so each request gets its own
        // instance.
        QuantityUnitProvider()
    }
}
