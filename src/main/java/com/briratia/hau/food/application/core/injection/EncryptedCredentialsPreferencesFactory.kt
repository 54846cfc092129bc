/*
 * Builds EncryptedCredentialsPreferences for Koin on top of the
 * sharedPreferencesForEncryptedLoginData member of the SharedPreferencesController resolved from
 * the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for [EncryptedCredentialsPreferences].
 */
internal object EncryptedCredentialsPreferencesFactory : (Scope, ParametersHolder) -> EncryptedCredentialsPreferences {
    override fun invoke(scope: Scope, it: ParametersHolder): EncryptedCredentialsPreferences {
        // SharedPreferencesController must be resolvable from this scope. Only its member is
        // passed on, and the controller itself is not kept.
        return EncryptedCredentialsPreferences(scope.get<SharedPreferencesController>().sharedPreferencesForEncryptedLoginData)
    }
}
