/*
 * Supplies Koin with a CameraWebApiFactory built from the scope's HostFactory and
 * HttpClientFactoryConfiguration.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.camera.business.api.CameraWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraWebApiFactoryDefinition : (Scope, ParametersHolder) -> CameraWebApiFactory {
    /**
     * The expression body lets the return type be inferred as CameraWebApiFactory. The arguments
     * are positional, so their order must follow the constructor's parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraWebApiFactory(
            scope.get<HostFactory>(),
            scope.get<HttpClientFactoryConfiguration>(),
        )
}
