/*
 * Builds FetchCameraNetworksUseCase for Koin from the CameraDeviceWebService in the scope, the
 * same service type the camera-error use case takes.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraNetworksUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCameraNetworksUseCaseDefinition :
        Function2<Scope, ParametersHolder, FetchCameraNetworksUseCase> {
    /**
     * Whether both use cases share one service instance depends on how that service is registered,
     * not on this definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchCameraNetworksUseCase =
            FetchCameraNetworksUseCase(scope.get<CameraDeviceWebService>())
}
