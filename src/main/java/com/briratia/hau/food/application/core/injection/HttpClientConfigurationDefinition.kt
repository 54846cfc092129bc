/*
 * Builds the HttpClientFactoryConfiguration from an ordered interceptor list and a
 * TicketAuthenticator. The list starts with a renew interceptor, then an authentication
 * interceptor that reads the encrypted credentials, then the named default interceptors.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.RenewInterceptor
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.login.business.RenewTicketCommand
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.remote.AuthenticationInterceptor
import com.briratia.hau.food.feature.login.repository.remote.TicketAuthenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HttpClientConfigurationDefinition : Function2<Scope, ParametersHolder, HttpClientFactoryConfiguration> {

    override fun invoke(scope: Scope, it: ParametersHolder): HttpClientFactoryConfiguration {

        val preferences = scope.get<EncryptedCredentialsPreferences>()

        // The renew interceptor and the authenticator each get their own wrapper around the scope,
        // RenewTicketCommandFirst and RenewTicketCommandSecond, and neither gets a
        // RenewTicketCommand resolved up front.
        val initialInterceptors = listOf(
            RenewInterceptor(RenewTicketCommandFirst(scope)),
            AuthenticationInterceptor(preferences)
        )

        // The list plus operator makes a new list that keeps the two interceptors built here ahead
        // of the defaults.
        val interceptors = initialInterceptors + scope.get<List<Interceptor>>(qualifier = named("default interceptors"))

        val ticketAuthenticator = TicketAuthenticator(
            context = scope.androidContext(),
            loginPreferences = scope.get(),
            hostFactory = scope.get(),
            renewTicketCommand = RenewTicketCommandSecond(scope)
        )

        // Only the first two constructor arguments are set here. The remaining two are passed as
        // null.
        return HttpClientFactoryConfiguration(interceptors, ticketAuthenticator, null, null)
    }
}
