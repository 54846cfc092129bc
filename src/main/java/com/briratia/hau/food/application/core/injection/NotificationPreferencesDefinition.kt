/*
 * Builds NotificationPreferences around the notification member of the SharedPreferencesController
 * resolved from Koin, so that controller must be resolvable wherever this definition is resolved.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationPreferencesDefinition {
    fun Scope.create(parameters: ParametersHolder): NotificationPreferences {
        return NotificationPreferences(
            get<SharedPreferencesController>().notification
        )
    }
}
