/*
 * Creates the SharedPreferencesController from the Android context; the discovery, notification
 * and login preference definitions obtain their stores through it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharedPreferencesControllerDefinition {
    fun Scope.create(parameters: ParametersHolder): SharedPreferencesController {
        return SharedPreferencesController(androidContext())
    }
}
