/*
 * Builds a new AnonymousLoginStrategy for Koin. It takes nothing from the scope or from the call's
 * parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.loginstrategy.anonymous.AnonymousLoginStrategy
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [AnonymousLoginStrategy].
 */
internal object AnonymousLoginStrategyFactory : (Scope, ParametersHolder) -> AnonymousLoginStrategy {
    /**
     * Each call returns a fresh instance, and the parameters holder is ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): AnonymousLoginStrategy = AnonymousLoginStrategy()
}
