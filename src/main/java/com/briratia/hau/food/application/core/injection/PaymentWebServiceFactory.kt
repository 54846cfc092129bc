/*
 * Supplies Koin with a PaymentWebService by first building a PaymentWebApiFactory from the host
 * factory and HTTP client configuration held in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.payment.business.webapi.PaymentWebApiFactory
import com.briratia.hau.food.feature.payment.business.webapi.PaymentWebService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PaymentWebServiceFactory : Function2<Scope, ParametersHolder, PaymentWebService> {

    override fun invoke(scope: Scope, params: ParametersHolder): PaymentWebService =
        scope.run {
            // The API factory is built fresh on each call and its arguments are passed by
            // position, so their order must match its constructor.
            val factory = PaymentWebApiFactory(
                get<HostFactory>(),
                get<HttpClientFactoryConfiguration>()
            )
            PaymentWebService(factory)
        }
}
