/*
 * Koin definition for CameraPromoViewModel that resolves its four constructor arguments from the
 * scope, each by the type of the parameter it fills, and ignores call parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.promo.CameraPromoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraPromoViewModelDefinition : (Scope, ParametersHolder) -> CameraPromoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraPromoViewModel {
        return CameraPromoViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
