/*
 * Handles the user's choice on the consent screen: accepting or declining all sets the analytics,
 * marketing and crash-reporting switches the same way, marks the tutorial and all pending consent
 * changes as shown, then starts navigation to the initial screen through the inherited login
 * routing. Personalizing opens the settings screen instead. The same router and repositories are
 * handed to LoginRouteBaseViewModel, so all of its navigation also goes through ConsentRouter,
 * which cannot move until setNavController has been called.
 */
package com.briratia.hau.food.feature.consent.business

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.consent.router.ConsentRouter
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.business.LoginRouteBaseViewModel
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent

class ConsentViewModel(
    private val consentRouter: ConsentRouter,
    private val tutorialRepository: TutorialRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val consentChangeRepository: ConsentChangeRepository,
    loginRepository: LoginRepository,
    applicationPreferences: ApplicationPreferences,
    shoppingListRepository: ShoppingListRepository,
    getToKnowPreferences: GetToKnowPreferences,
    ) : LoginRouteBaseViewModel(
    loginRepository,
    tutorialRepository,
    consentChangeRepository,
    applicationPreferences,
    shoppingListRepository,
    consentRouter,
    getToKnowPreferences
) {

    fun onAcceptAll(shareToken: String?) {
        // These writes finish before the coroutine is launched, so they are stored before
        // navigateToInitialScreen runs. Afterwards newConsentChanges is empty and
        // consentChangeMode returns false.
        tutorialRepository.setTutorialShown(true)
        consentChangeRepository.setShownConsentChanges(consentChangeRepository.newConsentChanges)
        analyticsRepository.enableAnalytics(true)
        analyticsRepository.enableMarketing(true)
        analyticsRepository.setCrashlyticsEnabled(true)
        viewModelScope.launch {
            navigateToInitialScreen(shareToken, false, LoginTeaserController(KoinJavaComponent.getKoin()))
        }
    }

    /**
     * Same as onAcceptAll with every switch off. The consent changes are still marked as shown, so
     * declining also ends consent change mode.
     */
    fun onDeclineAll(shareToken: String?) {
        tutorialRepository.setTutorialShown(true)
        consentChangeRepository.setShownConsentChanges(consentChangeRepository.newConsentChanges)
        analyticsRepository.enableAnalytics(false)
        analyticsRepository.enableMarketing(false)
        analyticsRepository.setCrashlyticsEnabled(false)
        viewModelScope.launch {
            navigateToInitialScreen(shareToken, false, LoginTeaserController(KoinJavaComponent.getKoin()))
        }
    }

    fun onPersonalize(codeEditAllowed: Boolean = false, shareToken: String? = null) {
        consentRouter.presentConsentSettingsScreen(codeEditAllowed, shareToken)
    }

    fun setNavController(navController: NavController) {
        consentRouter.setNavController(navController)
    }

    /**
     * True only for a user who has already seen the tutorial and has at least one
     * ConsentChangeItem not yet marked shown. On a fresh install the tutorial is not shown, so
     * this is false even though every item is new.
     */
    fun consentChangeMode(): Boolean {
        return consentChangeRepository.newConsentChanges.isNotEmpty() && tutorialRepository.isTutorialShown()
    }
}
