/*
 * Koin definition function that wraps the appWidgets preferences from the scope's
 * SharedPreferencesController in an AppWidgetsPreferences object, building a new wrapper on every
 * invocation.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateAppWidgetsPreferences : Function2<Scope, ParametersHolder, AppWidgetsPreferences> {

  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AppWidgetsPreferences {
    return AppWidgetsPreferences(scope.get<SharedPreferencesController>().appWidgets)
  }
}
