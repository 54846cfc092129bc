/*
 * Creates a UserMainWebApiFactory from the HostFactory and HttpClientFactoryConfiguration
 * registered in Koin. These are the same two inputs UserWebApiFactoryDefinition uses, so both
 * factories follow the shared host and client settings.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserMainWebApiFactoryDefinition : (Scope, ParametersHolder) -> UserMainWebApiFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserMainWebApiFactory {
        return UserMainWebApiFactory(
            scope.get<HostFactory>(),
            scope.get<HttpClientFactoryConfiguration>()
        )
    }
}
