/*
 * Koin definition function that wraps the featureFlags preferences from the scope's
 * SharedPreferencesController in a FeatureFlagPreferences object.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateFeatureFlagPreferences : Function2<Scope, ParametersHolder, FeatureFlagPreferences> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeatureFlagPreferences {
    return FeatureFlagPreferences(scope.get<SharedPreferencesController>().featureFlags)
  }
}
