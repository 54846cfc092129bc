/*
 * Creates a CameraWebService for Koin around a CameraWebApiFactory resolved from the requesting
 * scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraWebApiFactory
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraWebService] instance from koin.
 **/
internal object CameraWebServiceFactory : (Scope, ParametersHolder) -> CameraWebService {
    /**
     * The service is handed the API factory itself, not a built API. The params holder is not
     * forwarded, and a missing CameraWebApiFactory definition makes get throw.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraWebService =
        CameraWebService(
            apiFactory = scope.get(clazz = CameraWebApiFactory::class, qualifier = null, parameters = null)
        )
}
