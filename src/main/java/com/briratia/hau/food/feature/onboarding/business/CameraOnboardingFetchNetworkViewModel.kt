/*
 * Asks a use case for the camera's networks on a coroutine tied to the view model, then turns the
 * outcome into one of three state machine events: fetch failed, none found, or found with the
 * list. Cancelling only disconnects the Wi-Fi manager and sends no onboarding event.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraNetworksUseCase
import kotlinx.coroutines.launch

class CameraOnboardingFetchNetworkViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val wifiNetworkManager: WifiNetworkManager,
    private val fetchCameraNetworksUseCase: FetchCameraNetworksUseCase
) : ViewModel() {

    fun cancelOnboarding() {
        wifiNetworkManager.disconnect()
    }

    fun fetchNetworks() {
        Log.i("Fetching networks")
        // The fetch runs in viewModelScope, so it is cancelled if the view model is cleared before
        // the result arrives, and then no transition is sent.
        viewModelScope.launch {
            when (val result = fetchCameraNetworksUseCase.invoke()) {
                FetchCameraNetworksUseCase.CameraNetworkResult.Failure -> {
                    Log.i("Error fetching camera networks.")
                    onboardingStateMachine.transition(OnboardingEvent.OnCameraNetworkFetchFailed)
                }
                is FetchCameraNetworksUseCase.CameraNetworkResult.Success -> {
                    Log.d("Camera networks fetched ${result.networks}")
                    // An empty success list is reported as its own event rather than as networks
                    // found with zero entries.
                    if (result.networks.isEmpty()) {
                        onboardingStateMachine.transition(OnboardingEvent.OnNoCameraNetworksFound)
                    } else {
                        onboardingStateMachine.transition(OnboardingEvent.OnCameraNetworksFound(result.networks))
                    }
                }
            }
        }
    }
}
