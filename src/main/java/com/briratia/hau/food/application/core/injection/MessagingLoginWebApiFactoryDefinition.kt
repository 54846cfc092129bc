/*
 * Creates MessagingLoginWebApiFactory from the HostFactory and the HttpClientFactoryConfiguration,
 * both resolved from the Koin scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.fcm.MessagingLoginWebApiFactory
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagingLoginWebApiFactoryDefinition : Function2<Scope, ParametersHolder, MessagingLoginWebApiFactory> {

    override fun invoke(scope: Scope, it: ParametersHolder): MessagingLoginWebApiFactory {

        val hostFactory = scope.get<HostFactory>()
        val httpClientFactoryConfiguration = scope.get<HttpClientFactoryConfiguration>()

        // Takes the same two inputs, in the same order, as MessagingMainWebApiFactoryDefinition.
        // MessagingWebServiceDefinition later combines the two factories.
        return MessagingLoginWebApiFactory(hostFactory, httpClientFactoryConfiguration)
    }
}
