/*
 * Wraps the consentChanges value of the SharedPreferencesController that Koin resolves in a
 * ConsentChangePreferences.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConsentChangePreferencesDefinition : Function2<Scope, ParametersHolder, ConsentChangePreferences> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConsentChangePreferences {
        // The controller is looked up each time this definition runs, and the parameters holder is
        // not used.
        return  ConsentChangePreferences(scope.get<SharedPreferencesController>().consentChanges)
    }
}
