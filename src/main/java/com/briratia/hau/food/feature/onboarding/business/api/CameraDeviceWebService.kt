/*
 * Runs each camera device call inside the retry helper and turns its Response into the shared
 * Result type through getResult. The network list request also tolerates a body that cannot be
 * parsed.
 */
package com.briratia.hau.food.feature.onboarding.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraCredentials
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraError
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraWifiBundle
import kotlinx.serialization.SerializationException

class CameraDeviceWebService (
  private val apiFactory: CameraDeviceWebApiFactory
): WebService(minimumNumberOfRetries = apiFactory.hostCount + 2) {

  suspend fun getCameraError(): Result<ApiCameraError> {
    return tryWithMinRetries {
      getResult(apiFactory.webApi.getOnboardingError())
    }
  }

  suspend fun getCameraNetworks(): Result<ApiCameraWifiBundle> {
    return tryWithMinRetries {
      // Catching inside the retried block means a parse failure ends as a success rather than
      // escaping the retry helper.
      try {
        getResult(apiFactory.webApi.getCameraNetworks())
      } catch (e: SerializationException) {
        // an unparsable response is treated as an empty network list
        Result.Success(data = ApiCameraWifiBundle(networks = emptyList()))
      }
    }
  }

  suspend fun sendCameraCredentials(credentials: ApiCameraCredentials): Result<Unit> {
    return tryWithMinRetries {
      getResult(apiFactory.webApi.sendCameraCredentials(credentials))
    }
  }
}
