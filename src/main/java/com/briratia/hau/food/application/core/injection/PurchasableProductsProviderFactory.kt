/*
 * Supplies Koin with the Play Store implementation of PurchasableProductsProvider, combining the
 * payment web service with the Play Store client.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.playstore.PlayStorePurchasableProductsProvider
import com.briratia.hau.food.feature.payment.business.playstore.PurchasableProductsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PurchasableProductsProviderFactory :
    Function2<Scope, ParametersHolder, PurchasableProductsProvider> {

    /**
     * Argument types are inferred from the provider's constructor parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PurchasableProductsProvider =
        PlayStorePurchasableProductsProvider(
            paymentWebService = scope.get(),
            client = scope.get()
        )
}
