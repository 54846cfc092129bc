/*
 * Builds PaymentWebApi instances on the shared WebApiFactory base and points them at the host that
 * HostFactory returns for the LOGIN host type.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class PaymentWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration,
) : WebApiFactory<PaymentWebApi>(configuration) {
    /**
     * Computed on every access rather than stored, so each read asks hostFactory again.
     */
    override val host: String
        get() = hostFactory.getHost(HostType.LOGIN)

    /**
     * Counts hosts for the same LOGIN type that the host getter uses.
     */
    fun getHostCount(): Int =
        hostFactory.getHostCount(HostType.LOGIN)

    /**
     * Calls buildApi on every call; no instance is kept.
     */
    fun getWebApi(): PaymentWebApi =
        buildApi(PaymentWebApi::class.java)

    override val encodeDefaultValuesOnJson: Boolean
        get() = false
}
