/*
 * Supplies Koin with a SuccessfulPaymentViewModel built from the payment preferences and a router
 * resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.SuccessfulPaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SuccessfulPaymentViewModelFactory :
    Function2<Scope, ParametersHolder, SuccessfulPaymentViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): SuccessfulPaymentViewModel =
        scope.run {
            // The router type comes from the constructor parameter, not from this factory.
            SuccessfulPaymentViewModel(
                paymentPreferences = get(),
                router = get()
            )
        }
}
