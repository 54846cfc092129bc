/*
 * Assembles the app's list of Koin modules. Most private modules here are thin wrappers: the
 * module block hands its Module to a configuration function defined elsewhere, which adds the
 * definitions. The tutorial and analytics modules declare theirs inline, and the exported list
 * mixes these with modules declared in other files.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.core.analytics.preferences.AnalyticsPreferences
import com.briratia.hau.food.core.injection.coreModule
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.consent.usecase.LogAppsFlyerMarketingConsentUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

private val productModule = module {
    // module runs this block with the new Module as receiver, and passing this lets ProductModule
    // register into it; the wrappers below that pass this work the same way.
    ProductModule(this)
}

private val loginTeaserModule = module {
    LoginTeaserModuleLambda(this)
}

private val appModule = module {
    AppModuleConfig(this)
}

private val tutorialModule = module {
    // The tutorial routers, preferences and repository are singles; the two view models get one
    // instance per owner.
    single(definition = TutorialRouterDefinition)
    single(definition = NewTutorialRouterDefinition)
    viewModel(definition = TutorialViewModelDefinition)
    viewModel(definition = NewTutorialViewModelDefinition)
    single(definition = TutorialPreferencesDefinition)
    single(definition = TutorialRepositoryDefinition)
}

private val profileModule = module {
    ProfileModuleConfig(this)
}

private val profilingModule = module {
    ProfilingModuleConfig(this)
}

private val analyticsModule = module {
    // Needs a SharedPreferencesController from some loaded module; built once, on the first
    // request.
    single { AnalyticsPreferences(get<SharedPreferencesController>().analytics) }
    // Four dependencies are resolved by type on the first request, and that one instance is reused
    // after that.
    single { AnalyticsRepository(get(), get(), get(), get()) }
    // A new use case is built on every injection, each given the context registered at Koin
    // startup.
    factory {
        LogAppsFlyerMarketingConsentUseCase(androidContext())
    }
}

private val optionSelectionModule = module {
    OptionSelectionModuleLambda(this)
}

private val featureFlagModule = module {
    FeatureFlagModuleDefinition(this)
}

private val synonymModule = module {
    SynonymModule(this)
}

private val subscriptionModule = module {
    SubscriptionModuleBlock(this)
}

private val productUsageModule = module {
    ProductUsageModuleBlock()
}

private val cameraCalibrationModule = module {
    CameraCalibrationModuleBlock(this)
}

private val consentChangeModule = module {
    ConsentChangeModuleDefinition(this)
}

private val appWidgetModule = module {
    AppWidgetModuleInit(this)
}

private val cameraWelcomeModule = module {
    CameraWelcomeModule(this)
}

private val tagModule = module {
    TagModuleDefinitions(this)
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
