/*
 * Builds UserWebApi instances against the LOGIN host from HostFactory, and reports how many LOGIN
 * hosts exist so UserWebService can hand that count to WebService.
 */
package com.briratia.hau.food.feature.users.repository.remote

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class UserWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<UserWebApi>(configuration) {

    /**
     * A getter, so every read asks hostFactory again instead of keeping one host.
     */
    override val host: String get() = hostFactory.getHost(HostType.LOGIN)

    /**
     * Read once, when the UserWebService constructor passes it to WebService.
     */
    fun getHostCount(): Int = hostFactory.getHostCount(HostType.LOGIN)

    fun getWebApi(): UserWebApi = buildApi(UserWebApi::class.java)
}
