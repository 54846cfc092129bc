/*
 * Koin definition that returns a new CameraSneakPeekRouter on every invocation and ignores both
 * the scope and any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.promo.CameraSneakPeekRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraSneakPeekRouterDefinition : (Scope, ParametersHolder) -> CameraSneakPeekRouter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraSneakPeekRouter =
        CameraSneakPeekRouter()
}
