/*
 * Builds CameraOnboardingNetworkSelectionViewModel from the state machine interface, the
 * WifiNetworkManager and Analytics. Each is resolved by type from the Koin scope, and the
 * parameters holder is not used.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingNetworkSelectionViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingNetworkSelectionViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingNetworkSelectionViewModel {

    /**
     * Every argument is named, so the lines here need not follow the constructor's order. A
     * renamed constructor parameter breaks compilation here until the matching name is updated.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingNetworkSelectionViewModel(
            onboardingStateMachine = scope.get<OnboardingStateMachineInterface>(),
            wifiNetworkManager = scope.get<WifiNetworkManager>(),
            analytics = scope.get<Analytics>(),
        )
}
