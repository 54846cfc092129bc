/*
 * Builds a ConsentChangeViewModel for Koin, whose only dependency is the ConsentChangeRouter
 * resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentChangeViewModel
import com.briratia.hau.food.feature.consent.router.ConsentChangeRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentChangeViewModelDefinition : Function2<Scope, ParametersHolder, ConsentChangeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentChangeViewModel {
        // The router's lifetime follows its own registration, such as
        // ConsentChangeRouterDefinition, and anything passed in the parameters holder is ignored.
        return ConsentChangeViewModel(
            scope.get<ConsentChangeRouter>()
        )
    }
}
