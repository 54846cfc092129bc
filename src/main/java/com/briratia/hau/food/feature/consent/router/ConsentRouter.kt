/*
 * Handles navigation out of the consent screen, both to consent settings and, through
 * LoginRouterInterface, to each destination the inherited login routing can pick. Each method logs
 * its name, then navigates only if the NavController from BaseRouter is set and its current
 * destination is the consent screen; otherwise the call does nothing. The check matters because
 * Navigation throws when asked for an action that the current destination does not define, which
 * would happen if a second call arrived after the first had already left the screen.
 */
package com.briratia.hau.food.feature.consent.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.consent.view.ConsentFragmentDirections
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.business.LoginRouterInterface
import com.briratia.hau.hngry.R

class ConsentRouter : BaseRouter(), LoginRouterInterface {

    /**
     * codeEditAllowed and shareToken become arguments of the settings destination.
     * ConsentViewModel.onPersonalize defaults them to false and null.
     */
    fun presentConsentSettingsScreen(codeEditAllowed: Boolean, shareToken: String?) {
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToConsentSettings(
                    codeEditAllowed,
                    shareToken
                )
            )
        }
    }

    override fun goToLoginTeaser() {
        Log.i("goToLoginTeaser")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToLoginTeaserDestination()
            )
        }
    }

    override fun presentLoginScreen(shareToken: String?) {
        Log.i("presentLoginScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToLoginAction(shareToken)
            )
        }
    }

    override fun presentConsentChangeScreen(shareToken: String?) {
        Log.i("presentConsentChangeScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToConsentChangeAction(shareToken)
            )
        }
    }

    override fun presentTutorialLogoScreen() {
        Log.i("presentTutorialLogoScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToTutorialLogoAction()
            )
        }
    }

    override fun presentShoppingListScreen(shareToken: String?) {
        Log.i("presentShoppingListScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            // The second argument is always false on this route.
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToShoppingListAction(shareToken, false)
            )
        }
    }

    override fun presentUserUpgradeScreen(shareToken: String?) {
        Log.i("presentUserUpgradeScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToUserUpgradeAction(shareToken)
            )
        }
    }

    /**
     * skipCreation is passed as the destination's invite argument. This uses a global action
     * rather than one defined on the consent screen.
     */
    override fun presentHouseholdCreationScreen(skipCreation: Boolean) {
        Log.i("presentHouseholdCreationScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            navController?.navigate(
                ConsentFragmentDirections.actionGlobalCreateHouseholdDestination(
                    invite = skipCreation
                )
            )
        }
    }

    override fun presentHouseholdInfoScreen() {
        Log.i("presentHouseholdInfoScreen")
        if (navController?.currentDestination?.id == R.id.consent_destination) {
            // From here the household info screen always opens with the AppUpdate type.
            navController?.navigate(
                ConsentFragmentDirections.actionConsentToHouseholdInfoAction(HouseholdInfoType.AppUpdate)
            )
        }
    }

    /**
     * Only logs a warning. This router never navigates to the get-to-know screen.
     */
    override fun presentGetToKnow(shareToken: Boolean) {
        Log.w("This should not be called from consent")
    }

    override fun navigateBack() {
        goBack()
    }
}
