/*
 * Builds `NetworkErrorWebApi` clients against the MAIN host, and reports how many MAIN hosts exist
 * so the web service can size its retries.
 */
package com.briratia.hau.food.feature.network.repository.remote

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

internal class NetworkErrorWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration,
) : WebApiFactory<NetworkErrorWebApi>(configuration) {

    /**
     * This is a getter, so `hostFactory` is asked again on every access rather than once at
     * construction.
     */
    override val host: String get() = hostFactory.getHost(HostType.MAIN)

    /**
     * `NetworkErrorWebService` passes this value to its `WebService` base constructor.
     */
    fun getHostCount(): Int = hostFactory.getHostCount(HostType.MAIN)

    fun getWebApi(): NetworkErrorWebApi = buildApi(NetworkErrorWebApi::class.java)
}
