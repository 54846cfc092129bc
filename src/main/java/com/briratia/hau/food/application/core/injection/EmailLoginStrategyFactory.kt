/*
 * Builds an EmailLoginStrategy for Koin and passes it one dependency resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.email.EmailLoginStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [EmailLoginStrategy].
 */
internal object EmailLoginStrategyFactory : (Scope, ParametersHolder) -> EmailLoginStrategy {
    override fun invoke(scope: Scope, it: ParametersHolder): EmailLoginStrategy {
        // Koin's reified get() infers the single argument's type from the constructor.
        return EmailLoginStrategy(scope.get())
    }
}
