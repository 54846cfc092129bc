/*
 * Sets up the camera onboarding dependency graph as a Koin module. Shared services are singles:
 * Koin builds each one lazily on first lookup and reuses it for the container's lifetime. Use
 * cases and view models are factories, so each lookup builds a new object. Every view model that
 * reaches the state machine, web service, router or network manager therefore shares one instance,
 * and any per-flow state in those singletons outlives individual screens. Nothing here runs at
 * module load; each definition runs only when a consumer first asks for its type.
 */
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

import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Each definition object get()s the constructor parameters of its class from this graph, so a new
 * parameter type needs its own definition or resolution fails at runtime.
 */
val cameraOnboardingModule = module {
    // Singles keep one instance per Koin container, so state held in these objects carries across
    // every screen of the flow until the container stops.
    single(definition = CameraDeviceWebApiFactoryDefinition)
    single(definition = CameraDeviceWebServiceDefinition)
    single(definition = CameraOnboardingRouterDefinition)
    // bind registers the same singleton under the interface type as well, so both lookups return
    // one state machine; without it, injecting OnboardingStateMachineInterface fails to resolve.
    single(definition = CameraOnboardingStateMachineDefinition) bind OnboardingStateMachineInterface::class
    single(definition = WifiNetworkManagerDefinition)
    single(definition = CameraOnboardingConstantsDefinition)
    single(definition = CameraVideosDefinition)

    // Factories build a fresh use case on every lookup, so no state carries from one resolution to
    // the next.
    factory(definition = FetchCameraNetworksUseCaseDefinition)
    factory(definition = FetchCameraErrorUseCaseDefinition)
    factory(definition = SendCameraCredentialsUseCaseDefinition)
    factory(definition = PollOnboardingCompleteUseCaseDefinition)

    // These use factory rather than Koin's viewModel DSL, so this module keeps no instance between
    // lookups and any retention must come from the caller.
    factory(definition = CameraOnboardingViewModelDefinition)
    factory(definition = CameraOnboardingUnboxViewModelDefinition)
    factory(definition = CameraOnboardingPowerOnViewModelDefinition)
    factory(definition = CameraOnboardingCameraSearchViewModelDefinition)
    factory(definition = CameraOnboardingCameraSelectionViewModelDefinition)
    factory(definition = CameraOnboardingConnectingViewModelDefinition)
    factory(definition = CameraOnboardingFetchNetworkViewModelDefinition)
    factory(definition = CameraOnboardingJoinOtherNetworkViewModelDefinition)
    factory(definition = CameraOnboardingNetworkSelectionViewModelDefinition)
    factory(definition = CameraOnboardingAwaitOnboardingViewModelDefinition)
    factory(definition = CameraOnboardingErrorViewModelDefinition)
    // Registered like the other view models, so any build that loads this module can resolve it.
    factory(definition = CameraOnboardingFakeViewModelDefinition)
}
