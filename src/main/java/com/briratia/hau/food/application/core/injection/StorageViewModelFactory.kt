/*
 * Builds the StorageViewModel for Koin by resolving thirty-six collaborators from the scope and
 * passing them positionally to its constructor. This is the largest of these definitions. The
 * collaborators cover shopping-list and storage observation, storage refresh, adding and deleting
 * items, banners, hint cards, camera download and promotion configuration, and product search with
 * its cache and query factory. They also include recommendations, seasonal and easy-to-store
 * products, undo, clipboard, entitlements, remote config, development settings and runtime flags.
 * The ParametersHolder is never read, so every input comes from registered definitions.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.network.ObservableNetworkConnection
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.GetStoragePromotionCameraConfigurationUseCase
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.StorageRecommendationEngine
import com.briratia.hau.food.feature.storage.business.StorageViewModel
import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemToShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemUseCase
import com.briratia.hau.food.feature.storage.usecase.DeleteStorageItemsUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import com.briratia.hau.food.feature.storage.usecase.GetHasStorageProfileUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.SetToNoExpirationDateUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin view model definition for [StorageViewModel]. */
internal object StorageViewModelFactory : Function2<Scope, ParametersHolder, StorageViewModel> {
    /**
     * Creating one StorageViewModel triggers thirty-six lookups, and a single type without a
     * definition makes the whole call throw. Adding a constructor parameter therefore needs both a
     * new get here and a matching Koin definition for that type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): StorageViewModel {
        // Arguments are resolved left to right in constructor order.
        // ObserveCurrentShoppingListUseCase from the shopping-list package comes first and
        // GetCurrentShoppingListUseCase from the storage package comes near the end; they are
        // distinct types. Because all thirty-six types differ, reordering them breaks compilation
        // rather than silently swapping dependencies. A null qualifier gets the unqualified
        // definition, not any named variant. Whether a collaborator is shared with other view
        // models depends on its own registration: get returns the existing instance of a single
        // but builds a fresh instance of a factory.
        return StorageViewModel(scope.get<ObserveCurrentShoppingListUseCase>(null, null),
          scope.get<RefreshStorageUseCase>(null, null), scope.get<ObserveStorageDetailsUseCase>(null,
          null), scope.get<ObservableNetworkConnection>(null, null),
          scope.get<GetHasStorageProfileUseCase>(null, null), scope.get<StoragePreferences>(null, null),
          scope.get<RemoteConfig>(null, null), scope.get<StorageRouter>(null, null),
          scope.get<DeleteStorageItemsUseCase>(null, null), scope.get<EntitlementsProvider>(null, null),
          scope.get<RuntimeBehavior>(null, null), scope.get<DevelopmentSettings>(null, null),
          scope.get<DownloadMultipleShoppingListCamerasUseCase>(null, null),
          scope.get<AddStorageItemToShoppingListUseCase>(null, null),
          scope.get<ShoppingListDeltaUndoManager>(null, null),
          scope.get<Analytics>(null, null),
          scope.get<ObserveRemainingAddToShoppingListCountUseCase>(null, null),
          scope.get<GetCurrentBannerUseCase>(null, null),
          scope.get<BannerPreferences>(null, null),
          scope.get<ObserveStorageSettingsUseCase>(null, null),
          scope.get<HintCardsPreferences>(null, null),
          scope.get<SetToNoExpirationDateUseCase>(null, null),
          scope.get<AddStorageItemUseCase>(null, null),
          scope.get<StorageConstantProvider>(null, null),
          scope.get<LoginRepository>(null, null),
          scope.get<CheckMomentUseCase>(null, null),
          scope.get<ClipboardController>(null, null),
          scope.get<CheckCameraAvailabilityUseCase>(null, null),
          scope.get<GetStoragePromotionCameraConfigurationUseCase>(null, null),
          scope.get<SearchProductsUseCase>(null, null),
          scope.get<StorageRecommendationEngine>(null, null),
          scope.get<ShoppingListSearchQueryFactory>(null, null),
          scope.get<GetCurrentShoppingListUseCase>(null, null),
          scope.get<SearchCache>(null, null),
          scope.get<GetSeasonalProductsUseCase>(null, null),
          scope.get<GetEasyToStoreProductUseCase>(null, null))
    }
}
