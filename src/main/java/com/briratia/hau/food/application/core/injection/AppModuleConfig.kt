/*
 * Registers the app's object graph with Koin. One invoke call adds every binding to the Module it
 * is handed, pairing each type with a definition object or lambda that builds it. A single binding
 * keeps one instance for the container's life, while a factory builds a new one on each request.
 * Nothing is built here: Koin runs a definition only when its type is first requested and resolves
 * that definition's dependencies from the graph at that moment, so line order does not set build
 * order. Types bound more than once, such as SimpleCache and CacheDataSource.Factory, are kept
 * apart by named qualifiers.
 */
package com.briratia.hau.food.application.core.injection

import android.content.ClipboardManager

import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.application.analytics.ApplicationSession
import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.application.core.fcm.MessagingLoginWebApiFactory
import com.briratia.hau.food.application.core.fcm.MessagingMainWebApiFactory
import com.briratia.hau.food.application.core.fcm.MessagingWebService
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.core.repository.DataMigrationManager
import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.application.core.repository.resource.ResourceProvider
import com.briratia.hau.food.application.core.view.GlideHttpClientFactory
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.application.featureflag.business.FeatureFlagWithPasswordPreferences
import com.briratia.hau.food.application.main.business.AppVersionManager
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.application.main.business.MainViewModel
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.application.main.usecase.UserLoggingUseCase
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.usecase.AddNewCategoriesToPreferredCategoryOrderUseCase
import com.briratia.hau.food.application.usecase.MigrateCategoriesCustomToManagedUseCase
import com.briratia.hau.food.application.usecase.MigrateCustomProductsToManagedUseCase
import com.briratia.hau.food.application.usecase.MigrateLoginSharedPreferencesUseCase
import com.briratia.hau.food.application.usecase.UpdateProductCategories
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.analytics.AppsFlyerAnalytics
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.core.network.NetworkCall
import com.briratia.hau.food.core.network.TraceIdInterceptor
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogViewModel
import com.briratia.hau.food.feature.analytics.CrashlyticsConfigureUseCase
import com.briratia.hau.food.feature.discovery.preferences.DiscoveryPreferences
import com.briratia.hau.food.feature.discovery.usecase.ShouldPresentPRPGPromoUseCase
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.NewPasswordViewModel
import com.briratia.hau.food.feature.login.business.login.ResetPasswordService
import com.briratia.hau.food.feature.login.business.login.ResolveActionCodeUseCase
import com.briratia.hau.food.feature.login.router.NewPasswordRouter
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.notification.view.NotificationChannelManager
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductCategoryLoader
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductLoader
import com.briratia.hau.food.feature.shoppinglist.business.CameraBatteryCardViewModel
import com.briratia.hau.food.feature.shoppinglist.usecases.GetCameraBatteryCardUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.LoadShoppingListNamesUseCase
import com.briratia.hau.food.feature.splash.business.SplashViewModel
import com.briratia.hau.food.feature.splash.router.SplashRouter

import kotlinx.coroutines.CoroutineScope

import okhttp3.Interceptor

import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * DI module definitions for the app.
 */
internal object AppModuleConfig : (Module) -> Unit {

    /**
     * Must run against a module before that module is loaded into Koin. The function type lets
     * this object be passed wherever a Module configuration lambda is expected. Running it twice
     * on one module registers every key a second time.
     */
    override fun invoke(module: Module) {
        module.single<NotificationHandler>(definition = notificationHandlerDefinition)
        module.single<NotificationChannelManager>(definition = notificationChannelManagerDefinition)
        module.single<NotificationManager>(definition = NotificationManagerDefinition)
        // In this form, the definition lambda has the Koin scope as receiver and the request's
        // parameters as it. The with call makes the definition object a second receiver, so its
        // create can reach both.
        module.single<NotificationPreferences> { with(NotificationPreferencesDefinition) { create(it) } }
        module.single<DiscoveryPreferences> { with(DiscoveryPreferencesDefinition) { create(it) } }
        module.single<FeatureFlagPreferences>(definition = CreateFeatureFlagPreferences)
        module.single<FeatureFlagWithPasswordPreferences>(definition = CreateFeatureFlagWithPasswordPreferences)
        module.single<Analytics>(definition = CreateAnalytics)
        module.single<AppsFlyerAnalytics>(definition = CreateAppsFlyerAnalytics)
        module.single<RemoteConfig>(definition = remoteConfigDefinition)
        // As a single, one database object is shared by every loader and use case that injects it.
        module.single<FoodDatabase>(definition = foodDatabaseDefinition)
        module.single<ManagedProductCategoryLoader>(definition = managedProductCategoryLoaderDefinition)
        module.single<ManagedProductLoader>(definition = managedProductLoaderDefinition)
        // This is a factory, so each injection gets a new use case. Any single it depends on is
        // still the shared instance.
        module.factory<LoadShoppingListNamesUseCase>(definition = loadShoppingListNamesUseCaseDefinition)
        module.single<DataMigrationManager>(definition = dataMigrationManagerDefinition)
        module.single<ApplicationPreferences>(definition = applicationPreferencesDefinition)
        module.single<MainRouter>(definition = mainRouterDefinition)
        module.single<SplashRouter>(definition = splashRouterDefinition)
        module.single<StoreReviewManager>(definition = storeReviewManagerDefinition)
        module.single<AppVersionManager>(definition = appVersionManagerDefinition)
        // View models are factories, so each request gets its own instance. A single would carry
        // one screen's state into the next.
        module.factory<MainViewModel>(definition = MainViewModelDefinition)
        module.factory<SplashViewModel>(definition = SplashViewModelDefinition)
        // The session is a single, so every component that injects it shares one object.
        module.single<ApplicationSession>(definition = ApplicationSessionDefinition)
        module.single<NetworkCall>(definition = NetworkCallDefinition)
        module.single<HostFactory>(definition = HostFactoryDefinition)
        module.single<TraceIdInterceptor>(definition = TraceIdInterceptorDefinition)
        // Koin keys bindings by class, and the List's element type is erased. The qualifier is
        // therefore what identifies this list. A consumer must request it with the identical name
        // string, or resolution fails.
        module.single<List<Interceptor>>(named("default interceptors"), definition = InterceptorsDefinition)
        module.single<HttpClientFactoryConfiguration>(definition = HttpClientConfigurationDefinition)
        // Unlike the HTTP configuration above it, the Glide client factory is rebuilt on every
        // request.
        module.factory<GlideHttpClientFactory>(definition = GlideHttpClientFactoryDefinition)
        module.single<MessagingLoginWebApiFactory>(definition = MessagingLoginWebApiFactoryDefinition)
        module.single<MessagingMainWebApiFactory>(definition = MessagingMainWebApiFactoryDefinition)
        module.single<MessagingWebService>(definition = MessagingWebServiceDefinition)
        module.factory<BottomDialogViewModel>(definition = BottomDialogViewModelDefinition)
        module.factory<UpdateProductCategories>(definition = UpdateProductCategoriesDefinition)
        module.factory<MigrateCustomProductsToManagedUseCase>(definition = MigrateCustomProductsToManagedUseCaseDefinition)
        module.factory<MigrateCategoriesCustomToManagedUseCase>(definition = MigrateCategoriesCustomToManagedUseCaseDefinition)
        module.factory<AddNewCategoriesToPreferredCategoryOrderUseCase>(definition = AddNewCategoriesToPreferredCategoryOrderUseCaseDefinition)
        module.factory<MigrateLoginSharedPreferencesUseCase> { with(MigrateLoginSharedPreferencesUseCaseDefinition) { create(it) } }
        // ClipboardManager is a factory, so each request runs the definition again instead of
        // reusing an earlier result.
        module.factory<ClipboardManager> { with(ClipboardManagerDefinition) { create(it) } }
        module.factory<ClipboardController> { with(ClipboardControllerDefinition) { create(it) } }
        module.factory<ResourceProvider> { with(ResourceProviderDefinition) { create(it) } }
        module.factory<UserLoggingUseCase> { with(UserLoggingUseCaseDefinition) { create(it) } }
        // Unlike the factories just above, the preferences controller is a single, so every user
        // reads and writes through one object.
        module.single<SharedPreferencesController> { with(SharedPreferencesControllerDefinition) { create(it) } }
        // As a single, this one scope lives as long as the Koin container, so work launched in it
        // is not tied to any screen. Injection sites must use exactly this name.
        module.single<CoroutineScope>(named("APPLICATION_COROUTINE_SCOPE")) { with(CoroutineScopeDefinition) { create(it) } }
        module.factory<ResolveActionCodeUseCase> { with(ResolveActionCodeUseCaseDefinition) { create(it) } }
        module.single<EmailVerificationService> { with(EmailVerificationServiceDefinition) { create(it) } }
        module.single<ResetPasswordService> { with(ResetPasswordServiceDefinition) { create(it) } }
        // The router is a single while the view model below is a factory, so each new password
        // view model shares the same router.
        module.single<NewPasswordRouter> { with(NewPasswordRouterDefinition) { create(it) } }
        module.factory<NewPasswordViewModel> { with(NewPasswordViewModelDefinition) { create(it) } }
        module.factory<ShouldPresentPRPGPromoUseCase> { with(ShouldPresentPRPGPromoUseCaseDefinition) { create(it) } }
        // One DeeplinkMode instance is shared for the container's life by everything that injects
        // it.
        module.single<DeeplinkMode> { with(DeeplinkModeDefinition) { create(it) } }
        // Media
        module.single<SimpleCache>(named("preload-cache")) { with(SimpleCacheDefinition) { create(it) } }
        // ExoPlayer lets only one SimpleCache use a given folder at a time, so each cache is a
        // single. The two names keep the preload and download caches as separate bindings of one
        // type.
        module.single<SimpleCache>(named("download-cache"), definition = CreateDownloadCache)
        // This shares the preload-cache name with the factory below but differs in type. Koin keys
        // on both type and qualifier, so the two do not clash.
        module.single<CacheDataSource>(named("preload-cache"), definition = CreatePreloadCacheDataSource)
        module.single<CacheDataSource.Factory>(named("preload-cache"), definition = CreatePreloadCacheDataSourceFactory)
        // This has no qualifier, so it is the only binding a plain request for
        // HlsMediaSource.Factory can find.
        module.single<HlsMediaSource.Factory>(definition = CreatePreloadHlsMediaSourceFactory)
        // This is the second CacheDataSource.Factory binding. A request for this type without a
        // name matches neither of the two.
        module.single<CacheDataSource.Factory>(named("download-cache"), definition = CreateDownloadCacheDataSourceFactory)
        // As a single, one DownloadManager exists per container, built on first request rather
        // than when the module loads.
        module.single<DownloadManager>(definition = CreateDownloadManager)
        // Firebase
        module.single<CrashlyticsConfigureUseCase>(definition = CreateCrashlyticsConfigureUseCase)
        // Camera Battery
        module.factory<CameraBatteryCardViewModel>(definition = CreateCameraBatteryCardViewModel)
        // Both camera battery bindings are factories, so every request builds a new object and
        // neither is reused between requests.
        module.factory<GetCameraBatteryCardUseCase>(definition = CreateGetCameraBatteryCardUseCase)
    }
}
