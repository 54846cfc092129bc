/*
 * Maps the EntitlementsProvider abstraction onto the repository-backed implementation, so requests
 * for the interface are served by RepositoryEntitlementsProvider.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.persistence.RepositoryEntitlementsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EntitlementsProviderFactory :
    Function2<Scope, ParametersHolder, EntitlementsProvider> {

    /**
     * Delegates to that class's own definition instead of constructing it, so that definition
     * decides whether the instance is shared.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): EntitlementsProvider =
        scope.get<RepositoryEntitlementsProvider>()
}
