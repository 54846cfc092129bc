/*
 * Supplies Koin with the consent-change preferences, resolving the controller from whichever scope
 * invokes the definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The preferences are built on the consentChanges store of the scope's SharedPreferencesController.
 */
internal object ConsentChangePreferencesDefinition2 : Function2<Scope, ParametersHolder, ConsentChangePreferences> {
  override fun invoke(scope: Scope, it: ParametersHolder): ConsentChangePreferences {
    // Each call resolves the controller and constructs a new preferences object, so instances are
    // reused only through a single registration.
    return ConsentChangePreferences(scope.get<SharedPreferencesController>().consentChanges)
  }
}
