/*
 * Creates a CameraSneakPeekViewModel for Koin, resolving both constructor arguments from the scope
 * by type; anything passed through the parameters holder is ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.promo.CameraSneakPeekViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraSneakPeekViewModelDefinition : (Scope, ParametersHolder) -> CameraSneakPeekViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraSneakPeekViewModel {
        return CameraSneakPeekViewModel(
            scope.get(),
            scope.get()
        )
    }
}
