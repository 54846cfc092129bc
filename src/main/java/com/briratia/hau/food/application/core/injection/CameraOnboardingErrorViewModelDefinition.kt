/*
 * Builds the CameraOnboardingErrorViewModel for Koin by resolving its three collaborators, a state
 * machine, a Wi-Fi network manager and analytics, from the scope this definition is invoked with.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingErrorViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraOnboardingErrorViewModelDefinition :
    Function2<Scope, ParametersHolder, CameraOnboardingErrorViewModel> {
    /**
     * Each get call looks up its type without a qualifier, and Koin throws here if any of the
     * three is not registered.
     */
    override fun invoke(scope: Scope, parameters:ParametersHolder): CameraOnboardingErrorViewModel =
        CameraOnboardingErrorViewModel(
            onboardingStateMachine = scope.get<OnboardingStateMachineInterface>(),
            wifiNetworkManager = scope.get<WifiNetworkManager>(), analytics = scope.get<Analytics>()
        )
}
