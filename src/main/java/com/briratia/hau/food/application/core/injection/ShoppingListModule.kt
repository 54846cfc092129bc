/*
 * Registers the shopping list feature's objects with Koin: local and remote data access,
 * preferences, sync, location, use cases, command factories, routers and view models. Each line
 * pairs a type key with a definition value declared elsewhere, so this module decides only which
 * type an object is found under and whether it is shared (single) or built anew on every request
 * (factory). A definition that needs another object resolves it from the same Koin context, so
 * every type it asks for must be registered in some loaded module. Consumers never see the
 * concrete classes, only these keys.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.gms.location.FusedLocationProviderClient
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListRecommendationEngine
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSetup
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSorter
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.business.UpdateManagedProductCategoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import com.briratia.hau.food.feature.shoppinglist.business.sync.ApplyShoppingListDeltaCommandFactory
import com.briratia.hau.food.feature.shoppinglist.business.sync.ShoppingListCommandFactory
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.AddToInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.InventoryCleanupUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.ShowUserNotificationUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ApplyUndoShoppingListActionCommand
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.business.undo.UndoShoppingListActionCommandFactory
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebApiFactory
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListSyncService
import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListDetailRouter
import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListRouter
import com.briratia.hau.food.feature.shoppinglist.usecases.AttachShoppingListItemSynonymUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.DeleteStorageProfileUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveHouseholdTileInfosUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveShoppingListsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.SetUpShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ShoppingListUseCaseFactory
import com.briratia.hau.food.feature.shoppinglist.usecases.UpdateShoppingListItemsStatisticsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.StorageRecommendationEngine
import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import com.briratia.hau.food.feature.users.repository.remote.UserWebService

import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Definitions resolve lazily, when an instance is first requested, so the order of lines here
 * doesn't matter. A missing dependency only shows up as a failure at that first request, not when
 * the module loads.
 */
val shoppingListModule = module {
    // Singles are created once per Koin context, on first request, and reused after that. Using
    // factory instead would give each consumer its own DAO, web service or preferences object.
    single<ShoppingListDao>(definition = ShoppingListDaoDefinition)
    // The explicit type argument is the lookup key, so a definition that returns a subclass is
    // still found only as ShoppingListWebApiFactory.
    single<ShoppingListWebApiFactory>(definition = ShoppingListWebApiFactoryDefinition)
    // A single, so every consumer that asks for the web service shares one object.
    single<ShoppingListWebService>(definition = ShoppingListWebServiceDefinition)
    // The one ShoppingListRepository instance is also registered under ShoppingListRemoteInterface
    // and ShoppingListRepositoryInterface, so requesting any of the three types returns the same
    // object. Without binds, requesting either interface fails with no definition found.
    single<ShoppingListRepository>(definition = ShoppingListRepositoryFactory) binds arrayOf(ShoppingListRemoteInterface::class, ShoppingListRepositoryInterface::class)
    // Shared by every consumer, so whatever state this manager keeps is the same for all of them.
    single<UpdateHouseholdsManager>(definition = UpdateHouseholdsManagerFactory)
    // One sync service per Koin context; two components that resolve it talk to the same object.
    single<ShoppingListSyncService>(definition = ShoppingListSyncServiceFactory)
    // One preferences object per context, so a value written through it is seen by every holder.
    single<ShoppingListPreferences>(definition = ShoppingListPreferencesFactory)
    // One FusedLocationProviderClient serves the whole Koin context. LocationApi and anything else
    // that requests the client share it.
    single<FusedLocationProviderClient>(definition = FusedLocationProviderClientFactory)
    // LocationApi is a single as well, so it keeps one client for its whole life.
    single<LocationApi>(definition = LocationApiFactory)
    // Unlike most use cases below, this one is a single, so one instance and anything it holds is
    // shared.
    single<GetSeasonalProductsUseCase>(definition = GetSeasonalProductsDefinition)
    // Declared in the storage feature but registered here, so it resolves only when this module is
    // loaded.
    single<GetEasyToStoreProductUseCase>(definition = GetEasyToStoreProductDefinition)
    // The view models are factories, so each request builds a new one. Nothing here ties them to a
    // screen lifecycle or lets two screens share one.
    factory<ShoppingListViewModel>(definition = ShoppingListViewModelFactory)
    factory<ShoppingListDetailViewModel>(definition = ShoppingListDetailViewModelFactory)
    // A single, so setup state is shared by every component that resolves it.
    single<ShoppingListSetup>(definition = ShoppingListSetupFactory)
    // Each router is one instance per context, shared by all screens that ask for it.
    single<ShoppingListDetailRouter>(definition = ShoppingListDetailRouterFactory)
    single<ShoppingListRouter>(definition = ShoppingListRouterFactory)
    // Any other loaded module that declares a UserWebService definition uses the same key, so only
    // one of the two can answer a request.
    single<UserWebService>(definition = UserWebServiceFactory)
    // One add-item handler is shared by all callers.
    single<ShoppingListAddItemHandler>(definition = ShoppingListAddItemHandlerDefinition)
    // Both recommendation engines are factories, so each consumer gets its own instance and
    // nothing cached in one is seen by another.
    factory<ShoppingListRecommendationEngine>(definition = ShoppingListRecommendationEngineDefinition)
    factory<StorageRecommendationEngine>(definition = StorageRecommendationEngineDefinition)
    // The consumption DAO and the repository after it are singles, so all callers go through one
    // object of each.
    single<ShoppingListConsumptionDataDao>(definition = ShoppingListConsumptionDataDaoDefinition)
    single<ConsumptionDataRepository>(definition = ConsumptionDataRepositoryDefinition)
    // The sorter is a factory, so any state it keeps during a sort is private to the caller that
    // requested it.
    factory<ShoppingListSorter>(definition = ShoppingListSorterDefinition)
    // The use case and command factories are shared singles, while the objects registered as
    // factories below are rebuilt per request.
    single<ShoppingListUseCaseFactory>(definition = ShoppingListUseCaseFactoryDefinition)
    single<ShoppingListCommandFactory>(definition = ShoppingListCommandFactoryDefinition)
    // Unlike the command factory above, this is a factory, so each consumer gets its own instance.
    factory<ApplyShoppingListDeltaCommandFactory>(definition = ApplyShoppingListDeltaCommandFactoryDefinition)
    // From here on each use case is a factory: two classes that inject the same use case hold two
    // separate objects, and no state passes between them.
    factory<DeleteStorageProfileUseCase>(definition = DeleteStorageProfileUseCaseDefinition)
    factory<RemoveFromInventoryUseCase>(definition = RemoveFromInventoryUseCaseDefinition)
    factory<AddToInventoryUseCase>(definition = AddToInventoryUseCaseDefinition)
    factory<ChangeShoppingListUseCase>(definition = ChangeShoppingListUseCaseDefinition)
    factory<SetUpShoppingListUseCase>(definition = SetUpShoppingListUseCaseDefinition)
    factory<UpdateShoppingListItemsStatisticsUseCase>(definition = UpdateShoppingListItemsStatisticsUseCaseDefinition)
    factory<UndoShoppingListActionCommandFactory>(definition = UndoShoppingListActionCommandFactoryDefinition)
    factory<ApplyUndoShoppingListActionCommand>(definition = ApplyUndoShoppingListActionCommandDefinition)
    factory<ObserveUndoActionsUseCase>(definition = ObserveUndoActionsUseCaseDefinition)
    factory<AttachShoppingListItemSynonymUseCase>(definition = AttachShoppingListItemSynonymUseCaseDefinition)
    factory<ShowUserNotificationUseCase>(definition = ShowUserNotificationUseCaseDefinition)
    factory<ObserveCurrentShoppingListUseCase>(definition = ObserveCurrentShoppingListUseCaseDefinition)
    // The definition values named with Factory here play the same role as those named Definition
    // above.
    factory<InventoryCleanupUseCase>(definition = InventoryCleanupUseCaseFactory)
    factory<ObserveShoppingListsUseCase>(definition = ObserveShoppingListsUseCaseFactory)
    // This is a single, so every component that resolves it shares one undo manager and whatever
    // undo state it holds. The undo commands and use cases above are factories, so they get new
    // instances each time while this manager stays the same.
    single<ShoppingListDeltaUndoManager>(definition = ShoppingListDeltaUndoManagerFactory)
    // Built anew for every request, like the use cases above.
    factory<ObserveHouseholdTileInfosUseCase>(definition = ObserveHouseholdTileInfosUseCaseFactory)
    // Also a factory, so each caller gets a fresh instance.
    factory<UpdateManagedProductCategoryUseCase>(definition = UpdateManagedProductCategoryUseCaseFactory)
}
