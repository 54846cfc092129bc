/*
 * Builds DiscoveryPreferences around the discovery member of the SharedPreferencesController
 * resolved from Koin, so that controller must be resolvable wherever this definition is resolved.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.discovery.preferences.DiscoveryPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiscoveryPreferencesDefinition {
    fun Scope.create(parameters: ParametersHolder): DiscoveryPreferences {
        return DiscoveryPreferences(
            get<SharedPreferencesController>().discovery
        )
    }
}
