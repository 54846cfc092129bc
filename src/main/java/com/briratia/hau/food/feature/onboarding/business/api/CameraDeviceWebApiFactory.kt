/*
 * Builds the camera device API on top of the shared WebApiFactory, always aimed at the single
 * onboarding address.
 */
package com.briratia.hau.food.feature.onboarding.business.api

import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.WebApiFactory

class CameraDeviceWebApiFactory (configuration: HttpClientFactoryConfiguration,
): WebApiFactory<CameraDeviceWebApi>(configuration) {
    /**
     * Properties left at their default values are omitted from encoded JSON request bodies.
     */
    override val encodeDefaultValuesOnJson: Boolean = false
    val hostCount: Int
        get() = 1

    /**
     * Is a getter, so every access builds a fresh Retrofit instance and API proxy.
     */
    val webApi: CameraDeviceWebApi
        get() = webApiBuilder
            .baseUrl(host)
            .build()
            .create(CameraDeviceWebApi::class.java)

    override val host: String
        get() = CameraDeviceAddress.onboardingUrl
}
