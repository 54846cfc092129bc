/*
 * Koin definition that returns a new GoogleLoginStrategy each time it is invoked, taking nothing
 * from the scope or the supplied parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleLoginStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoogleLoginStrategyDefinition : (Scope, ParametersHolder) -> GoogleLoginStrategy {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GoogleLoginStrategy =
        GoogleLoginStrategy()
}
