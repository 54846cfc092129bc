/*
 * Wires ChangeCameraCroppingUseCase to the camera web service and the camera repository. Both are
 * resolved from the Koin scope at the moment the use case is requested.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraCroppingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeCameraCroppingUseCaseDefinition : (Scope, ParametersHolder) -> ChangeCameraCroppingUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeCameraCroppingUseCase {
        // The arguments are passed by position, so CameraWebService stays first and
        // CameraRepository second to match the constructor.
        return ChangeCameraCroppingUseCase(
            scope.get<CameraWebService>(),
            scope.get<CameraRepository>(),
        )
    }
}
