/*
 * Builds CameraOnboardingConnectingViewModel from the onboarding state machine interface and the
 * WifiNetworkManager, both resolved from the Koin scope. The parameters holder is not used.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingConnectingViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingConnectingViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingConnectingViewModel {

    /**
     * Both arguments are named, so swapping their lines here does not change which constructor
     * parameter each one fills.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingConnectingViewModel(
            onboardingStateMachine = scope.get<OnboardingStateMachineInterface>(),
            wifiNetworkManager = scope.get<WifiNetworkManager>(),
        )
}
