/*
 * Supplies Koin with a SuccessfulPaymentRouter, which has no dependencies.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.view.SuccessfulPaymentRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuccessfulPaymentRouterFactory :
    Function2<Scope, ParametersHolder, SuccessfulPaymentRouter> {

    /**
     * Nothing is resolved from the scope; a new router is returned on each call.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SuccessfulPaymentRouter =
        SuccessfulPaymentRouter()
}
