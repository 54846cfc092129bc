/*
 * Builds the Koin module for the storage feature. Storage access, the web API, sync, preferences,
 * routers and the repository are registered as singletons, while view models and use cases are
 * registered as factories. Each entry is keyed by the type in its generic argument, and its
 * creation code comes from a named definition value. Koin resolves a definition only when
 * something first asks for its type, so the order of entries inside the block does not decide
 * construction order. The module also declares two named scopes, whose definitions resolve only
 * inside a scope opened with the same qualifier.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.productimages.usecase.ObserveProductImagesOfCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.SortStorageViewModel
import com.briratia.hau.food.feature.storage.business.StorageItemDetailViewModel
import com.briratia.hau.food.feature.storage.business.StorageOnboardingViewModel
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.StorageProfileCreationViewModel
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestionViewModel
import com.briratia.hau.food.feature.storage.business.StorageSettingsViewModel
import com.briratia.hau.food.feature.storage.business.StorageViewModel
import com.briratia.hau.food.feature.storage.business.api.StorageWebApiFactory
import com.briratia.hau.food.feature.storage.business.api.StorageWebService
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider
import com.briratia.hau.food.feature.storage.business.sync.ApplyStorageDeltaCommandFactory
import com.briratia.hau.food.feature.storage.business.sync.ApplyStorageDeltasCommand
import com.briratia.hau.food.feature.storage.business.sync.StorageCommandFactory
import com.briratia.hau.food.feature.storage.business.sync.StorageSyncService
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemToShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemUseCase
import com.briratia.hau.food.feature.storage.usecase.ChangeRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.storage.usecase.DeleteStorageItemsUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCompartmentAvailabilityUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.GetHasStorageProfileUseCase
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase
import com.briratia.hau.food.feature.storage.usecase.GetStorageSortOrderUseCase
import com.briratia.hau.food.feature.storage.usecase.GetUsernameUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveCompartmentsOfActiveList
import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageItemDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.ScheduleStorageNotificationUseCase
import com.briratia.hau.food.feature.storage.usecase.SetStorageSortOrderUseCase
import com.briratia.hau.food.feature.storage.usecase.SetToNoExpirationDateUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangePostProcessor
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangePreProcessor
import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailRouter
import com.briratia.hau.food.feature.storage.view.onboarding.StorageOnboardingRouter
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationRouter
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionRouter
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsRouter
import com.briratia.hau.food.feature.storage.view.storage.SortStorageRouter
import com.briratia.hau.food.feature.storage.view.storage.StorageRouter

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * storageModule must be passed to startKoin or loadKoinModules before any of these types is
 * requested; otherwise the lookup fails with Koin's missing-definition error. If another loaded
 * module declares one of these types again, Koin's override setting decides whether one definition
 * replaces the other or startup fails.
 */
val storageModule = module {
    // With single, Koin keeps one instance per Koin application and creates it on the first
    // request, not when the module loads. Because the generic argument is StorageDao, the instance
    // is found only when that type is requested, not by its implementation class.
    single<StorageDao>(definition = StorageDaoFactory)
    single<StorageWebApiFactory>(definition = StorageWebApiFactoryDefinition)
    single<StorageWebService>(definition = StorageWebServiceDefinition)
    // Also bound as ApplyStorageDeltaCommandFactory, the type ApplyStorageDeltasCommand asks for.
    single<StorageCommandFactory>(definition = StorageCommandFactoryDefinition) bind ApplyStorageDeltaCommandFactory::class
    single<StorageSyncService>(definition = StorageSyncServiceDefinition)
    single<StoragePreferences>(definition = StoragePreferencesDefinition)
    single<StorageConstantProvider>(definition = StorageConstantProviderDefinition)

    // Definitions inside these scopes resolve only from a Koin scope created with the exact same
    // qualifier string. Their instances last until that scope is closed, so a mismatched name
    // fails at lookup time rather than at load time.
    scope(named("STORAGE_PROFILE_QUESTION_SCOPE"), StorageProfileQuestionMediatorScope)
    scope(named("STORAGE_SETTINGS_OPTION_SCOPE"), StorageSettingsOptionMediatorScope)

    // These view models use factory rather than Koin's viewModel keyword, so Koin holds no
    // reference to them. Every injection builds a fresh instance, and keeping one alive across
    // screen recreation is up to whoever obtains it.
    factory<StorageProfileCreationViewModel>(definition = StorageProfileCreationViewModelFactory)
    factory<StorageProfileQuestionViewModel>(definition = StorageProfileQuestionViewModelFactory)
    factory<StorageViewModel>(definition = StorageViewModelFactory)
    factory<StorageSettingsViewModel>(definition = StorageSettingsViewModelFactory)
    factory<StorageItemDetailViewModel>(definition = StorageItemDetailViewModelDefinition)
    factory<StorageOnboardingViewModel>(definition = StorageOnboardingViewModelDefinition)
    factory<SortStorageViewModel>(definition = SortStorageViewModelDefinition)

    // Routers, unlike the view models above, are singletons, so every view model created by the
    // factories shares one router of each type for the life of the Koin application.
    single<StorageProfileCreationRouter>(definition = StorageProfileCreationRouterDefinition)
    single<StorageProfileQuestionRouter>(definition = StorageProfileQuestionRouterDefinition)
    single<StorageRouter>(definition = StorageRouterDefinition)
    single<StorageSettingsRouter>(definition = StorageSettingsRouterDefinition)
    single<StorageItemDetailRouter>(definition = StorageItemDetailRouterDefinition)
    single<StorageOnboardingRouter>(definition = StorageOnboardingRouterDefinition)
    single<SortStorageRouter>(definition = SortStorageRouterDefinition)

    // A single repository means that every consumer that receives StorageRepository gets this one
    // instance, even when the consumer itself is rebuilt on each request.
    single<StorageRepository>(definition = StorageRepositoryDefinition)

    // From here on, each use case and processor is a factory, so every injection gets a new
    // object; anything a use case stores in its own fields does not carry over to the next caller.
    factory<ChangeStorageUseCase>(definition = ChangeStorageUseCaseDefinition)
    factory<StorageChangePostProcessor>(definition = StorageChangePostProcessorDefinition)
    factory<StorageChangePreProcessor>(definition = StorageChangePreProcessorDefinition)
    factory<RefreshStorageUseCase>(definition = RefreshStorageUseCaseDefinition)
    factory<ObserveCompartmentsOfActiveList>(definition = ObserveCompartmentsOfActiveListDefinition)
    factory<ObserveStorageDetailsUseCase>(definition = ObserveStorageDetailsUseCaseDefinition)
    // Each resolution builds a new command, while the ApplyStorageDeltaCommandFactory it is given
    // is always the shared StorageCommandFactory singleton.
    factory<ApplyStorageDeltasCommand>(definition = ApplyStorageDeltasCommandDefinition)
    factory<GetCurrentShoppingListUseCase>(definition = GetCurrentShoppingListUseCaseDefinition)
    factory<GetCompartmentAvailabilityUseCase>(definition = GetCompartmentAvailabilityUseCaseDefinition)
    factory<ObserveStorageSettingsUseCase>(definition = ObserveStorageSettingsUseCaseDefinition)
    factory<ObserveStorageItemDetailsUseCase>(definition = ObserveStorageItemDetailsUseCaseDefinition)
    factory<DeleteStorageItemsUseCase>(definition = DeleteStorageItemsUseCaseDefinition)
    factory<GetStorageItemAvailabilityUseCase>(definition = GetStorageItemAvailabilityUseCaseDefinition)
    factory<GetUsernameUseCase>(definition = GetUsernameUseCaseDefinition)
    factory<GetHasStorageProfileUseCase>(definition = GetHasStorageProfileUseCaseDefinition)
    factory<AddStorageItemToShoppingListUseCase>(definition = AddStorageItemToShoppingListUseCaseDefinition)
    factory<ObserveRemainingAddToShoppingListCountUseCase>(definition = ObserveRemainingAddToShoppingListCountUseCaseDefinition)
    factory<ChangeRemainingAddToShoppingListCountUseCase>(definition = ChangeRemainingAddToShoppingListCountUseCaseDefinition)
    factory<GetStorageSortOrderUseCase>(definition = GetStorageSortOrderUseCaseDefinition)
    factory<SetStorageSortOrderUseCase>(definition = SetStorageSortOrderUseCaseDefinition)
    // This type comes from the productimages package but is registered here. It can be injected
    // only while this module is loaded, and a second declaration in another module would contend
    // for the same binding.
    factory<ObserveProductImagesOfCurrentShoppingListUseCase>(definition = ObserveProductImagesOfCurrentShoppingListUseCaseDefinition)
    factory<ScheduleStorageNotificationUseCase>(definition = ScheduleStorageNotificationUseCaseDefinition)
    factory<SetToNoExpirationDateUseCase>(definition = SetToNoExpirationDateUseCaseDefinition)

    // Also a factory, so each request for AddStorageItemUseCase returns a separate instance.
    factory<AddStorageItemUseCase>(definition = AddStorageItemUseCaseDefinition)

    // HintCardsPreferences belongs to the hints package but is registered here as a singleton. All
    // consumers share one instance, and it exists only while storageModule is loaded.
    single<HintCardsPreferences>(definition = HintCardsPreferencesDefinition)
}
