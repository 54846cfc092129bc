/*
 * Hosts the app's main screen: a navigation host fragment, a bottom navigation bar, a toolbar and
 * a start-side drawer holding the user profile and a shopping list selector. onCreate wires these
 * in a fixed order: splash screen, locale, deep link listener and theme, then the layout, back
 * handling, toolbar, view model observers, navigation graph and bottom bar, and last the launch
 * intent's extras. MainViewModel drives the screen through LiveData, and the activity turns each
 * view action into a drawer, dialog, menu, update or review step. Notification extras are removed
 * once handled and ignored on launches from recents, so each notification acts at most once. The
 * selected list, the bottom bar tab and the upgrade flag survive recreation through the saved
 * instance state.
 */
package com.briratia.hau.food.application.main.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Outline
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.view.ViewOutlineProvider
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.applyMaximumNumberOfLines
import com.briratia.hau.food.application.main.business.BottomBarMenuItem
import com.briratia.hau.food.application.main.business.MainViewModel
import com.briratia.hau.food.application.main.util.DrawerListenerAdapter
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.openPage
import com.briratia.hau.food.core.extensions.showChoiceDialog
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.toUUID
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.BadgeIndicatorDrawable
import com.briratia.hau.food.core.view.ChoiceAlertDialog
import com.briratia.hau.food.core.view.PositiveNegativeRoundedAlertDialog
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.login.view.UserNotFoundDialog
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.sales.ApplianceSalesUtils
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesBannerAnalyticsEvent
import com.briratia.hau.food.feature.sales.view.ApplianceSalesCardDialog
import com.briratia.hau.food.feature.shoppinglist.view.CameraBatteryCardDialog
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListSelectorController
import com.briratia.hau.hngry.BR
import com.briratia.hau.hngry.BuildConfig
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ActivityMainBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.OffsetDateTime
import java.util.Locale
import java.util.UUID

/**
 * The ChoiceAlertDialog callback receives the review dialog's choice in onOptionSelected. As a
 * DrawerListener, the activity times how long the sales banner in the drawer stays visible.
 */
class MainActivity :
    AppCompatActivity(),
    ChoiceAlertDialog.ChoiceAlertDialogCallbacks,
    DrawerLayout.DrawerListener {

    /**
     * Last selected shopping list id seen in the view state. It is compared against each new state
     * so the drawer closes only on a real change, and it is kept across recreation under
     * SELECTED_LIST_KEY.
     */
    private var selectedListId: UUID? = null
    /**
     * Assigned in onCreate by setContentView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: ActivityMainBinding
    private val mainViewModel by viewModel<MainViewModel>()
    private val hostFactory by inject<HostFactory>()
    /**
     * Lazy because createAppBarConfiguration finds the drawer with findViewById, which only works
     * after setContentView; the first read is setupActionBarWithNavController in onCreate.
     */
    private val appBarConfig by lazy { createAppBarConfiguration() }
    internal val applianceSalesPreferences: ApplianceSalesPreferences by inject()
    private val remoteConfig: RemoteConfig by inject()
    private val analytics: Analytics by inject()
    /**
     * The controller shares the view model and sales settings with this activity and calls back
     * into openAppliancesSaleWebshop; its adapter is attached to the drawer's list in onCreate.
     */
    private val shoppingListSelectorController by lazy {
        ShoppingListSelectorController(
            mainViewModel,
            applianceSalesPreferences,
            remoteConfig,
            this::openAppliancesSaleWebshop
        )
    }
    /**
     * Created on first use from the application context; both onResume and requestAppUpdate query
     * it.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(applicationContext) }

    /**
     * Set only by setupBurgerMenuIndicator, and only when the action bar has a themed context;
     * showBadgeIndicator needs it to be set.
     */
    private lateinit var badgeIndicatorDrawable: BadgeIndicatorDrawable

    /**
     * Epoch seconds, with -1 meaning not yet recorded. The start is taken when the drawer opens
     * and the end when it closes; for example, 1000 and 1042 give a visibility of 42 seconds.
     */
    private var startOfSalesBannerVisibilityDuration = -1
    private var endOfSalesBannerVisibilityDuration = -1

    /**
     * Enabled only while the drawer is open, so a back press then closes the drawer instead of
     * leaving the screen.
     */
    private lateinit var backCallback: OnBackPressedCallback

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this call before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        Log.d("onCreate - launched from recents = ${wasLaunchedFromRecents()}")
        // Android 13 and later apply the per-app language themselves. On older versions, the
        // locale AppCompat stored is copied into the JVM default so locale-dependent formatting
        // follows it. With no stored locale, the default is left alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val locales = AppCompatDelegate.getApplicationLocales()
            if (!locales.isEmpty) {
                val languageTag = locales.toLanguageTags()
                val locale = Locale.forLanguageTag(languageTag)
                Locale.setDefault(locale)
            }
        }

        // Subscribed early in onCreate so a deep link result can reach the view model.
        setupAppsflyerDeeplinkListener()

        // The high contrast theme must be set before setContentView so the inflated views pick it
        // up.
        if (isHighContrastTextEnabled()) {
            Log.d("Activating high contrast text theme")
            setTheme(R.style.AppTheme_HighContrastText)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Shows an anonymous profile until userProfileObservable delivers the real one.
        binding.userProfile =
            DrawerUserProfileViewState.of(UserProfile(isAnonymousUser = true))
        binding.viewModel = mainViewModel

        // Starts disabled and is tied to this activity's lifecycle; the drawer listener below
        // switches it on and off.
        backCallback = onBackPressedDispatcher.addCallback(this, false) {
            binding.userProfileDrawer.closeDrawer(GravityCompat.START)
        }
        binding.userProfileDrawer.addDrawerListener(
            object : DrawerListenerAdapter {
                override fun onDrawerOpened(drawerView: View) {
                    backCallback.isEnabled = true
                    super.onDrawerOpened(drawerView)
                }

                override fun onDrawerClosed(drawerView: View) {
                    backCallback.isEnabled = false
                    super.onDrawerClosed(drawerView)
                }
            }
        )

        // The toolbar becomes the action bar, with its title hidden and no elevation.
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setShowHideAnimationEnabled(true)
        supportActionBar?.elevation = 0f

        // The order matters. The nav controller must be handed to the router and the action bar
        // before the badge drawable can use the action bar's themed context.
        setupToolbarLayout()
        observeUiChanges()
        val navController = setupNavController(savedInstanceState)
        mainViewModel.mainRouter.setNavController(navController)
        setupActionBarWithNavController(navController, appBarConfig)
        setupBurgerMenuIndicator()

        // While the sales offer and the badge are allowed, the two tab roots show the badge icon.
        // Other destinations get the themed up indicator back from AppTheme's homeAsUpIndicator
        // attribute, replacing any badge.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (remoteConfig.isApplianceSalesOfferActive && applianceSalesPreferences.canBadgeIndicatorBeShown()) {
                if (destination.id == R.id.shopping_list_destination || destination.id == R.id.storage_destination) {
                    showBadgeIndicator()
                } else {
                    val attrs = theme.obtainStyledAttributes(R.style.AppTheme, intArrayOf(R.attr.homeAsUpIndicator))
                    val resId = attrs.getResourceId(0, 0)
                    val icon = AppCompatResources.getDrawable(this, resId)
                    binding.toolbar.navigationIcon = icon
                }
            }
        }

        // The shopping list adapter comes from the lazy controller, so that controller is created
        // here at the latest.
        setupBottomBar()
        binding.shoppinglistsList.adapter = shoppingListSelectorController.adapter
        // A second drawer listener: the activity itself, which drives the banner visibility
        // timing.
        binding.userProfileDrawer.addDrawerListener(this)
        // Returning the insets without passing them to the view skips the view's own inset
        // handling for the navigation view.
        binding.navigationView.setOnApplyWindowInsetsListener { _, windowInsets -> windowInsets }

        // Runs after the observers and the navigation graph exist, because the handlers call into
        // the view model and its router.
        handleIntents()

        // Runs once the graph is set, so the current destination is known; the destination
        // listener only reports later changes.
        checkIfBadgeIndicatorShouldBeShown()
    }

    /**
     * Reads the hidden isHighTextContrastEnabled method by reflection. A missing service, a
     * missing method, a non-Boolean result or any exception all give false.
     */
    private fun isHighContrastTextEnabled(): Boolean {
        return runCatching {
            ContextCompat.getSystemService(this, AccessibilityManager::class.java)?.run {
                javaClass.getMethod("isHighTextContrastEnabled").invoke(this) as? Boolean
            } ?: false
        }.getOrElse {
            it.printStackTrace()
            false
        }
    }

    /**
     * On a fresh start, the launch intent's extras become the start destination's arguments. On
     * recreation, only the upgrade flag is passed on: it is read under
     * USER_ACCOUNT_UPGRADE_STATE_KEY and handed over as ONGOING_USER_ACCOUNT_UPGRADE_KEY, and a
     * missing key reads as false.
     */
    private fun setupNavController(savedInstanceState: Bundle?): NavController {
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        val arguments: Bundle? = if (savedInstanceState == null) {
            intent.extras
        } else {
            Bundle().apply {
                putBoolean(
                    ONGOING_USER_ACCOUNT_UPGRADE_KEY,
                    savedInstanceState.getBoolean(USER_ACCOUNT_UPGRADE_STATE_KEY)
                )
            }
        }
        navController.setGraph(R.navigation.nav_graph, arguments)
        return navController
    }

    /**
     * Closes the timing window opened in onDrawerOpened, under the same sales condition, and logs
     * the duration.
     */
    override fun onDrawerClosed(drawerView: View) {
        if (remoteConfig.isApplianceSalesOfferActive && applianceSalesPreferences.canHouseholdBannerBeShown()) {
            trackEndOfSalesBannerVisibility()
        }
    }

    /**
     * Takes the list's bounds at each opening, so the rectangle passed to setIgnoreTouchBounds
     * matches its current layout.
     */
    override fun onDrawerOpened(drawerView: View) {
        binding.userProfileDrawer.setIgnoreTouchBounds(
            Rect(
                binding.shoppinglistsList.left,
                binding.shoppinglistsList.top,
                binding.shoppinglistsList.right,
                binding.shoppinglistsList.bottom
            )
        )
        if (remoteConfig.isApplianceSalesOfferActive && applianceSalesPreferences.canHouseholdBannerBeShown()) {
            // The same start value, in epoch seconds, is handed to the selector controller along
            // with the one used for the visibility event.
            startOfSalesBannerVisibilityDuration = OffsetDateTime.now().toEpochSecond().toInt()
            shoppingListSelectorController.lastAppearanceTime = startOfSalesBannerVisibilityDuration
        }
    }

    /**
     * Only the first matching extra in this order is handled per launch; two different keys both
     * select a shopping list.
     */
    private fun handleIntents() {
        if (intent.hasExtra("shopping_list_id")) {
            selectShoppingListFromIntent("shopping_list_id")
        } else if (intent.hasExtra("EXTRA_SHOPPING_LIST_ID")) {
            selectShoppingListFromIntent("EXTRA_SHOPPING_LIST_ID")
        } else if (intent.hasExtra("storage_notification")) {
            showStorageSetup()
        } else if (intent.hasExtra("sales_notification")) {
            showApplianceSalesCard()
        } else if (intent.hasExtra("sales_extension_notification")) {
            handleApplianceSalesExtension()
        } else if (intent.hasExtra("sales_last_call_notification")) {
            handleApplianceSalesLastCall()
        } else if (intent.hasExtra("camera_notification")) {
            showCameraDetailsFromIntent("camera_notification")
        }
    }

    /**
     * Skipped on launches from recents, whose intent still holds the old extra. The extra is
     * removed before use so later handling does not select the list again, and a null value
     * selects nothing.
     */
    private fun selectShoppingListFromIntent(key: String) {
        if (!wasLaunchedFromRecents()) {
            val shoppingListId = intent.getStringExtra(key)
            intent.removeExtra(key)
            Log.d("Open application via notification or widget - selecting SL $shoppingListId")
            shoppingListId?.run {
                mainViewModel.selectShoppingList(this.toUUID())
            }
        }
    }

    /**
     * Uses the same condition as the destination listener. It covers the destination already shown
     * at start and after refreshHouseholdDrawer, where no navigation event fires.
     */
    private fun checkIfBadgeIndicatorShouldBeShown() {
        if (remoteConfig.isApplianceSalesOfferActive && applianceSalesPreferences.canBadgeIndicatorBeShown()) {
            val navController: NavController = navController
            if (navController.currentDestination?.id == R.id.shopping_list_destination || navController.currentDestination?.id == R.id.storage_destination) {
                showBadgeIndicator()
            }
        }
    }

    /**
     * Looks the host up on every read; the cast throws if nav_host_fragment is missing or not a
     * NavHostFragment.
     */
    private val navController: NavController
        get() {
            val navHost = supportFragmentManager.findFragmentById(
                R.id.nav_host_fragment
            ) as NavHostFragment
            return navHost.navController
        }

    /**
     * A FOUND result with a non-null value goes to the view model, and a null value is only logged
     * as a warning. Exceptions from subscribing are logged and reported to Crashlytics, not
     * rethrown.
     */
    private fun setupAppsflyerDeeplinkListener() {
        try {
            val thisActivity = this@MainActivity
            val listener = DeepLinkListener { result: DeepLinkResult ->
                when (result.status) {
                    DeepLinkResult.Status.FOUND -> {
                        Log.i("Found deeplink")
                        result.deepLink.deepLinkValue?.also { value ->
                            Log.i("Deeplink contains valid value")
                            thisActivity.mainViewModel.handleAppsFlyerDeepLink(value)
                        } ?: Log.w("Unknown deeplink value: ${result.deepLink.deepLinkValue}")
                    }
                    DeepLinkResult.Status.NOT_FOUND -> {
                        Log.i("No deeplink found")
                    }
                    DeepLinkResult.Status.ERROR -> {
                        val error = result.error
                        Log.e(error.toString())
                    }
                    else -> Unit
                }
            }

            AppsFlyerLib.getInstance().subscribeForDeepLink(listener)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            Log.e(e)
        }
    }

    /**
     * On the listed top-level destinations the toolbar shows the drawer toggle instead of an up
     * arrow. The fallback returns false, so navigateUp reports false when nothing can be popped.
     */
    private fun createAppBarConfiguration(): AppBarConfiguration {
        val topLevelDestinations = setOf(
            R.id.shopping_list_destination,
            R.id.storage_destination,
            R.id.storage_profile_creation_destination
        )

        val drawerLayout: DrawerLayout? = findViewById(R.id.user_profile_drawer)
        return AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    /**
     * Uses appBarConfig, so on a top-level destination this opens the drawer instead of popping
     * the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfig)
    }

    /**
     * Follows the same pattern as the other notification handlers: ignored on recents launches,
     * and the extra is removed before the view model is told.
     */
    private fun handleApplianceSalesExtension() {
        if (!wasLaunchedFromRecents()) {
            intent.removeExtra("sales_extension_notification")
            Log.d("Open menu via notification")
            mainViewModel.onApplianceSalesExtensionNotificationClicked()
        }
    }

    private fun handleApplianceSalesLastCall() {
        if (!wasLaunchedFromRecents()) {
            intent.removeExtra("sales_last_call_notification")
            Log.d("Open menu via notification")
            mainViewModel.onApplianceSalesLastCallNotificationClicked()
        }
    }

    /**
     * Uses the same guard and extra removal as the other notification handlers, then routes to
     * storage setup.
     */
    private fun showStorageSetup() {
        if (!wasLaunchedFromRecents()) {
            intent.removeExtra("storage_notification")
            Log.d("Open application via storage notification")
            mainViewModel.goToStorageSetupFromNotification()
        }
    }

    /**
     * The extra string is parsed with toUUID and wrapped in CameraId; a missing extra does nothing
     * beyond the log.
     */
    private fun showCameraDetailsFromIntent(cameraKey: String) {
        if (!wasLaunchedFromRecents()) {
            val cameraId = intent.getStringExtra(cameraKey)
            intent.removeExtra(cameraKey)
            Log.d("Open application via notification - showing camera details $cameraId")
            cameraId?.run {
                val uuid = this.toUUID()
                mainViewModel.goToCameraDetailsFromNotification(CameraId(uuid))
            }
        }
    }

    /**
     * Runs the same view model start step as onStart, so it can pick up new credentials without a
     * lifecycle change.
     */
    fun reinitViewModelWithCredentials() {
        mainViewModel.onStart()
    }

    /**
     * The dialog's callback is the first BaseFragment in the activity's fragment manager, cast to
     * the dialog callback type; it is null when there is none or the cast fails.
     */
    private fun showEmailVerificationSuccess(email: String) {
        val message = getString(R.string.login_verified_email_alert_message, email)
        val dialog = PositiveNegativeRoundedAlertDialog.newInstance(
            titleRes = R.string.login_verified_email_alert_title,
            messageString = message,
            buttonPositive = R.string.button_ok,
            buttonNegative = R.string.button_cancel,
            tag = "emailVerificationSuccessDialog"
        )
        dialog.show(supportFragmentManager, "emailVerificationSuccessDialog")

        dialog.setCallback(
            supportFragmentManager.fragments.firstOrNull { it is BaseFragment } as? PositiveNegativeRoundedAlertDialog.PositiveNegativeRoundedAlertDialogCallbacks,
            "emailVerificationSuccessDialog"
        )
    }

    /**
     * Simple errors become a rounded alert with a single OK button. UserNotFound opens its own
     * dialog, whose callback is the first fragment if it implements the callback type. Every other
     * error is ignored.
     */
    private fun showLoginErrorDialog(loginError: LoginError) {
        when (loginError) {
            is LoginError.SimpleDialogError -> {
                showRoundedAlertDialog(
                    title = loginError.title,
                    message = loginError.text,
                    positiveRes = android.R.string.ok,
                    tag = "loginErrorDialog"
                )
            }
            LoginError.UserNotFound -> {
                val dialog = UserNotFoundDialog.newInstance("userNotFoundDialog")
                dialog.show(supportFragmentManager, "userNotFoundDialog")
                val callback =
                    supportFragmentManager.fragments.firstOrNull() as? UserNotFoundDialog.Callback
                dialog.setCallback(callback, "userNotFoundDialog")
            }
            else -> {
                // Ignore
            }
        }
    }

    /**
     * Anchored to the nav host so the snackbar shows over the current destination.
     */
    private fun showPasswordResetSuccess() {
        Snackbar.make(binding.navHostFragment, R.string.login_password_reset_success, Snackbar.LENGTH_LONG)
            .applyMaximumNumberOfLines()
            .show()
    }

    /**
     * The notification counts as seen even when the card may not be shown. The result listener
     * uses the dialog tag as its request key, and handleApplianceSalesCardResult refreshes the
     * drawer.
     */
    @SuppressLint("CommitTransaction")
    private fun showApplianceSalesCard() {
        if (!wasLaunchedFromRecents()) {
            intent.removeExtra("sales_notification")
            mainViewModel.trackApplianceSalesNotificationSeen()
            if (mainViewModel.canApplianceSalesCardBeShown()) {
                Log.d("Open sales card via notification")

                val dialog = ApplianceSalesCardDialog.newInstance("tagApplianceSalesDialog")
                dialog.show(supportFragmentManager.beginTransaction(), "tagApplianceSalesDialog")
                dialog.setFragmentResultListener("tagApplianceSalesDialog") { requestKey, result ->
                    handleApplianceSalesCardResult(requestKey, result)
                }
            }
        }
    }

    /**
     * All view actions arrive on one LiveData and are matched by type. ShowPasswordResetSuccess is
     * compared by equality, and unknown actions do nothing.
     */
    private fun observeUiChanges() {
        mainViewModel.viewActionObservable.observe(this) { viewAction ->
            if (viewAction is MainViewAction.CloseDrawer) {
                binding.userProfileDrawer.closeDrawer(GravityCompat.START)
            } else if (viewAction is MainViewAction.UpdateMenu) {
                updateMenu(viewAction.enabledItems)
            } else if (viewAction is MainViewAction.ShowDebugInfo) {
                showDebugInfo(viewAction)
            } else if (viewAction is MainViewAction.RequestAppUpdate) {
                requestAppUpdate()
            } else if (viewAction is MainViewAction.ResetBottomBar) {
                resetBottomNavigationBar()
            } else if (viewAction is MainViewAction.RequestAppReview) {
                askForReview()
            } else if (viewAction is MainViewAction.ShowEmailVerificationSuccess) {
                showEmailVerificationSuccess(viewAction.email)
            } else if (viewAction == MainViewAction.ShowPasswordResetSuccess) {
                showPasswordResetSuccess()
            } else if (viewAction is MainViewAction.ShowLoginError) {
                showLoginErrorDialog(viewAction.loginError)
            } else if (viewAction is MainViewAction.OpenDrawer) {
                binding.userProfileDrawer.openDrawer(GravityCompat.START, true)
            } else if (viewAction is MainViewAction.ShowCameraBatteryCard) {
                showCameraBatteryCardDialog()
            }
        }

        // A null profile keeps the current binding value, but the binding is still told to refresh
        // it.
        mainViewModel.userProfileObservable.observe(this) { userProfile ->
            userProfile?.run {
                binding.userProfile = DrawerUserProfileViewState.of(userProfile)
            }

            binding.notifyPropertyChanged(BR.userProfile)
        }

        // Every emission scrolls the drawer list to the top. The drawer closes only when the
        // selected id changes from one already known: null to A records A, A to B closes the
        // drawer and records B, and B to B does nothing.
        mainViewModel.shoppingListsViewStateObservable.observe(this) {
            updateShoppingListsViewState(it)

            binding.shoppinglistsList.scrollToPosition(0)
            if (it.selectedList != null) {
                if (selectedListId != it.selectedList?.id) {
                    if (selectedListId != null) {
                        binding.userProfileDrawer.closeDrawer(GravityCompat.START)
                    }

                    selectedListId = it.selectedList?.id
                }
            }
        }

        // Each overview error is shown as a rounded alert tagged errorDialog.
        mainViewModel.shoppingListOverviewErrorObservable.observe(this) {
            showRoundedAlertDialog(it.title, it.text, tag = "errorDialog")
        }
    }

    /**
     * The tag lookup stops a second battery card while one is already in the fragment manager.
     */
    private fun showCameraBatteryCardDialog() {
        if (supportFragmentManager.findFragmentByTag("tag_camera_battery_card") == null) {
            val dialog = CameraBatteryCardDialog.newInstance("tag_camera_battery_card")
            dialog.show(supportFragmentManager, "tag_camera_battery_card")
            dialog.setFragmentResultListener("tag_camera_battery_card") { requestKey, result ->
                handleCameraBatteryCardResult(requestKey, result)
            }
        }
    }

    /**
     * Ignores other request keys, and shows the toast only when the card's action button was
     * clicked.
     */
    internal fun handleCameraBatteryCardResult(requestKey: String, result: Bundle) {
        if (requestKey != "tag_camera_battery_card") {
            return
        }
        if (CameraBatteryCardDialog.getResult(result) == HintCardResult.ActionButtonClicked) {
            Toast.makeText(this, R.string.camera_notifications_enabled_toast, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Only the sales card's key triggers a drawer refresh; other keys are ignored.
     */
    internal fun handleApplianceSalesCardResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            "tagApplianceSalesDialog" -> {
                Log.d("Appliance card result with data $result")
                refreshHouseholdDrawer()
            }
        }
    }

    /**
     * Hides each of the two tab items whose entry is missing from the enabled list; for example, a
     * list with only Storage hides the shopping list tab.
     */
    private fun updateMenu(items: List<BottomBarMenuItem>) {
        val menu = binding.bottomNavigation.menu
        val shoppingListItem = menu.findItem(R.id.shopping_list_destination)
        shoppingListItem.isVisible = items.contains(BottomBarMenuItem.ShoppingList)
        val storageItem = menu.findItem(R.id.storage_destination)
        storageItem.isVisible = items.contains(BottomBarMenuItem.Storage)
    }

    /**
     * Clips the app bar's content to its background's outline. The provider asks the background
     * each time the outline is computed.
     */
    private fun setupToolbarLayout() {
        val toolbarLayout: AppBarLayout = binding.toolbarLayout

        toolbarLayout.clipToOutline = true
        toolbarLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                toolbarLayout.background?.getOutline(outline)
            }
        }
    }

    /**
     * Only intents built by externalLogout carry this extra as true; here it is checked only from
     * onNewIntent.
     */
    private fun verifyExternalLogout(intent: Intent?) {
        if (intent?.extras?.getBoolean("external_logout") == true) {

            Log.i("External logout called")
            mainViewModel.logout(LogoutReason.ExternalLogout)
        }
    }

    /**
     * setIntent lets later reads, such as the deep link check in onResume, see the new intent
     * instead of the launch one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("onNewIntent")
        setIntent(intent)

        verifyExternalLogout(intent)
    }

    /**
     * The view model's start and stop follow the activity's visible lifetime.
     */
    override fun onStart() {
        Log.d("onStart")
        super.onStart()
        mainViewModel.onStart()
    }

    override fun onStop() {
        super.onStop()
        mainViewModel.onStop()
    }

    /**
     * True when the FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY bit is set, meaning the system replayed
     * the old intent from recents.
     */
    private fun wasLaunchedFromRecents(): Boolean {
        return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    /**
     * The view model is told before the task is removed; onDestroy calls the same method.
     */
    override fun finishAndRemoveTask() {
        mainViewModel.onDestroyOrFinish()
        super.finishAndRemoveTask()
    }

    /**
     * Runs after onCreate, so the navigation graph exists when restoreBottomBarState navigates.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        Log.d("onRestoreInstanceState")

        selectedListId = savedInstanceState.getString(SELECTED_LIST_KEY)?.toUUID()
        restoreBottomBarState(savedInstanceState)
        super.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * The upgrade flag is true only while the upgrade screen is current; setupNavController passes
     * it on after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("onSaveInstanceState")

        outState.putParcelable(STATE_KEY, mainViewModel.loginStateMachine.state)
        outState.putString(SELECTED_LIST_KEY, selectedListId?.toString())
        outState.putBoolean(
            USER_ACCOUNT_UPGRADE_STATE_KEY,
            navController.currentDestination?.id == R.id.upgrade_user_destination
        )
        saveBottomBarState(outState)
    }

    /**
     * Resumes an immediate update that is already in progress each time the screen comes back, so
     * the user cannot skip it by leaving.
     */
    override fun onResume() {
        super.onResume()

        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    UPDATE_REQUEST_CODE
                )
            }
        }

        // The data is cleared once handed over, so an action code is resolved only once.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { mainViewModel.handleFirebaseDeepLink(it); intent.data = null }
        }
    }

    /**
     * Starts the immediate update flow only when an update is available and immediate updates are
     * allowed; the view model is told before the flow starts.
     */
    private fun requestAppUpdate() {
        val task = appUpdateManager.appUpdateInfo

        task.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                mainViewModel.onAppUpdateDialogRequested()
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
            }
        }
    }

    private fun restoreBottomBarState(savedInstanceState: Bundle) {
        // 0 means no entry was saved. saveBottomBarState leaves out the shopping list tab, so in
        // that case no navigation happens. A destination already on the restored back stack is
        // not navigated to again.
        val lastSelectedItemId = savedInstanceState.getInt(KEY_LAST_BOTTOM_BAR_SELECTED_ITEM_ID, 0)
        // getBackStackEntry throws when the destination is not on the stack, and runCatching turns
        // that into the failure that allows the navigation.
        if (lastSelectedItemId != 0 && runCatching { navController.getBackStackEntry(lastSelectedItemId) }.isFailure) {
            navController.navigate(lastSelectedItemId)
        }
    }

    /**
     * The bottom bar's selected item id doubles as the destination id; for example, with the
     * storage tab selected, storage_destination is stored.
     */
    private fun saveBottomBarState(outState: Bundle) {
        val bottomNavigation: NavigationBarView = findViewById(R.id.bottom_navigation)
        if (bottomNavigation.selectedItemId != R.id.shopping_list_destination) {
            outState.putInt(KEY_LAST_BOTTOM_BAR_SELECTED_ITEM_ID, bottomNavigation.selectedItemId)
        }
    }

    /**
     * The selector gets new data only when both a selected list and a default category are
     * present. The options menu is rebuilt on every state.
     */
    private fun updateShoppingListsViewState(it: MainShoppingListsViewState) {
        Log.d("updateShoppingListsViewState: $it")

        if (it.selectedList != null) {
            it.defaultCategory?.run {
                shoppingListSelectorController.setData(
                    it.lists,
                    it.selectedList,
                    it.mostUsedCategoryPerShoppingList,
                    this
                )
            }
        }

        invalidateOptionsMenu()
    }

    /**
     * Destination-based handling is tried only when the current destination sits inside a graph. A
     * NullPointerException is reported with the item's id and title, and the default handling runs
     * instead.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return try {
            val navController = findNavController(R.id.nav_host_fragment)
            if (navController.currentDestination?.parent != null) {
                item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
            } else {
                super.onOptionsItemSelected(item)
            }
        } catch (e: NullPointerException) {
            Crashlytics.logException(NullPointerException("${item.itemId} - ${item.title} - ${e.message}"))
            Log.e("${item.itemId} - ${item.title} - ${e.message}", e)
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Resetting the decor view's inset listener drops any keyboard hiding that
     * hideNavigationWhenKeyboardShown installed.
     */
    fun showBottomNavigationBar() {
        resetWindowInsetListener()
        binding.bottomNavigation.visibility = View.VISIBLE
    }

    fun hideBottomNavigationBar() {
        resetWindowInsetListener()
        binding.bottomNavigation.visibility = View.GONE
    }

    /**
     * The bar hides while the IME is visible and shows again when it goes; the root still applies
     * the insets itself.
     */
    fun hideNavigationWhenKeyboardShown() {
        window.decorView.setOnApplyWindowInsetsListener { root, windowInsets ->
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets, root)
            binding.bottomNavigation.visible(!insetsCompat.isVisible(WindowInsetsCompat.Type.ime()))
            root.onApplyWindowInsets(windowInsets)
        }
    }

    /**
     * The drawer listener clears the badge and records the banner as seen once the drawer opens.
     */
    private fun showBadgeIndicator() {
        badgeIndicatorDrawable.setEnabled(true)

        binding.toolbar.navigationIcon = badgeIndicatorDrawable

        binding.userProfileDrawer.addDrawerListener(
            object : DrawerListenerAdapter {
                override fun onDrawerOpened(drawerView: View) {
                    badgeIndicatorDrawable.setEnabled(false)
                    applianceSalesPreferences.setHouseholdBannerSeen()
                }
            }
        )
    }

    /**
     * setupWithNavController wires the bar first; the item listener set next then replaces its
     * selection handling.
     */
    private fun setupBottomBar() {
        val bottomNavigation: BottomNavigationView = findViewById(R.id.bottom_navigation)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        bottomNavigation.setupWithNavController(navHost.navController)
        binding.bottomNavigation.setOnItemSelectedListener { menuItem: MenuItem ->
            val navController = findNavController(R.id.nav_host_fragment)
            // Nothing happens unless the current destination has a parent graph.
            if (navController.currentDestination?.parent != null) {
                if (menuItem.itemId == R.id.shopping_list_destination) {
                    // The shopping list tab pops back to its existing entry, and navigates only
                    // when that entry is not on the back stack. Other tabs navigate through
                    // NavigationUI.
                    if (!navHost.navController.popBackStack(R.id.shopping_list_destination, false)) {
                        NavigationUI.onNavDestinationSelected(menuItem, navHost.navController)
                    }
                } else {
                    NavigationUI.onNavDestinationSelected(menuItem, navHost.navController)
                }
            }
            // Always returns true, so the tapped item shows as selected even when no navigation
            // happened.
            true
        }
        binding.bottomNavigation.setOnItemReselectedListener { Log.d("OnNavigationItemReselected $it") }
        // Returns the insets untouched, skipping the bar's own inset handling.
        binding.bottomNavigation.setOnApplyWindowInsetsListener { _, windowInsets -> windowInsets }
    }

    /**
     * Creates the badge drawable only once, and only when the action bar's themed context is
     * available.
     */
    private fun setupBurgerMenuIndicator() {
        supportActionBar?.themedContext?.let { themedContext ->
            if (!::badgeIndicatorDrawable.isInitialized) {
                badgeIndicatorDrawable = BadgeIndicatorDrawable(themedContext)
            }
        }
    }

    /**
     * Hands insets back to the decor view's default handling.
     */
    private fun resetWindowInsetListener() {
        window.decorView.setOnApplyWindowInsetsListener { root, windowInsets -> root.onApplyWindowInsets(windowInsets) }
    }

    /**
     * The three-choice result comes back through onOptionSelected.
     */
    private fun askForReview() {
        Log.d("Show dialog asking for review")
        showChoiceDialog(
            title = R.string.app_review_title,
            message = R.string.app_review_message,
            negativeRes = R.string.app_review_button_close,
            neutralRes = R.string.app_review_button_feedback,
            positiveRes = R.string.app_review_button_rate,
            tag = "reviewDialog"
        )
    }

    /**
     * RIGHT opens the store page. MIDDLE sends feedback only if the latest view action is still
     * RequestAppReview, since the support address comes from it. Any other choice is only logged.
     */
    override fun onOptionSelected(selectedOption: ChoiceAlertDialog.ChoiceDialogSelectedOption) {
        when (selectedOption) {
            ChoiceAlertDialog.ChoiceDialogSelectedOption.RIGHT -> {
                showAppPage()
            }
            ChoiceAlertDialog.ChoiceDialogSelectedOption.MIDDLE -> {
                (mainViewModel.viewActionObservable.value as? MainViewAction.RequestAppReview)?.run {
                    sendFeedback(this.supportEmail)
                }
            }
            else -> Log.d("No review/feedback selected")
        }
    }

    /**
     * The review counts as done once the chooser is started.
     */
    private fun sendFeedback(supportEmail: String) {
        launchCameraFeedbackEmailActivity(
            subjectRes = R.string.app_review_email_subject,
            chooserTitleRes = R.string.shopping_list_share_menu_title,
            email = supportEmail
        )
        mainViewModel.appReviewed()
    }

    /**
     * Tries the store app's market link first. If no activity handles it, the web store page is
     * opened instead; both paths mark the app as reviewed.
     */
    fun showAppPage() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}")
                )
            )
            mainViewModel.appReviewed()
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}")
                )
            )
            mainViewModel.appReviewed()
        }
    }

    fun openWifiSettings() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    fun openLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to email apps. The body is added only
     * when bodyRes is given, and EXTRA_EMAIL expects an array of addresses.
     */
    fun launchCameraFeedbackEmailActivity(@StringRes subjectRes: Int, @StringRes bodyRes: Int? = null, @StringRes chooserTitleRes: Int, email: String) {
        val emailLaunchIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, getString(subjectRes))
            bodyRes?.run {
                putExtra(Intent.EXTRA_TEXT, getString(this))
            }
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }

        Log.i("Show feedback email activity")
        startActivity(Intent.createChooser(emailLaunchIntent, getString(chooserTitleRes)))
    }

    /**
     * Opens the system details page for this app's package.
     */
    fun openAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", BuildConfig.APPLICATION_ID, null)
        }.run {
            startActivity(this)
        }
    }

    /**
     * Builds the CTA link from the remote domain for the household banner and opens it. It then
     * logs the click with the coupon group and model, which are null when no coupon is stored, and
     * the remaining days.
     */
    internal fun openAppliancesSaleWebshop(remainingDays: Int) {
        val ctaUri = ApplianceSalesUtils.getCtaUri(
            remoteConfig.applianceSalesCtaDomain,
            ApplianceSalesUtils.CtaSource.HouseHoldBanner
        )
        openPage(ctaUri, R.string.webshop_default_browser_title)

        val coupon = applianceSalesPreferences.getCouponDetails()
        analytics.logEvent(
            ApplianceSalesBannerAnalyticsEvent.HouseholdSalesBannerCTA(
                coupon?.group,
                coupon?.model,
                remainingDays
            )
        )
    }

    /**
     * Closes the drawer first, then locks it closed so it cannot be swiped open;
     * enableNavigationDrawer undoes the lock.
     */
    fun disableNavigationDrawer() {
        binding.userProfileDrawer.closeDrawer(GravityCompat.START)
        binding.userProfileDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    fun enableNavigationDrawer() {
        binding.userProfileDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // Intentional No-OP
    }

    override fun onDrawerStateChanged(newState: Int) {
        // Intentional No-OP
    }

    /**
     * Sends both the platform's package extra and the older package and uid extras, so the
     * settings screen can find this app.
     */
    @TargetApi(26)
    fun openNotificationSettings() {
        Intent("android.settings.APP_NOTIFICATION_SETTINGS")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra("android.provider.extra.APP_PACKAGE", packageName)
            .putExtra("app_package", packageName)
            .putExtra("app_uid", applicationInfo?.uid)
            .run {
                startActivity(this)
            }
    }

    /**
     * Rechecks the badge after the refresh, because the destination listener only reacts to
     * navigation.
     */
    fun refreshHouseholdDrawer() {
        mainViewModel.refreshHouseholdDrawer()
        checkIfBadgeIndicatorShouldBeShown()
    }

    /**
     * Only checks the shopping list item; it does not navigate.
     */
    fun resetBottomNavigationBar() {
        binding.bottomNavigation.menu.findItem(R.id.shopping_list_destination).isChecked = true
    }

    /**
     * Subtracts the start stored in onDrawerOpened from the current epoch second; the difference
     * is logged as the visibility.
     */
    private fun trackEndOfSalesBannerVisibility() {
        endOfSalesBannerVisibilityDuration = OffsetDateTime.now().toEpochSecond().toInt()
        val visibility = endOfSalesBannerVisibilityDuration - startOfSalesBannerVisibilityDuration

        analytics.logEvent(
            ApplianceSalesBannerAnalyticsEvent.HouseholdSalesBannerVisibility(
                applianceSalesPreferences.getCouponDetails()?.group,
                applianceSalesPreferences.getCouponDetails()?.model,
                visibility
            )
        )
    }

    private fun showDebugInfo(viewAction: MainViewAction.ShowDebugInfo) {
    }

    override fun onDestroy() {
        super.onDestroy()
        mainViewModel.onDestroyOrFinish()
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. The
         * external_logout extra is read by verifyExternalLogout.
         */
        fun externalLogout(context: Context) {
            Log.i("Calling external logout")
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("external_logout", true)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * Keys for the saved instance state and for the navigation arguments.
         */
        private const val SELECTED_LIST_KEY = "selected_list"
        private const val ONGOING_USER_ACCOUNT_UPGRADE_KEY = "ongoingUserAccountUpgrade"
        private const val USER_ACCOUNT_UPGRADE_STATE_KEY = "keyUserAccountUpgradeState"
        private const val KEY_LAST_BOTTOM_BAR_SELECTED_ITEM_ID = "keyLastBottomBarSelectedItemId"
        private const val STATE_KEY = "state"
        /**
         * Request code used by both immediate update flows.
         */
        private const val UPDATE_REQUEST_CODE = 100
    }
}
