/*
 * Drives the storage screen: it holds the whole screen state in the viewData LiveData and sends
 * one-off actions through viewActions. bindUI starts collecting the current shopping list
 * (household name and sort order) and connectivity, then loads and observes the storage details of
 * that list. Each details emission is turned into compartments of sorted item groups, which are
 * redacted when runtimeBehavior.xtraHngryUnlocked is false. fullStorageList keeps the unfiltered
 * compartments, and the items shown in viewData are that list filtered by the current search term.
 * User actions go to use cases, preferences and the router, and unbindUI cancels the details and
 * connectivity jobs so that a later bindUI starts them again.
 */
package com.briratia.hau.food.feature.storage.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.featureflag.xtraHngryUnlocked
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.isToday
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.ObservableNetworkConnection
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerDomain
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.GetStoragePromotionCameraConfigurationUseCase
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddMultipleItemsResult
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.extensions.toNotice
import com.briratia.hau.food.feature.storage.business.model.getRemainingExpiration
import com.briratia.hau.food.feature.storage.business.model.RemainingAddToShoppingListCount
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemToShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemToShoppingListUseCase.AddStorageItemToShoppingListResult
import com.briratia.hau.food.feature.storage.usecase.AddStorageItemUseCase
import com.briratia.hau.food.feature.storage.usecase.DeleteStorageItemsUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import com.briratia.hau.food.feature.storage.usecase.GetHasStorageProfileUseCase
import com.briratia.hau.food.feature.storage.usecase.GetHasStorageProfileUseCase.StorageProfileSetupState
import com.briratia.hau.food.feature.storage.usecase.GetStorageItemAvailabilityUseCase.StorageItemAvailability
import com.briratia.hau.food.feature.storage.usecase.ObserveRemainingAddToShoppingListCountUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase.StorageCompartmentDetails
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase.StorageDetailsResult
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase.StorageItemDetails
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase.GetSettingsResult
import com.briratia.hau.food.feature.storage.usecase.SetToNoExpirationDateUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase.StorageChangeResult
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase.RefreshStorageResult
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangeSource
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.storage.QuantityAndUnit
import com.briratia.hau.food.feature.storage.view.storage.StoragePromotionConfiguration
import com.briratia.hau.food.feature.storage.view.storage.StorageRouter
import com.briratia.hau.food.feature.storage.view.storage.StorageViewAction
import com.briratia.hau.food.feature.storage.view.storage.StorageViewCompartment
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItem
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.OffsetDateTime
import kotlin.math.roundToInt

/**
 * Extends ProductSearchViewModel and passes the search dependencies straight to it; the addItem
 * overrides further down send search results to addStorageItemUseCase instead of to a shopping
 * list.
 */
class StorageViewModel(
    private val observeCurrentShoppingListUseCase: ObserveCurrentShoppingListUseCase,
    private val refreshStorageUseCase: RefreshStorageUseCase,
    private val observeStorageDetailsUseCase: ObserveStorageDetailsUseCase,
    private val networkConnection: ObservableNetworkConnection,
    private val getHasStorageProfileUseCase: GetHasStorageProfileUseCase,
    internal val storagePreferences: StoragePreferences,
    private val remoteConfig: RemoteConfig,
    private val storageRouter: StorageRouter,
    private val deleteStorageItemsUseCase: DeleteStorageItemsUseCase,
    private val entitlementsProvider: EntitlementsProvider,
    internal val runtimeBehavior: RuntimeBehavior,
    internal val developmentSettings: DevelopmentSettings,
    private val downloadCameraUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val addStorageItemToShoppingListUseCase: AddStorageItemToShoppingListUseCase,
    private val undoManager: ShoppingListDeltaUndoManager,
    private val analytics: Analytics,
    private val observeRemainingAddToShoppingListCountUseCase: ObserveRemainingAddToShoppingListCountUseCase,
    private val getCurrentBannerUseCase: GetCurrentBannerUseCase,
    private val bannerPreferences: BannerPreferences,
    private val observeStorageSettingsUseCase: ObserveStorageSettingsUseCase,
    private val hintCardsPreferences: HintCardsPreferences,
    private val setToNoExpirationDateUseCase: SetToNoExpirationDateUseCase,
    private val addStorageItemUseCase: AddStorageItemUseCase,
    private val storageConstantProvider: StorageConstantProvider,
    private val loginRepository: LoginRepository,
    private val checkMomentUseCase: CheckMomentUseCase,
    private val clipboardController: ClipboardController,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
    private val getStoragePromotionCameraConfigurationUseCase: GetStoragePromotionCameraConfigurationUseCase,
    searchProductsUseCase: SearchProductsUseCase,
    recommendationEngine: StorageRecommendationEngine,
    searchQueryFactory: ShoppingListSearchQueryFactory,
    getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    searchCache: SearchCache,
    getSeasonalProductsUseCase: GetSeasonalProductsUseCase,
    getEasyToStoreProductUseCase: GetEasyToStoreProductUseCase,
) : ProductSearchViewModel(
        searchProductsUseCase,
        recommendationEngine,
        searchQueryFactory,
        getCurrentShoppingListUseCase,
        searchCache,
        getSeasonalProductsUseCase,
        getEasyToStoreProductUseCase,
        runtimeBehavior,
    ) {
    // The first initializeStorageUI call runs the setup check and a network refresh; every later
    // call only resubscribes to the storage details of the current list.
    private var initialDataFetchDone = false
    // Set by a successful addItem during product search; productSearchWasClosed reads it, runs one
    // storage refresh and clears it.
    private var refreshStorage: Boolean = false

    // Initial state; the search term keeps its default value.
    internal val viewData = MutableLiveData(
        StorageViewData(
            false, false, false, false, false,
            OffsetDateTime.now(),
            emptyList(), emptyList(), emptyList(),
            null,
            StorageSortOrder.default,
            false,
            emptyList(),
            null, null,
            true,
            HouseholdName(""),
            false, false,
            emptySet(), emptySet(),
            false, false, false,
            null, null,
            isOffline = false,
            isSetUpStorageShown = false,
            isCamerasHeaderExpanded = isCameraHeaderExpanded(),
            showCamerasHeaderView = runtimeBehavior.isFeatureEnabled(Feature.CameraPromo),
            promotionConfiguration = null,
            shouldAnimateCamerasHeader = false,
            shouldShowAvailabilityCard = false,
        ),
    )
    // One-off actions such as showing hint cards go here rather than into viewData, so they are
    // not part of the screen state.
    private val viewActions = SingleLiveEvent<StorageViewAction>()

    // Stored by every bindUI; initializeStorageUI reads it, so bindUI must set it before that
    // call. It is also passed on to the profile creation screen.
    private var storageReason: StorageDestinationReason = StorageDestinationReason.None

    // logStorageOpened sends its event at most once per ViewModel instance, although storage
    // details can emit many times.
    private var storageOpenedLogged = false

    // unbindUI cancels this job; beginObservingStorageDetails cancels it before starting a new
    // one, so only one details collection runs at a time.
    private var observeDetailsJob: Job? = null
    // A non-null value means connectivity is already being observed, and observeConnectivity then
    // returns early.
    private var observeNetworkConnectionJob: Job? = null
    // Clears the add notices after five seconds. Code that shows a new notice cancels this job
    // first and stores a fresh one, so the timer restarts for the latest notice.
    private var addToStorageNoticeDelayJob: Job? = null

    // bindUI resets this and checkForBanner sets it after storing a banner, so the banner use case
    // runs once per binding and not on every details emission.
    private var wasBannerChecked = false

    // Unfiltered compartments. The collapse toggles rewrite it, and onSearchTermChanged and the
    // toggles derive the shown items from it through getFilteredStorageList.
    internal var fullStorageList: List<StorageViewCompartment> = emptyList()

    // Starts all observation for the screen and returns the state LiveData. The reason is stored
    // first because initializeStorageUI and the details observer read it.
    fun bindUI(reason: StorageDestinationReason): LiveData<StorageViewData> {
        this.storageReason = reason

        // Resetting here lets each new binding look up the hint banner again.
        wasBannerChecked = false

        observeHouseholdName()
        observeConnectivity()
        initializeStorageUI()

        return viewData
    }

    fun bindViewActions(): LiveData<StorageViewAction> {
        return viewActions
    }

    fun unbindUI() {
        observeDetailsJob?.cancel()
        observeNetworkConnectionJob?.cancel()

        // Nulling the jobs matters: observeConnectivity returns early while its job is set, so
        // without this a later bindUI would not watch connectivity again.
        observeDetailsJob = null
        observeNetworkConnectionJob = null
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the preference observation that outlives a single UI binding; it is tied to the
        // ViewModel's own lifetime.
        storagePreferences.stopObservingRemainingAddToShoppingListChanges()
    }

    fun refresh() {
        // A user-started refresh shows isRefreshing instead of the full progress indicator.
        downloadStorageData(isUserInteraction = true)
    }

    // Does nothing when the Camera feature is off. Anonymous users get the install flow. When the
    // camera is not launched and the caller did not ask to skip that check, the availability card
    // is shown instead. Otherwise onboarding opens for the current list.
    fun beginCameraOnboarding(checkIfCameraIsLaunched: Boolean = false) {
        if (!canAddCamera) {
            return
        }

        if (loginRepository.isAnonymousUser()) {
            storageRouter.presentStartInstallCamera()
        } else if (!checkCameraAvailabilityUseCase.isLaunched(true) && !checkIfCameraIsLaunched) {
            viewData.update { it.copy(shouldShowAvailabilityCard = true) }
        } else {
            viewModelScope.launch {
                // Only the first emission of the current list is used; a null list means no
                // onboarding screen opens.
                observeCurrentShoppingListUseCase().first()?.let {
                    storageRouter.presentCameraOnboarding(it.id)
                }
            }
        }
    }

    // A remote value higher than the stored one wins once. Example: remote 3 and stored 2 store 3
    // and force true; on the next call 3 > 3 is false, so the user's own stored choice applies
    // again.
    private fun isCameraHeaderExpanded(): Boolean {
        // A newer remote value forces the camera list to be expanded once.
        return if (remoteConfig.forceCameraListExpandedValue > storagePreferences.getForceCameraListExpanded()) {
            storagePreferences.setForceCameraListExpanded(remoteConfig.forceCameraListExpandedValue)
            storagePreferences.setIsCameraHeaderExpanded(true)
            true
        } else {
            storagePreferences.isCameraHeaderExpanded()
        }
    }

    // Each shopping list emission reloads the sort order for that list and shows its name; null
    // emissions are skipped.
    private fun observeHouseholdName() {
        observeCurrentShoppingListUseCase()
            .onEach { list ->
                list ?: return@onEach

                loadSortOrder()

                viewData.updateNow { it.copy(householdName = HouseholdName(list.name)) }
            }.launchIn(viewModelScope)
    }

    // Starts observing the connection and collects isConnected once per binding, because the job
    // field guards against a second collector.
    private fun observeConnectivity() {
        if (observeNetworkConnectionJob != null) {
            return
        }

        // beginObserving runs in its own coroutine, so the collection below starts without waiting
        // for it.
        viewModelScope.launch {
            networkConnection.beginObserving()
        }

        // scan pairs each value with the previous one, starting from (null, null). The sequence
        // true, false, true yields (null, null), (null, true), (true, false) and (false, true).
        observeNetworkConnectionJob = networkConnection
            .isConnected
            .scan(null to null) { previousValuePair: Pair<Boolean?, Boolean?>, isConnected ->
                previousValuePair.second to isConnected
            }
            .onEach { valuePair ->
                val (oldValue, newValue) = valuePair
                // The seed pair has no new value and is dropped before any state change.
                val isConnected = newValue ?: return@onEach

                // Every connectivity value updates the state, while the reload below runs only on
                // a real reconnect.
                viewData.updateNow(ConnectivityChangeReducer(isConnected))

                // Only reload when the connection comes back after being lost.
                if (isConnected && (oldValue == false)) {
                    Log.i("Download storage data after network connected")
                    downloadStorageData()
                }
            }.launchIn(scope = viewModelScope)
    }

    // On later calls it only resubscribes to details, with no refresh, no analytics and no setup
    // check. When no current list exists, nothing is observed.
    private fun initializeStorageUI() {
        if (initialDataFetchDone) {
            viewModelScope.launch {
                val storeId = observeCurrentShoppingListUseCase().first()?.id
                storeId?.let { beginObservingStorageDetails(it) }
            }
            return
        }
        initialDataFetchDone = true

        viewModelScope.launch {
            val currentShoppingList = observeCurrentShoppingListUseCase().first()
            // var because camera cases below can downgrade SetupRequired.
            var storageSetupState = getHasStorageProfileUseCase()
            // Camera households don't have to set up the storage profile first.
            if ((storageReason == StorageDestinationReason.CameraDeeplink || currentShoppingList?.hasCamera == true) &&
                storageSetupState == StorageProfileSetupState.SetupRequired
            ) {
                // Example: a list with hasCamera true and SetupRequired becomes Unknown. The
                // storage then loads normally, and the three checks below treat it as not
                // SetupComplete.
                storageSetupState = StorageProfileSetupState.Unknown
            }
            Log.i("Storage setup state is $storageSetupState")

            // These three checks run before any loading, and each one acts only for SetupComplete.
            logFirstTimeInStorageAnalyticsEvent(storageSetupState)
            checkIfStorageViewedCounterShouldIncrement(storageSetupState)
            checkIfStorageHintCardShouldBeShown(storageSetupState)

            when (storageSetupState) {
                StorageProfileSetupState.SetupComplete,
                StorageProfileSetupState.Unknown,
                -> {
                    // Without a current list the coroutine stops before the progress indicator is
                    // shown.
                    currentShoppingList ?: return@launch
                    viewData.updateNow { it.copy(isProgressIndicatorShown = true) }

                    // When offline, no refresh is tried and cached details are observed directly.
                    if (networkConnection.isConnected.value) {
                        Log.i("Refresh storage data of list ${currentShoppingList.id}")

                        if (runtimeBehavior.isFeatureEnabled(Feature.Camera)) {
                            if (currentShoppingList.hasCamera) {
                                // Camera data is downloaded before the storage refresh, and only
                                // when the feature is enabled and the list has a camera.
                                downloadCameraUseCase.invoke(listOf(currentShoppingList.id))
                            }
                        }
                        // A failed refresh shows the error state but still falls through to
                        // observing, so stored details can still appear.
                        val result = refreshStorageUseCase(currentShoppingList.id)
                        if (result is RefreshStorageResult.Failure) {
                            enterErrorState(
                                error = result.error,
                                currentStoreId = currentShoppingList.id,
                            )
                        }

                        beginObservingStorageDetails(currentShoppingList.id)
                    } else {
                        beginObservingStorageDetails(currentShoppingList.id)
                    }
                }
                StorageProfileSetupState.SetupRequired -> {
                    // The router opens profile creation, and no storage details are observed in
                    // this case.
                    storageRouter.presentStorageProfileCreationScreen(storageReason)
                }
            }
        }
    }

    // Runs on each shopping list emission. A stored order other than SmartAvailability is kept
    // only when XtraHngry is unlocked; otherwise updateSortOrder switches to SmartAvailability,
    // which also persists that order and restarts the details observation.
    private fun loadSortOrder() {
        viewModelScope.launch {
            val shoppingList = observeCurrentShoppingListUseCase().first()
            if (shoppingList != null) {
                val sortOrder = storagePreferences.getSortOrder(shoppingList.id)
                val xtraHngryPurchased =
                    entitlementsProvider.isGranted(EntitlementType.XtraHngry)
                // Example: a stored NotInStock order with no XtraHngry entitlement and no unlock
                // by runtimeBehavior becomes SmartAvailability.
                if (sortOrder != StorageSortOrder.SmartAvailability &&
                    !runtimeBehavior.xtraHngryUnlocked(xtraHngryPurchased)
                ) {
                    updateSortOrder(StorageSortOrder.SmartAvailability)
                } else {
                    viewData.updateNow { it.copy(sortOrder = sortOrder) }
                }
            }
        }
    }

    // Sends FirstTimeInStorage once, on the first SetupComplete entry, tracked by a preference
    // flag, together with the stored setup type.
    private fun logFirstTimeInStorageAnalyticsEvent(storageSetupState: StorageProfileSetupState) {
        val storageSetup = storageSetupState == StorageProfileSetupState.SetupComplete
        val alreadyLogged = storagePreferences.isFirstTimeInStorageAnalyticsLogged()
        if (storageSetup && !alreadyLogged) {
            val event = StorageAnalyticsEvent.FirstTimeInStorage(storagePreferences.getStorageSetupType())
            analytics.logEvent(event)
            storagePreferences.setFirstTimeInStorageAnalyticsLogged()
        }
    }

    // Counts screen entries only for SetupComplete, so downgraded camera cases and Unknown are not
    // counted.
    private fun checkIfStorageViewedCounterShouldIncrement(storageSetupState: StorageProfileSetupState) {
        if (storageSetupState == StorageProfileSetupState.SetupComplete) {
            storagePreferences.setStorageViewedCounter(storagePreferences.getStorageViewedCounter() + 1)
        }
    }

    // Posts the storage hint card on every SetupComplete entry until a preference records it as
    // shown; onStorageHintCardAction and onStorageHintCardClose set that flag.
    private fun checkIfStorageHintCardShouldBeShown(storageSetupState: StorageProfileSetupState) {
        if (!storagePreferences.isStorageHintCardShown()) {
            if (storageSetupState == StorageProfileSetupState.SetupComplete) {
                viewActions.postValue(StorageViewAction.ShowStorageHintCard)
            }
        }
    }

    // Logs when the shouldLogSmartSort flag is set or when the last log was not today. It then
    // clears the flag and stamps the date, so normally at most one log a day is written.
    private fun logSmartSortInfo(compartments: List<StorageViewCompartment>) {
        if (!storagePreferences.shouldLogSmartSort() && storagePreferences.lastDailySmartSortLog.get().isToday()) {
            return
        }
        storagePreferences.setShouldLogSmartSort(false)
        storagePreferences.lastDailySmartSortLog.put(OffsetDateTime.now())

        val stringBuilder = StringBuilder()
        // One Log.i entry per compartment; the builder is cleared at the start of each compartment
        // so entries don't pile up.
        for (compartment in compartments) {
            stringBuilder.clear()
            stringBuilder.append("SmartSort ${compartment.type.name}\n")
            compartment.storageItemGroups.forEach { group ->
                group.storageItems.forEach {
                    stringBuilder.append(it.smartSortDebugInfo + "\n")
                }
            }
            Log.i(stringBuilder.toString())
        }
    }

    // Reads the shown (search-filtered) items in viewData. Every compartment type gets a
    // with-expiration count and a without-expiration count, and a type with no compartment counts
    // 0.
    private fun logStorageOpened() {
        if (storageOpenedLogged) {
            return
        }

        val itemCounts = StorageCompartmentType.values().flatMap { type ->
            val compartment = viewData.value?.items?.firstOrNull { it.type == type }
            val withExpiration = if (compartment != null) getItemCount(compartment, true) else 0
            val withoutExpiration = if (compartment != null) getItemCount(compartment, false) else 0
            listOf(
                StorageAnalyticsEvent.NavigateToStorageModule.getWithExpirationParam(type) to withExpiration,
                StorageAnalyticsEvent.NavigateToStorageModule.getWithoutExpirationParam(type) to withoutExpiration,
            )
        }
        // groupBy with a sum merges pairs that share a parameter key, and each total is turned
        // into a string for the event.
        val parameters = itemCounts
            .groupBy { it.first }
            .mapValues { (_, counts) -> counts.sumOf { it.second }.toString() }

        analytics.logEvent(StorageAnalyticsEvent.NavigateToStorageModule(parameters))
        storageOpenedLogged = true
    }

    // Counts items across every group of the compartment whose hasExpiration result matches the
    // flag.
    private fun getItemCount(compartment: StorageViewCompartment, withExpiration: Boolean): Int {
        return compartment.storageItemGroups
            .flatMap { group -> group.storageItems.filter { it.hasExpiration() == withExpiration } }
            .size
    }

    // Turns a details emission into state. Compartments are built and sorted by type, redacted
    // when XtraHngry is locked, logged for smart sort, checked for the image hint, and then
    // applied through UpdateViewDataWithDetails.
    private fun updateViewDataWithDetails(
        detailsResult: StorageDetailsResult.Details,
        currentStoreId: UUID,
    ) {
        val xtraHngryUnlocked =
            runtimeBehavior.xtraHngryUnlocked(detailsResult.proFeaturesEnabled)
        val isFreeVersion =
            detailsResult.remainingAddToShoppingListCount == RemainingAddToShoppingListCount.None

        val compartmentViewData =
            compartmentsToViewTypes(detailsResult.compartments, isFreeVersion)
                .sortedBy { it.type }

        val processedInventoryList = if (xtraHngryUnlocked) {
            compartmentViewData
        } else {
            // Each compartment is redacted on its own; a compartment with fewer than nine groups
            // stays unchanged.
            compartmentViewData.map { it.redacted() }
        }

        // all returns true for an empty list, so a storage with no compartments counts as full.
        val areAllCompartmentsFull = detailsResult.compartments.all {
            it.items.size >= storageConstantProvider.compartmentLimit
        }

        // The sort order is read from the current state, so the smart sort log is written for
        // SmartAvailability and NotInStock only.
        if (viewData.value?.sortOrder != StorageSortOrder.ExpiringSoonest) {
            logSmartSortInfo(processedInventoryList)
        }

        // The new product image hint shows only after the storage hint card has been seen, while
        // the image hint has not yet been marked shown, and when at least one item has a product
        // image.
        if (storagePreferences.isStorageHintCardShown() &&
            !hintCardsPreferences.isNewProductImageHintCardShown()
        ) {
            if (detailsResult.compartments.any { compartment -> compartment.items.any { it.hasProductImage } }) {
                viewActions.postValue(StorageViewAction.ShowNewProductImageHintCard)
            }
        }

        viewData.updateNow(
            UpdateViewDataWithDetails(detailsResult, this, processedInventoryList, currentStoreId, xtraHngryUnlocked, areAllCompartmentsFull),
        )
    }

    // For each compartment it builds view items, sorts them, groups them by groupingKey, builds
    // groups, sorts the groups and wraps them in a compartment view.
    private fun compartmentsToViewTypes(
        compartments: List<StorageCompartmentDetails>,
        disableAddToShoppingList: Boolean,
    ): List<StorageViewCompartment> {
        return compartments.map { compartment ->
            val sortOrder = viewData.value?.sortOrder ?: StorageSortOrder.default

            // Keyed by item id; sortItems and sortGroups look probabilities up here, and an id
            // missing from the map gives null.
            val availabilityMap = compartment
                .items
                .associate { it.item.id to it.availability }

            val storageItems = compartment.items
            val viewItems = storageItems
                .map { item ->
                    storageItemToViewType(item, compartment.compartmentType, disableAddToShoppingList)
                }
            val sortedViewItems = sortItems(
                storageItems = viewItems,
                sortOrder = sortOrder,
                availabilityMap = availabilityMap,
            )

            // groupBy keeps the first-seen order of keys and the item order inside each group, so
            // items within a group stay sorted.
            val groupedViewItems = sortedViewItems
                .groupBy { item -> item.groupingKey }
            val itemGroups = groupedViewItems
                .values
                .mapNotNull { storageItemGroup ->
                    storageItemsToViewGroup(storageItems = storageItemGroup)
                }
                .sortGroups(availabilityMap)

            compartmentToViewType(compartment, itemGroups)
        }
    }

    // Does nothing without a current list. Offline, it goes straight to the Offline error state
    // without a request. Otherwise it downloads cameras when the feature and list allow, refreshes
    // storage, and switches to the success or error state. Details arrive through the details
    // observer, not here.
    private fun downloadStorageData(isUserInteraction: Boolean = false) {
        viewModelScope.launch {
            val currentList = observeCurrentShoppingListUseCase().first() ?: return@launch
            if (!networkConnection.isConnected.value) {
                enterErrorState(
                    error = RefreshStorageResult.Error.Offline,
                    currentStoreId = currentList.id,
                )
                return@launch
            }

            // A user refresh shows isRefreshing, any other download shows the progress indicator;
            // exactly one of the two is set.
            viewData.updateNow { it.copy(isProgressIndicatorShown = !isUserInteraction, isRefreshing = isUserInteraction) }

            if (runtimeBehavior.isFeatureEnabled(Feature.Camera)) {
                if (currentList.hasCamera) {
                    downloadCameraUseCase.invoke(listOf(currentList.id))
                }
            }
            when (val result = refreshStorageUseCase(currentList.id)) {
                is RefreshStorageResult.Success -> {
                    enterSuccessState(currentList.id)
                }
                is RefreshStorageResult.Failure -> {
                    enterErrorState(
                        error = result.error,
                        currentStoreId = currentList.id,
                    )
                }
            }
        }
    }

    // Replaces any running details collection. Every emission is handled by result type, followed
    // by the once-only opened event.
    private fun beginObservingStorageDetails(currentStoreId: UUID) {
        observeDetailsJob?.cancel()

        observeDetailsJob = observeStorageDetailsUseCase()
            .onEach { detailResult ->
                when (detailResult) {
                    is StorageDetailsResult.NoStorageProfile -> {
                        // Without a profile, a camera view is shown when the Camera feature is
                        // enabled and there are cameras or the screen was opened by camera
                        // deeplink.
                        if (runtimeBehavior.isFeatureEnabled(Feature.Camera) &&
                            (
                                detailResult.cameras.isNotEmpty() ||
                                    storageReason == StorageDestinationReason.CameraDeeplink
                                )
                        ) {
                            updateViewDataForDeeplinkView(
                                detailResult.cameras,
                                detailResult.proFeaturesEnabled,
                            )
                        } else {
                            // The setup state is checked again, so the creation screen opens only
                            // while setup is still not complete.
                            val setupState =
                                getHasStorageProfileUseCase()
                            if (setupState != StorageProfileSetupState.SetupComplete) {
                                storageRouter.presentStorageProfileCreationScreen(storageReason)
                            }
                        }
                    }
                    is StorageDetailsResult.Details -> {
                        // Collapse states are written to viewData before the conversion, because
                        // compartmentToViewType and storageItemsToViewGroup read
                        // collapsedCompartments and expandedItemGroups from viewData.
                        updateCollapseStates(currentStoreId)
                        updateViewDataWithDetails(detailResult, currentStoreId)
                        // The banner check runs after the state update and is skipped after the
                        // first completed check of this binding.
                        checkForBanner(detailResult.compartments)
                    }
                }

                // Runs after both result types; the storageOpenedLogged flag keeps it to one
                // event.
                logStorageOpened()
            }
            .launchIn(viewModelScope)
    }

    private fun updateViewDataForDeeplinkView(
        cameras: List<CameraDetails>,
        proFeaturesEnabled: Boolean,
    ) {
        // The unlock here depends on proFeaturesEnabled from the details result, not on the
        // entitlement provider.
        val xtraHngryUnlocked = runtimeBehavior.xtraHngryUnlocked(proFeaturesEnabled)

        viewData.updateNow(UpdateViewDataForDeeplinkView(xtraHngryUnlocked, cameras, this))
    }

    override fun getSelectedStoreTags(): List<StoreTagDetails> {
        // Storage has no store tags, so the shared search code gets an empty list.
        return listOf()
    }

    override fun showAssignTagsInfoDialog() {
        // Intentionally empty
    }

    // Does nothing outside multi-select mode. The tapped item is toggled. When it is added, any
    // group that now has all its items selected is marked selected; when it is removed, its group
    // is unmarked. The add button is then recomputed from the number of selected groups.
    fun onClick(storageItem: StorageViewItem) {
        val currentData = viewData.value ?: return
        if (!currentData.inMultiSelectMode) {
            return
        }

        val itemIdentifiers = currentData.selectedItems.toMutableSet()
        val lastGroupedItemIdentifiers = currentData.selectedGroups.toMutableSet()

        // remove returns false when the id was not selected, which makes this branch the select
        // case.
        if (!itemIdentifiers.remove(storageItem.id)) {
            itemIdentifiers.add(storageItem.id)

            // A group counts as selected once all of its items are selected.
            currentData.items.forEach { compartment ->
                val group = compartment.storageItemGroups.find { it.groupKey == storageItem.groupingKey }
                if (group != null) {
                    val ids = group.storageItems.map { it.id }
                    if (itemIdentifiers.containsAll(ids)) {
                        lastGroupedItemIdentifiers.add(group.groupKey)
                    }
                }
            }
        } else {
            // Removes the tapped item's group key, since one missing item leaves its group
            // incompletely selected.
            lastGroupedItemIdentifiers.removeAll(
                currentData.selectedGroups.filter { it == storageItem.groupingKey },
            )
        }

        viewModelScope.launch {
            // Needs the remaining add count from a flow, so the state update waits inside a
            // coroutine.
            val disableAddToShoppingList =
                shouldDisableAddToShoppingList(lastGroupedItemIdentifiers.size)

            viewData.updateNow {
                it.copy(
                    selectedItems = itemIdentifiers,
                    selectedGroups = lastGroupedItemIdentifiers,
                    deactivateAddAction = disableAddToShoppingList,
                )
            }
        }
    }

    // Toggles the item and its group key separately, without checking multi-select mode;
    // LongClickSelectionUpdater applies the result together with the add button flag.
    fun onLongClick(storageItem: StorageViewItem) {
        val currentData = viewData.value ?: return

        val itemIdentifiers = currentData.selectedItems.toMutableSet()
        val lastGroupedItemIdentifiers = currentData.selectedGroups.toMutableSet()

        if (!itemIdentifiers.remove(storageItem.id)) {
            itemIdentifiers.add(storageItem.id)
        }

        if (!lastGroupedItemIdentifiers.remove(storageItem.groupingKey)) {
            lastGroupedItemIdentifiers.add(storageItem.groupingKey)
        }

        viewModelScope.launch {
            val disableAddToShoppingList =
                shouldDisableAddToShoppingList(lastGroupedItemIdentifiers.size)

            viewData.updateNow(LongClickSelectionUpdater(itemIdentifiers, lastGroupedItemIdentifiers, disableAddToShoppingList))
        }
    }

    // Shows the new order at once, stores it for the current list and restarts the details
    // observation so the compartments are rebuilt in that order.
    fun updateSortOrder(sortOrder: StorageSortOrder) {
        viewData.updateNow { it.copy(sortOrder = sortOrder) }

        viewModelScope.launch {
            observeCurrentShoppingListUseCase().first()?.let { shoppingList ->
                storagePreferences.setSortOrder(shoppingList.id, sortOrder)
                beginObservingStorageDetails(shoppingList.id)
            }
        }
    }

    // A null or empty term returns the list unchanged. Otherwise it keeps the groups whose name or
    // note contains the term and drops compartments left with none; the purchase groups are
    // replaced by the same filtered groups.
    internal fun getFilteredStorageList(
        fullStorageList: List<StorageViewCompartment>,
        searchTerm: String?,
    ): List<StorageViewCompartment> {
        if (searchTerm.isNullOrEmpty()) return fullStorageList

        return fullStorageList.mapNotNull { compartment ->
            val actualItems = compartment.storageItemGroups.filter { group ->
                !group.isFilteredOut(searchTerm)
            }
            if (actualItems.isEmpty()) {
                null
            } else {
                compartment.copy(
                    storageItemGroups = actualItems,
                    totalStoragePurchaseGroups = actualItems,
                )
            }
        }
    }

    // Matching trims the term and ignores case. A term of only spaces is not empty above, but
    // trims to "" here, which every name contains, so all groups stay.
    private fun StorageViewItemGroup.isFilteredOut(searchTerm: String): Boolean {
        val actualTerm = searchTerm.trim()
        // An unknown product name becomes "", so such a group matches by name only when the
        // trimmed term is "", and otherwise only by its note.
        val name = productName.fold({ "" }, { it.name })
        val matchesName = name.contains(actualTerm, ignoreCase = true)
        val matchesNote = note?.contains(actualTerm, ignoreCase = true) ?: false
        return !(matchesName || matchesNote)
    }

    // Filters fullStorageList and not the shown items, so a shorter search term brings removed
    // groups back.
    fun onSearchTermChanged(searchTerm: String) {
        viewData.updateNow { storageViewData ->
            val filteredList = getFilteredStorageList(
                fullStorageList,
                searchTerm,
            )
            storageViewData.copy(
                items = filteredList,
                currentSearchTerm = searchTerm,
            )
        }
    }

    // None always disables, Unlimited never does, and Limited disables when fewer adds remain than
    // groups are selected. Example: 2 remaining with 3 selected groups disables; 3 with 3 does
    // not.
    private suspend fun shouldDisableAddToShoppingList(groupedElementsSize: Int): Boolean {
        val remainingAddToShoppingListCount = observeRemainingAddToShoppingListCountUseCase().first()
        return when (remainingAddToShoppingListCount) {
            RemainingAddToShoppingListCount.None -> true
            is RemainingAddToShoppingListCount.Unlimited -> false
            is RemainingAddToShoppingListCount.Limited ->
                remainingAddToShoppingListCount.remainingCount < groupedElementsSize
        }
    }

    fun undoLatestAction() {
        undoManager.undoLatestAction()
    }

    // The new state is the opposite of membership in collapsedCompartments. The list is stored per
    // shopping list, written into fullStorageList, and the shown items are filtered again with the
    // current term.
    fun toggleCompartmentCollapsed(compartment: StorageCompartmentType) {
        val currentData = viewData.value ?: return

        // True means the compartment is about to become collapsed, since it is not collapsed yet.
        val isCollapsed = !currentData.collapsedCompartments.contains(compartment)

        val compartmentSet = currentData.collapsedCompartments.toMutableList()

        if (isCollapsed) {
            compartmentSet.add(compartment)
        } else {
            compartmentSet.remove(compartment)
        }

        viewModelScope.launch {
            // Without a current list, neither the preference nor the state changes.
            val shoppingList = observeCurrentShoppingListUseCase().first() ?: return@launch

            storagePreferences.setCollapsedCompartments(shoppingList.id, compartmentSet)

            val itemsToUpdate = fullStorageList.map {
                if (it.type == compartment) {
                    return@map it.copy(isCollapsed = isCollapsed)
                }
                return@map it
            }

            fullStorageList = itemsToUpdate

            viewData.updateNow {
                it.copy(
                    collapsedCompartments = compartmentSet,
                    items = getFilteredStorageList(itemsToUpdate, it.currentSearchTerm),
                )
            }
        }
    }

    // expandedItemGroups holds the expanded keys. A key that was expanded is removed and its group
    // becomes collapsed; otherwise the key is added and the group expands. Only compartments
    // holding that group are copied.
    fun toggleItemGroupCollapsed(groupKey: String) {
        val currentData = viewData.value ?: return

        val isExpanded = currentData.expandedItemGroups.contains(groupKey)
        val itemGroupSet = currentData.expandedItemGroups.toMutableList()

        if (isExpanded) {
            itemGroupSet.remove(groupKey)
        } else {
            itemGroupSet.add(groupKey)
        }

        viewModelScope.launch {
            val shoppingList = observeCurrentShoppingListUseCase().first() ?: return@launch

            storagePreferences.setExpandedItemGroups(shoppingList.id, itemGroupSet)

            val itemsToUpdate = fullStorageList.map { compartment ->
                var needsAction = false
                val groups = compartment.storageItemGroups.map { group ->
                    if (group.groupKey == groupKey) {
                        needsAction = true
                        // isExpanded is the old state, so a previously expanded group gets
                        // isCollapsed = true.
                        return@map group.copy(isCollapsed = isExpanded)
                    }
                    return@map group
                }
                if (needsAction) {
                    return@map compartment.copy(storageItemGroups = groups)
                }
                return@map compartment
            }

            fullStorageList = itemsToUpdate

            viewData.updateNow {
                it.copy(
                    expandedItemGroups = itemGroupSet,
                    items = getFilteredStorageList(itemsToUpdate, it.currentSearchTerm),
                )
            }
        }
    }

    // Counts items with expiration across the shown compartments. Only when at least one exists
    // does it record the opened product, note whether the item has an expiration, and check both
    // moments. The analytics event and navigation happen in every case.
    fun displayItemDetailView(item: StorageViewItem) {
        val trackedProducts =
            viewData.value?.items?.sumOf { compartment ->
                compartment.storageItemGroups.sumOf { group -> group.storageItems.count { it.hasExpiration() } }
            } ?: 0
        if (trackedProducts > 0) {
            storagePreferences.addOpenedProductDetails(item.groupingKey)
            if (item.hasExpiration()) {
                storagePreferences.setProductWithExpirationOpened()
            }
            checkMomentUseCase(Moment.StorageAha, trackedProducts)
            checkMomentUseCase(Moment.StorageHabit)
        }
        val analyticsEvent = StorageAnalyticsEvent.OpenStorageProductDetail(
            item.productIdentifier,
            item.hasExpiration(),
        )
        analytics.logEvent(analyticsEvent)
        storageRouter.presentStorageItemDetailScreen(item.id.stringValue)
    }

    fun displayStorageSettings() {
        storageRouter.presentStorageSettingsScreen()
    }

    // Shows progress and dismisses the add-from-storage banner at once, then adds all selected
    // item ids. Success leaves multi-select with an empty selection; any other result applies
    // ItemsAlreadyOnShoppingListReducer and starts the hide timer.
    fun addSelectedItemsToShoppingList() {
        viewData.updateNow { storageViewData ->
            storageViewData.copy(isProgressIndicatorShown = true)
        }
        bannerPreferences.setBannerAsDismissed(BannerType.AddFromStorage)

        addToStorageNoticeDelayJob =
            viewModelScope.launch {
                val storageViewData = viewData.value ?: return@launch
                addToStorageNoticeDelayJob?.cancel()
                val selectedItemIDs = storageViewData.selectedItems.toList()

                val result = addStorageItemToShoppingListUseCase(selectedItemIDs)

                if (result is ShoppingListAddMultipleItemsResult.Success) {
                    viewData.update {
                        it.copy(
                            isProgressIndicatorShown = false,
                            inMultiSelectMode = false,
                            selectedItems = emptySet(),
                            selectedGroups = emptySet(),
                        )
                    }
                } else {
                    viewData.update(ItemsAlreadyOnShoppingListReducer)
                    getHideAddToastDelayedJob()
                }
            }
    }

    fun markAddItemNoticeAsShown() {
        viewData.update { storageViewData ->
            storageViewData.copy(addItemToListNotice = null)
        }
    }

    // A null result gives no notice, a failure turns its errors into a notice, and success marks
    // storage for a refresh when search closes. The notice, even a null one, replaces the current
    // one and gets a new five-second timer.
    override fun addItem(
        searchMatch: SearchMatch,
        searchMatches: List<SearchMatch>,
        source: ShoppingListAddItemSource,
    ) {
        viewModelScope.launch {
            val addResult = addStorageItemUseCase(searchMatch)
            val addToStorageNotice = when (addResult) {
                null -> null
                is StorageChangeResult.Failure -> addResult.errors.toNotice()
                is StorageChangeResult.Success -> {
                    refreshStorage = true
                    null
                }
            }

            addToStorageNoticeDelayJob?.cancel()
            viewData.updateNow { storageViewData ->
                storageViewData.copy(notice = addToStorageNotice)
            }
            addToStorageNoticeDelayJob = getHideAddToastDelayedJob()
        }
    }

    // Same flow as the search-match overload, but the use case has no null result here.
    override fun addItem(
        inventoryItem: InventoryItem,
        source: ShoppingListAddItemSource,
    ) {
        viewModelScope.launch {
            val addToStorageNotice = when (val addResult = addStorageItemUseCase(inventoryItem)) {
                is StorageChangeResult.Failure -> addResult.errors.toNotice()
                is StorageChangeResult.Success -> {
                    refreshStorage = true
                    null
                }
            }

            addToStorageNoticeDelayJob?.cancel()
            viewData.updateNow { storageViewData ->
                storageViewData.copy(notice = addToStorageNotice)
            }
            addToStorageNoticeDelayJob = getHideAddToastDelayedJob()
        }
    }

    // Storage does not show shopping list product details, so this only logs a warning.
    override fun goToProductDetails(
        uuid: UUID?,
        productNote: String,
        productName: ProductName,
        list: List<ShoppingListViewItem>?,
    ) {
        Log.w("This should not be called on storage")
    }

    // Runs only after a successful add during search. The refresh result is ignored, and the
    // progress indicator is cleared whether it worked or not.
    fun productSearchWasClosed() {
        if (refreshStorage) {
            refreshStorage = false
            viewData.updateNow { it.copy(isProgressIndicatorShown = true) }

            viewModelScope.launch {
                observeCurrentShoppingListUseCase().first()?.let {
                    refreshStorageUseCase(it.id)
                }

                viewData.updateNow { it.copy(isProgressIndicatorShown = false) }
            }
        }
    }

    // Waits 5000 ms, then clears both the storage notice and the add-to-list notice; callers store
    // the returned job so a newer notice can cancel it.
    private fun getHideAddToastDelayedJob(): Job {
        return viewModelScope.launch {
            delay(5000)
            // isActive is checked again after the delay before the notices are cleared.
            if (isActive) {
                viewData.update { storageViewData ->
                    storageViewData.copy(notice = null, addItemToListNotice = null)
                }
            }
        }
    }

    // NotAdded shows an already-on-list notice with the item name, and LimitExceeded opens the
    // payment screen with no notice. The notice timer restarts only when a notice is shown.
    fun addItemToShoppingList(id: StorageItemId) {
        bannerPreferences.setBannerAsDismissed(BannerType.AddFromStorage)

        addToStorageNoticeDelayJob =
            viewModelScope.launch {
                val result = addStorageItemToShoppingListUseCase(id)
                val notice = if (result is AddStorageItemToShoppingListResult.NotAdded) {
                    StorageViewData.AddItemToListNotice.ItemAlreadyOnShoppingList(result.item.name)
                } else {
                    if (result is AddStorageItemToShoppingListResult.LimitExceeded) {
                        storageRouter.presentPayment(
                            PaymentAdType.AddToShoppingList
                        )
                    }
                    null
                }

                if (notice != null) {
                    addToStorageNoticeDelayJob?.cancel()
                    viewData.updateNow {
                        it.copy(addItemToListNotice = notice)
                    }
                    addToStorageNoticeDelayJob = getHideAddToastDelayedJob()
                }
            }
    }

    // Builds a storage banner domain from the compartments and the current compartment settings,
    // asks for the banner to show and stores it. Missing settings count as an empty list.
    internal fun checkForBanner(compartments: List<StorageCompartmentDetails>) {
        if (wasBannerChecked) {
            return
        }

        viewModelScope.launch {
            val settings =
                when (val result = observeStorageSettingsUseCase(false).first()) {
                    is GetSettingsResult.NoSettingsAvailable -> emptyList()
                    is GetSettingsResult.StorageSettings -> result.compartmentSettings
                }

            val bannerDomain = BannerDomain.Storage(
                compartments,
                settings,
            )
            val banner =
                getCurrentBannerUseCase(bannerDomain)

            viewData.update {
                it.copy(hintBanner = banner)
            }

            // The flag is set only after the banner has been stored in viewData.
            wasBannerChecked = true
        }
    }

    // Dismissal is stored in preferences, and the banner is cleared from state regardless of its
    // type.
    fun dismissBanner(banner: BannerType) {
        bannerPreferences.setBannerAsDismissed(banner)

        viewData.update {
            it.copy(hintBanner = null)
        }
    }

    // Only two banner types have a click action; any other type, or no banner, does nothing.
    fun onBannerHintClicked() {
        when (viewData.value?.hintBanner) {
            BannerType.FilterBySmartAvailability -> filterBannerHintClicked()
            BannerType.ChangeRemovalPeriod -> displayStorageSettings()
            else -> return
        }
    }

    // With XtraHngry unlocked, switches to the NotInStock order and dismisses the banner;
    // otherwise it opens payment and the banner stays.
    private fun filterBannerHintClicked() {
        val xtraHngryPurchased = entitlementsProvider.isGranted(EntitlementType.XtraHngry)
        if (runtimeBehavior.xtraHngryUnlocked(xtraHngryPurchased)) {
            updateSortOrder(StorageSortOrder.NotInStock)
            bannerPreferences.setBannerAsDismissed(BannerType.FilterBySmartAvailability)
        } else {
            storageRouter.presentPayment(PaymentAdType.FilterNotInStock)
        }
    }

    private fun activateMultiSelectMode() {
        viewData.updateNow { it.copy(inMultiSelectMode = true) }
    }

    // Does nothing when there is no state. Leaving multi-select clears both selections; entering
    // keeps any earlier selection.
    fun toggleMultiSelect() {
        val insideMultiSelectMode = viewData.value?.inMultiSelectMode ?: return
        if (insideMultiSelectMode) {
            viewData.updateNow {
                it.copy(
                    inMultiSelectMode = false,
                    selectedItems = emptySet(),
                    selectedGroups = emptySet(),
                )
            }
        } else {
            viewData.updateNow { it.copy(inMultiSelectMode = true) }
        }
    }

    // Returns null when there is no state, otherwise Unit after starting the delete.
    fun deleteSelectedStorageItems(): Unit? {
        return viewData.value?.let { storageViewData ->
            deleteStorageItems(storageViewData.selectedItems.toList())
        }
    }

    // Shows progress, deletes through the use case with the overview screen as source, then shows
    // either a removed notice or the error notice.
    fun deleteStorageItems(itemIDs: List<StorageItemId>) {
        viewData.updateNow { storageViewData ->
            storageViewData.copy(isProgressIndicatorShown = true)
        }

        viewModelScope.launch {
            val result: StorageChangeResult =
                deleteStorageItemsUseCase(itemIDs, StorageChangeSource.StorageOverviewScreen)
            val storageChangeNotice: StorageChangeNotice? = when (result) {
                is StorageChangeResult.Success -> StorageChangeNotice.RemovedMultipleItems(itemIDs.size)
                is StorageChangeResult.Failure -> result.errors.toNotice()
            }

            viewData.updateNow { storageViewData ->
                storageViewData.copy(isProgressIndicatorShown = false, notice = storageChangeNotice)
            }
        }
    }

    fun onShowHouseholdSettings() {
        viewModelScope.launch {
            observeCurrentShoppingListUseCase().first()?.let {
                storageRouter.presentHouseholdSettings(it)
            }
        }
    }

    // Marks the hint card shown, logs the intro with the hint card as source and opens onboarding;
    // closing the card only marks it shown.
    fun onStorageHintCardAction() {
        storagePreferences.setIsStorageHintCardShown(true)

        analytics.logEvent(
            StorageAnalyticsEvent.ShowStorageIntro(StorageAnalyticsEvent.ShowStorageIntro.StorageIntroSource.HintCard),
        )

        storageRouter.presentStorageOnboarding()
    }

    fun onStorageHintCardClose() {
        storagePreferences.setIsStorageHintCardShown(true)
    }

    fun showStorageOnboarding() {
        analytics.logEvent(
            StorageAnalyticsEvent.ShowStorageIntro(StorageAnalyticsEvent.ShowStorageIntro.StorageIntroSource.OptionsMenu),
        )

        storageRouter.presentStorageOnboarding()
    }

    fun showStorageSetup() {
        storageRouter.presentStorageProfileCreationScreen(storageReason)
    }

    // Multi-select is switched on first; headerItemClicked selects the group only when viewData
    // reports multi-select mode and otherwise toggles the group's expansion.
    fun headerItemLongClicked(groupKey: String) {
        activateMultiSelectMode()
        headerItemClicked(groupKey)
    }

    // In multi-select, a selected group is deselected with all its items, and an unselected one is
    // selected with all its items. Outside multi-select, the click toggles the group's expansion.
    fun headerItemClicked(groupKey: String) {
        val currentData = viewData.value ?: return

        if (currentData.inMultiSelectMode) {
            val itemIdentifiers = currentData.selectedItems.toMutableSet()
            val lastGroupedItemIdentifiers = currentData.selectedGroups.toMutableSet()

            // Selects all items of a group or deselects all items of a group.
            currentData.items.forEach { compartment ->
                compartment.storageItemGroups
                    .filter {
                        it.groupKey == groupKey
                    }.forEach { group ->
                        if (lastGroupedItemIdentifiers.contains(group.groupKey)) {
                            lastGroupedItemIdentifiers.remove(group.groupKey)
                            itemIdentifiers.removeAll(
                                group.storageItems.map {
                                    it.id
                                },
                            )
                        } else {
                            lastGroupedItemIdentifiers.add(group.groupKey)
                            itemIdentifiers.addAll(group.storageItems.map { it.id })
                        }
                    }
            }

            viewModelScope.launch {
                val disableAddToShoppingList =
                    shouldDisableAddToShoppingList(lastGroupedItemIdentifiers.size)

                viewData.updateNow {
                    it.copy(
                        selectedItems = itemIdentifiers,
                        selectedGroups = lastGroupedItemIdentifiers,
                        deactivateAddAction = disableAddToShoppingList,
                    )
                }
            }
        } else {
            toggleItemGroupCollapsed(groupKey)
        }
    }

    // Reads both collapse sets for the list from preferences, so the conversion that follows uses
    // the stored states.
    private fun updateCollapseStates(uuid: UUID) {
        val collapsedCompartments = storagePreferences.getCollapsedCompartments(uuid)

        viewData.updateNow {
            it.copy(
                collapsedCompartments = collapsedCompartments,
                expandedItemGroups = storagePreferences.getExpandedItemGroups(uuid),
            )
        }
    }

    fun onRedactedItemsTeaserTapped() {
        storageRouter.presentPayment(
            PaymentAdType.RedactedStorage
        )
    }

    // The following extensions on storage types should
    // never be used outside this class.
    private fun StorageViewCompartment.redacted(): StorageViewCompartment {
        // Only compartments with nine or more groups are redacted. Roughly 30 percent of the
        // groups (rounded) are dropped, and the first three dropped groups become the teaser.
        val totalGroups = storageItemGroups.size
        if (totalGroups >= 9) {
            // Example: 12 groups give round(3.6) = 4, so 8 groups stay and the teaser is groups 8
            // to 10. With 9 groups, round(2.7) = 3, so the teaser is exactly the dropped three.
            val groupsToRedact = (totalGroups * 0.3f).roundToInt()
            val teaser = storageItemGroups.subList(totalGroups - groupsToRedact, totalGroups - groupsToRedact + 3)
            return copy(
                storageItemGroups = storageItemGroups.dropLast(groupsToRedact),
                redactedGroups = teaser,
                numberOfGroupsBeforeRedaction = totalGroups,
            )
        } else {
            return this
        }
    }

    // Both Unknown and NoExpiration count as having no expiration.
    private fun StorageViewItem.hasExpiration(): Boolean {
        return expiration != StorageItemExpiration.Unknown &&
            expiration != StorageItemExpiration.NoExpiration
    }

    // Sorts ascending by the in-stock probability of each group's first item; a missing
    // probability sorts first. NotInStock keeps only groups at 0.5 or below, and a missing
    // probability counts as 1.0, which drops the group.
    private fun List<StorageViewItemGroup>.sortGroups(
        availabilityMap: Map<StorageItemId, StorageItemAvailability>,
    ): List<StorageViewItemGroup> {
        return when (viewData.value?.sortOrder ?: StorageSortOrder.default) {
            StorageSortOrder.SmartAvailability -> {
                val sortGroupsBySmartAvailability: (StorageViewItemGroup, StorageViewItemGroup) -> Int =
                    { first, second ->
                        compareValues(
                            availabilityMap[first.storageItems.first().id]?.inStockProbability,
                            availabilityMap[second.storageItems.first().id]?.inStockProbability,
                        )
                    }
                // sortedWith is stable, so groups with equal probability keep the order they had.
                this.sortedWith(sortGroupsBySmartAvailability::invoke)
            }
            StorageSortOrder.ExpiringSoonest -> {
                val sortGroupsByExpiry: (StorageViewItemGroup, StorageViewItemGroup) -> Int =
                    { first, second -> sortExpiringSoonestGroups(first, second) }
                this.sortedWith(sortGroupsByExpiry::invoke)
            }
            StorageSortOrder.NotInStock -> {
                val sortGroupsByStock: (StorageViewItemGroup, StorageViewItemGroup) -> Int =
                    { first, second ->
                        compareValues(
                            availabilityMap[first.storageItems.first().id]?.inStockProbability,
                            availabilityMap[second.storageItems.first().id]?.inStockProbability,
                        )
                    }
                this.filter { group ->
                    (availabilityMap[group.storageItems.first().id]?.inStockProbability ?: 1.0) <= 0.5
                }.sortedWith(sortGroupsByStock::invoke)
            }
        }
    }

    // Uses the same probabilities as sortGroups, but for items; NotInStock only sorts items here,
    // and the filtering happens at group level.
    private fun sortItems(
        storageItems: List<StorageViewItem>,
        sortOrder: StorageSortOrder,
        availabilityMap: Map<StorageItemId, StorageItemAvailability>,
    ): List<StorageViewItem> {
        return when (sortOrder) {
            StorageSortOrder.SmartAvailability -> {
                val sortItemsBySmartAvailability: (StorageViewItem, StorageViewItem) -> Int =
                    { first, second ->
                        compareValues(
                            availabilityMap[first.id]?.inStockProbability,
                            availabilityMap[second.id]?.inStockProbability,
                        )
                    }
                storageItems.sortedWith(sortItemsBySmartAvailability::invoke)
            }
            StorageSortOrder.ExpiringSoonest -> {
                val sortItemsByExpiry: (StorageViewItem, StorageViewItem) -> Int =
                    { first, second -> sortExpiringSoonestItems(first, second) }
                storageItems.sortedWith(sortItemsByExpiry::invoke)
            }
            StorageSortOrder.NotInStock -> {
                val sortItemsByStock: (StorageViewItem, StorageViewItem) -> Int =
                    { first, second ->
                        compareValues(
                            availabilityMap[first.id]?.inStockProbability,
                            availabilityMap[second.id]?.inStockProbability,
                        )
                    }
                storageItems.sortedWith(sortItemsByStock::invoke)
            }
        }
    }

    // The key is the compartment type name, then the product id or custom name, then the note
    // passed through toDefaultLowercase. Items of the same product and note in one compartment
    // therefore share a group; the same product in another compartment gets a separate group.
    private fun getGroupingKey(
        source: StorageItemDetails,
        type: StorageCompartmentType,
    ): String {
        return "${type.name}${getItemIdentifier(source.item)}${source.item.note.toDefaultLowercase()}"
    }

    // A custom item must carry a ProductName.Known; any other name makes the cast throw.
    private fun getItemIdentifier(item: StorageItem): String {
        return when (item) {
            is StorageItem.Managed -> {
                item.productId.toString()
            }
            is StorageItem.Custom -> {
                (item.name as ProductName.Known).name
            }
        }
    }

    // The first item, which is the earliest in sort order, supplies the group's icon, name, note,
    // expiration and bought date. An empty list gives null.
    private fun storageItemsToViewGroup(
        storageItems: List<StorageViewItem>,
    ): StorageViewItemGroup? {
        val item = storageItems.firstOrNull() ?: return null
        // Groups are collapsed unless their key is in the expanded set, and they are also
        // collapsed when there is no state.
        val isCollapsed = !(viewData.value?.expandedItemGroups?.contains(item.groupingKey) ?: false)

        return StorageViewItemGroup(
            groupKey = item.groupingKey,
            icon = item.icon,
            productName = item.productName,
            note = item.note,
            firstItemExpiration = item.expiration,
            firstItemBoughtDate = item.boughtDate,
            isCollapsed = isCollapsed,
            storageItems = storageItems,
            isSelected = viewData.value?.selectedGroups?.filter { it == item.groupingKey }
                ?.isNotEmpty() ?: false,
            hasProductImage = item.hasProductImage,
        )
    }

    // Unredacted at first: the group count before redaction equals the group count, and redacted()
    // may replace it later. The threshold flag is set once the item count reaches the compartment
    // limit.
    private fun compartmentToViewType(
        compartment: StorageCompartmentDetails,
        sortedGroups: List<StorageViewItemGroup>,
    ): StorageViewCompartment {
        return StorageViewCompartment(
            type = compartment.compartmentType,
            storageItemGroups = sortedGroups,
            redactedGroups = emptyList(),
            totalStoragePurchaseGroups = sortedGroups,
            isCollapsed = viewData.value?.collapsedCompartments?.contains(compartment.compartmentType)
                ?: false,
            numberOfGroupsBeforeRedaction = sortedGroups.size,
            isCompartmentThresholdReached =
            compartment.items.size >= storageConstantProvider.compartmentLimit,
            storageConstantProvider = storageConstantProvider,
        )
    }

    // Expiration comes from the location info of this compartment, using the remote warning
    // threshold in whole days. Without matching location info it is Unknown.
    private fun storageItemToViewType(
        source: StorageItemDetails,
        compartmentType: StorageCompartmentType,
        disableAddToShoppingList: Boolean,
    ): StorageViewItem {
        val locationInfo = source.locationInfo.find { it.compartmentType == compartmentType }
        val expiration =
            locationInfo?.getRemainingExpiration(
                remoteConfig.getStorageItemExpirationWarningThreshold(TimeUnit.DAYS).toInt(),
            ) ?: StorageItemExpiration.Unknown

        return StorageViewItem(
            id = source.item.id,
            icon = source.icon,
            productName = source.item.name,
            productIdentifier = source.item.productIdentifier,
            note = source.item.note,
            quantityAndUnit = QuantityAndUnit.of(source.item.quantity?.value, source.item.unit),
            expiration = expiration,
            boughtDate = source.item.addedDate,
            groupingKey = getGroupingKey(source, compartmentType),
            smartSortDebugInfo = source.availability.toDebugString(),
            canBeAddedToShoppingList = !source.isOnShoppingList,
            isAddingToStorageListLocked = disableAddToShoppingList,
            isSelected = false,
            hasProductImage = source.hasProductImage,
        )
    }

    fun dismissPurchasesThresholdExceededDialog() {
        viewData.updateNow {
            it.copy(showPurchasesThresholdExceededDialog = false)
        }
    }

    fun dismissRemoveItemsDialog() {
        viewData.updateNow {
            it.copy(showRemoveMultipleItemsDialog = false)
        }
    }

    fun onCameraImageTapped(camera: CameraDetails) {
        // A camera with an image opens full screen, and one without an image opens the details
        // view.
        val mode = camera.image?.let { Mode.FullScreenImage } ?: Mode.Details

        storageRouter.presentCameraDetails(camera.id, mode)
    }

    fun onCamerasHeaderAnimationFinished() {
        viewData.update {
            it.copy(shouldAnimateCamerasHeader = false)
        }
    }

    fun dismissAvailabilityCard() {
        viewData.update {
            it.copy(shouldShowAvailabilityCard = false)
        }
    }

    // The preference is written inside the update, with the flipped value, and the animation flag
    // is set; onCamerasHeaderAnimationFinished clears it.
    fun onCamerasHeaderClicked() {
        viewData.updateNow {
            storagePreferences.setIsCameraHeaderExpanded(!it.isCamerasHeaderExpanded)
            it.copy(
                isCamerasHeaderExpanded = !it.isCamerasHeaderExpanded,
                shouldAnimateCamerasHeader = true,
            )
        }
    }

    fun presentPaymentScreen(adType: PaymentAdType) {
        storageRouter.presentPayment(
            adType
        )
    }

    fun showPurchasesThresholdExceededDialog() {
        viewData.update { it.copy(showPurchasesThresholdExceededDialog = true) }
    }

    fun showRemoveItemsDialog() {
        viewData.updateNow { it.copy(showRemoveMultipleItemsDialog = true) }
    }

    // Shows progress and removes the expiration from all selected items. Success clears the
    // notice, while failure shows the error notice. The expiration banner is dismissed right away,
    // before the result is known.
    fun removeExpirationFromSelectedItems() {
        viewData.updateNow {
            it.copy(isProgressIndicatorShown = true)
        }

        viewModelScope.launch {
            val storageViewData = viewData.value ?: return@launch
            val storageChangeNotice = when (
                val result =
                    setToNoExpirationDateUseCase(storageViewData.selectedItems.toList())
            ) {
                is StorageChangeResult.Success -> null
                is StorageChangeResult.Failure -> result.errors.toNotice()
            }

            viewData.updateNow { updatedViewData ->
                updatedViewData.copy(
                    isProgressIndicatorShown = false,
                    notice = storageChangeNotice,
                )
            }
        }

        bannerPreferences.setBannerAsDismissed(BannerType.StorageChangeExpirationDate)
    }

    fun onSortOrderTapped() {
        storageRouter.presentSortOptions()
    }

    fun setIsNewProductImageHintCardShown() {
        hintCardsPreferences.setIsNewProductImageHintCardShown(true)
    }

    // Clears the notice; an OutdatedData notice also starts a download with the progress
    // indicator.
    fun onNoticeDismissed(notice: StorageChangeNotice) {
        viewData.updateNow { storageViewData ->
            storageViewData.copy(notice = null)
        }

        if (notice is StorageChangeNotice.OutdatedData) {
            downloadStorageData(isUserInteraction = false)
        }
    }

    fun onGroupedBannerShow(groupKey: String) {
        viewData.update {
            it.copy(bannerGroupKey = groupKey)
        }
    }

    // Access denied shows only its notice and does not set didLoadFail. Every other error sets
    // didLoadFail, and isOffline only for Offline. All cases stop both indicators and show the
    // stored last update time.
    private fun enterErrorState(
        error: RefreshStorageResult.Error,
        currentStoreId: UUID,
    ) {
        when (error) {
            RefreshStorageResult.Error.UserAccessDenied -> {
                viewData.updateNow { storageViewData ->
                    storageViewData.copy(
                        isProgressIndicatorShown = false,
                        isRefreshing = false,
                        lastStorageUpdate = storagePreferences.getLastStorageUpdate(currentStoreId),
                        notice = StorageChangeNotice.UserAccessDenied,
                    )
                }
            }
            else -> {
                viewData.updateNow { storageViewData ->
                    val lastUpdatedDate = storagePreferences.getLastStorageUpdate(currentStoreId)
                    storageViewData.copy(
                        isProgressIndicatorShown = false,
                        didLoadFail = true,
                        isRefreshing = false,
                        lastStorageUpdate = lastUpdatedDate,
                        isOffline = error == RefreshStorageResult.Error.Offline,
                    )
                }
            }
        }
    }

    // Stops both indicators, clears the failure flag and shows the stored last update time for the
    // list; isOffline stays as it was.
    private fun enterSuccessState(currentStoreId: UUID) {
        viewData.updateNow { storageViewData ->
            storageViewData.copy(
                isProgressIndicatorShown = false,
                didLoadFail = false,
                isRefreshing = false,
                lastStorageUpdate = storagePreferences.getLastStorageUpdate(currentStoreId),
            )

        }
    }

    fun copyPromotionCodeToClipboard(code: String) {
        Log.i("Copy camera promotion code to clipboard")

        clipboardController.setPrimaryClip(code)
    }

    companion object

    // Checked again on every read, so it follows the current Camera feature flag.
    val canAddCamera: Boolean
        get() = runtimeBehavior.isFeatureEnabled(Feature.Camera)

    // Passes through the use case result without change.
    internal fun getStorageCameraPromotionConfiguration(): List<StoragePromotionConfiguration>? {

        return getStoragePromotionCameraConfigurationUseCase()
    }
}
