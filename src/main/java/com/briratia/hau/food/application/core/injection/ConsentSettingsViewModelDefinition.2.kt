package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A new instance is returned on each call, with its nine dependencies from the scope and parameters ignored.
 */
internal object ConsentSettingsViewModelDefinition2 : Function2<Scope, ParametersHolder, ConsentSettingsViewModel> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentSettingsViewModel {
    return ConsentSettingsViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
  }
}
