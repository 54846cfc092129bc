/*
 * Builds ApplianceSalesWebApi instances for the host that HostFactory gives for HostType.LOGIN. It
 * also reports how many such hosts exist, which the web service uses to set its minimum retries.
 */
package com.briratia.hau.food.feature.sales.business.api

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class ApplianceSalesWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<ApplianceSalesWebApi>(configuration) {
    fun getWebApi(): ApplianceSalesWebApi {
        // Delegates construction to the base class buildApi.
        return buildApi(ApplianceSalesWebApi::class.java)
    }

    override val host: String get() {
        return hostFactory.getHost(HostType.LOGIN)
    }

    fun getHostCount(): Int {
        return hostFactory.getHostCount(HostType.LOGIN)
    }

    /**
     * Default values are left out when bodies are encoded as JSON.
     */
    override val encodeDefaultValuesOnJson: Boolean = false
}
