/*
 * Supplies Koin with an ApplyPurchaseCommand built from the payment web service, subscription
 * download use case and ticket renewal command in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.ApplyPurchaseCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplyPurchaseCommandFactory :
    Function2<Scope, ParametersHolder, ApplyPurchaseCommand> {

    override fun invoke(scope: Scope, params: ParametersHolder): ApplyPurchaseCommand =
        with(scope) {
            // If any of these three has no Koin definition, get() throws here.
            ApplyPurchaseCommand(
                paymentWebService = get(),
                downloadSubscriptionsUseCase = get(),
                renewTicketCommand = get()
            )
        }
}
