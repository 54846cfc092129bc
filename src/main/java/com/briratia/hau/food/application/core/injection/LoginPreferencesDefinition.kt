/*
 * Koin definition that builds LoginPreferences from two stores: the login member of
 * SharedPreferencesController and an EncryptedCredentialsPreferences. Both are resolved from the
 * scope on every invocation, parameters are ignored, and a missing registration for either makes
 * resolution fail.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginPreferencesDefinition : (Scope, ParametersHolder) -> LoginPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginPreferences =
        LoginPreferences(
            scope.get<SharedPreferencesController>().login,
            scope.get<EncryptedCredentialsPreferences>()
        )
}
