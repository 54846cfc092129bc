/*
 * Fetches camera log files through APIs from the log API factory, wrapping every call in
 * tryWithMinRetries; the reachability check repeats the first log download while hosts fail to
 * resolve.
 */
package com.briratia.hau.food.feature.camera.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import java.net.UnknownHostException

class CameraLogWebService(
    private val apiFactory: CameraLogWebApiFactory,
) : WebService(apiFactory.getHostCount()) {

    suspend fun checkCameraReachability(serialNumber: String) = tryWithMinRetries {
        val maxTries = apiFactory.getHostCount()
        // Tries up to maxTries + 1 times: with a host count of 2, counter runs 0, 1 and 2 before
        // breaking, and a negative count skips straight to the error.
        if (maxTries >= 0) {
            var counter = 0
            // Try the hosts in turn, reporting each one that cannot be resolved
            while (true) {
                try {
                    val api = apiFactory.getWebApi(serialNumber)
                    val response = api.downloadCameraLog("log/_0.txt")
                    return@tryWithMinRetries response.getResult()
                } catch (e: UnknownHostException) {
                    apiFactory.reportFailedHost(serialNumber)
                    if (counter == maxTries) {
                        break
                    }
                }
                counter += 1
            }
        }
        // Reached only when every attempt hit UnknownHostException or the host count was negative.
        return@tryWithMinRetries Result.Error(UnknownHostException())
    }

    suspend fun downloadCameraLog(host: String, logName: String) = tryWithMinRetries {
        val api = apiFactory.getWebApi(host)
        val response = api.downloadCameraLog("log/${logName}")
        return@tryWithMinRetries response.getResult()
    }

}
