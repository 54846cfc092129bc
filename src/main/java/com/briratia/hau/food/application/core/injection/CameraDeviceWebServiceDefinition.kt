/*
 * Builds a CameraDeviceWebService for Koin by getting the registered CameraDeviceWebApiFactory
 * from the calling scope. The object itself is the (Scope, ParametersHolder) function that Koin
 * calls to resolve this definition.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebApiFactory
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraDeviceWebServiceDefinition : (Scope, ParametersHolder) -> CameraDeviceWebService {

    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraDeviceWebService(scope.get<CameraDeviceWebApiFactory>())
}
