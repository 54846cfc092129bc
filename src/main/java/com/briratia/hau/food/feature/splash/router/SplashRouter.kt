/*
 * Routes the splash screen to its next destination for the login flow's router interface. Each
 * present method except presentGetToKnow follows the same path: log, return unless the nav
 * controller is on splash_destination, build a generated directions action, then navigate. The
 * shared state is the nav controller inherited from BaseRouter. While it is null, every navigation
 * here is skipped without error.
 */
package com.briratia.hau.food.feature.splash.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.login.business.LoginRouterInterface
import com.briratia.hau.food.feature.login.view.signup.SignUpWithEmailFragmentDirections
import com.briratia.hau.food.feature.splash.view.SplashFragmentDirections
import com.briratia.hau.hngry.R

class SplashRouter : BaseRouter(), LoginRouterInterface {
    /**
     * Hands off to the base router's back handling, with no destination check.
     */
    override fun navigateBack() {
        goBack()
    }

    override fun presentHouseholdCreationScreen(
        showTransparently: Boolean
    ) {
        Log.i("presentHouseholdCreationScreen")

        // These actions are defined on splash_destination, and the Navigation library throws when
        // asked to run an action the current destination lacks. A repeat call after leaving splash
        // is therefore dropped silently.
        if (navController?.currentDestination?.id != R.id.splash_destination) return

        // Passes no detailedList and forwards showTransparently unchanged.
        val action = SplashFragmentDirections.splashToCreateHouseholdAction(
            detailedList = null,
            showTransparently
        )

        navController?.navigate(action)
    }

    override fun presentLoginScreen(
        supportedAppLanguageTag: String?
    ) {
        Log.i("presentLoginScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        val action = SplashFragmentDirections.splashToLoginAction(
            supportedAppLanguageTag
        )

        navController?.navigate(action)
    }

    override fun presentUserUpgradeScreen(
        supportedAppLanguageTag: String?
    ) {
        Log.i("presentUserUpgradeScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        val action = SplashFragmentDirections.splashToUserUpgradeAction(
            supportedAppLanguageTag
        )

        navController?.navigate(action)
    }

    override fun presentGetToKnow(
        showTransparently: Boolean
    ) {
        // Uses a global action from the sign-up directions, which the Navigation library accepts
        // from any destination. That is why this path has no splash_destination check and no log
        // line.
        navController?.navigate(
            SignUpWithEmailFragmentDirections.actionGlobalGetToKnowDestination(
                showTransparently
            )
        )
    }

    override fun presentTutorialLogoScreen() {
        Log.i("presentTutorialLogoScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        val action = SplashFragmentDirections.splashToTutorialLogoAction()

        navController?.navigate(action)
    }

    override fun presentShoppingListScreen(
        shoppingListId: String?
    ) {
        Log.i("presentShoppingListScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        // The incoming shoppingListId travels as the share token, with newList set to false.
        val action = SplashFragmentDirections.splashToShoppingListAction(
            shareToken = shoppingListId,
            newList = false
        )

        navController?.navigate(action)
    }

    override fun presentHouseholdInfoScreen() {
        Log.i("presentHouseholdInfoScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        // Always opens the household info screen in its AppUpdate variant.
        val action = SplashFragmentDirections.splashToHouseholdInfoAction(HouseholdInfoType.AppUpdate)

        navController?.navigate(action)
    }

    override fun presentConsentChangeScreen(
        newPrivacyStatement: String?
    ) {
        Log.i("presentConsentChangeScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        val action = SplashFragmentDirections.splashToConsentChangeAction(newPrivacyStatement)

        navController?.navigate(action)
    }

    /**
     * This method is not part of LoginRouterInterface, so it is reachable only through a
     * SplashRouter reference. It uses the same splash-only guard.
     */
    fun presentForceUpdateScreen() {
        Log.i("presentForceUpdateScreen")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        val action = SplashFragmentDirections.splashToForceUpdateAction()

        navController?.navigate(action)
    }

    override fun goToLoginTeaser() {
        Log.i("goToLoginTeaser")

        if (navController?.currentDestination?.id != R.id.splash_destination) return

        val action = SplashFragmentDirections.actionSplashDestinationToLoginTeaserDestination()

        navController?.navigate(action)
    }
}
