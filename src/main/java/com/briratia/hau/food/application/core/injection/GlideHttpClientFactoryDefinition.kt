/*
 * Builds the HTTP client factory used for Glide image loading. It takes the
 * HttpClientFactoryConfiguration resolved from the scope and replaces its interceptor list and its
 * authenticator. It then pairs that configuration with the encrypted credentials preferences.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.view.GlideHttpClientFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.login.repository.remote.TicketAuthenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object GlideHttpClientFactoryDefinition : Function2<Scope, ParametersHolder, GlideHttpClientFactory> {

    override fun invoke(scope: Scope, it: ParametersHolder): GlideHttpClientFactory {

        val pref = scope.get<EncryptedCredentialsPreferences>()

        val defaultFactoryConfig = scope.get<HttpClientFactoryConfiguration>()
        // The qualifier name tells this list apart from any other List<Interceptor> in the graph.
        // The list replaces the configuration's interceptors, so only these interceptors apply to
        // the Glide client.
        val defaultInterceptors = scope.get<List<Interceptor>>(qualifier = named("default interceptors"))

        val loginState = scope.get<LoginPreferences>()

        // The lambda resolves RenewTicketCommand only when it is invoked, not while this
        // definition runs.
        val ticketAuthenticator = TicketAuthenticator(
            scope.androidContext(), loginState, scope.get(),
            { scope.get<RenewTicketCommand>() }
        )

        // The copy passes its arguments by position, so it swaps only the interceptor list and the
        // authenticator and keeps every other field of the resolved configuration.
        val factoryConfiguration = defaultFactoryConfig.copy(defaultInterceptors, ticketAuthenticator)

        return GlideHttpClientFactory(factoryConfiguration, pref)
    }
}
