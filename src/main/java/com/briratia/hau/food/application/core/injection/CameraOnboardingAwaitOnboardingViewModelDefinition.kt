/*
 * Builds CameraOnboardingAwaitOnboardingViewModel from ten collaborators, each looked up by type
 * in the Koin scope passed to invoke. Each type must be registered in that scope or one it links
 * to, or the get call throws when the view model is resolved. The parameters holder is never read,
 * so callers cannot pass per-instance values through it.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.constants.CameraOnboardingConstants
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraErrorUseCase
import com.briratia.hau.food.feature.onboarding.usecase.PollOnboardingCompleteUseCase
import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingAwaitOnboardingViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingAwaitOnboardingViewModel {

    /**
     * The state machine goes in by position and everything after it by name. So the state machine
     * must stay the constructor's first parameter, while the named arguments may move freely.
     * Adding a constructor parameter means adding one more get call here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingAwaitOnboardingViewModel(
            scope.get<OnboardingStateMachineInterface>(),
            wifiNetworkManager = scope.get<WifiNetworkManager>(),
            networkConnection = scope.get<NetworkConnection>(),
            sendCameraCredentialsUseCase = scope.get<SendCameraCredentialsUseCase>(),
            pollOnboardingCompleteUseCase = scope.get<PollOnboardingCompleteUseCase>(),
            downloadShoppingListCamerasUseCase = scope.get<DownloadShoppingListCamerasUseCase>(),
            onboardingConstants = scope.get<CameraOnboardingConstants>(),
            fetchCameraErrorUseCase = scope.get<FetchCameraErrorUseCase>(),
            analytics = scope.get<Analytics>(),
            remoteConfig = scope.get<RemoteConfig>(),
        )
}
