/*
 * Drives the onboarding unbox screen. On creation it starts preloading the onboarding videos. Each
 * bindUI call refreshes the learn-more banner flag from the camera availability check before
 * returning the screen's LiveData. Moving on is left to the shared onboarding state machine
 * through an OnNext event, so the screen keeps no navigation state.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import kotlinx.coroutines.launch

internal class CameraOnboardingUnboxViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
    private val cameraVideos: CameraVideos,
) : ViewModel() {

    /**
     * Non-null from the start, so the safe-call copy in bindUI always produces a new state.
     */
    private val viewState = MutableLiveData(
        UnboxViewState(
            showLearnMoreBanner = false,
        )
    )

    init {
        // Runs in viewModelScope, so preloading is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            cameraVideos.preloadOnboardingVideos()
        }
    }

    fun bindUI(): LiveData<UnboxViewState> {
        viewState.value = viewState.value?.copy(
            showLearnMoreBanner = checkCameraAvailabilityUseCase.isLaunched(default = true),
        )

        return viewState
    }

    fun goToNextScreen() {
        onboardingStateMachine.transition(OnboardingEvent.OnNext)
    }

    data class UnboxViewState(
        val showLearnMoreBanner: Boolean,
    )
}
