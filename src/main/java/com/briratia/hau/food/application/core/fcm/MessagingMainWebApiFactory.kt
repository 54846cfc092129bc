/*
 * Builds the main-host messaging API on the shared web API factory, resolving its host from the
 * host factory on every read.
 */
package com.briratia.hau.food.application.core.fcm

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

/** Messaging MAIN web api factory. */
class MessagingMainWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<MessagingMainWebApi>(configuration) {

    override val host get() = hostFactory.getHost(HostType.MAIN)

    /**
     * The messaging service passes the larger of this and the login host count to its base class.
     */
    val hostCount: Int get() = hostFactory.getHostCount(HostType.MAIN)

    fun getWebApi() = buildApi(MessagingMainWebApi::class.java)
}
