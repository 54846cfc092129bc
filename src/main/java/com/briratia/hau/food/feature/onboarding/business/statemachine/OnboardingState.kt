/*
 * Defines the closed set of onboarding steps as a sealed hierarchy. Steps with no data are
 * singleton objects. Data classes carry each step's payload: the scanned networks, the credentials
 * being sent, the SSID being joined, or the failure cause.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.briratia.hau.food.feature.onboarding.business.model.CameraError
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork
import java.io.Serializable

/**
 * Being sealed lets a when over a state cover every case without an else branch, and Serializable
 * lets any state pass through Java serialization.
 */
sealed class OnboardingState : Serializable {
    object AwaitingOnboarding : OnboardingState()
    object Unboxing : OnboardingState()
    object FakeCameraOnboarding : OnboardingState()
    object PowerOn : OnboardingState()
    object CheckingPermissions : OnboardingState()
    data class CameraSelection(val networks: List<WifiNetwork>) : OnboardingState()
    object SearchingForCameras : OnboardingState()
    object NotOnboarded : OnboardingState()
    object FetchingOnboardingToken : OnboardingState()
    data class NetworkSelection(val networks: List<WifiNetwork>) : OnboardingState()
    data class SendingCredentials(val credentials: WifiCredentials) : OnboardingState()
    data class Connecting(val ssid: String) : OnboardingState()
    object FetchingNetworks : OnboardingState()
    object FetchingNetworksFailed: OnboardingState()
    object NoInternetConnection : OnboardingState()
    object JoinOtherNetwork : OnboardingState()
    object OnboardingCompleted : OnboardingState()
    /**
     * error is nullable, so a failed state may carry no CameraError at all.
     */
    data class OnboardingFailed(val error: CameraError?) : OnboardingState()
}
