/*
 * Gives ChangeCameraNameUseCase the same pair of collaborators as the cropping use case:
 * CameraWebService and CameraRepository, looked up in the resolving scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChangeCameraNameUseCaseDefinition : (Scope, ParametersHolder) -> ChangeCameraNameUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ChangeCameraNameUseCase {
        // Each call builds a new instance; how often that happens depends on how this definition
        // is registered with Koin.
        return ChangeCameraNameUseCase(
            scope.get<CameraWebService>(),
            scope.get<CameraRepository>(),
        )
    }
}
