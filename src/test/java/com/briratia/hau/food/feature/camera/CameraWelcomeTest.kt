/*
 * Feeds a deep-link value to MainViewModel as the app's listener would, expects the camera welcome
 * screen, and checks that its button opens camera onboarding for the household created at sign-in.
 */
package com.briratia.hau.food.feature.camera

import androidx.lifecycle.ViewModelProvider
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.main.business.MainViewModel
import com.briratia.hau.food.feature.camera.deeplink.view.CameraWelcomeFragment
import com.briratia.hau.hngry.R
import org.junit.Assert.assertEquals
import org.junit.Test

class CameraWelcomeTest : CameraAppTest() {

    @Test
    fun deepLinkWelcomeStartsCameraOnboardingForTheHousehold() {
        val (activity, listId) = startSignedIn()
        // Turned on before the link is handled, since the welcome screen belongs to the camera
        // feature.
        koin<DevelopmentSettings>().isCameraFeatureEnabled = true
        // What the install-attribution SDK's deep link listener in MainActivity does with the link's value.
        ViewModelProvider(activity)[MainViewModel::class.java].handleAppsFlyerDeepLink("HNGRYnsite-inlay-start")
        val welcome = activity.awaitShown<CameraWelcomeFragment>()
        // The button acts once the screen knows the user's households; a user taps again until it does.
        await { welcome.view?.findViewById<android.view.View>(R.id.footerButton)?.performClick(); activity.navController.currentDestination?.id == R.id.camera_onboarding_destination }
        // The onboarding destination must receive the signed-in household's id as householdId.
        assertEquals(listId.toString(), activity.navController.currentBackStackEntry?.arguments?.getString("householdId"))
    }
}
