/*
 * Supplies Koin with an AvailablePurchasesProvider backed by the Play Store implementation,
 * building it inside the scope that runs the definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.playstore.AvailablePurchasesProvider
import com.briratia.hau.food.feature.payment.business.playstore.PlayStoreAvailablePurchasesProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AvailablePurchasesProviderLambda :
    Function2<Scope, ParametersHolder, AvailablePurchasesProvider> {

    override fun invoke(p1: Scope, p2: ParametersHolder): AvailablePurchasesProvider = p1.run {
        // get() picks the client by this constructor parameter's type, so that type needs its own
        // definition in the scope.
        PlayStoreAvailablePurchasesProvider(
            client = get()
        )
    }
}
