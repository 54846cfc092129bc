/*
 * Koin definition for DeleteCameraUseCase, handing it the camera web service and the camera
 * repository resolved from the current scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.DeleteCameraUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeleteCameraUseCaseDefinition : (Scope, ParametersHolder) -> DeleteCameraUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeleteCameraUseCase {
        // Both dependencies are looked up on every invoke, so any that are not singletons in Koin
        // may differ between instances.
        return DeleteCameraUseCase(
            scope.get<CameraWebService>(),
            scope.get<CameraRepository>(),
        )
    }
}
