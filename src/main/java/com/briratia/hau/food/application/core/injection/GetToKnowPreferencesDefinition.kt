/*
 * Creates GetToKnowPreferences over the getToKnow property of the SharedPreferencesController
 * resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetToKnowPreferencesDefinition : Function2<Scope, ParametersHolder, GetToKnowPreferences> {
  override fun invoke(scope: Scope, it: ParametersHolder): GetToKnowPreferences {
    // The controller must be resolvable in the scope. Each call reads the property again and
    // builds a new preferences object.
    return GetToKnowPreferences(sharedPreferences = scope.get<SharedPreferencesController>().getToKnow)
  }
}
