/*
 * Navigates away from the login screen to the teaser, email sign-up, email login, shopping list,
 * get-to-know, camera welcome and create-household screens. Methods that use actions local to the
 * login destination first check that it is current and otherwise return quietly. The other methods
 * use global actions and may chain steps, so the order of their navigate and pop calls sets what
 * lies beneath the new screen on the back stack.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.login.view.login.LoginFragmentDirections
import com.briratia.hau.food.feature.login.view.signup.SignUpWithEmailFragmentDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class LoginRouter : BaseRouter() {

    fun presentLoginTeaser() {
        // The guard keeps this action from running from another destination, where the Navigation
        // component would reject it.
        if (navController?.currentDestination?.id != R.id.login_destination) return
        Log.i("presentLoginTeaser")
        val directions = LoginFragmentDirections
            .actionLoginDestinationToLoginTeaserDestination()
        navController?.navigate(directions)

    }

    fun presentEmailSignUp() {
        if (navController?.currentDestination?.id != R.id.login_destination) return

        val directions = LoginFragmentDirections
            .actionLoginDestinationToSignupWithEmailDestination(isUpgradeAnonymousUser = false)
        navController?.navigate(directions)
    }

    fun presentEmailLogin() {
        if (navController?.currentDestination?.id != R.id.login_destination) return

        val directions = LoginFragmentDirections
            .actionLoginDestinationToLoginWithEmailDestination(isUpgradeAnonymousUser = false)
        navController?.navigate(directions)
    }

    fun presentShoppingListScreen() {
        if (navController?.currentDestination?.id != R.id.login_destination) return
        Log.i("LoginRouter.presentShoppingListScreen")
        navController?.navigate(R.id.action_login_destination_to_shopping_list_destination)
    }

    fun presentCreateFirstShoppingListScreen() {
        // The log line runs before the guard, so it is written even when no navigation follows.
        Log.i("LoginRouter.presentCreateFirstShoppingListScreen")
        if (navController?.currentDestination?.id != R.id.login_destination) return
        val directions = LoginFragmentDirections.loginToCreateListAction(
            firstList = true
        )

        navController?.navigate(directions)
    }

    /**
     * Has no destination guard and uses the global get-to-know action, so it can run from any
     * screen.
     */
    fun presentGetToKnow(toShoppingList: Boolean) {
        val direction = SignUpWithEmailFragmentDirections.actionGlobalGetToKnowDestination(toShoppingList)
        navController?.navigate(direction)
    }

    fun presentNotificationsGetToKnow(variant: GetToKnowVariant) {
        val direction = AppNavigationDirections
            .actionGlobalGetToKnowDestination(variant = variant)
        // Pushing the shopping list first leaves it under get-to-know on the back stack. If login
        // is not current, that step returns early and only get-to-know is opened.
        presentShoppingListScreen()
        navController?.navigate(direction)
    }

    fun presentStartInstallCamera() {
        Log.i("LoginRouter.presentStartInstallCamera")
        val directions = AppNavigationDirections.actionGlobalHngrynsiteWelcome(true)
        // Skips everything when the welcome screen is already showing, so a repeat call does not
        // stack a second copy.
        if (navController?.currentDestination?.id != R.id.hngrynsite_welcome_destination) {
            presentShoppingListScreen()
            navController?.navigate(directions)
        }
    }

    fun presentCreateHouseholdScreen() {
        Log.i("LoginRouter.presentCreateHouseholdScreen")
        val directions = AppNavigationDirections.actionGlobalCreateHouseholdDestination()
        if (navController?.currentDestination?.id != R.id.create_household_destination) {
            // Pops the shopping list destination inclusively, removing it and everything above it,
            // before opening create-household.
            navController?.popBackStack(R.id.shopping_list_destination, true)
            navController?.navigate(directions)
        }
    }
}
