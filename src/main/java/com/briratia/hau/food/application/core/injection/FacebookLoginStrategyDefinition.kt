/*
 * Koin definition that builds a FacebookLoginStrategy with its no-argument constructor, so each
 * call makes a new instance and ignores the scope and parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookLoginStrategyDefinition : (Scope, ParametersHolder) -> FacebookLoginStrategy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FacebookLoginStrategy {
        return FacebookLoginStrategy()
    }
}
