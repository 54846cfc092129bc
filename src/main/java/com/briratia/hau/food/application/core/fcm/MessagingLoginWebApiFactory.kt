/*
 * Builds the login-host messaging API on the shared web API factory, resolving its host from the
 * host factory on every read.
 */
package com.briratia.hau.food.application.core.fcm

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

/** Messaging LOGIN web api factory. */
class MessagingLoginWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<MessagingLoginWebApi>(configuration) {

    override val host get() = hostFactory.getHost(HostType.LOGIN)

    /**
     * The messaging service passes the larger of this and the main host count to its base class.
     */
    val hostCount: Int get() = hostFactory.getHostCount(HostType.LOGIN)

    fun getWebApi() = buildApi(MessagingLoginWebApi::class.java)
}
