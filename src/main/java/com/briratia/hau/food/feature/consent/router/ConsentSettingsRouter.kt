/*
 * Routes the consent settings screen to the other screens of the login flow. It implements
 * LoginRouterInterface on top of BaseRouter's navController. Every forward method follows one
 * pattern: log the call, check that the controller's current destination is
 * consent_settings_destination, then build the matching directions and navigate. If the controller
 * is null or already elsewhere, the call does nothing. This keeps an action defined for this
 * screen from being fired from another destination, where NavController would reject it, and stops
 * a repeated call after navigation from stacking a second screen.
 */
package com.briratia.hau.food.feature.consent.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.consent.view.ConsentFragmentDirections
import com.briratia.hau.food.feature.consent.view.ConsentSettingsFragmentDirections
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.business.LoginRouterInterface
import com.briratia.hau.hngry.R

class ConsentSettingsRouter : BaseRouter(), LoginRouterInterface {
    override fun goToLoginTeaser() {
        Log.i("goToLoginTeaser")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToLoginTeaserDestination()
            navController?.navigate(navDirections)
        }
    }

    /**
     * Delegates straight to BaseRouter's goBack, without the destination check used by every other
     * navigating method here.
     */
    override fun navigateBack() {
        goBack()
    }

    override fun presentConsentChangeScreen(shareToken: String?) {
        Log.i("presentConsentChangeScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToConsentChangeAction(shareToken)
            navController?.navigate(navDirections)
        }
    }

    /**
     * The interface requires this method, but this screen has no route for it, so it only logs a
     * warning and ignores isFirstTime.
     */
    override fun presentGetToKnow(isFirstTime: Boolean) {
        // We don't expect to navigate from consent settings to get to know screen
        Log.w("This should not be called from consent settings")
    }

    override fun presentHouseholdCreationScreen(isNewHousehold: Boolean) {
        Log.i("presentHouseholdCreationScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            // Uses a global action from ConsentFragmentDirections instead of one from
            // ConsentSettingsFragmentDirections, so it does not depend on an action declared on
            // this destination. isNewHousehold is passed on as the invite argument.
            val navDirections = ConsentFragmentDirections.actionGlobalCreateHouseholdDestination(invite = isNewHousehold)
            navController?.navigate(navDirections)
        }
    }

    override fun presentHouseholdInfoScreen() {
        Log.i("presentHouseholdInfoScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            // Always opens household info with the AppUpdate type, because no parameter of this
            // method chooses the type.
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToHouseholdInfoAction(
                HouseholdInfoType.AppUpdate
            )
            navController?.navigate(navDirections)
        }
    }

    override fun presentLoginScreen(token: String?) {
        Log.i("presentLoginScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToLoginAction(token)
            navController?.navigate(navDirections)
        }
    }

    override fun presentShoppingListScreen(shareToken: String?) {
        Log.i("presentShoppingListScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            // Forwards the share token as given, which may be null, together with a fixed false as
            // the second argument.
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToShoppingListAction(shareToken, false)
            navController?.navigate(navDirections)
        }
    }

    override fun presentTutorialLogoScreen() {
        Log.i("presentTutorialLogoScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToTutorialLogoAction()
            navController?.navigate(navDirections)
        }
    }

    override fun presentUserUpgradeScreen(token: String?) {
        Log.i("presentUserUpgradeScreen")
        if (navController?.currentDestination != null && navController?.currentDestination?.id == R.id.consent_settings_destination) {
            val navDirections = ConsentSettingsFragmentDirections.actionConsentSettingsToUserUpgradeAction(token)
            navController?.navigate(navDirections)
        }
    }
}
