/*
 * Moves the app from the main screen to other screens by sending navigation actions to the
 * navController inherited from BaseRouter. Every call uses safe calls, so if no controller is
 * attached the request does nothing. Three methods first check the current destination id so that
 * repeated requests do not push the same screen twice. A few methods pop back-stack entries before
 * navigating, so the new screen replaces an old one instead of sitting above it. The router keeps
 * no state between calls; the only shared state is the controller's own back stack.
 */
package com.briratia.hau.food.application.main.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.login.view.login.LoginFragmentDirections
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class MainRouter : BaseRouter() {

    fun presentCameraDetails(id: CameraId) {
        // If camera details is already on top, nothing happens. With a null controller the
        // comparison is null against an id, which is true, but the safe call then skips navigate
        // anyway.
        if (navController?.currentDestination?.id != R.id.camera_details_destination) {
            navController?.navigate(
                AppNavigationDirections.actionGlobalCameraDetailsDestination(id.stringValue, Mode.Details)
            )
        }
    }

    fun presentCameraPromoScreen() {
        Log.i("presentCameraPromoScreen")
        (AppNavigationDirections.actionGlobalCameraPromotionDestination()).let { navController?.navigate(it) }
    }

    fun presentCameraWelcome(isFirstVisit: Boolean, isFromDeepLink: Boolean = false) {
        Log.i("presentHNGRYnsiteWelcome")

        // The caller supplies the first two arguments, and isFromDeepLink defaults to false. The
        // third argument is always true from this router.
        if (navController?.currentDestination?.id != R.id.hngrynsite_welcome_destination) {
            navController?.navigate(
                AppNavigationDirections.actionGlobalHngrynsiteWelcome(
                    isFirstVisit,
                    isFromDeepLink,
                    true
                )
            )
        }
    }

    fun presentCreateHouseholdScreen(isFirstHousehold: Boolean = false) {
        Log.i("MainRouter.presentCreateHouseholdScreen")

        AppNavigationDirections.actionGlobalCreateHouseholdDestination(null, isFirstHousehold).let {
            // This guard means a second request while create household is showing neither pops the
            // stack nor pushes a duplicate screen.
            if (navController?.currentDestination?.id != R.id.create_household_destination) {
                // The pop is inclusive, so the shopping list destination and everything above it
                // is removed before navigating. If that destination is not on the stack, the pop
                // does nothing and the new screen is pushed on top of the current one.
                navController?.popBackStack(R.id.shopping_list_destination, true)
                navController?.navigate(it)
            }
        }
    }

    fun presentGetToKnowNotifications(variant: GetToKnowVariant) {
        AppNavigationDirections.actionGlobalGetToKnowDestination(false, variant).let { navController?.navigate(it) }
    }

    fun presentJoinShoppingListScreen() {
        Log.i("presentJoinShoppingListScreen")

        AppNavigationDirections.actionGlobalJoinShoppinglistDestination().let { navController?.navigate(it) }
    }

    fun presentLegalDocsUpdatedDiscoveryScreen() {
        Log.i("presentLegalDocsUpdatedDiscoveryScreen")
        navController?.navigate(R.id.legal_docs_updated_discovery_destination)
    }

    fun presentLoginScreen() {
        Log.i("presentLoginScreen")

        AppNavigationDirections.actionGlobalLoginDestination(null).let { navController?.navigate(it) }
    }

    fun presentLoginTeaser() {
        Log.i("presentLoginTeaser")

        AppNavigationDirections.actionGlobalLoginTeaserDestination().let { navController?.navigate(it) }
    }

    fun presentLogoutScreen(reason: LogoutReason) {
        Log.i("presentLogoutScreen $reason")

        // The login fragment's own directions are used because they take a logout reason, which
        // the global login action used in presentLoginScreen does not.
        LoginFragmentDirections.actionGlobalLoginDestination(null, reason).let {
            // The current screen is popped first so it is not left under the login screen after
            // logout.
            navController?.popBackStack()
            navController?.navigate(it)
        }
    }

    fun presentNewPassword(actionCode: String) {
        Log.i("presentNewPassword")

        // The forgot-password screen is removed only when it is the current screen. Then going
        // back from the new-password screen does not return to it. From any other screen nothing
        // is popped.
        if (navController?.currentDestination?.id == R.id.forgot_password_destination) {
            navController?.popBackStack(R.id.forgot_password_destination, true)
        }

        AppNavigationDirections.actionGlobalNewPasswordDestination(actionCode).let { navController?.navigate(it) }
    }

    fun presentPepperRedPepperGreenDiscoveryScreen() {
        Log.i("presentPepperRedPepperGreenDiscoveryScreen")
        navController?.navigate(R.id.pepper_red_pepper_green_discovery_destination)
    }

    fun presentProfileScreen() {
        Log.i("presentProfileScreen")
        // This passes a global action id where the neighbouring methods pass destination ids. The
        // controller accepts either kind of id.
        navController?.navigate(R.id.action_global_profile_destination)
    }

    fun presentShoppingListDetailScreen(list: ShoppingList?) {
        Log.i("presentShoppingListDetailScreen ${list?.id}")

        // A null list is passed on unchanged as detailedList, and the log line then prints null
        // for the id.
        AppNavigationDirections.actionGlobalCreateListDestination(
            detailedList = list
        ).let {
            navController?.navigate(it)
        }
    }

    fun presentStorageSetup(reason: StorageDestinationReason) {
        Log.i("presentStorageSetup")
        // The reason is forwarded unchanged as the storage destination's argument.
        AppNavigationDirections.actionGlobalStorageDestination(reason).let { navController?.navigate(it) }
    }

}
