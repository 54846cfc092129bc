package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

internal open class UserMainWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<UserMainWebApi>(configuration) {

    /**
     * Uses the MAIN host type, the same one getHostCount reports on.
     */
    override fun getHost(): String = hostFactory.getHost(HostType.MAIN)

    /**
     * Counts only MAIN hosts, so it matches what getHost resolves.
     */
    fun getHostCount(): Int = hostFactory.getHostCount(HostType.MAIN)

    fun getWebApi(): UserMainWebApi {
        return buildApi(UserMainWebApi::class.java)
    }
}
