/*
 * Coordinates the main screen by turning login state changes, app start and stop, deep links and
 * notification taps into router calls and view actions. Navigation goes through mainRouter, and
 * output to the view goes through viewActionLiveData, the shopping list state LiveData and the
 * overview error event. When the login state machine reports LoggedIn, setupViewState starts the
 * list and tile collectors and scheduleWork queues background work; LoggedOut cancels the list
 * collector and all scheduled work. onStart runs the launch sequence: it fetches remote config,
 * then takes either the app update path or the login path, then handles camera deep links and the
 * battery card. init makes registrations that onCleared undoes.
 */
package com.briratia.hau.food.application.main.business

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.application.analytics.ApplicationSession
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.main.business.analytics.MainAnalytics
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.application.main.usecase.UserLoggingUseCase
import com.briratia.hau.food.application.main.view.MainShoppingListsViewState
import com.briratia.hau.food.application.main.view.MainViewAction
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.getName
import com.briratia.hau.food.core.extensions.randomTimeDuringNightOfNextDay
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.analytics.CrashlyticsConfigureUseCase
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.camera.work.CameraWorker
import com.briratia.hau.food.feature.discovery.usecase.ShouldPresentPRPGPromoUseCase
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.ResetPasswordService
import com.briratia.hau.food.feature.login.business.login.ResolveActionCodeUseCase
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginEvent
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.business.login.statemachine.OnLoginStateTransitionHandler
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseActionCode
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseActionCodeOperation
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.network.repository.remote.SendNetworkErrorsWorker
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesBannerAnalyticsEvent
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesNotificationAnalyticsEvent
import com.briratia.hau.food.feature.sales.model.SalesNotificationState
import com.briratia.hau.food.feature.sales.model.SalesNotificationType
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListOverviewError
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.GetCameraBatteryCardUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveHouseholdTileInfosUseCase
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.users.repository.UserRepository
import com.briratia.hau.food.feature.users.work.ShareProfileWorker
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Implements the login transition handler and the email verification and password reset listeners,
 * so those services call back into this view model. That is why the registrations in init must be
 * matched by the removals in onCleared.
 */
class MainViewModel(
    val loginStateMachine: LoginStateMachine,
    val mainRouter: MainRouter,
    private val loginRepository: LoginRepository,
    private val remoteConfig: RemoteConfig,
    internal val userAuthentication: UserAuthentication,
    private val listRepository: ShoppingListRepository,
    private val userRepository: UserRepository,
    private val analytics: Analytics,
    private val applicationSession: ApplicationSession,
    private val storeReviewManager: StoreReviewManager,
    private val appVersionManager: AppVersionManager,
    private val consumptionDataRepository: ConsumptionDataRepository,
    private val workScheduler: WorkScheduler,
    private val notificationPreferences: NotificationPreferences,
    private val applicationPreferences: ApplicationPreferences,
    private val runtimeBehavior: RuntimeBehavior,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val userLoggingUseCase: UserLoggingUseCase,
    private val downloadShoppingListCamerasUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val downloadSubscriptionsUseCase: DownloadSubscriptionsUseCase,
    private val resolveActionCodeUseCase: ResolveActionCodeUseCase,
    private val emailVerificationService: EmailVerificationService,
    private val resetPasswordService: ResetPasswordService,
    private val clipboardController: ClipboardController,
    private val applianceSalesPreferences: ApplianceSalesPreferences,
    private val checkSalesOfferAvailabilityUseCase: CheckSalesOfferAvailabilityUseCase,
    private val shouldPresentPRPGPromoUseCase: ShouldPresentPRPGPromoUseCase,
    private val observeHouseholdTileInfosUseCase: ObserveHouseholdTileInfosUseCase,
    private val storeUserProfileUseCase: StoreUserProfileUseCase,
    private val prepareCameraPromoScreenUseCase: PrepareCameraPromoScreenUseCase,
    private val deeplinkMode: DeeplinkMode,
    private val developmentSettings: DevelopmentSettings,
    crashlyticsConfigureUseCase: CrashlyticsConfigureUseCase,
    private val getToKnowPreferences: GetToKnowPreferences,
    private val getCameraBatteryCardUseCase: GetCameraBatteryCardUseCase,
) : ViewModel(), OnLoginStateTransitionHandler, EmailVerificationService.Listener,
    ResetPasswordService.Listener {

    // Mediator so the store review LiveData can be attached as a source and its values mapped into
    // RequestAppReview actions. It also receives direct writes: value from main thread code and
    // postValue from callbacks and coroutines.
    private val viewActionLiveData = MediatorLiveData<MainViewAction>()

    // Carries the shared shoppingListViewState instance. refreshHouseholdDrawer re-posts that same
    // object, so the observer receives the mutated instance and not a copy made here.
    internal val shoppingListViewStateLiveData = MutableLiveData<MainShoppingListsViewState>()

    private val overviewErrorLiveData = SingleLiveEvent<ShoppingListOverviewError>()

    // Mutable state object that is changed in place, for example its lists are emptied on logout.
    // Code elsewhere in this class reads its selectedList.
    internal val shoppingListViewState = MainShoppingListsViewState()

    // Holds the coroutine collecting the simplified lists, so setupViewState can cancel the
    // previous collector before it starts a new one.
    private var flowJob: Job? = null

    // Holds the household tile collector for the same cancel-then-restart reason as flowJob.
    private var tilesJob: Job? = null

    init {
        // Ensure that crashlytics are configured
        crashlyticsConfigureUseCase.invoke()

        // Registers for login transitions before any state checks, so onStateTransition sees every
        // transition that happens after construction.
        loginStateMachine.addConsumer(this)
        Log.i("Init main with log in state ${loginStateMachine.state}, user logged in ${loginRepository.isLoggedIn()}")
        // If a session already exists, the collectors start right away. Otherwise they start when
        // onStateTransition reaches LoggedIn.
        if (loginRepository.isLoggedIn()) {
            setupViewState()
        }
        emailVerificationService.registerListener(this)
        resetPasswordService.registerListener(this)
    }

    // Switches deeplinkMode into camera mode first, so onStart can resume the flow later through
    // resumeCameraDeeplink and isCameraDeeplinkMode.
    private fun handleCameraDeepLink() {
        deeplinkMode.startCameraDeeplinkMode()

        if (loginRepository.isLoggedIn()) {
            viewModelScope.launch {
                // Takes only the first emission of the list flow as a one-time snapshot, so this
                // coroutine ends and does not keep collecting.
                val lists = listRepository.observeSimplifiedLists().first()

                // A user with no lists must create a household before reaching the camera.
                // Otherwise the two flags passed are opposites: a non-anonymous user gets true
                // then false, an anonymous one gets false then true.
                if (lists.isEmpty()) {
                    mainRouter.presentCreateHouseholdScreen()
                } else {
                    mainRouter.presentCameraWelcome(
                        !loginRepository.isAnonymousUser(),
                        loginRepository.isAnonymousUser()
                    )
                }
            }
        } else {
            // With no session, the welcome screen is called with a single false argument.
            mainRouter.presentCameraWelcome(false)
        }
    }

    // Side effects for a fresh or resumed session. The session start and menu run synchronously.
    // Each download runs in its own coroutine, so a slow or failing subscription download does not
    // delay the sales check or the profile store.
    private fun onLoggedIn() {
        Log.d("onLoggedIn")
        applicationSession.startSession()
        updateMenu()
        userLoggingUseCase.execute()
        // Camera downloads run only when the feature flag is on. They cover only the lists whose
        // hasCamera is true, passed as their ids.
        if (runtimeBehavior.isFeatureEnabled(Feature.Camera)) {
            viewModelScope.launch {
                downloadShoppingListCamerasUseCase.invoke(
                    listRepository.getLists().filter { it.hasCamera }.map { it.id }
                )
            }
        }

        viewModelScope.launch {
            downloadSubscriptionsUseCase.invoke()
        }
        viewModelScope.launch {
            checkSalesOfferAvailabilityUseCase.invoke()
        }
        viewModelScope.launch {
            storeUserProfileUseCase.invoke()
        }
    }

    // Presents the teaser and returns the handler for the user's choice. Every action closes the
    // teaser with goBack; GoToLogin also opens the login screen after that, so login replaces the
    // teaser.
    internal fun presentLoginTeaser(): (LoginTeaserAction) -> Unit {
        mainRouter.presentLoginTeaser()
        return {
            when (it) {
                LoginTeaserAction.Continue,
                LoginTeaserAction.Cancel -> mainRouter.goBack()
                LoginTeaserAction.GoToLogin -> {
                    mainRouter.goBack()
                    mainRouter.presentLoginScreen()
                }
            }
        }
    }

    // Synchronized so the check of the flag and the setting of the flag cannot interleave between
    // callers. The flag is stored before presenting, so a second call returns without presenting.
    @Synchronized
    internal fun presentNotificationGetToKnow() {
        // Skipped when the disclaimer was already shown or the get-to-know flow is finished. For
        // example, shown false and completed false presents the screen with the user's variant.
        if (!notificationPreferences.isNotificationDisclaimerShown.get() && !getToKnowPreferences.getToKnowCompleted()) {
            notificationPreferences.isNotificationDisclaimerShown.put(true)
            mainRouter.presentGetToKnowNotifications(getToKnowPreferences.getUserGetToKnowVariant())
        }
    }

    // Resolves the action code taken from a deep link. Only email verification and password reset
    // are acted on, and other operations are ignored. The listener methods below turn verification
    // and reset outcomes into view actions.
    private suspend fun resolveActionCode(code: FirebaseActionCode) {
        when (val result = resolveActionCodeUseCase.invoke(code.value)) {
            is ResolveActionCodeUseCase.Result.Success -> {
                when (result.data.operation) {
                    FirebaseActionCodeOperation.VERIFY_EMAIL -> {
                        emailVerificationService.verifyEmail(result.data.actionCode, result.data.email)
                    }
                    FirebaseActionCodeOperation.RESET_PASSWORD -> {
                        mainRouter.presentNewPassword(result.data.actionCode)
                    }
                    else -> {
                        // ignore
                    }
                }
            }

            is ResolveActionCodeUseCase.Result.Failure -> {
                // postValue is used because this suspend function runs inside a coroutine and does
                // not touch the main thread requirement of setting value.
                viewActionLiveData.postValue(MainViewAction.ShowLoginError(result.loginError))
            }
        }
    }

    // Called on every transition to LoggedIn. Each job gets a fixed unique name and a time
    // computed by randomTimeDuringNightOfNextDay from the current calendar. cancelAllWork on
    // logout removes them again.
    private fun scheduleWork() {
        workScheduler.scheduleSpecific(
            ShareProfileWorker::class.java,
            Calendar.getInstance().randomTimeDuringNightOfNextDay(),
            "share_profile"
        )

        workScheduler.scheduleSpecific(
            CameraWorker::class.java,
            Calendar.getInstance().randomTimeDuringNightOfNextDay(),
            "preload_camera"
        )

        SendNetworkErrorsWorker.reschedule(workScheduler)
    }

    // Can run more than once, from init and again on each LoggedIn transition, so every step first
    // detaches or cancels what an earlier call set up.
    private fun setupViewState() {
        Log.d("setupViewState")

        // MediatorLiveData.addSource throws when the same source is added again with a different
        // observer, and each call builds a new lambda. Removing the source first keeps repeated
        // setup calls from throwing.
        viewActionLiveData.removeSource(storeReviewManager.askForReviewLiveData)
        viewActionLiveData.addSource(storeReviewManager.askForReviewLiveData) {
            viewActionLiveData.value = MainViewAction.RequestAppReview(it)
        }

        // Cancelling before relaunching keeps exactly one collector writing list updates through
        // ShoppingListsCollector.
        flowJob?.cancel()
        flowJob = viewModelScope.launch {
            listRepository.observeSimplifiedLists().collect(ShoppingListsCollector(this@MainViewModel))
        }
        tilesJob?.cancel()
        tilesJob = viewModelScope.launch {
            observeHouseholdTileInfosUseCase.invoke().collect(HouseholdTilesCollector(this@MainViewModel))
        }
    }

    // The when picks a reason to prompt, and the result is ANDed with isUpdateAvailable. That
    // check runs only when the when yields true. Example: last requested version equals the
    // current version gives false with no availability check; otherwise unknown product info or
    // the remote config trigger gives true, then the availability check decides.
    private suspend fun shouldUpdateApp() = when {
        applicationPreferences.lastUpdateRequestAppVersion.get() ==
            applicationPreferences.applicationVersion.get() -> {
            Log.d("Do not show update app dialog. Already shown for current app version.")
            false
        }
        shoppingListPreferences.unknownInfoPreference.get() -> {
            Log.d("Request app update dialog. Unknown product information exists.")
            true
        }
        remoteConfig.triggerUpdate -> {
            Log.d("Request app update dialog. Update prompt is requested by remote config.")
            true
        }
        else -> {
            false
        }
    } && appVersionManager.isUpdateAvailable()

    // Refresh runs only in the LoggedIn state. Users are updated before consumption times, in
    // sequence, inside one coroutine.
    internal fun updateData() {
        if (loginStateMachine.state == LoginState.LoggedIn) {
            viewModelScope.launch {
                userRepository.updateUsers()
                consumptionDataRepository.updateConsumptionTimes()
            }
        }
    }

    private fun updateMenu() {
        // The bottom bar always gets these two fixed items, whatever the login type or feature
        // flags.
        val menuItems = listOf(BottomBarMenuItem.ShoppingList, BottomBarMenuItem.Storage)
        viewActionLiveData.value = MainViewAction.UpdateMenu(menuItems)
    }

    fun appReviewed() {
        storeReviewManager.onAppReviewed()
    }

    // All three conditions must hold, and they are checked left to right with short-circuit, so
    // preferences are not read when the user is logged out.
    fun canApplianceSalesCardBeShown(): Boolean {
        return loginRepository.isLoggedIn() &&
            remoteConfig.isApplianceSalesOfferActive &&
            applianceSalesPreferences.canCardBeShown()
    }

    internal fun checkLegalDocsLastUpdate() {
        val startConfigLegalDocsLastUpdate = remoteConfig.legalDocsVersion
        val startLocalLegalDocsLastUpdate = applicationPreferences.legalDocsVersion.get()
        Log.i("Check Legal Docs update: Local: $startLocalLegalDocsLastUpdate, Remote $startConfigLegalDocsLastUpdate")
        // Shows the discovery screen only when the stored version is older than the remote one,
        // and stores the remote one first. Example: local 3, remote 4 stores 4 and presents; local
        // 4, remote 4 does nothing.
        if (startLocalLegalDocsLastUpdate < startConfigLegalDocsLastUpdate) {
            applicationPreferences.legalDocsVersion.put(startConfigLegalDocsLastUpdate)
            mainRouter.presentLegalDocsUpdatedDiscoveryScreen()
        }
    }

    fun copySalesCouponCodeToClipboard(
        bannerPosition: Int,
        shouldTrack: Boolean
    ) {
        Log.i("Copy sales coupon code to clipboard")
        // With no coupon details or no code, nothing is copied, but the analytics event below can
        // still be logged with null group and model.
        applianceSalesPreferences.getCouponDetails()?.code?.let {
            clipboardController.setPrimaryClip(it)
        }
        if (shouldTrack) {
            analytics.logEvent(
                ApplianceSalesBannerAnalyticsEvent.HouseholdSalesBannerCopyCode(
                    applianceSalesPreferences.getCouponDetails()?.group,
                    applianceSalesPreferences.getCouponDetails()?.model,
                    bannerPosition
                )
            )
        }
    }

    fun createList() {
        Log.i("Creating a new list")
        viewActionLiveData.value = MainViewAction.CloseDrawer

        viewModelScope.launch {
            // Ten lists is the cap: with 10 existing lists the TooManyLists error is emitted, and
            // with 9 the create screen opens.
            if (listRepository.getLists().size >= 10) {
                overviewErrorLiveData.value = ShoppingListOverviewError.TooManyLists
            } else {
                mainRouter.presentCreateHouseholdScreen()
            }
        }
    }

    fun editList(list: ShoppingListSimple) {
        Log.i("Edit list: ${list.id}")
        viewActionLiveData.value = MainViewAction.CloseDrawer

        viewModelScope.launch {
            // The full list is loaded from the repository by id before the detail screen opens,
            // because the drawer only holds the simplified list.
            mainRouter.presentShoppingListDetailScreen(listRepository.getList(list.id))
        }
    }

    val shoppingListOverviewErrorObservable: LiveData<ShoppingListOverviewError> get() = overviewErrorLiveData

    val shoppingListsViewStateObservable: LiveData<MainShoppingListsViewState> get() = shoppingListViewStateLiveData

    // Each read of this property builds a new liveData block. The block collects the repository's
    // profile flow while it is active.
    val userProfileObservable: LiveData<UserProfile?> get() = liveData {
        loginRepository.getUserProfileObservable().collect(UserProfileCollector(this))
    }

    internal val viewActionObservable: LiveData<MainViewAction> get() = viewActionLiveData

    fun goToCameraDetailsFromNotification(cameraId: CameraId) {
        // Notification taps are ignored without a session, so camera details are never routed to
        // while logged out.
        if (loginRepository.isLoggedIn()) {
            mainRouter.presentCameraDetails(cameraId)
        }
    }

    fun goToStorageSetupFromNotification() {
        if (loginRepository.isLoggedIn()) {
            analytics.logEvent(StorageAnalyticsEvent.StorageSetupNotificationOpened)
            mainRouter.presentStorageSetup(StorageDestinationReason.Notification)
        }
    }

    fun handleAppsFlyerDeepLink(deepLink: String?) {
        Log.i("handleAppsFlyerDeepLink: $deepLink")
        // The drawer opens only for the exact code link value and only when logged in and the
        // household banner is allowed. A different exact value starts the camera deep link flow.
        // Any other value, including null, is ignored.
        if (deepLink == "hngryxliebherr-code_1" && loginRepository.isLoggedIn() &&
            applianceSalesPreferences.canHouseholdBannerBeShown()
        ) {
            viewActionLiveData.postValue(MainViewAction.OpenDrawer)
        } else if (deepLink == "HNGRYnsite-inlay-start") {
            handleCameraDeepLink()
        }
    }

    fun handleFirebaseDeepLink(uri: Uri) {
        // The query carries the action code, so it is left out of the log
        Log.i("Handle deep link, uri: ${uri.buildUpon().clearQuery().build()}")
        // A URI with no extractable action code does nothing. Resolution is suspend, so it runs in
        // the view model scope.
        FirebaseActionCode.extract(uri)?.let { code ->
            viewModelScope.launch {
                resolveActionCode(code)
            }
        }
    }

    // Checks run in order: an anonymous user gets the login teaser before the list cap is even
    // checked, then the 10-list cap, then the join screen.
    fun joinList(teaserController: LoginTeaserController) {
        Log.i("Present join list screen")
        viewActionLiveData.value = MainViewAction.CloseDrawer

        viewModelScope.launch {
            if (loginRepository.isAnonymousUser()) {
                // Passes presentLoginTeaser as a function reference, so the router call and the
                // action handler are produced only when the controller invokes it.
                teaserController.presentTeaser(this@MainViewModel::presentLoginTeaser)
            } else if (listRepository.getLists().size >= 10) {
                overviewErrorLiveData.value = ShoppingListOverviewError.TooManyLists
            } else {
                mainRouter.presentJoinShoppingListScreen()
            }
        }
    }

    fun logout(reason: LogoutReason) {
        Log.i("Logging out, reason: $reason")
        Log.d("logout, state: ${loginStateMachine.state}")

        // Only user-initiated logouts are tracked. The logout screen appears only from LoggedIn,
        // so a call in any other state logs and does nothing else.
        if (reason == LogoutReason.UserAction) {
            analytics.logEvent(MainAnalytics.Logout)
        }

        if (loginStateMachine.state == LoginState.LoggedIn) {
            mainRouter.presentLogoutScreen(reason)
        }
    }

    fun onAppUpdateDialogRequested() {
        // Storing the current version makes the first branch of shouldUpdateApp return false until
        // the app version changes.
        applicationPreferences.lastUpdateRequestAppVersion.put(applicationPreferences.applicationVersion.get())
    }

    // Opens the drawer and marks the extension notification as seen whether or not coupon details
    // exist. Only the analytics event depends on them.
    fun onApplianceSalesExtensionNotificationClicked() {
        viewActionLiveData.postValue(MainViewAction.OpenDrawer)
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.Extension,
            SalesNotificationState.Seen
        )
        applianceSalesPreferences.getCouponDetails()?.let { couponDetails ->
            analytics.logEvent(
                ApplianceSalesNotificationAnalyticsEvent.ExtensionNotificationClick(
                    couponDetails.group,
                    couponDetails.model
                )
            )
        }
    }

    // Same steps as the extension click, applied to the last call notification type and its event.
    fun onApplianceSalesLastCallNotificationClicked() {
        viewActionLiveData.postValue(MainViewAction.OpenDrawer)
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.LastCall,
            SalesNotificationState.Seen
        )
        applianceSalesPreferences.getCouponDetails()?.let { couponDetails ->
            analytics.logEvent(
                ApplianceSalesNotificationAnalyticsEvent.LastCallNotificationClick(
                    couponDetails.group,
                    couponDetails.model
                )
            )
        }
    }

    // Undoes the three registrations from init, so the state machine and the services no longer
    // call into a cleared view model.
    override fun onCleared() {
        Log.d("onCleared")
        super.onCleared()
        loginStateMachine.removeConsumer(this)
        emailVerificationService.unregisterListener(this)
        resetPasswordService.unregisterListener(this)
    }

    fun onDestroyOrFinish() {
        Log.d("onDestroyOrFinish")
        // Leaving camera deep link mode here pairs with startCameraDeeplinkMode in
        // handleCameraDeepLink.
        deeplinkMode.exitCameraDeeplinkMode()
    }

    // Callbacks may arrive off the main thread, so results are posted rather than set.
    override fun onEmailVerificationFailure(loginError: LoginError): Boolean {
        viewActionLiveData.postValue(MainViewAction.ShowLoginError(loginError))
        return true
    }

    override fun onEmailVerificationStart(email: String): Boolean = true

    override fun onEmailVerificationSuccess(email: String): Boolean {
        viewActionLiveData.postValue(MainViewAction.ShowEmailVerificationSuccess(email))
        return true
    }

    override fun onPasswordResetFailure(loginError: LoginError): Boolean {
        viewActionLiveData.postValue(MainViewAction.ShowLoginError(loginError))
        return true
    }

    override fun onPasswordResetSuccess(): Boolean {
        viewActionLiveData.postValue(MainViewAction.ShowPasswordResetSuccess)
        return true
    }

    // Remote config is fetched first because shouldUpdateApp, the promo checks and later deep link
    // handling read values that may change with it.
    fun onStart() {
        Log.d("onStart")
        viewModelScope.launch {
            remoteConfig.fetchRemoteConfig()

            // When an update is requested, the whole login branch and the promo check are skipped
            // for this start, but camera deep link handling below still runs.
            if (shouldUpdateApp()) {
                viewActionLiveData.value = MainViewAction.RequestAppUpdate
            } else {
                if (!loginRepository.isLoggedIn()) {
                    // on start in case of not logged in
                    if (loginStateMachine.state !is LoginState.LoggingIn) {
                        loginStateMachine.transition(LoginEvent.OnNotLoggedIn)
                    }
                } else {
                    // The handler skips onLoggedIn for OnAlreadyLoggedIn and only checks legal
                    // docs, so onLoggedIn is called directly here instead.
                    loginStateMachine.transition(LoginEvent.OnAlreadyLoggedIn)

                    storeReviewManager.onAppOpened()

                    onLoggedIn()

                    viewModelScope.launch { updateData() }

                    if (prepareCameraPromoScreenUseCase.invoke()) {
                        mainRouter.presentCameraPromoScreen()
                    }

                    // The flag is checked here and again inside presentNotificationGetToKnow,
                    // which also needs the get-to-know flow to be incomplete.
                    if (!notificationPreferences.isNotificationDisclaimerShown.get()) {
                        presentNotificationGetToKnow()
                    }
                }

                if (shouldPresentPRPGPromoUseCase.invoke()) {
                    mainRouter.presentPepperRedPepperGreenDiscoveryScreen()
                }
            }

            // Resumes a camera deep link recorded earlier, then replays it once this start's login
            // handling has been issued.
            deeplinkMode.resumeCameraDeeplink()
            if (deeplinkMode.isCameraDeeplinkMode()) {
                handleCameraDeepLink()
            }

            // A developer setting replays the camera deep link value through the same handler a
            // real link uses.
            if (developmentSettings.isDeveloperModeEnabled && developmentSettings.showCameraDeeplinkFlow) {
                handleAppsFlyerDeepLink("HNGRYnsite-inlay-start")
            }

            // With the camera feature off, the battery card check is skipped.
            if (!runtimeBehavior.isFeatureEnabled(Feature.Camera)) return@launch

            if (getCameraBatteryCardUseCase.invoke()) {
                viewActionLiveData.value = MainViewAction.ShowCameraBatteryCard
            }
        }
    }

    // Central reaction to login transitions. LoggedIn sets up collectors and work; LoggedOut tears
    // down list state and all scheduled work. Other target states do nothing here.
    override fun onStateTransition(fromState: LoginState, toState: LoginState, loginEvent: LoginEvent) {
        Log.i("onStateTransition ${loginEvent.getName()} to state $toState")

        if (toState == LoginState.LoggedIn) {
            viewModelScope.launch {
                // The push token is fetched and registered in the background on every entry to
                // LoggedIn, including resumed sessions.
                val token = loginRepository.getFcmToken()
                loginRepository.registerFcmToken(token)
            }

            setupViewState()
            scheduleWork()

            // A fresh login from Setup stores the remote legal docs version, so
            // checkLegalDocsLastUpdate will not show the updated screen for it. Other fresh logins
            // refresh data instead. Resumed sessions (OnAlreadyLoggedIn) only run the legal docs
            // check.
            if (loginEvent != LoginEvent.OnAlreadyLoggedIn) {
                if (fromState != LoginState.Setup) {
                    updateData()
                } else {
                    applicationPreferences.legalDocsVersion.put(remoteConfig.legalDocsVersion)
                }
                viewActionLiveData.value = MainViewAction.ResetBottomBar
                onLoggedIn()
            } else {
                checkLegalDocsLastUpdate()
            }
        } else if (toState == LoginState.LoggedOut) {
            flowJob?.cancel()
            viewActionLiveData.removeSource(storeReviewManager.askForReviewLiveData)
            // Clears the shared state object in place. The LiveData is not posted here, so
            // observers see the empty list on the next refresh.
            shoppingListViewState.lists = emptyList()
            workScheduler.cancelAllWork()
        }
    }

    fun onStop() {
        Log.d("onStop")
        applicationSession.stopSession()
    }

    fun refreshHouseholdDrawer() {
        // Uses postValue, so it can be called from any thread. It re-posts the same shared
        // instance, so observers read its current mutated state.
        shoppingListViewStateLiveData.postValue(shoppingListViewState)
    }

    fun selectShoppingList(listId: UUID) {
        Log.i("Selecting shopping list: $listId")

        // Tapping the list that is already selected only closes the drawer, with no repository
        // call and no analytics event.
        if (listId == shoppingListViewState.selectedList?.id) {
            viewActionLiveData.value = MainViewAction.CloseDrawer
        } else {
            viewModelScope.launch {
                listRepository.selectShoppingList(listId)
                analytics.logEvent(MainAnalytics.ChangeShoppingList)
            }
        }
    }

    fun showDebugInfo() {
        // The selected list id is null when nothing is selected or after logout cleared the state.
        viewActionLiveData.value = MainViewAction.ShowDebugInfo(
            loginRepository.userId,
            shoppingListViewState.selectedList?.id,
            applicationPreferences.applicationId().get()
        )
    }

    fun showProfileScreen() {
        viewActionLiveData.value = MainViewAction.CloseDrawer
        mainRouter.presentProfileScreen()
    }

    // Marks the initial sales notification as seen. The click event is logged only when coupon
    // details exist.
    fun trackApplianceSalesNotificationSeen() {
        applianceSalesPreferences.setNotificationState(
            SalesNotificationType.Initial,
            SalesNotificationState.Seen
        )
        applianceSalesPreferences.getCouponDetails()?.let { couponDetails ->
            analytics.logEvent(
                ApplianceSalesNotificationAnalyticsEvent.NotificationClick(
                    couponDetails.group,
                    couponDetails.model
                )
            )
        }
    }
}
