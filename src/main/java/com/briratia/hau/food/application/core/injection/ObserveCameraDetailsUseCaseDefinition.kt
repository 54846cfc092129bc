/*
 * Supplies ObserveCameraDetailsUseCase with HostFactory, CameraRepository and CameraPreferences
 * from the Koin scope. These are the same three dependencies, in the same order, that
 * ObserveCamerasOfShoppingListUseCaseDefinition passes.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCameraDetailsUseCaseDefinition : (Scope, ParametersHolder) -> ObserveCameraDetailsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveCameraDetailsUseCase {
        // Each invoke resolves all three dependencies again and constructs a new use case.
        return ObserveCameraDetailsUseCase(
            scope.get<HostFactory>(),
            scope.get<CameraRepository>(),
            scope.get<CameraPreferences>(),
        )
    }
}
