/*
 * Holds the editable consent choices of the settings screen as LiveData and writes them back on
 * save. During construction it reads the analytics, marketing and Crashlytics flags from
 * AnalyticsRepository into a set of checked items and derives the checked headers from them.
 * Header and item toggles then rebuild both sets through updateNow. onSave pushes the checked
 * items to AnalyticsRepository, marks the tutorial and the new consent changes as shown, and
 * reconfigures Crashlytics. It then either goes back or opens the initial screen through the
 * inherited navigation.
 */
package com.briratia.hau.food.feature.consent.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.analytics.CrashlyticsConfigureUseCase
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.router.ConsentSettingsRouter
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.LoginRouteBaseViewModel
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class ConsentSettingsViewModel(
    private val router: ConsentSettingsRouter,
    private val analyticsRepository: AnalyticsRepository,
    private val tutorialRepository: TutorialRepository,
    private val consentChangeRepository: ConsentChangeRepository,
    loginRepository: LoginRepository,
    applicationPreferences: ApplicationPreferences,
    shoppingListRepository: ShoppingListRepository,
    getToKnowPreferences: GetToKnowPreferences,
    private val crashlyticsConfigureUseCase: CrashlyticsConfigureUseCase
) : LoginRouteBaseViewModel(
    loginRepository, tutorialRepository, consentChangeRepository,
    applicationPreferences, shoppingListRepository, router, getToKnowPreferences
) {

    data class ViewState(
        val checkedHeaders: Set<ConsentSettings.Header>,
        val checkedItems: Set<ConsentSettings.Item>
    )

    /**
     * Declared above the init block so that it is already initialized when loadAnalyticsState
     * runs; Kotlin runs initializers in source order. Both sets start empty.
     */
    private val viewStateSubject =
        MutableLiveData(ViewState(checkedHeaders = emptySet(), checkedItems = emptySet()))
    /**
     * The same object exposed read-only; onSave reads its current value to decide what to store.
     */
    val viewState = viewStateSubject as LiveData<ViewState>

    init {
        loadAnalyticsState()
    }

    private fun loadAnalyticsState() {
        viewStateSubject.updateNow { currentState ->
            val checkedItems = currentState.checkedItems.toMutableSet()
            val checkedHeaders = currentState.checkedHeaders.toMutableSet()
            // AppsFlyerRequired is never added here, so the Required header is never checked after
            // loading.
            if (analyticsRepository.isAnalyticsEnabled()) {
                checkedItems.add(ConsentSettings.Item.GoogleAnalytics)
            }
            if (analyticsRepository.isAppsFlyerMarketingEnabled()) {
                checkedItems.add(ConsentSettings.Item.AppsFlyerMarketing)
            }
            if (analyticsRepository.isCrashlyticsEnabled()) {
                checkedItems.add(ConsentSettings.Item.FirebaseCrashlytics)
            }
            // At load a header counts as checked only when all of its items are. For example,
            // analytics on but Crashlytics off leaves Analytics unchecked.
            if (checkedItems.containsAll(ConsentSettings.Header.Analytics.items)) {
                checkedHeaders.add(ConsentSettings.Header.Analytics)
            }
            if (checkedItems.containsAll(ConsentSettings.Header.Marketing.items)) {
                checkedHeaders.add(ConsentSettings.Header.Marketing)
            }
            currentState.copy(
                checkedHeaders = checkedHeaders,
                checkedItems = checkedItems
            )
        }
    }

    fun onBack() {
        router.goBack()
    }

    fun onHeaderToggled(toggledHeader: ConsentSettings.Header) {
        viewStateSubject.updateNow { currentState ->
            val checkedHeaders = currentState.checkedHeaders.toMutableSet()
            val checkedItems = currentState.checkedItems.toMutableSet()
            // A header toggle forces all of its items to the header's new state. For example,
            // turning Analytics on with only Crashlytics checked also adds GoogleAnalytics.
            if (checkedHeaders.contains(toggledHeader)) {
                // Switching off
                checkedHeaders.remove(toggledHeader)
                toggledHeader.items.forEach { checkedItems.remove(it) }
            } else {
                // Switching on
                checkedHeaders.add(toggledHeader)
                toggledHeader.items.forEach { checkedItems.add(it) }
            }
            ViewState(
                checkedHeaders = checkedHeaders,
                checkedItems = checkedItems
            )
        }
    }

    fun onItemToggled(toggledItem: ConsentSettings.Item) {
        viewStateSubject.updateNow { currentState ->
            val checkedItems = currentState.checkedItems.toMutableSet()
            if (checkedItems.contains(toggledItem)) {
                // Switching off
                checkedItems.remove(toggledItem)
            } else {
                // Switching on
                checkedItems.add(toggledItem)
            }
            // Here a header counts as checked when any one of its items is, unlike at load. For
            // example, unchecking GoogleAnalytics while Crashlytics stays on keeps Analytics
            // checked.
            ViewState(
                checkedHeaders = ConsentSettings.headers.filter { header ->
                    header.items.any { checkedItems.contains(it) }
                }.toSet(),
                checkedItems = checkedItems
            )
        }
    }

    /**
     * With goBack true the previous screen is shown; otherwise the initial screen is opened with
     * no upgrade required.
     */
    fun onSave(shareToken: String?, goBack: Boolean) {
        // If the value is null, the empty set is used and every flag below is stored as off.
        val checkedItems = viewState.value?.checkedItems ?: emptySet()
        analyticsRepository.enableAnalytics(checkedItems.contains(ConsentSettings.Item.GoogleAnalytics))
        analyticsRepository.enableMarketing(checkedItems.contains(ConsentSettings.Item.AppsFlyerMarketing))
        tutorialRepository.setTutorialShown(true)
        // Inside run, newConsentChanges resolves against the repository, so the repository's
        // current changes are recorded as shown.
        consentChangeRepository.run {
            setShownConsentChanges(newConsentChanges)
        }
        // The Crashlytics flag is written before crashlyticsConfigureUseCase is invoked.
        analyticsRepository.setCrashlyticsEnabled(checkedItems.contains(ConsentSettings.Item.FirebaseCrashlytics))
        crashlyticsConfigureUseCase()
        if (goBack) {
            onBack()
        } else {
            // Launched in viewModelScope, so the navigation is cancelled if the view model is
            // cleared first. The LoginTeaserController is built from the global Koin instance.
            viewModelScope.launch {
                navigateToInitialScreen(
                    shareToken = shareToken,
                    upgradeRequired = false,
                    loginTeaserController = LoginTeaserController(KoinJavaComponent.getKoin())
                )
            }
        }
    }

    // region Navigation

    fun setNavController(navController: NavController?) {
        // Passes the controller on to the router, even when it is null; the router carries out
        // goBack and the screen navigation.
        router.setNavController(navController)
    }

    // endregion
}
