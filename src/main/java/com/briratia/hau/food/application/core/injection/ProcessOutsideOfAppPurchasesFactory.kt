/*
 * Supplies Koin with ProcessOutsideOfAppPurchases, wiring in the login repository,
 * ApplyPurchaseCommand, payment preferences and AppsFlyer analytics; GooglePlayStoreClientFactory
 * in turn resolves it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.playstore.ProcessOutsideOfAppPurchases
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProcessOutsideOfAppPurchasesFactory :
    Function2<Scope, ParametersHolder, ProcessOutsideOfAppPurchases> {

    override fun invoke(scope: Scope, params: ParametersHolder): ProcessOutsideOfAppPurchases {
        return with(scope) {
            // Because it needs ApplyPurchaseCommand, that definition must also be registered.
            ProcessOutsideOfAppPurchases(
                loginRepository = get(),
                applyPurchaseCommand = get(),
                paymentPreferences = get(),
                appsFlyerAnalytics = get()
            )
        }
    }
}
