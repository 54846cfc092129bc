/*
 * Starts camera onboarding for a shopping list on the IO dispatcher and returns one of the
 * InitiateOnboardingResult cases. The list is the given id, or else the current list. The request
 * is refused when that list already has ten or more cameras. Otherwise the shopping list service
 * is told onboarding begins, and only if that succeeds is a registration token requested from the
 * camera service and turned into an OnboardingToken.
 */
package com.briratia.hau.food.feature.onboarding.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.onboarding.business.model.ApiOnboardingToken
import com.briratia.hau.food.feature.onboarding.business.model.OnboardingToken
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitiateOnboardingUseCase(
    private val cameraWebService: CameraWebService,
    private val shoppingListWebService: ShoppingListWebService,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val cameraRepository: CameraRepository
) {

    sealed class InitiateOnboardingResult {
        data class Success(val token: OnboardingToken): InitiateOnboardingResult()
        data class NetworkError(val error: Exception): InitiateOnboardingResult()
        object MaximumNumberOfCamerasReached: InitiateOnboardingResult()
        object ShoppingListDoesNotExist: InitiateOnboardingResult()
    }

    /**
     * An error becomes NetworkError. On success, registrationToken is copied and cameraId is
     * wrapped in CameraId.
     */
    private fun process(result: Result<ApiOnboardingToken>) = when (result) {
        is Result.Error -> InitiateOnboardingResult.NetworkError(result.exception)
        is Result.Success ->
            InitiateOnboardingResult.Success(
                OnboardingToken(token = result.data.registrationToken,
                    cameraId = CameraId(result.data.cameraId))
            )
    }

    suspend operator fun invoke(shoppingListId: UUID?): InitiateOnboardingResult = withContext(Dispatchers.IO) {
        // An explicit id wins. If it is null, the current list's id is used, and if there is no
        // current list the call ends with ShoppingListDoesNotExist.
        val listId = shoppingListId ?: getCurrentShoppingListUseCase.execute()?.id
            ?: return@withContext InitiateOnboardingResult.ShoppingListDoesNotExist

        Log.i("Requesting onboarding token for list $listId")

        val listCameras = cameraRepository.getShoppingListCameras(listId)
        // Ten is the limit: with 9 cameras the flow continues, and with 10 it stops before any
        // network call.
        if (listCameras.size >= 10) {
            Log.i("Maximum number of cameras reached")
            return@withContext InitiateOnboardingResult.MaximumNumberOfCamerasReached
        }

        // If this call fails, NetworkError is returned and no token is requested.
        when (val result = shoppingListWebService.initCameraOnboarding(listId)) {
            is Result.Error -> InitiateOnboardingResult.NetworkError(result.exception)
            is Result.Success -> process(cameraWebService.getOnboardingToken(listId))
        }

    }
}
