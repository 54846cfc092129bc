/*
 * Koin definition that returns the NetworkCall object declaration itself, so every resolution
 * yields that single instance.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.network.NetworkCall
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NetworkCallDefinition : Function2<Scope, ParametersHolder, NetworkCall> {
    override fun invoke(it: Scope, parametersHolder: ParametersHolder): NetworkCall {
        return NetworkCall
    }
}
