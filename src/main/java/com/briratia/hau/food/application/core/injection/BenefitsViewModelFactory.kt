/*
 * Supplies Koin with a BenefitsViewModel whose only dependency is a router resolved from the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.payment.business.BenefitsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BenefitsViewModelFactory : Function2<Scope, ParametersHolder, BenefitsViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): BenefitsViewModel =
        scope.run {
            // The router type is inferred from the constructor parameter.
            BenefitsViewModel(router = get())
        }
}
