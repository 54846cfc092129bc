/*
 * Koin definition that builds a LoginWebApiFactory from the HostFactory and
 * HttpClientFactoryConfiguration registered in the scope. It ignores parameters, and resolution
 * fails if either dependency is missing.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.login.repository.remote.LoginWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginWebApiFactoryDefinition : (Scope, ParametersHolder) -> LoginWebApiFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginWebApiFactory =
        LoginWebApiFactory(
            scope.get<HostFactory>(),
            scope.get<HttpClientFactoryConfiguration>()
        )
}
