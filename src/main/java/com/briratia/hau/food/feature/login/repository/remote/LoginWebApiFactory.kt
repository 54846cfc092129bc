/*
 * Builds LoginWebApi instances through the shared WebApiFactory configuration, pointed at the
 * login host that HostFactory reports.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

open class LoginWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
): WebApiFactory<LoginWebApi>(configuration) {
    /**
     * Evaluated on every read, so it picks up whatever login host HostFactory currently returns.
     */
    override val host: String
        get() = hostFactory.getHost(HostType.LOGIN)

    /**
     * Calls buildApi on every read instead of storing the result in a field.
     */
    val webApi: LoginWebApi
        get() = buildApi(LoginWebApi::class.java)

    val hostCount: Int
        get() = hostFactory.getHostCount(HostType.LOGIN)
}
