/*
 * Builds a CameraAvailabilityViewModel for Koin, resolving its single constructor dependency from
 * the given scope by the parameter's type; the call parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.CameraAvailabilityViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraAvailabilityViewModelDefinition : (Scope, ParametersHolder) -> CameraAvailabilityViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraAvailabilityViewModel {
        return CameraAvailabilityViewModel(
            scope.get()
        )
    }
}
