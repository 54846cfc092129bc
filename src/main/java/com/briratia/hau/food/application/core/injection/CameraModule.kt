/*
 * Registers the camera feature's dependencies in one Koin module. Long-lived pieces (DAO, web APIs
 * and services, repository, routers, preferences) are singletons, while use cases and view models
 * are factories rebuilt on each lookup. Every entry passes a named definition value rather than an
 * inline lambda, and Koin calls it with the resolving scope whenever it needs an instance. The
 * module must be loaded into the running Koin application before any camera type is requested, or
 * lookups fail.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.CameraAvailabilityViewModel
import com.briratia.hau.food.feature.camera.business.CameraCropViewModel
import com.briratia.hau.food.feature.camera.business.CameraDeleteViewModel
import com.briratia.hau.food.feature.camera.business.CameraDetailsViewModel
import com.briratia.hau.food.feature.camera.business.CameraDownloadLogsViewModel
import com.briratia.hau.food.feature.camera.business.CameraStartCropViewModel
import com.briratia.hau.food.feature.camera.business.api.CameraLogHostFactory
import com.briratia.hau.food.feature.camera.business.api.CameraLogWebApiFactory
import com.briratia.hau.food.feature.camera.business.api.CameraLogWebService
import com.briratia.hau.food.feature.camera.business.api.CameraWebApiFactory
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.business.promo.CameraPromoRouter
import com.briratia.hau.food.feature.camera.business.promo.CameraPromoViewModel
import com.briratia.hau.food.feature.camera.business.promo.CameraSneakPeekRouter
import com.briratia.hau.food.feature.camera.business.promo.CameraSneakPeekViewModel
import com.briratia.hau.food.feature.camera.database.CameraDao
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.usecase.CameraBatteryLowBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.CameraNotificationUseCase
import com.briratia.hau.food.feature.camera.usecase.CameraRepositionBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraCroppingUseCase
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraNameUseCase
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.CheckUserHasCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.DeleteCameraUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadCameraLogsUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.GetShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.GetStoragePromotionCameraConfigurationUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import com.briratia.hau.food.feature.camera.usecase.PreloadCameraImagesUseCase
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.camera.usecase.ShouldPresentCameraSneakPeekUseCase
import com.briratia.hau.food.feature.camera.view.CameraNotificationHandler
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import com.briratia.hau.food.feature.onboarding.usecase.InitiateOnboardingUseCase
import org.koin.dsl.module

/**
 * Being internal, the module value is visible only within this Gradle module, so startup code
 * there must add it to the Koin module list.
 */
internal val cameraModule = module {

    // Definitions are resolved when first requested, not in the order written, so reordering these
    // lines does not change wiring. A FoodDatabase definition must be present in the running graph
    // or the DAO lookup fails.
    single(definition = CameraDaoDefinition)

    // Registered as single, so the web API factory is built once on first lookup and then shared
    // by every dependent for the life of the Koin container.
    single(definition = CameraWebApiFactoryDefinition)
    // Despite its name, this definition is registered with single, so every consumer of its result
    // receives the same instance.
    single(definition = CameraWebServiceFactory)

    // One shared repository means any in-memory state it keeps is seen by every use case that
    // resolves it.
    single(definition = CameraRepositoryDefinition)

    // A single router instance is shared by every caller that asks for it.
    single(definition = CameraDetailsRouterDefinition)

    // The log web API and service are kept separate from the camera web API and service above,
    // each as its own singleton.
    single(definition = CameraLogWebApiFactoryDefinition)
    single(definition = CameraLogWebServiceDefinition)
    // Shared as a singleton, so every lookup returns the host factory built on first use.
    single(definition = CameraLogHostFactoryDefinition)

    single(definition = CameraPromoRouterDefinition)

    // One shared preferences object, so a value written through it is visible to every dependent
    // holding the same instance.
    single(definition = CameraPreferencesDefinition)

    single(definition = CameraSneakPeekRouterDefinition)

    // Factory definitions create a fresh object on every resolution, so use cases carry no state
    // between callers through Koin.
    factory(definition = DownloadShoppingListCamerasDefinition)
    factory(definition = DownloadMultipleShoppingListCamerasUseCaseDefinition)
    factory(definition = GetShoppingListCamerasUseCaseDefinition)
    // This use case comes from the onboarding feature's package but is wired here, so this module
    // must be loaded wherever it is injected.
    factory(definition = InitiateOnboardingUseCaseDefinition)
    factory(definition = ObserveCameraDetailsUseCaseDefinition)
    factory(definition = ChangeCameraNameUseCaseDefinition)
    factory(definition = DeleteCameraUseCaseDefinition)
    factory(definition = ObserveCamerasOfCurrentShoppingListUseCaseDefinition)
    factory(definition = ObserveCamerasOfShoppingListUseCaseDefinition)
    factory(definition = ChangeCameraCroppingUseCaseDefinition)
    factory(definition = PreloadCameraImagesUseCaseDefinition)
    factory(definition = DownloadCameraLogsUseCaseDefinition)
    factory(definition = CheckUserHasCamerasUseCaseDefinition)
    factory(definition = CameraBatteryLowBannerUseCaseDefinition)
    // From here the entries use the Factory suffix instead of Definition; the registration is the
    // same factory call either way.
    factory(definition = CheckCameraAvailabilityUseCaseFactory)
    factory(definition = PrepareCameraPromoScreenUseCaseFactory)
    factory(definition = GetStoragePromotionCameraConfigurationUseCaseFactory)
    factory(definition = ShouldPresentCameraSneakPeekUseCaseFactory)
    factory(definition = CameraRepositionBannerUseCaseFactory)
    factory(definition = CameraNotificationUseCaseFactory)
    // Each CameraNotificationUseCase gets its own handler, because both definitions are factories.
    factory(definition = CameraNotificationHandlerFactory)

    // View models are plain factories here, so each lookup builds a new one and Koin keeps no
    // reference to it; the caller alone holds and owns the instance.
    factory(definition = CameraDetailsViewModelFactory)
    factory(definition = CameraDeleteViewModelFactory)
    factory(definition = CameraStartCropViewModelFactory)
    factory(definition = CameraCropViewModelDefinition)
    factory(definition = CameraDownloadLogsViewModelDefinition)
    factory(definition = CameraPromoViewModelDefinition)
    factory(definition = CameraAvailabilityViewModelDefinition)
    // Last entry; adding a new camera type means adding its definition here with single or factory
    // chosen for the sharing it needs.
    factory(definition = CameraSneakPeekViewModelDefinition)
}
