/*
 * Koin definition that builds DownloadShoppingListCamerasUseCase from the camera web service, the
 * camera repository and the current-shopping-list use case already registered in the scope, and
 * ignores any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadShoppingListCamerasDefinition :
    (Scope, ParametersHolder) -> DownloadShoppingListCamerasUseCase {
    /**
     * Each dependency is resolved by type when this definition runs, so a missing registration
     * fails at the first request for the use case.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadShoppingListCamerasUseCase =
        DownloadShoppingListCamerasUseCase(
            cameraWebService = scope.get<CameraWebService>(),
            cameraRepository = scope.get<CameraRepository>(),
            getCurrentShoppingListUseCase = scope.get<GetCurrentShoppingListUseCase>()
        )
}
