/*
 * Builds FetchCameraErrorUseCase for Koin by wrapping the CameraDeviceWebService resolved from the
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraErrorUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FetchCameraErrorUseCaseDefinition :
        Function2<Scope, ParametersHolder, FetchCameraErrorUseCase> {
    /**
     * The service is resolved when this definition runs, so a missing registration makes Koin
     * throw at that point.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): FetchCameraErrorUseCase =
            FetchCameraErrorUseCase(scope.get<CameraDeviceWebService>())
}
