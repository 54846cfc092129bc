/*
 * Backs the power-on step of camera onboarding. OnNext and OnBack are forwarded to the state
 * machine, and a single LiveData flag tracks whether the battery info dialog is open. Opening and
 * closing that dialog each log one analytics event before the flag changes.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingAnalyticsEvent
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingDialog
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface

class CameraOnboardingPowerOnViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val analytics: Analytics
) : ViewModel() {

    private val viewState = MutableLiveData(PowerOnViewState(isBatteryInfoDialogShown = false))

    fun goToNextScreen() {
        onboardingStateMachine.transition(OnboardingEvent.OnNext)
    }

    fun goToPreviousScreen() {
        onboardingStateMachine.transition(OnboardingEvent.OnBack)
    }

    fun bindUI(): LiveData<PowerOnViewState> = viewState

    /**
     * ledStatus is passed unchanged into the analytics event and does not affect the view state.
     */
    fun showInfoDialog(timestamp: Long, ledStatus: Int) {
        analytics.logEvent(
            OnboardingAnalyticsEvent.ClickPowerOnRedLedEvent(timestamp, ledStatus)
        )
        viewState.updateNow {
            it.copy(isBatteryInfoDialogShown = true)
        }
    }

    /**
     * Closing the dialog logs a dialog view event for the red LED dialog and then clears the flag.
     */
    fun dismissInfoDialog(timestamp: Long) {
        analytics.logEvent(
            OnboardingAnalyticsEvent.DialogViewEvent(OnboardingDialog.RedLed, timestamp)
        )
        viewState.updateNow {
            it.copy(isBatteryInfoDialogShown = false)
        }
    }

    data class PowerOnViewState(val isBatteryInfoDialogShown: Boolean)
}
