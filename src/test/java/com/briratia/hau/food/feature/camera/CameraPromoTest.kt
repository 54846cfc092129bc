/*
 * Drives the signed-in app under Robolectric through the camera promotion screens: the
 * availability card opened from a household's "add camera" button, the sneak peek that follows
 * adding a product, and the promo screen started from the about screen. Tests change the JVM
 * default locale to put the user in a given country. restoreLocale puts back the locale captured
 * when the test instance was built, so no test leaves its country behind. Feature flags are
 * switched on through the flag preferences from Koin before the screens that depend on them are
 * reached. Dialogs are found by tag anywhere in the fragment tree, and Compose content is read
 * through its semantics tree.
 */
package com.briratia.hau.food.feature.camera

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.application.featureflag.model.FeatureFlagConfig
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.toLocalizedString
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.camera.view.promo.CameraPromoFragment
import com.briratia.hau.food.feature.camera.view.promo.CameraSneakPeekFragment
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.Locale
import java.util.UUID

class CameraPromoTest : CameraAppTest() {

    /**
     * Read when the test instance is built, before any test changes the default; restoreLocale and
     * addProductAndCloseSearch both restore this value.
     */
    private val locale = Locale.getDefault()

    /**
     * JUnit runs this after each test, failed ones too, so a country set by openAvailabilityCard
     * doesn't carry over into later tests in the same JVM.
     */
    @After
    fun restoreLocale() = Locale.setDefault(locale)

    /**
     * Stores a one-entry flag list that names the feature by its enum name; the second argument is
     * passed as it stands.
     */
    private fun enable(feature: Feature) = koin<FeatureFlagPreferences>().setFeatureFlags(listOf(FeatureFlagConfig(feature.name, "01.000.00")))

    /**
     * Depth-first search of the activity's fragments and their child fragments for the first one
     * with this tag. Returns null when no fragment matches or when the match isn't a
     * DialogFragment.
     */
    private fun MainActivity.dialog(tag: String): DialogFragment? {
        // The fragment itself is checked before its children, so a parent carrying the tag wins
        // over a child with the same tag.
        fun find(f: Fragment): Fragment? = f.takeIf { it.tag == tag } ?: f.childFragmentManager.fragments.firstNotNullOfOrNull(::find)
        return supportFragmentManager.fragments.firstNotNullOfOrNull(::find) as? DialogFragment
    }

    /** In a country without the camera, the household's "add camera" button shows the availability card. */
    private fun openAvailabilityCard(): Pair<MainActivity, UUID> {
        // NL is not among the five launched countries that the rotation test expects; it is set
        // before start so the app sees it from the beginning.
        Locale.setDefault(Locale("nl", "NL"))
        val (activity, listId) = startSignedIn()
        // Set after startSignedIn, because the settings object is resolved from the running app's
        // Koin graph.
        koin<DevelopmentSettings>().isCameraFeatureEnabled = true
        // The household's details, as the household settings open them, with their "add camera" button.
        val list = runBlocking { koin<GetCurrentShoppingListUseCase>().execute() }!!
        activity.navController.navigate(AppNavigationDirections.actionGlobalCreateListDestination(list, false))
        // Waits for the button to be laid out before clicking. The click opens the card as a
        // tagged dialog, and the wait is on the dialog's view because the next step reads its
        // Compose content.
        await { activity.findViewById<View>(R.id.shopping_list_detail_add_camera_button) != null }
        activity.findViewById<View>(R.id.shopping_list_detail_add_camera_button).performClick()
        await { activity.dialog("cameraAvailabilityCard")?.view != null }
        // listId lets the first test check the householdId argument that onboarding receives.
        return activity to listId
    }

    @Test
    fun addCameraInACountryWithoutTheCameraShowsTheAvailabilityCardAndInstallAnywayStartsOnboarding() {
        val (activity, listId) = openAvailabilityCard()
        // The button is found by its localized text inside the card's Compose content.
        clickComposeText(activity.dialog("cameraAvailabilityCard")!!.requireView(), activity.getString(R.string.camera_availability_install_anyway_button))
        await { activity.navController.currentDestination?.id == R.id.camera_onboarding_destination }
        // Onboarding must receive the household from startSignedIn as its householdId argument.
        assertTrue(activity.navController.currentBackStackEntry?.arguments?.getString("householdId") == listId.toString())
    }

    @Test
    fun theAvailabilityCardListsEachLaunchedCountryOnceAfterThePhoneIsTurned() {
        openAvailabilityCard()

        // The phone is turned: Android makes the activity anew and keeps its view models (the card's among them).
        // (Robolectric's recreate wants the new window drawn at once, so frames don't wait for the clock meanwhile.)
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // recreate keeps view models across the configuration change, so the card's view model
        // built before the turn also feeds the new card; the assertion below catches a country
        // listed twice.
        val turned = launched.recreate().get()
        // Frames wait for the clock again for the rest of the test.
        ShadowChoreographer.setPaused(true)
        // The wait covers the dialog being restored and its Compose host, found as the
        // ViewRootForTest among its views, being attached.
        await { turned.dialog("cameraAvailabilityCard")?.view?.find { it is ViewRootForTest } != null }
        val card = turned.dialog("cameraAvailabilityCard")!!.requireView().find { it is ViewRootForTest } as ViewRootForTest
        // Collects the Text semantics of a node and then of its children, depth first, into one
        // flat list.
        fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        // Display names come from the current default locale and are joined with the app's "or"
        // pattern. A repeated country would add a name and make the body differ.
        val countries = listOf("DE", "AT", "CH", "GB", "US").map { Locale("", it).displayCountry }.toLocalizedString(turned, R.string.concatenation_or)
        // The body is the first text that contains Germany's display name; first throws if no text
        // contains it.
        val shown = card.semanticsOwner.rootSemanticsNode.texts().first { Locale("", "DE").displayCountry in it }
        assertEquals(turned.getString(R.string.camera_availability_launched_countries_body, countries), shown)
    }

    /**
     * Types a product, waits until the search has matched it, adds it with the Go action, waits
     * for the stored item, then closes the search while the locale is France.
     */
    private fun MainActivity.addProductAndCloseSearch(name: String) {
        val dao = koin<ShoppingListDao>()
        // The count taken before the add lets the wait below require exactly one new item.
        val before = runBlocking { dao.getAllItems() }.size
        val bar = findViewById<EditText>(R.id.component_searchbar)
        bar.performClick()
        bar.setText(name)
        val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first { it is ShoppingListFragment }
        // The provider is scoped to the list fragment, so it returns the view model that the
        // screen already uses.
        val search = androidx.lifecycle.ViewModelProvider(screen)[ShoppingListViewModel::class.java].getSearchViewStateObservable()
        // Matching ignores case on either the product name or its search string, so "Milk" matches
        // whichever casing the product data uses.
        await { search.value?.searchedProduct?.let { it.name.equals(name, true) || it.searchString.equals(name, true) } == true }
        // The Go action on the bar adds the product, as the keyboard's Go key would.
        bar.onEditorAction(EditorInfo.IME_ACTION_GO)
        // Added once the screen has the add result (the query is selected for the next input).
        await { runBlocking { dao.getAllItems() }.size == before + 1 && bar.selectionStart == 0 && bar.selectionEnd == bar.length() }
        // The user is in a country where the camera is about to launch (the product search itself follows the app's data).
        Locale.setDefault(Locale.FRANCE)
        // France applies only around the back-arrow click; the next line restores the starting
        // locale before any later search.
        findViewById<View>(R.id.component_searchbar_backarrow).performClick()
        Locale.setDefault(locale)
    }

    @Test
    fun sneakPeekAfterAProductIsAddedInAPrelaunchCountryIsShownOnce() {
        val (activity, _) = startSignedIn()
        // The flag is turned on after sign-in, once the Koin graph is running.
        enable(Feature.CameraPromo)
        // Seen already: online, the once-only get-to-know screen opens over the list when the household syncs.
        getToKnowSeen()
        activity.openList()
        activity.addProductAndCloseSearch("Milk")

        // The sneak peek must appear after the first add.
        val peek = activity.awaitShown<CameraSneakPeekFragment>()
        clickComposeText(peek.requireView(), "Not now")
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination && activity.findViewById<View>(R.id.shoppinglist_search_results) != null }
        // Dismissing stores the shown flag, which the second add below must respect.
        assertTrue(koin<CameraPreferences>().getCameraSneakPeekScreenShown())

        activity.addProductAndCloseSearch("Bread")
        // A fixed three-second wall-clock wait leaves time for a second sneak peek to appear; the
        // list has to stay the current destination afterwards.
        val end = System.currentTimeMillis() + 3_000
        await { System.currentTimeMillis() > end }
        assertTrue(activity.navController.currentDestination?.id == R.id.shopping_list_destination)
    }

    @Test
    fun promoScreenCountsAsShownOnceOpenedAndOkReturns() {
        val (activity, _) = startSignedIn()
        // Here the promo screen flag is turned on, not the sneak peek flag.
        enable(Feature.CameraPromoScreen)
        activity.navController.navigate(R.id.about_destination)
        await { activity.findViewById<View>(R.id.show_camera_promotion_button) != null }
        // The developer entry of the about screen.
        activity.findViewById<ViewGroup>(R.id.show_camera_promotion_button).performClick()
        val promo = activity.awaitShown<CameraPromoFragment>()
        // The shown flag is set as soon as the screen opens, before any button is pressed, and the
        // prepare use case then answers false.
        await { koin<CameraPreferences>().getCameraPromoScreenShown() }
        assertFalse(runBlocking { koin<PrepareCameraPromoScreenUseCase>()() })

        // The screen is drawn with Compose; its OK button (shown once the promo video has played) calls this.
        val viewModel = (promo.javaClass.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }.get(promo) as Lazy<*>).value!!
        // The test then expects navigation back to the about screen.
        viewModel.javaClass.getMethod("gotIt").invoke(viewModel)
        await { activity.navController.currentDestination?.id == R.id.about_destination }
    }
}
