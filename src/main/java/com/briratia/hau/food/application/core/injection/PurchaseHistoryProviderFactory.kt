/*
 * Supplies Koin with the Play Store PurchaseHistoryProvider, whose sole dependency is the client
 * from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.playstore.PlayStorePurchaseHistoryProvider
import com.briratia.hau.food.feature.payment.business.playstore.PurchaseHistoryProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PurchaseHistoryProviderFactory :
    Function2<Scope, ParametersHolder, PurchaseHistoryProvider> {

    /**
     * A new provider is built per call; registration decides whether it is shared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PurchaseHistoryProvider =
        PlayStorePurchaseHistoryProvider(
            client = scope.get()
        )
}
