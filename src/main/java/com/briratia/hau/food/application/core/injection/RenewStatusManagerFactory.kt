/*
 * Supplies Koin with a RenewStatusManager constructed with no dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.RenewStatusManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [RenewStatusManager].
 */
internal object RenewStatusManagerFactory : (Scope, ParametersHolder) -> RenewStatusManager {
    /**
     * Neither the scope nor the parameters holder is used, so each call returns a separate
     * instance.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): RenewStatusManager = RenewStatusManager()
}
