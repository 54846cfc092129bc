package com.briratia.hau.food.application.core.injection

import android.annotation.SuppressLint
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import com.briratia.hau.food.core.injection.coreModule
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences
import com.briratia.hau.food.feature.consent.usecase.LogAppsFlyerMarketingConsentUseCase
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

private val shoppingListModule = module {
    viewModelOf(::ShoppingListViewModel)
}

private val productModule = module {
    viewModelOf(::ProductDetailViewModel)
}

@SuppressLint("VisibleForTests")
private val loginModule = module {
    // The Boolean comes from the parameters passed at injection, taken by position, so callers
    // must supply it with parametersOf; injecting without it fails at resolution.
    viewModel { (cameFromDeeplink: Boolean) -> LoginViewModel(cameFromDeeplink, get(), get()) }
    // The explicit type argument is needed because the property access gives get() no expected
    // type to infer from.
    single { LoginPreferences(get<SharedPreferencesController>().login) }
    single { LoginRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { EmailLoginHandler(get(), get()) }
    single { AppleLoginHandler(get(), get()) }
    // androidContext() throws if Koin was started without a context.
    single { UsernamePasswordHandler(get(), get(), androidContext()) }
    single { GoogleLoginClient() }
    viewModel { ForgotPasswordViewModel(get(), get()) }
    // params.get() reads from the parameters passed at injection, not the container, so this view
    // model can't be resolved without them.
    viewModel { params -> ResetPasswordViewModel(params.get(), get()) }
}

private val loginTeaserModule = module {
    // Parameters are taken by position: the LoginTeaserState first, then the Boolean. Passing them
    // in the other order fails at resolution.
    viewModel { (loginTeaserState: LoginTeaserState, cameFromDeeplink: Boolean) ->
        LoginTeaserViewModel(loginTeaserState, cameFromDeeplink, get(), get())
    }
    single { LoginTeaserPreferences(get<SharedPreferencesController>().loginTeaser) }
    single { LoginTeaserRepository(get()) }
}

private val appModule = module {
    single { NotificationHandler(androidContext(), get(), get(), get()) }
    viewModelOf(::MainViewModel)
    singleOf(::MainNavigator)
    singleOf(::CurrentTokenRepository)
    single { RemoteConfig(get(), get()) }
}

private val inventoryModule = module {
    viewModelOf(::InventoryViewModel)
}

private val tutorialModule = module {
    viewModel { TutorialViewModel(get()) }
}

private val profileModule = module {
    viewModelOf(::ProfileViewModel)
}

private val profilingModule = module {
    singleOf(::ProfilingRepository)
}

private val analyticsModule = module {
    single { AnalyticsPreferences(get<SharedPreferencesController>().analytics) }
    single { AnalyticsRepository(get(), get(), get(), get()) }
    // A new use case is built on every injection, each given the context registered at Koin
    // startup.
    factory {
        LogAppsFlyerMarketingConsentUseCase(androidContext())
    }
}

private val shoppingListItemDetailModule = module {
    viewModelOf(::ShoppingListItemDetailViewModel)
}

private val optionSelectionModule = module {
    viewModelOf(::OptionSelectionViewModel)
}

private val featureFlagModule = module {
    // A factory rather than a viewModel definition, so each injection builds a new instance that
    // is not kept in a ViewModelStore.
    factoryOf(::FeatureFlagViewModel)
    single { FeatureFlagPreferences(get<SharedPreferencesController>().featureFlags) }
    single { FeatureFlagRepository(get(), get(), get()) }
}

private val storageModule = module {
    // Each implementation is one shared instance, resolvable both by its own type and by the bound
    // interface.
    singleOf(::ShoppingListItemsRepositoryImpl) { bind<ShoppingListItemsRepository>() }
    singleOf(::PersonalProductsRepositoryImpl) { bind<PersonalProductsRepository>() }
    singleOf(::ProductAliasesRepositoryImpl) { bind<ProductAliasesRepository>() }
    singleOf(::CompartmentRepositoryImpl) { bind<CompartmentRepository>() }
    singleOf(::InventoryRepositoryImpl) { bind<InventoryRepository>() }
    singleOf(::ShoppingListItemCollectorImpl) { bind<ShoppingListItemCollector>() }
    // Single, so everyone injecting ShoppingListItemCollector.Event shares this one instance and
    // sees the same state.
    singleOf(::ShoppingListItemCollectorStateEvent) { bind<ShoppingListItemCollector.Event>() }
}

private val baseModule = module {
    factoryOf(::RestoredState)
    factoryOf(::ExceptionHandler)
    factoryOf(::ToastHandler)
    factoryOf(::NavEntryDecoratorHolder)
    factoryOf(::PermissionHandler)
}

private val sharingModule = module {
    factoryOf(::ProductSharingHandler) { bind<SharingHandler>() }
    factoryOf(::ProductSharingViewModel)
}

private val synonymModule = module {
    factoryOf(::ProductSynonymViewModel)
}

private val searchModule = module {
    viewModelOf(::ProductSearchViewModel)
    viewModelOf(::EnterAliasViewModel)
    viewModelOf(::ProductCategorizationViewModel)
    factory {
        VoiceToSearchViewModel(
            voiceToSearchHandler = getKoin().getOrNull(),
        )
    }
}

private val localNotificationModule = module {
    single { NotificationPreferences(get<SharedPreferencesController>().notification) }
    singleOf(::NotificationRepository)
    singleOf(::ExpiryNotificationHandler) { bind<ExpiryNotificationHandler>() }
}

private val cameraModule = module {
    singleOf(::CameraBlackBoxProvider)
    single { CameraPreferences(get<SharedPreferencesController>().camera) }
    singleOf(::CameraRepository)
    viewModelOf(::CameraViewModel)
    viewModelOf(::CameraLiveViewModel)
    viewModelOf(::CameraFailureModel)
}

private val paymentModule = module {
    singleOf(::PaymentBannerRepository)
}

private val householdInfoModule = module {
    single { HouseholdInfoPreferences(get<SharedPreferencesController>().householdInfo) }
    singleOf(::HouseholdInfoRepository)
}

private val cameraOnboardingModule = module {
    viewModelOf(::CameraOnboardingViewModel)
}

private val subscriptionModule = module {
    factoryOf(::DisabledSubscriptionHandler)
    viewModelOf(::SubscriptionViewModel)
    singleOf(::SubscriptionRepository)
    singleOf(::SubscriptionPreferences)
}

private val bannerModule = module {
    singleOf(::BannerPreferences)
    singleOf(::BannerRepository)
}

private val productImagesModule = module {
    viewModelOf(::ProductImagesViewModel)
}

private val productUsageModule = module {
    viewModelOf(::ProductUsageViewModel)
    viewModelOf(::ProductUsageStorageViewModel)
}

private val cameraCalibrationModule = module {
    viewModelOf(::CameraCalibrationViewModel)
}

private val consentChangeModule = module {
    single { ConsentChangePreferences(get<SharedPreferencesController>().consent) }
    single { ConsentChangeRepository(get(), get()) }
    viewModelOf(::ConsentChangeViewModel)
}

private val appWidgetModule = module {
    singleOf(::AppWidgetRepository)
    singleOf(::ExpiringSoonWidgetRepository)
}

private val applianceSalesModule = module {
    viewModelOf(::ApplianceSalesViewModel)
}

private val getToKnowModule = module {
    viewModelOf(::FoodManagerGetToKnowViewModel)
}

private val cameraWelcomeModule = module {
    viewModelOf(::CameraWelcomeViewModel)
}

private val tagModule = module {
    viewModelOf(::TagViewModel)
}

/**
 * Koin loads these modules in list order. Where two modules define the same type and overriding is
 * allowed, the later one wins, so buildVariantModule, added last, takes precedence.
 */
val modules: List<Module> = listOf(
    shoppingListModule,
    productModule,
    loginModule,
    loginTeaserModule,
    appModule,
    inventoryModule,
    tutorialModule,
    profileModule,
    profilingModule,
    coreModule,
    analyticsModule,
    shoppingListItemDetailModule,
    optionSelectionModule,
    featureFlagModule,
    storageModule,
    baseModule,
    sharingModule,
    synonymModule,
    searchModule,
    localNotificationModule,
    cameraModule,
    paymentModule,
    householdInfoModule,
    cameraOnboardingModule,
    subscriptionModule,
    bannerModule,
    productImagesModule,
    productUsageModule,
    cameraCalibrationModule,
    consentChangeModule,
    applianceSalesModule,
    developerSettingsModule,
    getToKnowModule,
    cameraWelcomeModule,
    appWidgetModule,
    tagModule,
) + buildVariantModule
