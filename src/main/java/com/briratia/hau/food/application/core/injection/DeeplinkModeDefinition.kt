/*
 * Koin factory that builds a DeeplinkMode from one dependency resolved by type from the current
 * scope, ignoring parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.main.business.DeeplinkMode
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeeplinkModeDefinition {
    fun Scope.create(parameters: ParametersHolder): DeeplinkMode {
        return DeeplinkMode(
            get()
        )
    }
}
