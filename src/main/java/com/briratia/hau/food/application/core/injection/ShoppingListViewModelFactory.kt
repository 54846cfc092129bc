package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.application.core.localnotification.LocalNotificationController
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.ShouldPresentCameraSneakPeekUseCase
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.login.business.analytics.LogLoginAnalyticsEventUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListRecommendationEngine
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSorter
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListRouter
import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveShoppingListsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory to create [ShoppingListViewModel]
 */
@Suppress("TestFunctionName")
internal val ShoppingListViewModelFactory = { scope: Scope, _: ParametersHolder ->
    ShoppingListViewModel(
        scope.get<ShoppingListRepositoryInterface>(),
        scope.get<ShoppingListRemoteInterface>(),
        scope.get<ProductRepository>(),
        scope.get<LoginRepository>(),
        scope.get<UserRepository>(),
        scope.get<ShoppingListPreferences>(),
        scope.get<StoragePreferences>(),
        scope.get<Analytics>(),
        scope.get<NetworkConnection>(),
        scope.get<ShoppingListAddItemHandler>(),
        scope.get<StoreReviewManager>(),
        scope.get<ShoppingListRouter>(),
        scope.get<ShoppingListSorter>(),
        scope.get<LocalNotificationController>(),
        scope.get<ChangeShoppingListUseCase>(),
        scope.get<ShoppingListDeltaUndoManager>(),
        scope.get<ObserveUndoActionsUseCase>(),
        scope.get<GetCurrentBannerUseCase>(),
        scope.get<BannerPreferences>(),
        scope.get<ObserveShoppingListsUseCase>(),
        scope.get<HintCardsPreferences>(),
        scope.get<RemoteConfig>(),
        scope.get<ApplianceSalesPreferences>(),
        scope.get<ClipboardController>(),
        scope.get<StoreUserProfileUseCase>(),
        scope.get<ObserveStoreTagsForCurrentShoppingListUseCase>(),
        scope.get<UpdateWidgetListChangedUseCase>(),
        scope.get<LogLoginAnalyticsEventUseCase>(),
        scope.get<SearchProductsUseCase>(),
        scope.get<ShoppingListRecommendationEngine>(),
        scope.get<ShoppingListSearchQueryFactory>(),
        scope.get<GetCurrentShoppingListUseCase>(),
        scope.get<SearchCache>(),
        scope.get<RuntimeBehavior>(),
        scope.get<LocationApi>(),
        scope.get<CheckMomentUseCase>(),
        scope.get<GetSeasonalProductsUseCase>(),
        scope.get<GetEasyToStoreProductUseCase>(),
        scope.get<ShouldPresentCameraSneakPeekUseCase>()
    )
}
