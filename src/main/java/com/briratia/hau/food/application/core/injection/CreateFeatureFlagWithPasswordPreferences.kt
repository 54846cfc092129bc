/*
 * Koin definition function that wraps the featureFlagsWithPassword preferences from the scope's
 * SharedPreferencesController in FeatureFlagWithPasswordPreferences, which keeps them apart from
 * the plain feature flag store.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.application.featureflag.business.FeatureFlagWithPasswordPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateFeatureFlagWithPasswordPreferences : Function2<Scope, ParametersHolder, FeatureFlagWithPasswordPreferences> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeatureFlagWithPasswordPreferences {
    return FeatureFlagWithPasswordPreferences(scope.get<SharedPreferencesController>().featureFlagsWithPassword)
  }
}
