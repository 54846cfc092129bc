/*
 * Koin factory that builds a ClipboardController from one dependency resolved by type from the
 * current scope, ignoring any passed parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.ClipboardController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClipboardControllerDefinition {
    fun Scope.create(parameters: ParametersHolder): ClipboardController {
        return ClipboardController(
            get()
        )
    }
}
