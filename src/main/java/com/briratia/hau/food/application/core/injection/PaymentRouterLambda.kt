/*
 * Koin definition that creates a PaymentRouter with no dependencies, so every invocation yields a
 * separate router object.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.view.PaymentRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentRouterLambda : Function2<Scope, ParametersHolder, PaymentRouter> {

    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentRouter = p1.run {
        PaymentRouter()
    }
}
