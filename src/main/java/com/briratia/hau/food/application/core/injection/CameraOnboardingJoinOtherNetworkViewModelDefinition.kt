/*
 * Builds CameraOnboardingJoinOtherNetworkViewModel from the state machine interface, the
 * WifiNetworkManager and Analytics. All three are resolved by type from the Koin scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingJoinOtherNetworkViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingJoinOtherNetworkViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingJoinOtherNetworkViewModel {
    /**
     * The holder parameter is named parametersHolder here but is never read. The three arguments
     * are positional and must follow the constructor's parameter order.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CameraOnboardingJoinOtherNetworkViewModel(
            scope.get<OnboardingStateMachineInterface>(),
            scope.get<WifiNetworkManager>(),
            scope.get<Analytics>(),
        )
}
