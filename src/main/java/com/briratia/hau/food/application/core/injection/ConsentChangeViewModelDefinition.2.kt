package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentChangeViewModel
import com.briratia.hau.food.feature.consent.router.ConsentChangeRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a fresh view model with the scope's router. Injection parameters are ignored.
 */
internal object ConsentChangeViewModelDefinition2 : Function2<Scope, ParametersHolder, ConsentChangeViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentChangeViewModel {
    return ConsentChangeViewModel(scope.get<ConsentChangeRouter>())
  }
}
