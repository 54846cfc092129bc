/*
 * Supplies CameraWebApi instances whose host comes from the host factory's camera entry.
 */
package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class CameraWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration,
) : WebApiFactory<CameraWebApi>(configuration) {

    override val encodeDefaultValuesOnJson = false

    /**
     * Read through a getter, so the camera host is looked up again on every access.
     */
    override val host: String get() = hostFactory.getHost(HostType.CAMERA)

    fun getHostCount(): Int = hostFactory.getHostCount(HostType.CAMERA)

    /**
     * Calls buildApi on every access rather than storing the result.
     */
    val webApi: CameraWebApi get() = buildApi(CameraWebApi::class.java)
}
