/*
 * Provides Koin with a CheckCameraAvailabilityUseCase backed by remote configuration alone. Three
 * other factories in this package resolve the use case created here.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CheckCameraAvailabilityUseCase] instance from koin.
 **/
internal object CheckCameraAvailabilityUseCaseFactory : (Scope, ParametersHolder) -> CheckCameraAvailabilityUseCase {
    /**
     * RemoteConfig is looked up by type with no qualifier, so an unregistered RemoteConfig makes
     * this call throw. The params holder is unused.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CheckCameraAvailabilityUseCase =
        CheckCameraAvailabilityUseCase(
            remoteConfig = scope.get(clazz = RemoteConfig::class, qualifier = null, parameters = null)
        )
}
