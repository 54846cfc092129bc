/*
 * Koin definition that builds a DownloadSubscriptionsUseCase from a payment web service and a
 * payment repository.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadSubscriptionsUseCaseLambda :
    Function2<Scope, ParametersHolder, DownloadSubscriptionsUseCase> {

    /**
     * Running inside p1 makes each get() below resolve against the scope that asked for the use
     * case.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): DownloadSubscriptionsUseCase = p1.run {
        DownloadSubscriptionsUseCase(
            paymentWebService = get(),
            paymentRepository = get()
        )
    }
}
