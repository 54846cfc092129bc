/*
 * Koin definition that builds StoragePreferences on the storage preferences exposed by the
 * SharedPreferencesController resolved from the same scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StoragePreferencesDefinition : (Scope, ParametersHolder) -> StoragePreferences {

    /**
     * Resolution throws if no SharedPreferencesController is reachable from this scope.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = StoragePreferences(
        sharedPreferences = scope.get<SharedPreferencesController>().storage
    )
}
