/*
 * Builds GetShoppingListCamerasUseCase for Koin, giving it only the CameraRepository resolved from
 * the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.GetShoppingListCamerasUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetShoppingListCamerasUseCaseDefinition : (Scope, ParametersHolder) -> GetShoppingListCamerasUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetShoppingListCamerasUseCase {
        // The repository lookup happens on each invoke, so the use case gets whatever
        // CameraRepository instance Koin supplies at that moment.
        return GetShoppingListCamerasUseCase(
            scope.get<CameraRepository>(),
        )
    }
}
