/*
 * Builds the use case that migrates login preferences from three inputs: the login store of the
 * shared SharedPreferencesController, an AESKeyManager bound to the Android context, and one more
 * dependency resolved by type.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.application.usecase.MigrateLoginSharedPreferencesUseCase
import com.briratia.hau.food.core.keystore.AESKeyManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MigrateLoginSharedPreferencesUseCaseDefinition {
    fun Scope.create(parameters: ParametersHolder): MigrateLoginSharedPreferencesUseCase {
        val preferences: SharedPreferencesController = get()
        // The AESKeyManager is constructed directly on each resolution rather than taken from
        // Koin, so it is not shared with other definitions.
        return MigrateLoginSharedPreferencesUseCase(
            preferences.login,
            AESKeyManager(androidContext()),
            get()
        )
    }
}
