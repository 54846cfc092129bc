/*
 * Asks the camera for the Wi-Fi networks it can see, on the IO dispatcher, and maps each reported
 * network into a WifiNetwork. The outcome is wrapped in CameraNetworkResult, so callers can tell a
 * failed request (Failure, after logging) from a successful list, which may be empty.
 */
package com.briratia.hau.food.feature.onboarding.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork
import com.briratia.hau.food.feature.onboarding.network.WifiSecurityType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCameraNetworksUseCase(
    private val webService: CameraDeviceWebService
) {

    /**
     * Only a Boolean flag is available, so every encrypted network maps to WPA2 and every open one
     * to NONE.
     */
    private fun getWifiSecurityType(isEncrypted: Boolean) =
        if (isEncrypted) WifiSecurityType.WPA2 else WifiSecurityType.NONE

    suspend operator fun invoke(): CameraNetworkResult = withContext(Dispatchers.IO) {
        when (val result = webService.getCameraNetworks()) {
            is Result.Error -> {
                Log.e("Error fetching networks from camera: ${result.exception}")
                CameraNetworkResult.Failure
            }
            is Result.Success -> {
                val networks = result.data.networks.map {
                    WifiNetwork(
                        ssid = it.ssid,
                        signalStrength = it.signalStrength,
                        security = getWifiSecurityType(it.encrypted)
                    )
                }
                CameraNetworkResult.Success(networks)
            }
        }
    }

    sealed class CameraNetworkResult {
        /**
         * An empty list is still Success, since the request itself worked.
         */
        data class Success(val networks: List<WifiNetwork>): CameraNetworkResult()
        object Failure: CameraNetworkResult()
    }
}
