/*
 * Creates a UserWebApiFactory from the registered HostFactory and HttpClientFactoryConfiguration.
 * These are the same inputs used for UserMainWebApiFactory, so changes to either dependency affect
 * both factories.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.users.repository.remote.UserWebApiFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserWebApiFactoryDefinition : (Scope, ParametersHolder) -> UserWebApiFactory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserWebApiFactory {
        return UserWebApiFactory(
            scope.get<HostFactory>(),
            scope.get<HttpClientFactoryConfiguration>()
        )
    }
}
