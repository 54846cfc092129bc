/*
 * Koin definition for ObserveCamerasOfShoppingListUseCase, built from HostFactory,
 * CameraRepository and CameraPreferences taken from the resolving scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveCamerasOfShoppingListUseCaseDefinition : (Scope, ParametersHolder) -> ObserveCamerasOfShoppingListUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveCamerasOfShoppingListUseCase {
        // ObserveCamerasOfCurrentShoppingListUseCaseDefinition resolves this use case from the
        // scope, so if it cannot be built here, that use case cannot be created either.
        return ObserveCamerasOfShoppingListUseCase(
            scope.get<HostFactory>(),
            scope.get<CameraRepository>(),
            scope.get<CameraPreferences>(),
        )
    }
}
