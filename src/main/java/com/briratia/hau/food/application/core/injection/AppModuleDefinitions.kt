/*
 * Koin definition lambdas, each building one object when Koin runs it, with dependencies resolved
 * by type through get() and the Android context through androidContext(). The lambdas fix only how
 * an object is built; whether it is shared or rebuilt depends on how a module registers it. A
 * get() with no matching definition among the loaded modules fails when the lambda runs.
 */
package com.briratia.hau.food.application.core.injection

import android.content.Context
import android.telephony.TelephonyManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.application.core.SharedPreferencesController
import com.briratia.hau.food.application.core.repository.DataMigrationManager
import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.application.main.business.AppVersionManager
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.notification.view.NotificationChannelManager
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductCategoryLoader
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductLoader
import com.briratia.hau.food.feature.shoppinglist.usecases.LoadShoppingListNamesUseCase
import com.briratia.hau.food.feature.splash.router.SplashRouter
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

// The definitions AppModuleConfig names for which no definition object existed.

internal val remoteConfigDefinition: Definition<RemoteConfig> = { RemoteConfig(get(), get()) }

// Built once: AppModuleConfig registers it as single.
internal val foodDatabaseDefinition: Definition<FoodDatabase> = { FoodDatabase.build(androidContext()) }

internal val managedProductCategoryLoaderDefinition: Definition<ManagedProductCategoryLoader> = {
    ManagedProductCategoryLoader(androidContext())
}

/**
 * The TelephonyManager is looked up from the context each time this lambda runs and is passed
 * alongside the context.
 */
internal val managedProductLoaderDefinition: Definition<ManagedProductLoader> = {
    ManagedProductLoader(androidContext(), androidContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
}

internal val loadShoppingListNamesUseCaseDefinition: Definition<LoadShoppingListNamesUseCase> = {
    LoadShoppingListNamesUseCase(get())
}

/**
 * Seventeen arguments are resolved by type and the context goes seventh; their order must follow
 * the constructor's, and any type without a definition fails when this runs.
 */
internal val dataMigrationManagerDefinition: Definition<DataMigrationManager> = {
    DataMigrationManager(
        get(), get(), get(), get(), get(), get(), androidContext(), get(), get(),
        get(), get(), get(), get(), get(), get(), get(), get(), get(),
    )
}

/**
 * Needs a SharedPreferencesController definition; the preferences wrap its application field.
 */
internal val applicationPreferencesDefinition: Definition<ApplicationPreferences> = {
    ApplicationPreferences(get<SharedPreferencesController>().application)
}

/**
 * The routers take no dependencies; how often they are rebuilt depends only on their registration.
 */
internal val mainRouterDefinition: Definition<MainRouter> = { MainRouter() }

internal val splashRouterDefinition: Definition<SplashRouter> = { SplashRouter() }

internal val storeReviewManagerDefinition: Definition<StoreReviewManager> = { StoreReviewManager(get(), get()) }

/**
 * A new AppUpdateManager is made from the context each time this runs, and the manager wraps it.
 */
internal val appVersionManagerDefinition: Definition<AppVersionManager> = {
    AppVersionManager(AppUpdateManagerFactory.create(androidContext()))
}

/**
 * The context plus three dependencies resolved by type.
 */
internal val notificationHandlerDefinition: Definition<NotificationHandler> = {
    NotificationHandler(androidContext(), get(), get(), get())
}

internal val notificationChannelManagerDefinition: Definition<NotificationChannelManager> = {
    NotificationChannelManager(androidContext())
}
