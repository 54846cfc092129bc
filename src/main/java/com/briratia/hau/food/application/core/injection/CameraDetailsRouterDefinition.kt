/*
 * Supplies a CameraDetailsRouter to Koin; the router takes no dependencies, so neither the scope
 * nor the parameters are consulted.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraDetailsRouterDefinition : (Scope, ParametersHolder) -> CameraDetailsRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraDetailsRouter {
        return CameraDetailsRouter()
    }
}
