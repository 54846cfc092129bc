package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the view model with its eight dependencies from the scope. Parameters passed at injection are ignored.
 */
internal object ConsentViewModelDefinition2 : Function2<Scope, ParametersHolder, ConsentViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentViewModel {
    return ConsentViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
  }
}
