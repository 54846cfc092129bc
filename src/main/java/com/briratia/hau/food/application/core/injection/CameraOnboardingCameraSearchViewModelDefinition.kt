/*
 * Builds CameraOnboardingCameraSearchViewModel from the onboarding state machine interface and the
 * WifiNetworkManager. Both come from the Koin scope, and the parameters holder is ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingCameraSearchViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingCameraSearchViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingCameraSearchViewModel {

    /**
     * The KClass form of get looks up the same interface binding as the reified get<> calls in the
     * sibling definitions.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingCameraSearchViewModel(
            scope.get(OnboardingStateMachineInterface::class),
            wifiNetworkManager = scope.get<WifiNetworkManager>(),
        )
}
