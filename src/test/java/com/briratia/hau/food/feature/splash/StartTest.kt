/*
 * Robolectric tests of app start. Each test launches the main activity through AppTest's launch
 * and checks three things: where navigation lands, what ApplicationPreferences recorded and what
 * the product DAO holds. A first start lands on the tutorial. A locale change delivered to the
 * application's onConfigurationChanged reloads the product names. A remote minimum version,
 * compared with the app's version, decides between the force-update screen and a normal start.
 * Preferences and DAO come from the Koin global context, so they are the same instances the
 * running app uses.
 */
package com.briratia.hau.food.feature.splash

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import com.briratia.hau.food.FoodApplication
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import java.util.UUID

class StartTest : AppTest() {

    private val milk = UUID.fromString("8a483692-aa29-41d8-b325-4eb344ef621a")
    /**
     * Reads the product with the fixed id from the DAO that Koin provides, blocking the test
     * thread; it yields null while that product is not stored.
     */
    private fun milkName() = runBlocking { GlobalContext.get().get<ManagedProductDao>().getProduct(milk)?.name }

    @Test
    fun firstStartLoadsTheDataAndShowsTheTutorial() {
        val activity = launch()
        assertEquals(R.id.tutorial_logo_destination, activity.navController.currentDestination?.id)
        val preferences = GlobalContext.get().get<ApplicationPreferences>()
        assertEquals("01.045.01", preferences.applicationVersion.get())
        assertEquals("en_US", preferences.currentLanguage.get())
        assertEquals("Milk", milkName())
    }

    @Test
    fun languageChangeReloadsTheProductNames() {
        launch()
        val default = Locale.getDefault()
        try {
            // The default locale is set before the configuration change is delivered, so the
            // copied configuration reports the new language; the finally block restores the old
            // default so other tests are not affected.
            Locale.setDefault(Locale.GERMANY)
            (context as FoodApplication).onConfigurationChanged(Configuration(context.resources.configuration))
            // Reloading the names is asynchronous, so the test polls until the German name appears
            // instead of asserting at once.
            await { milkName() == "Milch" }
            assertEquals("de_DE", GlobalContext.get().get<ApplicationPreferences>().currentLanguage.get())
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun remoteMinimumVersionAboveTheAppsForcesTheUpdateScreen() {
        // 01.046.00 is above the app version that a normal start records (01.045.01), so the start
        // stops at the force-update screen.
        FirebaseRemoteConfig.setRemoteValue("minimum_app_version_android", "01.046.00")
        val activity = launch()
        assertEquals(R.id.force_update_destination, activity.navController.currentDestination?.id)
        // On the force-update path the app version is not written to the preferences.
        assertEquals("", GlobalContext.get().get<ApplicationPreferences>().applicationVersion.get())
        activity.findViewById<View>(R.id.upgrade).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.briratia.hau.hngry", store.dataString)
    }

    @Test
    fun equalMinimumVersionStartsNormally() {
        // A minimum equal to the app's own version, 01.045.01 here, does not force an update; only
        // a higher one does.
        FirebaseRemoteConfig.setRemoteValue("minimum_app_version_android", "01.045.01")
        assertEquals(R.id.tutorial_logo_destination, launch().navController.currentDestination?.id)
    }
}
