/*
 * Koin definition that assembles a ConsentSettingsViewModel by resolving each of its nine
 * constructor dependencies from the calling scope. If any of them has no matching definition,
 * Koin's get throws and the view model is not built.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.business.ConsentSettingsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentSettingsViewModelDefinition3 : Function2<Scope, ParametersHolder, ConsentSettingsViewModel> {
    /**
     * Each get(null, null) looks up by the parameter's declared type, with no qualifier and no
     * extra parameters, so parametersHolder is never forwarded.
     */
    override fun invoke(_this: Scope, parametersHolder: ParametersHolder): ConsentSettingsViewModel = ConsentSettingsViewModel(
        router = _this.get(
            null, null),
        analyticsRepository = _this.get(
            null, null),
        tutorialRepository = _this.get(
            null, null),
        consentChangeRepository = _this.get(
            null, null),
        loginRepository = _this.get(
            null, null),
        applicationPreferences = _this.get(
            null, null),
        shoppingListRepository = _this.get(
            null, null),
        getToKnowPreferences = _this.get(
            null, null),
        crashlyticsConfigureUseCase = _this.get(
            null, null)
    )
}
