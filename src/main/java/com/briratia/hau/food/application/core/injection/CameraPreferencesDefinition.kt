/*
 * Koin definition that builds a new CameraPreferences on each invocation around the camera
 * property of the SharedPreferencesController resolved from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraPreferencesDefinition : (Scope, ParametersHolder) -> CameraPreferences {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraPreferences =
        CameraPreferences(scope.get<SharedPreferencesController>().camera)
}
