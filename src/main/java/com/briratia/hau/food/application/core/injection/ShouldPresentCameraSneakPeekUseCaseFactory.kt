/*
 * Builds a ShouldPresentCameraSneakPeekUseCase for Koin, using the availability check produced by
 * CheckCameraAvailabilityUseCaseFactory. It needs the same three dependency types that
 * PrepareCameraPromoScreenUseCaseFactory also requests, so a change to how any of them is
 * registered affects both use cases.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.ShouldPresentCameraSneakPeekUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [ShouldPresentCameraSneakPeekUseCase] instance from koin.
 *
 * The runtime behavior, camera preferences and camera availability use case are provided from koin.
 **/
internal object ShouldPresentCameraSneakPeekUseCaseFactory :
    (Scope, ParametersHolder) -> ShouldPresentCameraSneakPeekUseCase {
    /**
     * Although written as a single-expression override, this works like the other factories here.
     * The params holder is unused, and each dependency is resolved by type with no qualifier, so a
     * missing definition throws from get.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ShouldPresentCameraSneakPeekUseCase =
        ShouldPresentCameraSneakPeekUseCase(
            runtimeBehavior = scope.get(clazz = RuntimeBehavior::class, qualifier = null, parameters = null),
            cameraPreferences = scope.get(clazz = CameraPreferences::class, qualifier = null, parameters = null),
            checkCameraAvailabilityUseCase = scope.get(
                clazz = CheckCameraAvailabilityUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
}
