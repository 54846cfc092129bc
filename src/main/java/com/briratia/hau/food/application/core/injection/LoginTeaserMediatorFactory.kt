/*
 * Supplies Koin with a LoginTeaserMediator created with no arguments.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserMediator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginTeaserMediatorFactory : (Scope, ParametersHolder) -> LoginTeaserMediator {
    /**
     * The scope and parameters are ignored, and every call returns a new mediator.
     */
    override fun invoke(scope: Scope, it: ParametersHolder): LoginTeaserMediator = LoginTeaserMediator()
}
