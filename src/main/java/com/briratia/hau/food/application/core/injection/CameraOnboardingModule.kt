package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingCameraSearchViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingCameraSelectionViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingConnectingViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingErrorViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingFakeViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingFetchNetworkViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingJoinOtherNetworkViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingNetworkSelectionViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingPowerOnViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingUnboxViewModel
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebApiFactory
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService
import com.briratia.hau.food.feature.onboarding.business.statemachine.CameraOnboardingStateMachine
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.constants.CameraOnboardingConstants
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraErrorUseCase
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraNetworksUseCase
import com.briratia.hau.food.feature.onboarding.usecase.PollOnboardingCompleteUseCase
import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingRouter

import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each new(::X) fills every constructor parameter of X from this graph with get(), so a new
 * parameter type needs its own definition here or resolution fails at runtime.
 */
val cameraOnboardingModule = module {
    single { new(::CameraDeviceWebApiFactory) }
    single { new(::CameraDeviceWebService) }
    single { new(::CameraOnboardingRouter) }
    // bind also registers this one state machine under OnboardingStateMachineInterface, so both
    // types resolve to the same instance; without it, injecting the interface fails.
    single { new(::CameraOnboardingStateMachine) } bind OnboardingStateMachineInterface::class
    single { new(::WifiNetworkManager) }
    single { new(::CameraOnboardingConstants) }
    single { new(::CameraVideos) }

    // Use cases are factories: each injection gets a new instance, so they must not hold shared
    // state.
    factory { new(::FetchCameraNetworksUseCase) }
    factory { new(::FetchCameraErrorUseCase) }
    factory { new(::SendCameraCredentialsUseCase) }
    factory { new(::PollOnboardingCompleteUseCase) }

    // Each screen gets a fresh view model; state that must outlive a step belongs in a single
    // above, like the state machine.
    factory { new(::CameraOnboardingViewModel) }
    factory { new(::CameraOnboardingUnboxViewModel) }
    factory { new(::CameraOnboardingPowerOnViewModel) }
    factory { new(::CameraOnboardingCameraSearchViewModel) }
    factory { new(::CameraOnboardingCameraSelectionViewModel) }
    factory { new(::CameraOnboardingConnectingViewModel) }
    factory { new(::CameraOnboardingFetchNetworkViewModel) }
    factory { new(::CameraOnboardingJoinOtherNetworkViewModel) }
    factory { new(::CameraOnboardingNetworkSelectionViewModel) }
    factory { new(::CameraOnboardingAwaitOnboardingViewModel) }
    factory { new(::CameraOnboardingErrorViewModel) }
    factory { new(::CameraOnboardingFakeViewModel) }
}
