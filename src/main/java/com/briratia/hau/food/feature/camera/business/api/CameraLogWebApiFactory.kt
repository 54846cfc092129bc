/*
 * Builds a CameraLogWebApi for a camera serial number, using as base URL the log address derived
 * from the host name that the shared CameraLogHostFactory currently selects. Reporting a failure
 * advances that shared selection, wrapping to the first pattern past the end, so the next
 * getWebApi call targets another host; getHostCount exposes how many patterns exist.
 */
package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.core.network.HttpClientFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceAddress

import retrofit2.Retrofit

class CameraLogWebApiFactory(
    private val hostFactory: CameraLogHostFactory,
    configuration: HttpClientFactoryConfiguration
) : HttpClientFactory(configuration) {

    private fun getHost(serialNumber: String) = hostFactory.getHost(serialNumber)

    fun getHostCount(): Int = hostFactory.getHostCount()

    fun getWebApi(serialNumber: String): CameraLogWebApi {
        return Retrofit
            .Builder()
            .baseUrl(CameraDeviceAddress.logUrl(getHost(serialNumber)))
            .build()
            .create(CameraLogWebApi::class.java)
    }

    fun reportFailedHost(serialNumber: String) {
        hostFactory.reportFailedHost(getHost(serialNumber))
    }

    private companion object
}
