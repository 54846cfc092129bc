/*
 * Builds the long-polling camera API against the CAMERA host from HostFactory. It also exposes how
 * many CAMERA hosts exist, which CameraLongPollingWebService passes to its WebService base.
 */
package com.briratia.hau.food.feature.calibration.business.api

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class CameraLongPollingWebApiFactory(
    private val hostFactory: HostFactory,
    configuration: HttpClientFactoryConfiguration
) : WebApiFactory<CameraLongPollingWebApi>(configuration) {

    override val host get() = hostFactory.getHost(HostType.CAMERA)

    val hostCount
        get() = hostFactory.getHostCount(HostType.CAMERA)

    override val encodeDefaultValuesOnJson: Boolean = false

    /**
     * This is a getter, so every read calls buildApi again with the current host. The 25-second
     * read timeout leaves time for a long-poll request to be held open.
     */
    val webApi
        get() = buildApi(CameraLongPollingWebApi::class.java, readTimeoutInSeconds = 25)
}
