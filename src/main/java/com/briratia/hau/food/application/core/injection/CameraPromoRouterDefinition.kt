/*
 * Supplies a dependency-free CameraPromoRouter to Koin; each invocation returns a fresh instance
 * and ignores both scope and parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.promo.CameraPromoRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraPromoRouterDefinition : (Scope, ParametersHolder) -> CameraPromoRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraPromoRouter {
        return CameraPromoRouter()
    }
}
