/*
 * Creates MessagingMainWebApiFactory from the HostFactory and the HttpClientFactoryConfiguration,
 * both resolved from the Koin scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.fcm.MessagingMainWebApiFactory
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessagingMainWebApiFactoryDefinition : Function2<Scope, ParametersHolder, MessagingMainWebApiFactory> {

    override fun invoke(scope: Scope, it: ParametersHolder): MessagingMainWebApiFactory {

        val hostFactory = scope.get<HostFactory>()
        val httpClientFactoryConfiguration = scope.get<HttpClientFactoryConfiguration>()

        // Takes the same two inputs, in the same order, as MessagingLoginWebApiFactoryDefinition.
        // MessagingWebServiceDefinition uses the result as its first argument.
        return MessagingMainWebApiFactory(hostFactory, httpClientFactoryConfiguration)
    }
}
