/*
 * Supplies Koin with a RepositoryEntitlementsProvider, handing it the payment repository and a
 * coroutine scope bound to the main dispatcher.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.persistence.RepositoryEntitlementsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryEntitlementsProviderFactory :
    Function2<Scope, ParametersHolder, RepositoryEntitlementsProvider> {

    /**
     * Each call creates a new CoroutineScope rather than resolving one from Koin.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RepositoryEntitlementsProvider =
        RepositoryEntitlementsProvider(
            scope = CoroutineScope(Dispatchers.Main),
            paymentRepository = scope.get()
        )
}
