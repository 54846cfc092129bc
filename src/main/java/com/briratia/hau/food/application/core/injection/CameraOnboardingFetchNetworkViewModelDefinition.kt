/*
 * Builds CameraOnboardingFetchNetworkViewModel from the state machine interface, the
 * WifiNetworkManager and FetchCameraNetworksUseCase. All three come from the Koin scope, and the
 * parameters holder is ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingFetchNetworkViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraNetworksUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingFetchNetworkViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingFetchNetworkViewModel {

    /**
     * Every argument is positional, so these three lines must stay in the constructor's parameter
     * order.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingFetchNetworkViewModel(
            scope.get<OnboardingStateMachineInterface>(),
            scope.get<WifiNetworkManager>(),
            scope.get<FetchCameraNetworksUseCase>(),
        )
}
