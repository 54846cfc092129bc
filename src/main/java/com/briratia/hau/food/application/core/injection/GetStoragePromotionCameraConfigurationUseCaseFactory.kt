/*
 * Builds a GetStoragePromotionCameraConfigurationUseCase for Koin from remote configuration, the
 * camera availability check and runtime behavior flags. The availability check is constructed by
 * CheckCameraAvailabilityUseCaseFactory from RemoteConfig too, so this use case reaches remote
 * configuration both directly and through that check.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.GetStoragePromotionCameraConfigurationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [GetStoragePromotionCameraConfigurationUseCase] instance from koin.
 **/
internal object GetStoragePromotionCameraConfigurationUseCaseFactory : (Scope, ParametersHolder) -> GetStoragePromotionCameraConfigurationUseCase {
    /**
     * All three lookups pass a null qualifier and null parameters, and the incoming params holder
     * is dropped. Every type therefore needs an unqualified definition visible to the invoking
     * scope.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): GetStoragePromotionCameraConfigurationUseCase =
        GetStoragePromotionCameraConfigurationUseCase(
            remoteConfig = scope.get(clazz = RemoteConfig::class, qualifier = null, parameters = null),
            checkCameraAvailabilityUseCase = scope.get(
                clazz = CheckCameraAvailabilityUseCase::class,
                qualifier = null,
                parameters = null
            ),
            runtimeBehavior = scope.get(clazz = RuntimeBehavior::class, qualifier = null, parameters = null)
        )
}
