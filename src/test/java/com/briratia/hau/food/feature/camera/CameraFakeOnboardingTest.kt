/*
 * Walks the developer-only fake onboarding path. With the developer switch on, the onboarding flow
 * reaches the fake screen after the unbox and power-on steps. That screen copies an onboarding
 * token and hands it to the separate camera app by intent. The test reads the camera id from the
 * onboarding view model the screens share. It then plays the camera app's part itself by sending
 * Wi-Fi credentials with that token. Finally it expects the success screen, with the device
 * holding the same camera id.
 */
package com.briratia.hau.food.feature.camera

import android.content.ClipboardManager
import android.content.Intent
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingViewModel
import com.briratia.hau.food.feature.onboarding.business.model.OnboardingToken
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingAwaitOnboardingFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingBaseFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingFakeFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingPowerOnFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingSuccessFragment
import com.briratia.hau.food.feature.onboarding.view.CameraOnboardingUnboxFragment
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CameraFakeOnboardingTest : CameraAppTest() {

    @Test
    fun fakeOnboardingHandsTheTokenToTheCameraAppAndWaitsForTheCamera() {
        val (activity, listId) = startSignedIn()
        // Set before navigating, so the flow shows the fake screen when it gets past power-on.
        koin<DevelopmentSettings>().showFakeCameraOnboarding = true // the about screen's developer switch
        activity.navController.navigate(AppNavigationDirections.actionGlobalCameraOnboardingDestination(listId.toString()))
        activity.awaitShown<CameraOnboardingUnboxFragment>().click(R.id.footerButton)
        activity.awaitShown<CameraOnboardingPowerOnFragment>().click(R.id.footerButton)

        // The fake screen can take up to 30 seconds to appear after power-on.
        val fake = activity.awaitShown<CameraOnboardingFakeFragment>(30_000)
        fake.click(R.id.copy_tokent_to_clipboard)
        val token = context.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        fake.click(R.id.open_camera_app)
        // nextStartedActivity consumes the intent that the open button started.
        val handedOver = shadowOf(activity).nextStartedActivity
        assertEquals("com.briratia.hau.camera", handedOver.`package`)
        // The token handed to the camera app is exactly the text copied to the clipboard.
        assertEquals(token, handedOver.getStringExtra(Intent.EXTRA_TEXT))

        // navViewModel is declared on CameraOnboardingBaseFragment, and getDeclaredField does not
        // see inherited fields, so the lookup goes through the base class rather than the fake
        // fragment's own class.
        val navViewModel = CameraOnboardingBaseFragment::class.java.getDeclaredField("navViewModel\$delegate")
            .apply { isAccessible = true }.get(fake) as Lazy<*>
        val cameraId = (navViewModel.value as CameraOnboardingViewModel).onboardingToken!!.cameraId

        // The app waits for the camera while the camera app onboards the device with that token.
        fake.click(R.id.footerButton)
        val waiting = activity.awaitShown<CameraOnboardingAwaitOnboardingFragment>()
        // A view background is used as the sign that the waiting screen has been drawn before the
        // credentials go out.
        await { waiting.view?.background != null }
        // Sends the credentials as the camera app would, with the token the fake screen copied and
        // the camera id taken from the view model.
        runBlocking { koin<SendCameraCredentialsUseCase>()(OnboardingToken(token, cameraId), WifiCredentials("HomeNetwork", "correct horse battery")) }
        // Up to 120 seconds for the device to be onboarded and the app to notice it.
        activity.awaitShown<CameraOnboardingSuccessFragment>(120_000)
        assertEquals(cameraId.uuidValue, device.cameraId())
    }
}
