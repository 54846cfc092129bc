/*
 * Runs the shopping list screen by keeping one mutable ShoppingListViewState, changing its fields
 * in response to user actions and observed data streams, and re-posting that same instance through
 * viewStateLiveData. One-off outcomes such as add, buy and remove results, hint cards and dialogs
 * go out separately through viewActionLiveData. List changes are handed to
 * changeShoppingListUseCase inside viewModelScope coroutines, and navigation goes through the
 * router. For a logged-in user, init starts the data collectors and registers a connectivity
 * observer that onCleared unregisters. Store tag observation starts only when the screen calls
 * onCreate, and undo observation only after beginObservingUndoEvents. Tag filter choices live in
 * viewState.storeTags as tag and selected-flag pairs, and the filtered item list is recomputed
 * from them after each change.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.localnotification.LocalNotificationController
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerDomain
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.ShouldPresentCameraSneakPeekUseCase
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.login.business.analytics.LogLoginAnalyticsEventUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.loginteaser.business.LoginTeaserAction
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesBannerAnalyticsEvent
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import com.briratia.hau.food.feature.search.repository.SearchCache
import com.briratia.hau.food.feature.search.repository.ShoppingListSearchQueryFactory
import com.briratia.hau.food.feature.shoppinglist.ShoppingListViewAction
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListBuyUnBuyMultipleItemsResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListBuyUnbuyItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListRemoveItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListRemoveMultipleItemsResult
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.logId
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.business.undo.ShoppingListDeltaUndoManager
import com.briratia.hau.food.feature.shoppinglist.model.doesContain
import com.briratia.hau.food.feature.shoppinglist.model.toDb
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.unboughtItems
import com.briratia.hau.food.feature.shoppinglist.router.ShoppingListRouter
import com.briratia.hau.food.feature.shoppinglist.usecases.GetSeasonalProductsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.ObserveShoppingListsUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.GetEasyToStoreProductUseCase
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.model.StoreTagFilter
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetListChangedUseCase
import com.briratia.hau.hngry.R
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import java.util.Locale
import java.util.UUID

/**
 * Constructor parameters without val are used only here: most are passed on to
 * ProductSearchViewModel, and logLoginAnalyticsEventUseCase is called once in init. The overrides
 * further down connect the current list, its unbought items and its selected store tags to the
 * search flow in the base class.
 */
class ShoppingListViewModel(
    private val listRepository: ShoppingListRepositoryInterface,
    private val remoteListRepository: ShoppingListRemoteInterface,
    private val productRepository: ProductRepository,
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    internal val shoppingListPreferences: ShoppingListPreferences,
    private val storagePreferences: StoragePreferences,
    internal val analytics: Analytics,
    private val networkConnection: NetworkConnection,
    internal val addItemHandler: ShoppingListAddItemHandler,
    private val storeReviewManager: StoreReviewManager,
    val router: ShoppingListRouter,
    private val shoppingListSorter: ShoppingListSorter,
    private val localNotificationController: LocalNotificationController,

    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val undoManager: ShoppingListDeltaUndoManager,
    private val observeUndoActionsUseCase: ObserveUndoActionsUseCase,
    private val getCurrentBannerUseCase: GetCurrentBannerUseCase,
    private val bannerPreferences: BannerPreferences,
    private val observeShoppingListsUseCase: ObserveShoppingListsUseCase,
    internal val hintCardsPreferences: HintCardsPreferences,
    private val remoteConfig: RemoteConfig,
    private val salesPreferences: ApplianceSalesPreferences,
    private val clipboardController: ClipboardController,
    private val storeUserProfileUseCase: StoreUserProfileUseCase,
    private val observeStoreTagsForShoppingListUseCase: ObserveStoreTagsForCurrentShoppingListUseCase,
    private val updateWidgetListChangedUseCase: UpdateWidgetListChangedUseCase,
    logLoginAnalyticsEventUseCase: LogLoginAnalyticsEventUseCase,
    searchProductsUseCase: SearchProductsUseCase,
    recommendationEngine: ShoppingListRecommendationEngine,
    searchQueryFactory: ShoppingListSearchQueryFactory,
    getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    searchCache: SearchCache,
    private val runtimeBehavior: RuntimeBehavior,
    private val locationApi: LocationApi,
    private val checkMomentUseCase: CheckMomentUseCase,
    private val getSeasonalProductsUseCase: GetSeasonalProductsUseCase,
    private val getEasyToStoreProductUseCase: GetEasyToStoreProductUseCase,
    private val shouldPresentCameraSneakPeekUseCase: ShouldPresentCameraSneakPeekUseCase,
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

    // Carries one-time screen actions, such as result messages and dialogs, that are not part of
    // the persistent view state.
    internal val viewActionLiveData = SingleLiveEvent<ShoppingListViewAction>()
    // Observers receive the shared viewState object itself. Setting value with that same instance
    // still notifies them, because LiveData dispatches on every setValue, and these calls run on
    // the main thread.
    internal val viewStateLiveData = MediatorLiveData<ShoppingListViewState>()

    // This single instance is changed in place everywhere in the class. A change becomes visible
    // only after it is posted to viewStateLiveData.
    internal val viewState = ShoppingListViewState()

    // Set whenever an add result arrives. closeSearch reads it to decide whether the camera sneak
    // peek may be offered.
    private var isProductAdded: Boolean = false
    private var addedItemName: String = ""

    internal var checkedBanner = false

    // Leaving the shopping list screen dismisses the "create shopping list" hint banner.
    private val navigationListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id != R.id.shopping_list_destination) {
                // The banner is dismissed only when CreateShoppingList is the hint banner
                // currently held in the view state. Other banners stay untouched when the user
                // navigates away.
                if (viewState.hintBanner == BannerType.CreateShoppingList) {
                    bannerPreferences.setBannerAsDismissed(BannerType.CreateShoppingList)
                }
            }
        }

    // Only a logged-in user gets the data collectors and the connectivity observer. The appliance
    // sales banner is checked whatever the login state.
    init {
        if (loginRepository.isLoggedIn()) {
            logLoginAnalyticsEventUseCase()
            setupViewState()
            networkConnection.registerConnectivityObserver(
                remoteListRepository.onConnectivityChanged,
            )
        }
        showApplianceSalesBanner()
    }

    // Cleared in refresh once a network refresh has completed. The offline branch leaves it
    // unchanged.
    internal var gettingShareLink = false

    // Drops the most recent pending undo action from the undo manager without applying it, unlike
    // undoLatestAction.
    internal fun cancelLatestUndoAction() {
        undoManager.removeLatestAction()
    }

    // Tags act as an OR filter: an item is kept when any selected tag lists its productIdentifier.
    // For example, with tag A (p1, p2) and tag B (p3) both selected, items p1, p4 and p3 reduce to
    // p1 and p3. With no tag selected, every item of the list is returned, and with no list
    // selected the result is empty.
    internal fun getFilteredListItems(): List<ShoppingListViewItem> {
        val hasSelectedFilter = viewState.storeTags.any { it.second }
        return if (hasSelectedFilter) {
            Log.d("Filtering list by selected store tags.")
            viewState.selectedListInfo?.items?.filter { item ->
                viewState.storeTags.filter { it.second }.any { selectedTag ->
                    selectedTag.first.products.contains(item.productIdentifier)
                }
            }
        } else {
            viewState.selectedListInfo?.items
        }.orEmpty()
    }

    // Returns only the permissions that are currently denied, so an empty list means both coarse
    // and fine location are granted.
    private fun getLocationMissingPermissions(context: Context): List<String> {
        return listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ).filter {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_DENIED
        }
    }

    // Toggles the item in the selection, then derives the action flags only from selected items
    // that are still in the current list. With two unbought items and one bought item, the mix
    // sets deactivateBuyAction and showBuyAction and clears showUnbuyAction. With only bought
    // items, showBuyAction is false and showUnbuyAction is true. The caller must post viewState
    // afterwards.
    private fun multiSelectItem(item: ShoppingListViewItem) {
        val currentItems = viewState.selectedItems.toMutableSet()
        if (currentItems.remove(item).not()) {
            currentItems.add(item)
        }
        val selectedListItems =
            viewState.selectedListInfo?.items?.filter { listItem -> currentItems.doesContain(listItem) }.orEmpty()
        viewState.deactivateBuyAction = selectedListItems.isNotEmpty() && selectedListItems.any { it.isBought }
        viewState.selectedItems = currentItems
        val containsMixedState = selectedListItems.any { it.isBought } && selectedListItems.any { !it.isBought }
        viewState.showBuyAction =
            (selectedListItems.isNotEmpty() && selectedListItems.none { it.isBought }) || containsMixedState
        viewState.showUnbuyAction = selectedListItems.isNotEmpty() && selectedListItems.all { it.isBought }
        viewState.showStoreTagsAction = selectedListItems.isNotEmpty() && runtimeBehavior.isFeatureEnabled(Feature.StoreTags)
    }

    // The collector is given this view model and applies each emitted set of lists to it. The
    // collection lasts as long as viewModelScope.
    private fun observeShoppingLists() {
        viewModelScope.launch {
            observeShoppingListsUseCase().collect(ObservedShoppingListsCollector(this@ShoppingListViewModel))
        }
    }

    // Does nothing unless the StoreTags feature is enabled. Each emission rebuilds the tag pairs,
    // posts the state, and then prunes stale saved selections.
    private fun observeStoreTags() {
        if (runtimeBehavior.isFeatureEnabled(Feature.StoreTags)) {
            observeStoreTagsForShoppingListUseCase().onEach { tags ->
                Log.d("Received ${tags.size} store tags")
                // The list id is taken from the first tag. An empty emission therefore gives no
                // saved tags, and every tag starts unselected.
                val shoppingListId = tags.firstOrNull()?.shoppingListId
                val savedTags = shoppingListId?.let { sListId ->
                    shoppingListPreferences.getSelectedTags(sListId)
                }.orEmpty()

                // Saved selections are stored as tag id strings, so each tag is marked selected
                // when its id's string form is in the saved set.
                viewState.storeTags = tags.map { it to savedTags.contains(it.storeTag.tagId.toString()) }
                viewState.selectedCountries = shoppingListPreferences.getSelectedStoreCountriesLocale()
                viewState.filteredListItems = getFilteredListItems()
                viewStateLiveData.value = viewState

                removeSelectionForEmptyTags(savedTags)
            }.launchIn(viewModelScope)
        }
    }

    // Suggestions are refreshed only after a successful add that did not come from a search
    // result. The result action is posted for every outcome.
    internal fun processAddResult(result: ShoppingListAddItemResult, name: String) {
        if (result is ShoppingListAddItemResult.Success && result.isSearchResult.not()) {
            updateSuggestions()
        }
        isProductAdded = true
        viewActionLiveData.value = ShoppingListViewAction.ShowAddItemResult(result)
        addedItemName = name
    }

    // Offline, only a NO_INTERNET fetch result is posted. Online, users are updated first, then
    // the list, and whatever the list refresh returns is posted as the fetch result. The optional
    // callback runs after either branch, inside the coroutine.
    fun refresh(callback: (() -> Unit)? = null) {
        Log.d("refresh")
        viewModelScope.launch {
            if (!networkConnection.isNetworkConnected()) {
                viewActionLiveData.value = ShoppingListViewAction.ShowFetchResult(ListDownloadError.NO_INTERNET)
            } else {
                val userUpdateResult = userRepository.updateUsers()
                Log.i("Refresh updating users")
                Log.d("Result: $userUpdateResult")
                val error = listRepository.refresh()
                viewActionLiveData.value = ShoppingListViewAction.ShowFetchResult(error)
                if (gettingShareLink) {
                    gettingShareLink = false
                }
            }
            callback?.invoke()
        }
    }

    // Saved tag ids that no longer match any current tag are deleted from preferences. For
    // example, saved {a, b} with only tag a present removes {b}. This uses the selected list's id,
    // and nothing is removed when no list is selected.
    private fun removeSelectionForEmptyTags(savedStoreTagsSet: Set<String>) {
        val defunctSelectedTags = savedStoreTagsSet.filter { tagId ->
            viewState.storeTags.none { it.first.storeTag.tagId.toString() == tagId }
        }.toSet()
        Log.d("Remove tag selection for $defunctSelectedTags")
        viewState.selectedListInfo?.shoppingListId?.let { id ->
            shoppingListPreferences.removeSelectedTags(id, defunctSelectedTags)
        }
    }

    // Clears the selection and every multi-select action flag but does not post the state, so
    // callers post or update viewStateLiveData afterwards.
    private fun resetSelectedItems() {
        viewState.selectedItems = emptySet()
        viewState.deactivateBuyAction = false
        viewState.showBuyAction = false
        viewState.showUnbuyAction = false
        viewState.showStoreTagsAction = false
    }

    // Each flow is collected in its own coroutine because collect suspends until its flow ends, so
    // placing them in one coroutine would block the later ones.
    private fun setupViewState() {
        Log.d("setupViewState")
        viewModelScope.launch {
            localNotificationController.observe(this).collect(SetupNotificationCollector(this@ShoppingListViewModel))
        }

        viewModelScope.launch {
            productRepository.getCategoriesObservable().collect(SetupProductCategoriesCollector(this@ShoppingListViewModel))
        }
        observeShoppingLists()

        viewModelScope.launch {
            listRepository.observeDeltas().collect(SetupDeltasCollector(this@ShoppingListViewModel))
        }

        viewModelScope.launch {
            listRepository.observeRemovedFromList().collect(SetupRemovalEventCollector(this@ShoppingListViewModel))
        }

        // Posts only when the preference differs from the current state, which avoids redundant
        // updates. The value is also read synchronously just below, so the first state is correct
        // before the source emits.
        viewStateLiveData.addSource(shoppingListPreferences.showBoughtObservable) { shouldShow ->
            if (viewState.showBoughtList != shouldShow) {
                viewState.showBoughtList = shouldShow
                viewStateLiveData.value = viewState
            }
        }
        viewState.showBoughtList = shoppingListPreferences.showBoughtPreference.get()
        // Passes false because no item has been added yet, so the card appears only on the
        // four-day rule.
        showApplianceSalesCard(false)
    }

    // The source only overwrites categoryOrder and does not post viewState itself, so the new
    // order shows with the next post. The immediate read covers the period before the source first
    // emits.
    internal fun updateCategoriesOrder() {
        val selectedListInfo = viewState.selectedListInfo
        if (selectedListInfo != null) {
            val listId = selectedListInfo.shoppingListId.toString()
            viewStateLiveData.addSource(shoppingListPreferences.getCategoriesOrderObservable(listId)) {
                viewState.categoryOrder = shoppingListPreferences.getCategoryOrderList(listId)
            }
            viewState.categoryOrder = shoppingListPreferences.getCategoryOrderList(listId)
        }
    }

    // With no list selected, nothing is added, but the sales card check still runs as if an item
    // had been added.
    override fun addItem(inventoryItem: InventoryItem, source: ShoppingListAddItemSource) {
        Log.i("Add Item ${inventoryItem.productId}")
        val listId = viewState.selectedListInfo
        if (listId != null) {
            viewModelScope.launch {
                processAddResult(addItemHandler.addItem(inventoryItem, listId.shoppingListId, source), inventoryItem.internalDatabaseName)
            }
        }
        showApplianceSalesCard(true)
    }

    // The three strings are parallel and pipe-separated, so the nth entry of each belongs to the
    // same item. Items that are not Managed get emptyUUID as their id, unknown names fall back to
    // internalDatabaseName, and null notes become empty entries so the positions stay aligned.
    fun assignStoresForSelectedItems() {
        val selectedItems = viewState.selectedItems.toList()
        selectedItems.forEach { item -> Log.d("Assign Stores Multiple Items - item $item") }
        viewState.selectedListInfo?.let { listInfo ->
            val productIds = selectedItems.joinToString("|") { ((it.productIdentifier as? ProductIdentifier.Managed)?.productId ?: emptyUUID).toString() }
            val productNames = selectedItems.joinToString("|") { (it.productName as? ProductName.Known)?.name ?: it.internalDatabaseName }
            val productNotes = selectedItems.joinToString("|") { it.note ?: "" }
            router.presentStoreTagSelection(listInfo.shoppingListId, productIds, productNames, productNotes)
        }
    }

    // Only UndoBuy events reach the view state, and other undo events are filtered out. Each call
    // starts another collection in viewModelScope.
    fun beginObservingUndoEvents() {
        observeUndoActionsUseCase()
            .filterIsInstance<ObserveUndoActionsUseCase.UndoEvent.UndoBuy>()
            .onEach { action ->
                viewState.undoEvent = action
                viewStateLiveData.value = viewState
            }
            .launchIn(viewModelScope)
    }

    // A success result is posted at once, without waiting for the launched change to finish.
    fun buy(item: ShoppingListViewItem) {
        Log.i("Buy ${item.logId}")
        if (item.isBought) {
            Log.w("Trying to buy an already bought item")
            viewActionLiveData.value = ShoppingListViewAction.ShowBuyUnbuyItemResult(ShoppingListBuyUnbuyItemResult.Error)
            return
        }

        if (viewState.selectedListInfo != null) {
            // activeFilter holds the currently selected tag ids, while itemFilters holds the ids
            // of every tag whose products include this item, selected or not.
            val activeFilter = viewState.storeTags.filter { it.second }.map { ObfuscatedString(it.first.storeTag.tagId.toString()) }
            val itemFilters = viewState.storeTags.filter { it.first.products.contains(item.productIdentifier) }.map { ObfuscatedString(it.first.storeTag.tagId.toString()) }
            viewModelScope.launch {
                changeShoppingListUseCase(ShoppingListChange.BuyItem(item.toDb(), activeFilter, itemFilters))
            }
            val result = ShoppingListBuyUnbuyItemResult.Success(true, item.productName.fold({ "" }, { it.name }))
            viewActionLiveData.value = ShoppingListViewAction.ShowBuyUnbuyItemResult(result)
            storagePreferences.setShouldLogSmartSort(true)
            // True when the item was added more than 30 minutes before now. For example, an item
            // added at 10:00 and bought at 10:45 gives 10:30 before 10:45, which is true.
            val isWithinTimeRange = item.addDate.plusMinutes(30).isBefore(OffsetDateTime.now())
            analytics.logEvent(ShoppingListAnalytics.ItemBuy(item.toDb(), isWithinTimeRange))
            if (isWithinTimeRange) {
                shoppingListPreferences.increaseNumberOfItemPurchases()
                checkMomentUseCase(Moment.ShoppingListAha)
                // The purchase-day counter and the habit moment advance at most once per calendar
                // day, because the stored epoch day is compared with today's.
                if (LocalDate.now().toEpochDay() != shoppingListPreferences.lastTimeOfPurchasePreference.get()) {
                    shoppingListPreferences.lastTimeOfPurchasePreference.put(LocalDate.now().toEpochDay())
                    shoppingListPreferences.increaseDaysOfItemPurchases()
                    checkMomentUseCase(Moment.ShoppingListHabit)
                }
            }
        }
    }

    fun buySelectedItems() {
        val setOfItems = viewState.selectedItems.toList()
        setOfItems.forEach { item -> Log.i("Buy Multiple Items - item $item") }
        viewState.selectedListInfo?.let { listInfo ->

            val activeFilters = viewState.storeTags.filter { it.second }.map { ObfuscatedString(it.first.storeTag.tagId.toString()) }
            val selectedListItems =
                listInfo.items.filter { listItem -> setOfItems.doesContain(listItem) }.map(ShoppingListViewItem::toDb)
            // Keyed by productIdentifier, so duplicate products in the selection collapse into one
            // entry with the same tag list.
            val filtersPerItem = selectedListItems.associate {
                it.productIdentifier to viewState.storeTags.filter { tag ->
                    tag.first.products.contains(it.productIdentifier)
                }.map { filter ->
                    ObfuscatedString(filter.first.storeTag.tagId.toString())
                }
            }

            // Selection reset and the filtered list refresh wait until the change use case has
            // returned. The reported count is the selection size, which may include items that are
            // no longer in the list.
            viewModelScope.launch {
                changeShoppingListUseCase(ShoppingListChange.BuyMultipleItems(selectedListItems, listInfo.shoppingListId, activeFilters, filtersPerItem))
                resetSelectedItems()
                viewStateLiveData.updateNow { state ->
                    state.apply { filteredListItems = getFilteredListItems() }
                }
                viewActionLiveData.value =
                    ShoppingListViewAction.ShowBuyUnBuyMultipleItemsResult(ShoppingListBuyUnBuyMultipleItemsResult.Success(setOfItems.size))
            }
        } ?: run {
            viewActionLiveData.value = ShoppingListViewAction.ShowBuyUnBuyMultipleItemsResult(ShoppingListBuyUnBuyMultipleItemsResult.Error)
        }
    }

    // The banner is looked up only for the first list, and nothing happens when there are no
    // lists.
    fun checkForBanner() {
        if (viewState.lists.isNotEmpty()) {
            viewModelScope.launch {
                viewState.hintBanner = getCurrentBannerUseCase(BannerDomain.ShoppingList(viewState.lists.first()))
                viewStateLiveData.value = viewState
            }
        }
    }

    // The camera sneak peek is offered only when an item was added during this view model's life
    // and the use case allows it.
    fun closeSearch() {
        deactivateSearchMode()
        storeReviewManager.onUserIdle()
        viewStateLiveData.value = viewState
        if (isProductAdded && shouldPresentCameraSneakPeekUseCase()) {
            router.presentCameraSneakPeekScreen()
        }
    }

    // sec is an epoch-second timestamp taken earlier. The logged duration is now minus sec, so sec
    // 1000 with now at 1045 logs 45 seconds. Group and model are logged even when no coupon
    // details exist, in which case they are null.
    fun copySalesCouponCodeToClipboard(sec: Int, fromShoppingList: Boolean) {
        Log.i("Copy shopping list sales coupon code to clipboard")
        salesPreferences.getCouponDetails()?.code?.let { code -> clipboardController.setPrimaryClip(code) }
        if (fromShoppingList) {
            val group = salesPreferences.getCouponDetails()?.group
            val model = salesPreferences.getCouponDetails()?.model
            val seconds: Int = OffsetDateTime.now().toEpochSecond().toInt() - sec
            analytics.logEvent(ApplianceSalesBannerAnalyticsEvent.ShoppinglistSalesBannerCopyCode(group, model, seconds))
        }
    }

    // Hides the banner for this session, stores the dismissal, and logs how long the banner was
    // shown, calculated the same way as in the copy-code event.
    fun dismissApplianceSalesBanner(sec: Int) {
        viewState.showApplianceSaleBanner = false
        viewStateLiveData.value = viewState
        salesPreferences.setDismissedSalesBanner()
        val couponDetails = salesPreferences.getCouponDetails()
        val group = couponDetails?.group
        val model = couponDetails?.model
        val seconds: Int = OffsetDateTime.now().toEpochSecond().toInt() - sec
        analytics.logEvent(ApplianceSalesBannerAnalyticsEvent.ShoppinglistCloseSalesBanner(group, model, seconds))
    }

    fun dismissApplianceSalesCard() {
        viewState.showApplianceSalesCard = false
        viewStateLiveData.value = viewState
    }

    // Any banner type can be dismissed here, but the state always clears to having no hint banner.
    fun dismissBanner(banner: BannerType) {
        bannerPreferences.setBannerAsDismissed(banner)
        viewState.hintBanner = null
        viewStateLiveData.value = viewState
    }

    fun dismissRemoveItemsDialog() {
        viewState.showRemoveMultipleItemsDialog = false
        viewStateLiveData.value = viewState
    }

    // The full list is loaded from the repository before routing. If the list is not found,
    // nothing happens.
    fun editList() {
        viewState.selectedListInfo?.let { listInfo ->
            viewModelScope.launch {
                listRepository.getList(listInfo.shoppingListId)?.let { shoppingList ->
                    router.presentShoppingListDetailScreen(shoppingList)
                }
            }
        }
    }

    // Returns only the tags whose selected flag is set.
    override fun getSelectedStoreTags() = viewState.storeTags.filter { it.second }.map { it.first.storeTag }

    // With no list selected, the share message is built with an empty name and an empty item list.
    fun getShoppingListAsShareText(context: Context, locale: Locale): String {
        val currentList = viewState.selectedListInfo ?: return context.getString(
            R.string.shopping_list_share_message,
            "",
            "",
        )
        val order = currentList.sortOrder
        val unboughtItems = currentList.items.filter { !it.isBought }
        // Only unbought items are shared, ordered by the list's own sort order. Grouped results
        // are flattened in the iteration order of the category map.
        val sort = shoppingListSorter.sort(order, unboughtItems, viewState.categoryOrder.orEmpty(), viewState.productCategories.orEmpty())
        val itemsForText = when (sort) {
            is ShoppingListSortResult.Plain -> sort.sortedItems
            is ShoppingListSortResult.GroupedByCategory -> sort.itemsByCategory.values.flatten()
        }

        val itemDesc =
            itemsForText.mapNotNull {
                // Each sorted item is matched back to an equal item in the list, and a sorted item
                // with no equal is dropped.
                currentList.items.firstOrNull { item ->
                    item == it
                }
            }.joinToString("\n") {
                "- ${
                    if (locale.language == "en") it.productName.asText(context).replaceFirstChar { char ->
                        char.uppercaseChar()
                    } else it.productName.asText(context)
                }" + if (it.note.isNullOrEmpty()) "" else " (${it.note})"
            }

        return context.getString(R.string.shopping_list_share_message, currentList.shoppingListName, itemDesc)
    }

    fun getViewActionObservable(): LiveData<ShoppingListViewAction> {
        return viewActionLiveData
    }

    fun getViewStateObservable(): LiveData<ShoppingListViewState> {
        return viewStateLiveData
    }

    override fun goToProductDetails(
        id: UUID?,
        productNote: String,
        productName: ProductName,
        items: List<ShoppingListViewItem>?,
    ) {
        // An item matches either by managed product id or by product name, and in both cases its
        // note must also match after trimLowercase, so " Organic" matches "organic". If nothing
        // matches, no detail screen opens.
        val itemToEdit = items?.firstOrNull {
            val current = it.productIdentifier
            (
                current is ProductIdentifier.Managed && current.productId == id &&
                    it.note.trimLowercase() == productNote.trimLowercase()
                ) ||
                it.productName == productName && it.note.trimLowercase() == productNote.trimLowercase()
        } ?: return

        presentItemDetails(itemToEdit)
    }

    fun handleCategoryReorderScreen() {
        viewState.selectedListInfo?.let { listInfo ->
            analytics.logEvent(ShoppingListAnalytics.EditCategoryOrder)
            router.presentCategoryReorderScreen(listInfo.shoppingListId)
        }
    }

    fun isAnonymousUser(): Boolean {
        return loginRepository.isAnonymousUser()
    }

    // The missing permissions are cleared first, so the view stops asking for them whatever the
    // result. An empty result map counts as granted and starts location updates.
    fun locationPermissionResult(results: Map<String, Boolean>) {
        viewStateLiveData.updateNow { state ->
            state.apply { missingLocationPermissions = emptyList() }
        }
        if (results.isEmpty() || results.all { it.value }) {
            Log.i("Location permissions granted.")
            locationApi.startLocationUpdates()
        } else {
            Log.i("Location permissions not granted.")
        }
    }

    // Undoes the connectivity registration from init. Unregistering is attempted even when init
    // never registered, for a user who was not logged in.
    override fun onCleared() {
        Log.d("onCleared")
        super.onCleared()
        networkConnection.unregisterConnectivityObserver(remoteListRepository.onConnectivityChanged)
    }

    // In multi-select mode a tap only toggles the selection. Otherwise it buys or unbuys according
    // to the item's current state.
    fun onClick(shoppingListViewItem: ShoppingListViewItem) {
        when {
            viewState.inMultiSelectMode -> {
                multiSelectItem(shoppingListViewItem)
                viewStateLiveData.value = viewState
            }
            shoppingListViewItem.isBought -> unBuy(shoppingListViewItem)
            else -> buy(shoppingListViewItem)
        }
    }

    // Store tag observation starts here rather than in init, so it starts only once the screen
    // calls onCreate.
    fun onCreate() {
        observeStoreTags()
    }

    // The item is toggled before the mode is switched on, so long-pressing an item that is already
    // selected deselects it.
    fun onLongClick(shoppingListViewItem: ShoppingListViewItem) {
        multiSelectItem(shoppingListViewItem)
        viewState.inMultiSelectMode = true
        viewStateLiveData.value = viewState
    }

    fun onShoppingListScreenWillDisappear() {
        Log.i("Shopping list screen will disappear")
        cancelLatestUndoAction()
    }

    fun onShoppingListShared() {
        Log.i("Shopping list was shared")
        storeReviewManager.askForReview()
    }

    fun onTagLearnMoreClicked() {
        viewActionLiveData.value = ShoppingListViewAction.ShowStoreTagHintCard
    }

    fun onTagSelectCountryClicked() {
        router.presentCountrySelection()
    }

    // Flips the tapped tag, forces tags that have no products to unselected, and records the
    // tapped tag's new state in isSelected for the analytics below.
    fun onTagSelected(tag: StoreTagDetails) {
        var isSelected = false
        viewState.storeTags = viewState.storeTags.map { (filter, currentIsSelected) ->
            when {
                filter.storeTag == tag -> {
                    isSelected = !currentIsSelected
                    filter to !currentIsSelected
                }

                filter.products.isEmpty() -> filter to false

                else -> filter to currentIsSelected
            }
        }

        viewState.selectedListInfo?.let { listInfo ->
            val trainMode = viewState.storeTags.all { it.first.products.isEmpty() }
            shoppingListPreferences.toggleTagSelection(listInfo.shoppingListId, tag.tagId, trainMode)
            viewModelScope.launch {
                updateWidgetListChangedUseCase(listInfo.shoppingListId)
            }
        }

        viewState.filteredListItems = getFilteredListItems()
        viewStateLiveData.value = viewState

        val shouldShowTagInfo = shoppingListPreferences.shouldShowTagInfo()

        // The tag info hint card is shown only once, and only when the first tag has no products
        // yet.
        if (shouldShowTagInfo && viewState.storeTags.first().first.products.isEmpty()) {
            viewActionLiveData.value = ShoppingListViewAction.ShowStoreTagHintCard
            shoppingListPreferences.setTagInfoAlreadyShown()
        }

        // Analytics receives the full selected and unselected id lists after the toggle, plus the
        // tapped id in either the added or the removed slot.
        val filteredTagIds = viewState.storeTags.filter { it.second }.map { it.first.storeTag.tagId }
        val removedFilteredTagIds = viewState.storeTags.filter { !it.second }.map { it.first.storeTag.tagId }
        val addedTagId = if (isSelected) tag.tagId else null
        val removedTagId = if (!isSelected) tag.tagId else null

        analytics.logEvent(
            ShoppingListAnalytics.SetStoreFilter(
                filteredTagIds,
                removedFilteredTagIds,
                addedTagId,
                removedTagId,
            ),
        )
    }

    fun presentItemDetails(item: ShoppingListViewItem) {
        router.presentShoppingListItemDetail(item)
    }

    // Opens the login teaser and returns the handler for its result. Every action navigates back,
    // and GoToLogin also opens the user upgrade.
    fun presentLoginTeaser(): (LoginTeaserAction) -> Unit {
        router.presentLoginTeaser()
        return { action ->
            router.goBack()
            if (action == LoginTeaserAction.GoToLogin) {
                router.presentUserUpgrade()
            }
        }
    }

    // The success result and the analytics event are sent right away, while the removal itself
    // runs in the launched coroutine.
    fun removeItem(item: ShoppingListViewItem) {
        Log.i("Remove Item ${item.logId}")
        val listInfo = viewState.selectedListInfo
        if (listInfo != null) {
            viewModelScope.launch {
                changeShoppingListUseCase(ShoppingListChange.RemoveItem(item.toDb()))
            }
            viewActionLiveData.value =
                ShoppingListViewAction.ShowRemoveItemResult(ShoppingListRemoveItemResult.Success(item.productName.fold({ "" }, { it.name })))
            analytics.logEvent(ShoppingListAnalytics.ItemRemove(item.toDb()))
        } else {
            viewActionLiveData.value = ShoppingListViewAction.ShowRemoveItemResult(ShoppingListRemoveItemResult.Error)
        }
    }

    // All selected items are removed in one use case call as a list of RemoveItem changes. The
    // selection is reset only after that call returns.
    fun removeSelectedShoppingListItems() {
        val setOfItems = viewState.selectedItems.toList()
        setOfItems.forEach { item -> Log.i("Remove Multiple Items - item $item") }
        val listInfo = viewState.selectedListInfo
        if (listInfo != null) {
            viewModelScope.launch {
                val selectedListItems = listInfo.items.filter { listItem -> setOfItems.doesContain(listItem) }.map(
                    ShoppingListViewItem::toDb,
                )
                changeShoppingListUseCase(selectedListItems.map { ShoppingListChange.RemoveItem(it) })
                resetSelectedItems()
                viewStateLiveData.updateNow { state ->
                    state.apply { filteredListItems = getFilteredListItems() }
                }
                viewActionLiveData.value =
                    ShoppingListViewAction.ShowRemoveMultipleItemsResult(ShoppingListRemoveMultipleItemsResult.Success(setOfItems.size))
            }
        } else {
            viewActionLiveData.value =
                ShoppingListViewAction.ShowRemoveMultipleItemsResult(ShoppingListRemoveMultipleItemsResult.Error)
        }
    }

    // Gives the search flow the unbought items of the selected list, or null when no list is
    // selected.
    override fun searchResultsAddedItems(): List<ShoppingListViewItem>? {
        return viewState.selectedListInfo?.unboughtItems()
    }

    fun setIsNewProductImageHintCardShown() {
        hintCardsPreferences.setIsNewProductImageHintCardShown(true)
    }

    // The banner needs the offer to be active, remote config to allow it in the shopping list, and
    // the stored preferences to still allow it.
    internal fun showApplianceSalesBanner() {
        Log.d("showApplianceSalesBanner")
        if (remoteConfig.isApplianceSalesOfferActive &&
            remoteConfig.showApplianceSalesOfferInShoppingList() &&
            salesPreferences.canShoppinglistBannerBeShown()
        ) {
            viewState.showApplianceSaleBanner = true
            viewStateLiveData.value = viewState
        }
    }

    internal fun showApplianceSalesCard(afterAdd: Boolean) {
        Log.d("showApplianceSalesCard")
        if (remoteConfig.isApplianceSalesOfferActive && salesPreferences.canCardBeShown()) {
            val startDate = salesPreferences.getStartDate()
            val now = OffsetDateTime.now()
            val daysSinceStart = daysBetween(startDate, now)
            Log.d("Checking if card can be shown - afterAdd $afterAdd, days since start $daysSinceStart")
            // An add lowers the waiting period from four days to two. For example, at three days
            // since the start, a call with afterAdd false shows nothing, while afterAdd true shows
            // the card.
            if ((afterAdd && daysSinceStart >= 2) || daysSinceStart >= 4) {
                viewState.showApplianceSalesCard = true
                viewStateLiveData.value = viewState
            }
        }
    }

    override fun showAssignTagsInfoDialog() {
        // searchViewState belongs to the base search view model, so the dialog lists the tags
        // chosen in search, not the list filter.
        viewActionLiveData.value = ShoppingListViewAction.ShowTagAssignInfoDialog(searchViewState.selectedTags)
    }

    fun showRemoveItemsDialog() {
        viewState.showRemoveMultipleItemsDialog = true
        viewStateLiveData.value = viewState
    }

    fun showStatistics() {
        router.presentStatistics()
    }

    // Launches a coroutine that calls refresh, which itself launches again, with no callback, so
    // the caller gets no completion signal.
    fun silentRefresh() {
        Log.d("silentRefresh")
        viewModelScope.launch {
            refresh()
        }
    }

    fun sort(order: ShoppingListSortOrder) {
        Log.i("Sort: $order")
        if (viewState.selectedListInfo != null) {
            // The old order is captured before launching, so the analytics event compares against
            // the order that was in place when the user picked the new one.
            val oldSortOrder = viewState.selectedListInfo?.sortOrder
            viewModelScope.launch {
                viewState.selectedListInfo?.let { listInfo ->

                    listRepository.updateSortOrder(order, listInfo.shoppingListId)
                    analytics.logEvent(ShoppingListAnalytics.ListChangeSorting(oldSortOrder, order))
                    // The user profile is stored only when the order actually changed.
                    if (oldSortOrder != order) {
                        storeUserProfileUseCase()
                    }
                }
            }
        } else {
            // Sorting with no selected list is reported to Crashlytics instead of being silently
            // ignored.
            Crashlytics.logException(IllegalStateException("Cannot sort list. None selected."))
        }
    }

    // Gated by the DeltaBuyLocation feature. Missing permissions are posted for the view to
    // request, and the answer comes back through locationPermissionResult.
    fun startLocationUpdates(context: Context) {
        if (runtimeBehavior.isFeatureEnabled(Feature.DeltaBuyLocation)) {
            val missingPermissions = getLocationMissingPermissions(context)

            if (missingPermissions.isEmpty()) {
                locationApi.startLocationUpdates()
            } else {
                viewStateLiveData.updateNow { viewState ->
                    viewState.apply { missingLocationPermissions = missingPermissions }
                }
            }
        }
    }

    // Must be paired with stopNavigationListener. When the router has no navController, neither
    // call does anything.
    fun startNavigationListener() {
        router.navController?.addOnDestinationChangedListener(navigationListener)
    }

    fun stopLocationUpdates() {
        if (runtimeBehavior.isFeatureEnabled(Feature.DeltaBuyLocation)) {
            locationApi.removeUpdates()
        }
    }

    fun stopNavigationListener() {
        router.navController?.removeOnDestinationChangedListener(navigationListener)
    }

    // Leaving multi-select clears the selection and its action flags, while entering the mode
    // keeps the current selection.
    fun toggleMultiSelect() {
        if (viewState.inMultiSelectMode) {
            resetSelectedItems()
        }
        viewState.inMultiSelectMode = !viewState.inMultiSelectMode
        viewStateLiveData.value = viewState
    }

    // Only the preference is written. The view state follows through the showBoughtObservable
    // source added in setupViewState.
    fun toggleShowBought() {
        val preference = shoppingListPreferences.showBoughtPreference
        Log.i("Show bought items: ${!preference.get()}")
        preference.put(!preference.get())
    }

    fun unBuy(item: ShoppingListViewItem) {
        Log.i("UnBuy ${item.logId}")
        if (item.isBought.not()) {
            Log.w("Trying to restore an item that is not bought")
            viewActionLiveData.value = ShoppingListViewAction.ShowBuyUnbuyItemResult(ShoppingListBuyUnbuyItemResult.Error)
            return
        }
        if (viewState.selectedListInfo != null) {
            viewModelScope.launch {
                changeShoppingListUseCase(ShoppingListChange.UnbuyItem(item.toDb()))
                // When the name is known, the matching custom product for this note and list gets
                // its add count updated after the unbuy has been applied.
                item.productName.fold({ null }, { it.name })?.let { productName ->

                    productRepository.findCustomProduct(productName, item.note, item.listId)?.let { product ->
                        addItemHandler.updateCustomProductAddCount(product)
                    }
                }
            }
            viewActionLiveData.value =
                ShoppingListViewAction.ShowBuyUnbuyItemResult(ShoppingListBuyUnbuyItemResult.Success(false, item.productName.fold({ "" }, { it.name })))
            analytics.logEvent(ShoppingListAnalytics.ItemUnbuy(item.toDb()))
            // An unbuy counts as an item add in the preference statistics.
            shoppingListPreferences.increaseNumberOfItemAdds()
        }
    }

    fun unBuySelectedItems() {
        val setOfItems = viewState.selectedItems.toList()
        setOfItems.forEach { item -> Log.i("Unbuy Multiple Items - item $item") }
        val listInfo = viewState.selectedListInfo
        if (listInfo != null) {
            viewModelScope.launch {

                val selectedListItems =
                    listInfo.items.filter { listItem -> setOfItems.doesContain(listItem) }
                        .map(
                            ShoppingListViewItem::toDb,
                        )
                // All selected items are unbought in one use case call. Reset and the refreshed
                // filter happen only after it returns.
                changeShoppingListUseCase(selectedListItems.map { ShoppingListChange.UnbuyItem(it) })
                resetSelectedItems()
                viewStateLiveData.updateNow { state ->
                    state.apply { filteredListItems = getFilteredListItems() }
                }
                viewActionLiveData.value = ShoppingListViewAction.ShowBuyUnBuyMultipleItemsResult(ShoppingListBuyUnBuyMultipleItemsResult.Success(setOfItems.size))
            }
        } else {
            viewActionLiveData.value = ShoppingListViewAction.ShowBuyUnBuyMultipleItemsResult(ShoppingListBuyUnBuyMultipleItemsResult.Error)
        }
    }

    fun undoLatestAction() {
        // Applies the latest pending undo action, unlike cancelLatestUndoAction, which discards
        // it.
        undoManager.undoLatestAction()
    }

    override fun addItem(
        searchMatch: SearchMatch,
        searchMatches: List<SearchMatch>,
        source: ShoppingListAddItemSource,
    ) {
        Log.i("Add Item ${searchMatch.product.id}")
        viewState.selectedListInfo?.let { selectedListInfo ->
            viewModelScope.launch {
                // The action object is built with this view model and the chosen list and is run
                // in the launched coroutine's scope. Nothing is added when no list is selected,
                // but the sales card check still runs.
                ShoppingListAddItemAction(source, this@ShoppingListViewModel, searchMatch, selectedListInfo, searchMatches)(this)
            }
        }
        showApplianceSalesCard(true)
    }

    companion object {

        /**
         * Returns a fixed value of 200.
         */
        fun shoppingListLimit() = 200
    }
}
