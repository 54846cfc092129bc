/*
 * Builds the credential payload from an onboarding token and Wi-Fi credentials, then sends it
 * through the camera device web service on the IO dispatcher. The web result is mapped to Success,
 * or to Error carrying its exception.
 */
package com.briratia.hau.food.feature.onboarding.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService
import com.briratia.hau.food.feature.onboarding.business.model.ApiCameraCredentials
import com.briratia.hau.food.feature.onboarding.business.model.BackendType
import com.briratia.hau.food.feature.onboarding.business.model.OnboardingToken
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendCameraCredentialsUseCase(
    private val webService: CameraDeviceWebService) {

    /**
     * Error keeps the exception so callers can report why the send failed.
     */
    sealed class SendCredentialsResult {
        object Success : SendCredentialsResult()
        data class Error(val exception: Exception) : SendCredentialsResult()
    }

    /**
     * Always PROD, so every payload names the production backend.
     */
    private fun getBackendType(): BackendType {
        return BackendType.PROD
    }

    private fun createCredentials(token: OnboardingToken, credentials: WifiCredentials
    ): ApiCameraCredentials {
        // A missing Wi-Fi password is sent as an empty string.
        return ApiCameraCredentials(
            registerToken = token.token,
            cameraId = token.cameraId.uuidValue,
            ssid = credentials.ssid,
            password = credentials.password ?: "",
            backendType = getBackendType()
        )
    }

    suspend operator fun invoke(token: OnboardingToken, credentials: WifiCredentials)
    : SendCredentialsResult = withContext(Dispatchers.IO) {
        val postCredentials = createCredentials(token, credentials)

        // Result.Success and Result.Error are the only cases handled, and the exception of a
        // failed send is passed to the caller unchanged.
        when(val result = webService.sendCameraCredentials(postCredentials)) {
            is Result.Success -> SendCredentialsResult.Success
            is Result.Error -> SendCredentialsResult.Error(result.exception)
        }
    }
}
