/*
 * Sets up the app process at start: it initializes date-time support and logging, starts Koin
 * dependency injection, runs the startup tasks, and then fully initializes the Facebook SDK. The
 * class is itself a coroutine scope on the main dispatcher, tied to one Job. Startup work and
 * language-change migrations are launched as children of that Job. Every dependency is looked up
 * in Koin's scope, so setupKoin must run before executeLaunchTasks and before any lazy property is
 * read.
 */
package com.briratia.hau.food

import android.app.Application
import android.content.res.Configuration
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.jakewharton.threetenabp.AndroidThreeTen
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.getLanguageAndRegion
import com.briratia.hau.food.application.core.injection.modules
import com.briratia.hau.food.application.core.repository.DataMigrationManager
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.login.business.RenewPassportCommand
import com.briratia.hau.food.feature.notification.view.NotificationChannelManager
import com.briratia.hau.food.feature.payment.business.playstore.GooglePlayStoreClient
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.storage.usecase.ScheduleStorageNotificationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import java.util.Locale
import kotlin.coroutines.CoroutineContext

open class FoodApplication : Application(), CoroutineScope{
    /**
     * Parent of every coroutine launched here; it is never cancelled itself, so the scope lives as
     * long as the process.
     */
    private val job = Job()
    /**
     * Main plus job: launched blocks run on the main thread unless they switch dispatcher
     * themselves.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCreate() {
        super.onCreate()
        // Comes first so that ThreeTen date-time types are ready before logging, Koin or any task
        // touches them.
        AndroidThreeTen.init(this)

        Log.init(this)
        Log.i("Version code: 230104501. Version name: 01.045.01")

        launch()

        FacebookSdk.fullyInitialize()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // Only the running coroutines are cancelled; the scope (also Koin's application scope) stays
        // usable for later launches, such as the language migration.
        job.cancelChildren()
    }

    /**
     * Open hook; an override that skips setupKoin leaves every later getKoinScope lookup without a
     * started container.
     */
    protected open fun launch() {
        setupKoin()
        executeLaunchTasks()
    }

    protected open fun setupKoin() {
        startKoin {
            androidContext(this@FoodApplication)
            modules(modules)
        }
    }

    private fun setupAppsFlyer() {

        // The listener only logs; the safe calls mean null attribution or conversion maps log
        // nothing.
        val conversionDataListener = object: AppsFlyerConversionListener {
            override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
                attributionData?.forEach { attr ->
                    Log.d("AppsFlyer: onAppOpen_attribute: ${attr.key} = ${attr.value}")
                }
            }

            override fun onAttributionFailure(error: String?) {
                Log.e("AppsFlyer: error onAttributionFailure :  $error")
            }

            override fun onConversionDataFail(error: String?) {
                Log.e("AppsFlyer: error onAttributionFailure :  $error")
            }

            override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                conversionData?.forEach { attr ->
                    Log.i("AppsFlyer: conversion_attribute:  ${attr.key} = ${attr.value}")
                }
            }

        }

        // The listener is registered in init, which has to come before start begins tracking.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionDataListener, this)
        AppsFlyerLib.getInstance().start(this)
    }

    protected fun executeLaunchTasks(){

        // Remote config loads in its own coroutine, so the tasks below do not wait for it.
        launch {
            remoteConfig.initialize()
        }
        notificationChannelManager.createNotificationChannels()
        setupAppsFlyer()
        getKoinScope().get<GooglePlayStoreClient>().connect()

        // Each command or use case is invoked as a function in its own coroutine, so they start
        // without waiting on one another.
        launch { getKoinScope().get<RenewPassportCommand>()() }
        launch { getKoinScope().get<DownloadSubscriptionsUseCase>()() }

        // Applies the stored setting again at start, so analytics matches what isAnalyticsEnabled
        // reports.
        analyticsRepository.enableAnalytics(analyticsRepository.isAnalyticsEnabled())

        launch { getKoinScope().get<ScheduleStorageNotificationUseCase>()() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        Log.d("onConfigurationChanged")
        // This runs on every configuration change, not only language changes;
        // handleLanguageChanged receives the current default locale's language and region.
        launch {
            dataMigrationManager.handleLanguageChanged(Locale.getDefault().getLanguageAndRegion())
        }
    }

    /**
     * Each SYNCHRONIZED lazy resolves its dependency once, on first use, from an already started
     * Koin scope.
     */
    private val dataMigrationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<DataMigrationManager>()
    }

    private val notificationChannelManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<NotificationChannelManager>()
    }

    private val analyticsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AnalyticsRepository>()
    }

    private val remoteConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<RemoteConfig>()
    }
}
