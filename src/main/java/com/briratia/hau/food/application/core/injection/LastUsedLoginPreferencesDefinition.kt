/*
 * Koin definition that builds LastUsedLoginPreferences from the lastUsedLogin member of the
 * scope's SharedPreferencesController. It ignores parameters, and resolution fails if no
 * SharedPreferencesController is registered.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.login.repository.preferences.LastUsedLoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastUsedLoginPreferencesDefinition :
    (Scope, ParametersHolder) -> LastUsedLoginPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LastUsedLoginPreferences =
        LastUsedLoginPreferences(scope.get<SharedPreferencesController>().lastUsedLogin)
}
