/*
 * Drives app startup from the splash screen. start first compares the installed version with the
 * remote minimum and, if it is too old, routes to the force-update screen and stops. Otherwise it
 * returns a LiveData whose first state shows progress only when a version update is pending. It
 * then launches a coroutine that refreshes local data, runs the version update, and publishes the
 * result as a one-off event. Last, it replaces the screen state, adding the custom-products
 * notice, and navigates onward through the inherited login-route logic.
 */
package com.briratia.hau.food.feature.splash.business

import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.getLanguageAndRegion
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.repository.DataMigrationManager
import com.briratia.hau.food.application.core.repository.VersionUpdateResult
import com.briratia.hau.food.application.core.utils.compareVersionTo
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.LoginRouteBaseViewModel
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.splash.router.SplashRouter
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Several constructor parameters are only forwarded to LoginRouteBaseViewModel, while router stays
 * public so callers can reach it.
 */
class SplashViewModel(
    private val loginRepository: LoginRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val dataMigrationManager: DataMigrationManager,
    private val remoteConfig: RemoteConfig,
    tutorialRepository: TutorialRepository,
    applicationPreferences: ApplicationPreferences,
    consentChangeRepository: ConsentChangeRepository,
    val router: SplashRouter,
    getToKnowPreferences: GetToKnowPreferences,
    private val telephonyManager: TelephonyManager
) : LoginRouteBaseViewModel(
    loginRepository,
    tutorialRepository,
    consentChangeRepository,
    applicationPreferences,
    shoppingListRepository,
    router,
    getToKnowPreferences
) {

    /**
     * Written once per successful start, after the update completes; outside code gets it only
     * through the read-only getter below.
     */
    private val versionUpdateResultLiveData = SingleLiveEvent<VersionUpdateResult>()

    val versionUpdateResultObservable: SingleLiveEvent<VersionUpdateResult>
        get() = versionUpdateResultLiveData

    /**
     * Checks if the currently installed app version is lower than the minimum app version
     * from the remote config.
     *
     * @return `true` if the installed version is lower, else `false`.
     */
    private fun checkForOutdatedApp(): Boolean {
        val remoteConfigVersionName = remoteConfig.minAppVersionName
        val currentVersionName = "01.045.01"

        Log.d("Current app version: $currentVersionName | Minimum app version $remoteConfigVersionName")

        // A negative comparison means the installed version is older than the required minimum, so
        // any negative result forces the update screen.
        return currentVersionName.compareVersionTo(remoteConfigVersionName) < 0
    }

    private fun didConvertCustomProducts(updateResult: VersionUpdateResult): Boolean {
        // Only these two result types carry a transformed-product count. A count of zero, or any
        // other result type, yields false and hides the notice.
        return (updateResult is VersionUpdateResult.UpdatePerformed && updateResult.numberOfTransformedCustomProducts > 0) ||
                (updateResult is VersionUpdateResult.UpdatePerformedReinitNeeded && updateResult.numberOfTransformedCustomProducts > 0)
    }

    private suspend fun updateApp(): VersionUpdateResult {
        // Get language/region code and country code (SIM country, falling back to the default locale)
        val localeCode = Locale.getDefault().getLanguageAndRegion()
        // An empty SIM country, as on a device without a SIM, becomes null so the default locale's
        // country is used. A SIM value of "de" becomes "DE".
        val countryCode = telephonyManager.simCountryIso.uppercase(Locale.ROOT)
            .ifEmpty { null } ?: Locale.getDefault().country

        // Local data is refreshed for this locale and country before the version update runs. Its
        // return value is not used.
        dataMigrationManager.updateLocalData(localeCode, countryCode)
        return dataMigrationManager.handleVersionUpdate("01.045.01")
    }

    /**
     * Starts the app and initiates the update progress, then navigates to the initial screen.
     *
     * @return [LiveData] instance with the current loading screen state.
     */
    fun start(shareToken: String?, ongoingUserAccountUpgrade: Boolean, loginTeaserController: LoginTeaserController): LiveData<InitialLoadingScreenState> {
        if (checkForOutdatedApp()) {
            router.presentForceUpdateScreen()
            // The early return skips the coroutine, so no migration runs and no navigation happens
            // here.
            return MutableLiveData(InitialLoadingScreenState(false, false))
        }

        // The notice starts hidden because the update result is not yet known.
        return MutableLiveData(
            InitialLoadingScreenState(
                showProgressIndicator = dataMigrationManager.isVersionUpdateRequired("01.045.01"),
                showCustomProductsMatchedNotice = false
            )
        ).also {
            // Run the version update within [viewModelScope] to strictly bind it to the lifecycle of this
            // [ViewModel] and close all running jobs.
            viewModelScope.launch {
                val updateResult = updateApp()
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                versionUpdateResultLiveData.value = updateResult
                // The update check is queried again after handleVersionUpdate, so the progress
                // flag reflects the state after the update.
                val splashScreenResult = InitialLoadingScreenState(
                    showProgressIndicator = dataMigrationManager.isVersionUpdateRequired("01.045.01"),
                    showCustomProductsMatchedNotice = didConvertCustomProducts(updateResult)
                )
                // The new state goes into the same LiveData instance that start returned, so
                // observers that are already attached receive it.
                it.updateNow { splashScreenResult }

                // Navigation waits until the update has finished and the state is published,
                // whatever the update result was.
                navigateToInitialScreen(shareToken, ongoingUserAccountUpgrade, loginTeaserController)
            }
        }
    }
}
