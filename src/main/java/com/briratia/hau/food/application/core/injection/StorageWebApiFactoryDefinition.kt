/*
 * Koin definition that builds the StorageWebApiFactory from the host factory and the HTTP client
 * factory configuration in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.storage.business.api.StorageWebApiFactory

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageWebApiFactoryDefinition : (Scope, ParametersHolder) -> StorageWebApiFactory {
    /**
     * Both lookups run on each invocation, host factory first, so a missing definition for either
     * surfaces only when the factory is requested.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageWebApiFactory =
        StorageWebApiFactory(scope.get<HostFactory>(), scope.get<HttpClientFactoryConfiguration>())
}
