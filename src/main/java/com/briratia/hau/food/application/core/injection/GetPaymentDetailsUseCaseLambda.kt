/*
 * Koin definition that assembles GetPaymentDetailsUseCase from three providers: products, purchase
 * history and available purchases.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.GetPaymentDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPaymentDetailsUseCaseLambda :
    Function2<Scope, ParametersHolder, GetPaymentDetailsUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): GetPaymentDetailsUseCase = p1.run {
        // Each provider is looked up only by its parameter type, so each one needs its own
        // definition.
        GetPaymentDetailsUseCase(
            productsProvider = get(),
            historyProvider = get(),
            availablePurchasesProvider = get()
        )
    }
}
