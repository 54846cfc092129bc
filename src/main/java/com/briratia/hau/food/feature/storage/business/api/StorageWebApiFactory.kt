/*
 * Supplies the storage Retrofit api built by the shared WebApiFactory base, pointed at the MAIN
 * host from HostFactory, and exposes how many MAIN hosts exist, which StorageWebService hands to
 * its WebService base.
 */
package com.briratia.hau.food.feature.storage.business.api

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class StorageWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) :
    WebApiFactory<StorageWebApi>(configuration) {

    override val encodeDefaultValuesOnJson: Boolean = false

    /**
     * Read through a getter, so each access asks HostFactory again rather than fixing the host at
     * construction.
     */
    override val host: String
        get() = hostFactory.getHost(HostType.MAIN)

    val hostCount: Int
        get() = hostFactory.getHostCount(HostType.MAIN)

    /**
     * Calls buildApi on each access, and StorageWebService reads it again for every request.
     */
    val webApi: StorageWebApi
        get() = buildApi(StorageWebApi::class.java)

}
