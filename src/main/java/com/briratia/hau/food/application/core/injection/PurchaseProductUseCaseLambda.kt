/*
 * Koin definition that builds PurchaseProductUseCase from the Play Store client and the
 * apply-purchase command.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.PurchaseProductUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PurchaseProductUseCaseLambda :
    Function2<Scope, ParametersHolder, PurchaseProductUseCase> {

    override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseProductUseCase = p1.run {
        // Both dependencies are resolved by parameter type from the calling scope.
        PurchaseProductUseCase(
            playStoreClient = get(),
            applyPurchaseCommand = get()
        )
    }
}
