/*
 * Performs navigation away from the about screen through the nav controller supplied by
 * BaseRouter. Each call does nothing when that controller is null. Every method except the logout
 * one navigates only while the about destination is current.
 */
package com.briratia.hau.food.feature.about.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionType
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.about.view.AboutFragmentDirections
import com.briratia.hau.food.feature.login.view.login.LoginFragmentDirections
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.hngry.R

class AboutRouter : BaseRouter() {

    fun presentLogoutScreen(reason: LogoutReason) {
        Log.i("presentLogoutScreen $reason")
        val action = LoginFragmentDirections.actionGlobalLoginDestination(logoutReason = reason)
        // Pops the back stack down to and including the shopping list destination, so the login
        // screen opened next does not sit on top of the earlier screens.
        getNavController()?.popBackStack(R.id.shopping_list_destination, true)
        getNavController()?.navigate(action)
    }

    fun presentCameraPromotionScreen() {
        // The destination check makes repeated calls do nothing, such as a second tap after the
        // screen has already changed, instead of trying an action from the wrong destination.
        if (getNavController()?.currentDestination?.id == R.id.about_destination) {
            getNavController()?.navigate(AboutFragmentDirections.openCameraPromotionScreenAction())
        }
    }

    fun presentCameraSneakPeekScreen() {
        if (getNavController()?.currentDestination?.id == R.id.about_destination) {
            getNavController()?.navigate(AboutFragmentDirections.openCameraSneakPeekScreenAction())
        }
    }

    fun presentLanguageSelection(selectedLanguage: String) {
        if (getNavController()?.currentDestination?.id == R.id.about_destination) {
            // Only the selection type and language carry meaning here; the shopping-list id is
            // passed empty and the other arguments keep their defaults.
            val direction = AboutFragmentDirections.openLanguageSelectionAction(
                OptionSelectionType.Language,
                "",
                selectedLanguage = selectedLanguage
            )
            getNavController()?.navigate(direction)
        }
    }

    fun presentNotificationSettings() {
        if (getNavController()?.currentDestination?.id == R.id.about_destination) {
            getNavController()?.navigate(AboutFragmentDirections.openNotificationSettingsAction())
        }
    }

    fun presentPrivacySettings() {
        if (getNavController()?.currentDestination?.id == R.id.about_destination) {
            getNavController()?.navigate(AboutFragmentDirections.openConsentSettingsAction(returnToInfo = true))
        }
    }
}
