/*
 * Creates a CameraLogHostFactory for Koin with its one dependency fetched from the scope, ignoring
 * any parameters passed with the request.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraLogHostFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraLogHostFactoryDefinition : (Scope, ParametersHolder) -> CameraLogHostFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraLogHostFactory {
        return CameraLogHostFactory(scope.get())
    }
}
