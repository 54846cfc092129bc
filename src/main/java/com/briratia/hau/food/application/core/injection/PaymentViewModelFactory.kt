/*
 * Supplies Koin with a PaymentViewModel, gathering the payment detail, purchase and anonymity use
 * cases plus the router, both analytics clients and payment preferences from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.PaymentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentViewModelFactory : Function2<Scope, ParametersHolder, PaymentViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): PaymentViewModel =
        scope.run {
            // Every argument is resolved by the type of its constructor parameter.
            PaymentViewModel(
                getPaymentDetailsUseCase = get(),
                purchaseProductUseCase = get(),
                getIsAnonymousUseCase = get(),
                router = get(),
                analytics = get(),
                appsFlyerAnalytics = get(),
                paymentPreferences = get()
            )
        }
}
