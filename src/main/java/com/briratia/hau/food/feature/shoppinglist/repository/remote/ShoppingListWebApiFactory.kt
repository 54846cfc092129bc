/*
 * Builds ShoppingListWebApi through the shared WebApiFactory base, pointing it at the main host
 * supplied by HostFactory.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

/**
 * Factory to create a [ShoppingListWebApi] aggregate.
 */
class ShoppingListWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<ShoppingListWebApi>(configuration) {

    override val encodeDefaultValuesOnJson: Boolean = false

    /**
     * Read on every access, so a host change in HostFactory is seen by later builds.
     */
    override val host: String
        get() = hostFactory.getHost(HostType.MAIN)

    val hostCount: Int
        get() = hostFactory.getHostCount(HostType.MAIN)

    /**
     * Creates a new instance of [ShoppingListWebApi].
     */
    val webApi: ShoppingListWebApi get() = buildApi(ShoppingListWebApi::class.java)
}
