/*
 * Backs a screen that offers a token to copy and a way to move on: the token goes straight to the
 * clipboard controller, and moving on sends OnNext.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.ViewModel
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.feature.onboarding.business.statemachine.CameraOnboardingStateMachine
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent

/**
 * Depends on the concrete CameraOnboardingStateMachine, not on the interface.
 */
class CameraOnboardingFakeViewModel(
    private val onboardingStateMachine: CameraOnboardingStateMachine,
    private val clipboardController: ClipboardController
) : ViewModel() {

    fun copyToClipboard(token: String) {
        clipboardController.setPrimaryClip(token)
    }

    fun goToNextScreen() {
        onboardingStateMachine.transition(OnboardingEvent.OnNext)
    }
}
