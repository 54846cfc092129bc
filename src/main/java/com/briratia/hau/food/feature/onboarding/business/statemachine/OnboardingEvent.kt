/*
 * Lists the inputs the onboarding state machine accepts as subtypes of one sealed class, so
 * handlers match on exact types. Events that carry data are data classes, and the rest are
 * singleton objects.
 */
package com.briratia.hau.food.feature.onboarding.business.statemachine

import com.briratia.hau.food.feature.onboarding.business.model.CameraError
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.network.WifiNetwork

sealed class OnboardingEvent {
    /**
     * needsPermissions is private, so handlers cannot read it; only the generated equals, hashCode
     * and toString use it.
     */
    data class OnStartOnboarding(private val needsPermissions: Boolean) : OnboardingEvent()
    object OnRetryOnboarding : OnboardingEvent()
    data class OnNetworkCredentialsEntered(val credentials: WifiCredentials) : OnboardingEvent()
    object OnOnboardingSuccess : OnboardingEvent()
    /**
     * error defaults to null, so a failure can be raised without a CameraError.
     */
    data class OnOnboardingFailed(val error: CameraError? = null) : OnboardingEvent()
    object OnCancelOnboarding : OnboardingEvent()
    object OnExitOnboarding : OnboardingEvent()
    data class OnCameraNetworksFound(val networks: List<WifiNetwork>) : OnboardingEvent()
    /**
     * Carries the same list type as OnCameraNetworksFound; only the event's class tells the two
     * cases apart.
     */
    data class OnMultipleCamerasFound(val networks: List<WifiNetwork>) : OnboardingEvent()
    object OnNoCameraNetworksFound : OnboardingEvent()
    object OnCameraNetworkFetchFailed : OnboardingEvent()
    data class OnStartConnecting(val ssid: String) : OnboardingEvent()
    object OnConnected : OnboardingEvent()
    object OnConnectionFailed : OnboardingEvent()
    object OnFetchTokenFail : OnboardingEvent()
    object OnSendingCredentialsSuccess : OnboardingEvent()
    object OnSendingCredentialsFailed : OnboardingEvent()
    object OnNext : OnboardingEvent()
    object OnBack : OnboardingEvent()
    object OnFailedToReconnect : OnboardingEvent()
}
