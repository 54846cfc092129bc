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
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Singles live as long as the Koin container and are shared by every consumer. Factories build a
 * new instance on each request, so use cases and view models never share state between callers.
 */
internal val cameraModule = module {

    // Definitions are resolved when first requested, not in the order written, so reordering these
    // lines does not change wiring. A Database definition must be present in the running graph or
    // this lookup fails.
    single { cameraDaoBlock() }

    single { cameraWebApiFactoryBlock() }
    single { cameraWebServiceBlock() }

    single { cameraRepositoryBlock() }

    single { cameraDetailsRouterBlock() }

    single { cameraLogWebApiFactoryBlock() }
    single { cameraLogWebServiceBlock() }
    single { cameraLogHostFactoryBlock() }

    single { cameraPromoRouterBlock() }

    single { cameraPreferencesBlock() }

    single { cameraSneakPeekRouterBlock() }

    // Each use case asks for CameraRepository, which is a single, so a new use case still works on
    // the shared repository and its DAO and web service.
    factory { downloadShoppingListCamerasUseCaseBlock() }
    factory { downloadMultipleShoppingListCamerasUseCaseBlock() }
    factory { getShoppingListCamerasUseCaseBlock() }
    factory { initiateOnboardingUseCaseBlock() }
    factory { observeCameraDetailsUseCaseBlock() }
    factory { changeCameraNameUseCaseBlock() }
    factory { deleteCameraUseCaseBlock() }
    factory { observeCamerasOfCurrentShoppingListUseCaseBlock() }
    factory { observeCamerasOfShoppingListUseCaseBlock() }
    factory { changeCameraCroppingUseCaseBlock() }
    factory { preloadCameraImagesUseCaseBlock() }
    factory { downloadCameraLogsUseCaseBlock() }
    factory { checkUserHasCamerasUseCaseBlock() }
    factory { cameraBatteryLowBannerUseCaseBlock() }
    factory { checkCameraAvailabilityUseCaseBlock() }
    factory { prepareCameraPromoScreenUseCaseBlock() }
    factory { getStoragePromotionCameraConfigurationUseCaseBlock() }
    factory { shouldPresentCameraSneakPeekUseCaseBlock() }
    factory { cameraRepositionBannerUseCaseBlock() }
    factory { cameraNotificationUseCaseBlock() }
    // Each handler gets its own CameraNotificationUseCase, because both definitions are factories.
    factory { cameraNotificationHandlerBlock() }

    // A new view model comes back on every request; state kept across configuration changes
    // depends on the caller, not on this definition.
    factory { cameraDetailsViewModelBlock() }
    factory { cameraDeleteViewModelBlock() }
    factory { cameraStartCropViewModelBlock() }
    factory { cameraCropViewModelBlock() }
    factory { cameraDownloadLogsViewModelBlock() }
    factory { cameraPromoViewModelBlock() }
    factory { cameraAvailabilityViewModelBlock() }
    factory { cameraSneakPeekViewModelBlock() }
}

private fun Scope.cameraDaoBlock(): CameraDao = get<Database>().camera()

/**
 * No return type is declared, so this is registered as CameraWebApiFactory itself; that is the
 * exact type the web service definition below asks for.
 */
private fun Scope.cameraWebApiFactoryBlock() = CameraWebApiFactory(
    apiClient = get(),
    environment = get()
)

/**
 * Because this is a single, createWebService runs once, on first request, and that one service is
 * reused afterwards.
 */
private fun Scope.cameraWebServiceBlock(): CameraWebService = get<CameraWebApiFactory>().createWebService()

// Declared types are the registered types, not the implementations
private fun Scope.cameraRepositoryBlock(): CameraRepository = CameraRepositoryImpl(
    configuration = get(),
    dao = get(),
    webService = get(),
    shoppingListProvider = get()
)

/**
 * The declared interface type is the lookup key; cameraDetailsRouter in
 * ObserveCameraDetailsUseCase resolves through it.
 */
private fun Scope.cameraDetailsRouterBlock(): CameraDetailsRouter = CameraDetailsRouterImpl(
    appRouterReference = get()
)

/**
 * Registered under its own type so the log web service can find it with
 * get<CameraLogWebApiFactory>().
 */
private fun Scope.cameraLogWebApiFactoryBlock() = CameraLogWebApiFactory(
    apiClient = get(),
    environment = get()
)

/**
 * Built once from the shared log factory and reused for the life of the container.
 */
private fun Scope.cameraLogWebServiceBlock(): CameraLogWebService = get<CameraLogWebApiFactory>().createWebService()

/**
 * No dependencies; kept as a single so the same factory instance is always returned.
 */
private fun Scope.cameraLogHostFactoryBlock() = CameraLogHostFactory()

/**
 * Resolved by its interface type; CameraPromoViewModel asks for it through cameraPromoRouter.
 */
private fun Scope.cameraPromoRouterBlock(): CameraPromoRouter = CameraPromoRouterImpl(
    appRouterReference = get()
)

/**
 * A single, so every use case that takes cameraPreferences gets this same instance over the same
 * preferences.
 */
private fun Scope.cameraPreferencesBlock() = CameraPreferences(
    preferences = get()
)

/**
 * Resolved by its interface type; CameraSneakPeekViewModel asks for it through
 * cameraSneakPeekRouter.
 */
private fun Scope.cameraSneakPeekRouterBlock(): CameraSneakPeekRouter = CameraSneakPeekRouterImpl(
    appRouterReference = get()
)

private fun Scope.downloadShoppingListCamerasUseCaseBlock() = DownloadShoppingListCamerasUseCase(
    shoppingListRepository = get(),
    cameraRepository = get<CameraRepository>()
)

private fun Scope.downloadMultipleShoppingListCamerasUseCaseBlock() =
    DownloadMultipleShoppingListCamerasUseCase(
        shoppingListRepository = get(),
        cameraRepository = get<CameraRepository>()
    )

private fun Scope.getShoppingListCamerasUseCaseBlock() = GetShoppingListCamerasUseCase(
    shoppingListRepository = get(),
    cameraRepository = get<CameraRepository>(),
    usageHistoryRepository = get()
)

/**
 * Takes no dependencies, but it still has to be registered here so that other definitions can
 * inject it.
 */
private fun Scope.initiateOnboardingUseCaseBlock() = InitiateOnboardingUseCase()

private fun Scope.observeCameraDetailsUseCaseBlock() = ObserveCameraDetailsUseCase(
    shoppingListRepository = get(),
    cameraRepository = get(),
    usageHistoryRepository = get(),
    cameraDetailsRouter = get()
)

private fun Scope.changeCameraNameUseCaseBlock() = ChangeCameraNameUseCase(
    cameraRepository = get()
)

private fun Scope.deleteCameraUseCaseBlock() = DeleteCameraUseCase(
    shoppingListRepository = get(),
    cameraRepository = get()
)

private fun Scope.observeCamerasOfCurrentShoppingListUseCaseBlock() =
    ObserveCamerasOfCurrentShoppingListUseCase(
        shoppingListRepository = get(),
        cameraRepository = get()
    )

private fun Scope.observeCamerasOfShoppingListUseCaseBlock() =
    ObserveCamerasOfShoppingListUseCase(
        cameraRepository = get<CameraRepository>()
    )

private fun Scope.changeCameraCroppingUseCaseBlock() = ChangeCameraCroppingUseCase(
    shoppingListRepository = get(),
    cameraRepository = get()
)

private fun Scope.preloadCameraImagesUseCaseBlock() = PreloadCameraImagesUseCase(
    cameraRepository = get()
)

private fun Scope.downloadCameraLogsUseCaseBlock() = DownloadCameraLogsUseCase(
    shoppingListRepository = get(),
    cameraRepository = get<CameraRepository>()
)

private fun Scope.checkUserHasCamerasUseCaseBlock() = CheckUserHasCamerasUseCase(
    cameraRepository = get()
)

private fun Scope.cameraBatteryLowBannerUseCaseBlock() =
    CameraBatteryLowBannerUseCase(
        cameraRepository = get<CameraRepository>(),
        shoppingListRepository = get()
    )

private fun Scope.checkCameraAvailabilityUseCaseBlock() = CheckCameraAvailabilityUseCase(
    iotStateRepository = get(),
    deviceBrandDataSource = get(),
    shoppingListRepository = get()
)

private fun Scope.prepareCameraPromoScreenUseCaseBlock() = PrepareCameraPromoScreenUseCase(
    cameraRepository = get(),
    cameraPreferences = get()
)

private fun Scope.getStoragePromotionCameraConfigurationUseCaseBlock() = GetStoragePromotionCameraConfigurationUseCase(
    cameraRepository = get()
)

private fun Scope.shouldPresentCameraSneakPeekUseCaseBlock() = ShouldPresentCameraSneakPeekUseCase(
    cameraRepository = get(),
    shoppingListRepository = get(),
    cameraPreferences = get()
)

private fun Scope.cameraRepositionBannerUseCaseBlock() = CameraRepositionBannerUseCase(
    cameraRepository = get(),
    shoppingListRepository = get(),
    cameraPreferences = get()
)


/**
 * The only dependency is the remote config repository, resolved from the graph at creation time.
 */
private fun Scope.cameraNotificationUseCaseBlock() = CameraNotificationUseCase(
    firebaseRemoteConfigRepository = get()
)

private fun Scope.cameraNotificationHandlerBlock() = CameraNotificationHandler(
    cameraNotificationUseCase = get()
)


/**
 * The three initial values are optional. If nothing of the requested type can be resolved,
 * getOrNull yields null instead of throwing, so the view model can also be built without them.
 */
private fun Scope.cameraDetailsViewModelBlock() = CameraDetailsViewModel(
    initialShoppingListId = getOrNull(),
    initialCameraId = getOrNull(),
    initialVideoName = getOrNull(),
    downloadShoppingListCamerasUseCase = get(),
    getShoppingListCamerasUseCase = get(),
    changeCameraCroppingUseCase = get(),
    observeCamerasOfShoppingListUseCase = get(),
    cameraRepositionBannerUseCase = get<CameraRepositionBannerUseCase>()
)

private fun Scope.cameraDeleteViewModelBlock() = CameraDeleteViewModel(
    deleteCameraUseCase = get()
)

private fun Scope.cameraStartCropViewModelBlock() = CameraStartCropViewModel(
    observeCameraDetailsUseCase = get()
)

private fun Scope.cameraCropViewModelBlock() = CameraCropViewModel(
    observeCameraUseCase = get()
)

private fun Scope.cameraDownloadLogsViewModelBlock() = CameraDownloadLogsViewModel(
    downloadCameraLogsUseCase = get()
)

private fun Scope.cameraPromoViewModelBlock() = CameraPromoViewModel(
    prepareCameraPromoScreenUseCase = get(),
    cameraPromoRouter = get()
)

private fun Scope.cameraAvailabilityViewModelBlock() = CameraAvailabilityViewModel(
    checkCameraAvailabilityUseCase = get()
)

private fun Scope.cameraSneakPeekViewModelBlock() = CameraSneakPeekViewModel(
    getStoragePromotionCameraConfigurationUseCase = get(),
    cameraSneakPeekRouter = get()
)
