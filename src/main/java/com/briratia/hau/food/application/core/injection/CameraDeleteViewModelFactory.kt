/*
 * Builds a CameraDeleteViewModel for Koin from the delete use case, the detail router and the
 * development settings, all resolved from the requesting scope. The object is itself the
 * definition lambda, so Koin calls invoke whenever this definition has to produce an instance.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.feature.camera.business.CameraDeleteViewModel
import com.briratia.hau.food.feature.camera.usecase.DeleteCameraUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraDeleteViewModel] instance from koin.
 **/
internal object CameraDeleteViewModelFactory : (Scope, ParametersHolder) -> CameraDeleteViewModel {
    /**
     * The params holder is not read. Each dependency is looked up by type with no qualifier, so a
     * type with no matching definition makes Koin's get throw, and no view model is created.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraDeleteViewModel =
        CameraDeleteViewModel(
            deleteCameraUseCase = scope.get(clazz = DeleteCameraUseCase::class, qualifier = null, parameters = null),
            router = scope.get(clazz = CameraDetailsRouter::class, qualifier = null, parameters = null),
            developmentSettings = scope.get(clazz = DevelopmentSettings::class, qualifier = null, parameters = null)
        )
}
