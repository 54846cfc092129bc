/*
 * Builds DownloadMultipleShoppingListCamerasUseCase for Koin from CameraWebService and
 * CameraRepository, both taken from the scope passed in.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadMultipleShoppingListCamerasUseCaseDefinition : (Scope, ParametersHolder) -> DownloadMultipleShoppingListCamerasUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadMultipleShoppingListCamerasUseCase {
        // Both lookups run on each invoke, in argument order, before the constructor is called. A
        // failed lookup stops the use case from being created.
        return DownloadMultipleShoppingListCamerasUseCase(
            scope.get<CameraWebService>(),
            scope.get<CameraRepository>(),
        )
    }
}
