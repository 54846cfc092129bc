package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The preferences are built with no arguments, so nothing from the scope is passed in.
 */
internal object ConsentChangePreferencesDefinition : Function2<Scope, ParametersHolder, ConsentChangePreferences> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentChangePreferences {
    return ConsentChangePreferences()
  }
}
