/*
 * Builds CameraOnboardingViewModel from seven collaborators resolved out of the Koin scope,
 * including the router, storage preferences, camera videos and development settings. In this
 * document it is the only definition that asks for the concrete CameraOnboardingStateMachine.
 * Every other definition here resolves OnboardingStateMachineInterface instead.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.CameraOnboardingStateMachine
import com.briratia.hau.food.feature.onboarding.usecase.InitiateOnboardingUseCase
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingRouter
import com.briratia.hau.food.feature.storage.business.StoragePreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingViewModel {

    /**
     * The parameters holder is never read, and every argument is named, so these lines need not
     * follow the constructor's order. The concrete state machine lookup succeeds only when Koin
     * has CameraOnboardingStateMachine itself registered, or bound as a secondary type, in this
     * scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        CameraOnboardingViewModel(
            // Resolved by its concrete class, not by the state machine interface
            onboardingStateMachine = scope.get<CameraOnboardingStateMachine>(),
            initiateOnboardingUseCase = scope.get<InitiateOnboardingUseCase>(),
            router = scope.get<CameraOnboardingRouter>(),
            analytics = scope.get<Analytics>(),
            storagePreferences = scope.get<StoragePreferences>(),
            cameraVideos = scope.get<CameraVideos>(),
            developmentSettings = scope.get<DevelopmentSettings>(),
        )
}
