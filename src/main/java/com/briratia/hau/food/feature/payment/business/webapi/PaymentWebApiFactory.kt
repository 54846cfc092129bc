package com.briratia.hau.food.feature.payment.business.webapi

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

internal class PaymentWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration,
) : WebApiFactory<PaymentWebApi>(configuration) {
    /**
     * Payment calls go to the LOGIN host.
     */
    override val host: String
        get() = hostFactory.getHost(HostType.LOGIN)

    val hostCount: Int
        get() = hostFactory.getHostCount(HostType.LOGIN)

    /**
     * Calls buildApi on every read; the getter itself keeps no instance.
     */
    val webApi: PaymentWebApi
        get() = buildApi(PaymentWebApi::class.java)

    /**
     * Fields left at their default values are not written into request JSON.
     */
    override val encodeDefaultValuesOnJson: Boolean
        get() = false
}
