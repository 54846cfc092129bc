/*
 * Builds CheckUserHasCamerasUseCase from a single dependency, the CameraRepository found in the
 * Koin scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.CheckUserHasCamerasUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckUserHasCamerasUseCaseDefinition : (Scope, ParametersHolder) -> CheckUserHasCamerasUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckUserHasCamerasUseCase {
        // If no CameraRepository definition is reachable from this scope, scope.get throws and the
        // use case is not created.
        return CheckUserHasCamerasUseCase(
            scope.get<CameraRepository>(),
        )
    }
}
