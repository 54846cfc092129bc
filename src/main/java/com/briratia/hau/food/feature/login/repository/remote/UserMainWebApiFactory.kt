/*
 * Supplies the user web API bound to the main host, using WebApiFactory's buildApi with the given
 * client configuration.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

open class UserMainWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<UserMainWebApi>(configuration) {

    /**
     * Read on every access, so the host factory's current main host is used.
     */
    override val host: String get() = hostFactory.getHost(HostType.MAIN)

    val hostCount: Int get() = hostFactory.getHostCount(HostType.MAIN)

    val webApi: UserMainWebApi get() {
        // Calls buildApi again each time the property is read.
        return buildApi(UserMainWebApi::class.java)
    }
}
