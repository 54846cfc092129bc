/*
 * Gives Koin a CameraRepositionBannerUseCase that depends only on camera preferences.
 * CameraDetailsViewModelFactory resolves the use case produced here.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.CameraRepositionBannerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraRepositionBannerUseCase] instance from koin.
 **/
internal object CameraRepositionBannerUseCaseFactory : (Scope, ParametersHolder) -> CameraRepositionBannerUseCase {
    /**
     * CameraPreferences is resolved by type without a qualifier, and the incoming params holder
     * goes unused.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraRepositionBannerUseCase =
        CameraRepositionBannerUseCase(
            cameraPreferences = scope.get(clazz = CameraPreferences::class, qualifier = null, parameters = null)
        )
}
