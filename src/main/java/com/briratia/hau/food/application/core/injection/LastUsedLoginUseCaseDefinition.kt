/*
 * Koin definition that wraps the LastUsedLoginPreferences resolved from the same scope in a
 * LastUsedLoginUseCase. LastUsedLoginPreferencesDefinition describes how that dependency can be
 * built, and runtime parameters are unused.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.login.business.login.LastUsedLoginUseCase
import com.briratia.hau.food.feature.login.repository.preferences.LastUsedLoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LastUsedLoginUseCaseDefinition : (Scope, ParametersHolder) -> LastUsedLoginUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LastUsedLoginUseCase =
        LastUsedLoginUseCase(scope.get<LastUsedLoginPreferences>())
}
