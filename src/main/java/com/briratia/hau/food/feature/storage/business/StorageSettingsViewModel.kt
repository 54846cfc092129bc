/*
 * Drives the storage settings screen by feeding one LiveData of StorageSettingViewState that is
 * only ever replaced through update with copy. bindUI starts observing settings, and downloads
 * cameras when the Camera flag is on, then returns that LiveData. Taps enter through onItemTapped,
 * which records the item, puts an action callback on the item's mediator and asks the router to
 * present the matching screen. A choice made there comes back through the callback into
 * performChange. performChange builds a StorageChange for the current shopping list, sends it,
 * refreshes storage on success, shows the outcome as a notice and navigates back.
 */
package com.briratia.hau.food.feature.storage.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.extensions.toNotice
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.usecase.GetCompartmentAvailabilityUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.RefreshStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionMediator
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewState
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsRouter
import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionMediator
import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionViewType
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * runtimeBehavior is not kept as a field. It is read once, into isCameraEnabled, so the Camera
 * flag is fixed for the life of this view model.
 */
internal class StorageSettingsViewModel(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val getCompartmentAvailabilityUseCase: GetCompartmentAvailabilityUseCase,
    private val storageSettingsRouter: StorageSettingsRouter,
    private val changeStorageUseCase: ChangeStorageUseCase,
    private val observeStorageSettingsUseCase: ObserveStorageSettingsUseCase,
    private val bannerPreferences: BannerPreferences,
    private val refreshStorageUseCase: RefreshStorageUseCase,
    private val downloadCamerasUseCase: DownloadShoppingListCamerasUseCase,
    private val analytics: Analytics,
    private val loginRepository: LoginRepository,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
    runtimeBehavior: RuntimeBehavior
) : ViewModel() {

    /**
     * Last item passed to onItemTapped. It is held only so onCleared can stop that item's
     * mediator.
     */
    private var activeItem: StorageSettingViewState.TappedItem? = null
    private val isCameraEnabled = runtimeBehavior.isFeatureEnabled(Feature.Camera)

    /**
     * Starts with no items, no notice, no progress indicator and no availability card. Later
     * changes copy the current state, so fields that a step does not touch keep their values.
     */
    private val viewState = MutableLiveData(
        StorageSettingViewState(items = emptyList(), notice = null, isProgressIndicatorVisible = false, shouldShowAvailabilityCard = false)
    )

    /**
     * Logs the intro event with the Settings source before the router presents the onboarding.
     */
    private fun onStorageOnboardingTapped() {
        analytics.logEvent(
            StorageAnalyticsEvent.ShowStorageIntro(StorageAnalyticsEvent.ShowStorageIntro.StorageIntroSource.Settings)
        )
        storageSettingsRouter.presentStorageOnboarding()
    }

    private fun onLocationSettingTapped(item: StorageSettingViewState.TappedItem.Location) {
        viewModelScope.launch {
            val compartment = item.compartment

            // The current availability is loaded first, so the profile question can open showing
            // the compartment's present state.
            val currentlyEnabled = getCompartmentAvailabilityUseCase.invoke(compartment)

            // The callback is attached before the router presents the question, so it is in place
            // for any answer or back action from that screen.
            item.mediator.actionCallback = { action -> onCompartmentAvailabilityChanged(compartment, action) }

            storageSettingsRouter.presentProfileQuestion(compartment, currentlyEnabled)
        }
    }

    private fun onRemovalSettingTapped(item: StorageSettingViewState.TappedItem.RemovalTime) {
        viewModelScope.launch {
            // The options are filled in, then the callback is set, and only then is the selection
            // screen presented. That screen reads both from this mediator.
            item.mediator.items = getRemovalTimeSettingOptions(item)
            item.mediator.actionCallback = { action ->
                when (action) {
                    is StorageSettingsOptionMediator.Action.OnItemSelected -> {
                        // Only selectable items with removal-time content trigger a change, and
                        // other selections are ignored. An accepted choice first marks the
                        // ChangeRemovalPeriod banner as dismissed and then sends the change.
                        if (action.item is StorageSettingsOptionViewType.Item.SelectableItem &&
                            action.item.content is StorageSettingsOptionViewType.SelectableItemContent.RemovalTime
                        ) {
                            bannerPreferences.setBannerAsDismissed(BannerType.ChangeRemovalPeriod)
                            onRemovalTimeChanged(item.compartment, action.item.content.removalTime)
                        }
                    }
                    is StorageSettingsOptionMediator.Action.OnBackTapped -> storageSettingsRouter.goBack()
                }
            }
            storageSettingsRouter.presentOptionSelection()
        }
    }

    private fun onNoExpirationRemovalSettingTapped(item: StorageSettingViewState.TappedItem.NoExpirationRemovalTime) {
        viewModelScope.launch {
            item.mediator.items = getNoExpirationRemovalTimeSettingOptions(item)
            item.mediator.actionCallback = { action ->
                when (action) {
                    is StorageSettingsOptionMediator.Action.OnItemSelected -> {
                        // Same gate as for compartment removal times, but it checks for
                        // no-expiration content. The change is not tied to a compartment.
                        if (action.item is StorageSettingsOptionViewType.Item.SelectableItem &&
                            action.item.content is StorageSettingsOptionViewType.SelectableItemContent.NoExpirationRemovalTime
                        ) {
                            bannerPreferences.setBannerAsDismissed(BannerType.ChangeRemovalPeriod)
                            onNoExpirationRemovalTimeChanged(action.item.content.noExpirationAutoRemovalTime)
                        }
                    }
                    is StorageSettingsOptionMediator.Action.OnBackTapped -> storageSettingsRouter.goBack()
                }
            }
            storageSettingsRouter.presentOptionSelection()
        }
    }

    private fun onRemovalTimeChanged(
        compartment: StorageCompartmentType,
        autoRemovalTime: StorageSettingViewType.AutoRemovalTime
    ) {
        // The chosen number of days is mapped back to a model value. If fromCode returns null, the
        // choice is dropped with no progress indicator, notice or navigation.
        val autoRemoval = StorageCompartmentAutoRemoval.fromCode(autoRemovalTime.days) ?: return
        performChange { shoppingList ->
            StorageChange.SetCompartmentRemovalConfiguration(
                shoppingListId = shoppingList.id,
                compartmentType = compartment,
                configuration = autoRemoval
            )
        }
    }

    private fun onNoExpirationRemovalTimeChanged(autoRemovalTime: StorageSettingViewType.NoExpirationAutoRemovalTime) {
        // The choice is dropped in the same way when its code has no matching
        // StorageNoExpirationAutoRemoval.
        val autoRemoval = StorageNoExpirationAutoRemoval.fromCode(autoRemovalTime.code) ?: return
        performChange { shoppingList ->
            StorageChange.SetNoExpirationRemovalOptionConfiguration(
                shoppingListId = shoppingList.id,
                noExpirationConfiguration = autoRemoval
            )
        }
    }

    private fun onCompartmentAvailabilityChanged(
        compartment: StorageCompartmentType,
        action: StorageProfileQuestionMediator.Action
    ) {
        when (action) {
            is StorageProfileQuestionMediator.Action.OnAvailabilitySelected -> {
                updateCompartmentAvailability(compartment, action.hasCompartment)
            }
            StorageProfileQuestionMediator.Action.OnBackTapped -> {
                storageSettingsRouter.goBack()
            }
        }
    }

    /**
     * Shared path for every settings change. The caller supplies only how to build the change from
     * the current shopping list.
     */
    private fun performChange(changeProvider: (ShoppingList) -> StorageChange) {
        // The progress indicator is switched on synchronously, before the coroutine starts, so it
        // shows while the list lookup and the change are in flight.
        viewState.update { it.copy(isProgressIndicatorVisible = true) }

        viewModelScope.launch {
            // changeProvider runs only after a current shopping list is found, because each change
            // carries that list's id.
            getCurrentShoppingListUseCase.execute()?.let { currentShoppingList ->
                val event = changeProvider(currentShoppingList)

                // The change is sent as a one-element batch.
                val eventResult = changeStorageUseCase.invoke(listOf(event))

                // A successful change still depends on the refresh. Change succeeds and refresh
                // succeeds gives SettingUpdated. Change succeeds but refresh fails gives
                // FetchError. If the change fails, the notice is built from its errors and no
                // refresh runs.
                val notice = when (eventResult) {
                    ChangeStorageUseCase.StorageChangeResult.Success -> {
                        refreshStorage(currentShoppingList.id)
                    }
                    is ChangeStorageUseCase.StorageChangeResult.Failure -> {
                        eventResult.errors.toNotice()
                    }
                }

                // The notice is set and the progress indicator is cleared in one update. After
                // that, the router navigates back for success and failure alike.
                viewState.update { it.copy(notice = notice, isProgressIndicatorVisible = false) }

                storageSettingsRouter.goBack()
            }
        }
    }

    private suspend fun refreshStorage(uuid: UUID): StorageChangeNotice {
        // Turns the refresh result into the notice shown after a successful change.
        return when (refreshStorageUseCase.invoke(uuid)) {
            RefreshStorageUseCase.RefreshStorageResult.Success -> StorageChangeNotice.SettingUpdated
            is RefreshStorageUseCase.RefreshStorageResult.Failure -> StorageChangeNotice.FetchError
        }
    }

    private fun updateCompartmentAvailability(compartment: StorageCompartmentType, isEnabled: Boolean) {
        performChange { shoppingList ->
            when (isEnabled) {
                true -> StorageChange.EnableCompartment(shoppingList.id, compartment)
                false -> StorageChange.DisableCompartment(shoppingList.id, compartment)
            }
        }
    }

    fun onItemTapped(item: StorageSettingViewState.TappedItem) {
        // Stored before dispatch, so onCleared can reach the mediator of whichever item was tapped
        // last.
        activeItem = item

        when (item) {
            is StorageSettingViewState.TappedItem.Location -> onLocationSettingTapped(item)
            is StorageSettingViewState.TappedItem.RemovalTime -> onRemovalSettingTapped(item)
            is StorageSettingViewState.TappedItem.NoExpirationRemovalTime -> onNoExpirationRemovalSettingTapped(item)
            StorageSettingViewState.TappedItem.StorageOnboarding -> onStorageOnboardingTapped()
        }
    }

    fun bindUI(): LiveData<StorageSettingViewState> {
        // The camera download runs in its own coroutine, separate from the settings observation.
        // Each call to bindUI launches new coroutines, so calling it twice gives two collectors
        // writing into the same state.
        if (isCameraEnabled) {
            viewModelScope.launch { downloadCamerasUseCase.invoke() }
        }

        viewModelScope.launch {
            observeStorageSettingsUseCase.invoke(isCameraEnabled).collect { result ->
                if (result is ObserveStorageSettingsUseCase.GetSettingsResult.StorageSettings) {
                    viewState.update { it.copy(items = getSettingViewTypes(result, isCameraEnabled)) }
                }
            }
        }
        return viewState
    }

    fun onNoticeDismissed(notice: StorageChangeNotice) {
        // The notice is cleared for every kind. Only OutdatedData also makes the router navigate
        // back.
        viewState.update { it.copy(notice = null) }
        if (notice is StorageChangeNotice.OutdatedData) {
            storageSettingsRouter.goBack()
        }
    }

    fun onShowHouseholdSettings() {
        viewModelScope.launch {
            // If there is no current shopping list, nothing is presented.
            getCurrentShoppingListUseCase.execute()?.let { storageSettingsRouter.presentHouseholdSettings(it) }
        }
    }

    fun presentCameraDetailMode(cameraId: CameraId) {
        // Logs the camera id and then hands it to the router, with no lookup here.
        Log.i("Present details for $cameraId")
        storageSettingsRouter.presentCameraDetails(cameraId)
    }

    override fun onCleared() {
        super.onCleared()
        // Only Location and RemovalTime mediators are stopped. The other two cases have no stop
        // call here.
        activeItem?.also {
            when (it) {
                is StorageSettingViewState.TappedItem.Location -> it.mediator.stop()
                is StorageSettingViewState.TappedItem.RemovalTime -> it.mediator.stop()
                is StorageSettingViewState.TappedItem.NoExpirationRemovalTime -> Unit
                StorageSettingViewState.TappedItem.StorageOnboarding -> Unit
            }
        }
        // Cleared so the finished item is not kept after the view model ends.
        activeItem = null
    }

    fun addCamera(openModal: Boolean = false) {
        // The checks run in order. An anonymous user always gets the install start screen, even
        // when openModal is true. Otherwise, camera onboarding opens if isLaunched(true) is true
        // or openModal is true. For example, isLaunched false with openModal false shows the
        // availability card instead.
        if (loginRepository.isAnonymousUser()) {
            storageSettingsRouter.presentStartInstallCamera()
        } else if (checkCameraAvailabilityUseCase.isLaunched(true) || openModal) {
            Log.i("Add camera to current shopping list.")
            viewModelScope.launch {
                // Onboarding needs the list id, so with no current shopping list the coroutine
                // ends without navigating.
                val shoppingList = getCurrentShoppingListUseCase.execute() ?: return@launch

                storageSettingsRouter.presentCameraOnboarding(shoppingList.id)
            }
        } else {
            viewState.update { it.copy(shouldShowAvailabilityCard = true) }
        }
    }

    fun dismissAvailabilityCard() {
        // Hides the card set by addCamera and leaves every other field as it was.
        viewState.update { it.copy(shouldShowAvailabilityCard = false) }

    }
}
