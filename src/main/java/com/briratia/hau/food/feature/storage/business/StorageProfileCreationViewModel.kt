/*
 * Backs the storage profile creation screen. It exposes a LiveData view state (progress flag,
 * error flag, household name) that is kept current from the current shopping list flow, and it
 * routes to the storage setup, household settings or storage screens. Call bindUI first: it
 * records why the screen was opened, registers a navigation listener only when that reason is
 * Notification, and starts observing the household name. Skipping reads the current shopping list
 * once, writes a fixed batch of storage changes for it, and on success runs follow-up use cases
 * before navigating. onCleared removes the listener under the same reason check that bindUI used
 * to add it.
 */
package com.briratia.hau.food.feature.storage.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.shoppinglist.business.ObserveCurrentShoppingListUseCase
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationRouter
import com.briratia.hau.hngry.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StorageProfileCreationViewModel(
    private val observeCurrentShoppingListUseCase: ObserveCurrentShoppingListUseCase,
    private val changeStorageUseCase: ChangeStorageUseCase,
    private val prepareCameraPromoScreenUseCase: PrepareCameraPromoScreenUseCase,
    private val checkMomentUseCase: CheckMomentUseCase,
    private val storagePreferences: StoragePreferences,
    private val router: StorageProfileCreationRouter,
    private val analytics: Analytics,

) : ViewModel() {

    /**
     * Both flags start false and the household name starts empty; the name is filled in once the
     * shopping list flow emits a non-null list.
     */
    private val viewState = MutableLiveData(StorageProfileCreationViewState(false, false, HouseholdName("")))
    /**
     * Defaults to None, so onCleared removes no listener if bindUI was never called.
     */
    private var storageReason: StorageDestinationReason = StorageDestinationReason.None

    /**
     * Logs the leave event only when the user reaches the shopping list destination after arriving
     * from a notification. The reason check inside the listener also covers a later bindUI call
     * that changed storageReason after the listener was added.
     */
    private val navigationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.shopping_list_destination &&
            storageReason == StorageDestinationReason.Notification
        ) {
            analytics.logEvent(StorageAnalyticsEvent.StorageSetupLeave)
        }
    }

    /**
     * Null emissions are skipped, so the displayed name stays unchanged while there is no current
     * list. Collection runs in viewModelScope and ends when the ViewModel is cleared.
     */
    private fun observeHouseholdName() = observeCurrentShoppingListUseCase()
        .onEach { shoppingList ->
            shoppingList?.let { list ->
                viewState.updateNow {
                    it.copy(
                        householdName = HouseholdName(list.name)
                    )
                }
            }
        }.launchIn(viewModelScope)


    /**
     * Each call starts another collection of the shopping list flow and, for Notification, adds
     * the listener again. It returns the same LiveData instance every time.
     */
    fun bindUI(reason: StorageDestinationReason): LiveData<StorageProfileCreationViewState> {
        this.storageReason = reason
        if (reason == StorageDestinationReason.Notification) {
            // navController is nullable. If it is null here, no listener is attached and no leave
            // event can be logged for this screen.
            router.navController?.addOnDestinationChangedListener(navigationListener)
        }
        observeHouseholdName()
        return viewState
    }

    fun goToStorageSetup() {
        router.presentFirstStorageQuestionScreen()
    }

    /**
     * Removal mirrors the condition in bindUI, so it depends on storageReason still holding the
     * reason the listener was added under.
     */
    override fun onCleared() {
        super.onCleared()
        if (storageReason == StorageDestinationReason.Notification) {
            router.navController?.removeOnDestinationChangedListener(navigationListener)
        }
    }

    fun onShowHouseholdSettings() {
        viewModelScope.launch {
            // first() takes only the current value. If there is no current list, the coroutine
            // returns without navigating.
            val shoppingListInProgress = observeCurrentShoppingListUseCase().first()
            router.presentHouseholdSettings(shoppingListInProgress ?: return@launch)
        }
    }

    fun skipStorageProfileCreation() {
        analytics.logEvent(StorageAnalyticsEvent.SkipProfileCreation)
        // Shows progress and clears any earlier error before the asynchronous work begins, so a
        // retry after a failure hides the old error.
        viewState.updateNow { it.copy(isProgressIndicatorShown = true, isErrorShown = false) }
        viewModelScope.launch {
            // Takes the current list once. A null list yields emptyUUID, which the check below
            // turns into the error state.
            val shoppingListId = observeCurrentShoppingListUseCase().first()
                ?.id ?: emptyUUID

            // With no current shopping list the id falls back to emptyUUID, and this check
            // sends that case to the error state, so no changes are written without a real list.
            if (shoppingListId.isNullOrEmpty()) {
                viewState.updateNow { it.copy(isProgressIndicatorShown = false, isErrorShown = true) }
                return@launch
            }

            // Skipping sets up a default storage profile
            val changes = listOf(
                StorageChange.EnableCompartment(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.Fridge,
                ),
                StorageChange.EnableCompartment(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.Freezer
                ),
                StorageChange.EnableCompartment(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.Pantry
                ),
                StorageChange.DisableCompartment(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.ZeroDegree
                ),
                StorageChange.SetCompartmentRemovalConfiguration(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.Fridge,
                    configuration = StorageCompartmentAutoRemoval.default
                ),
                StorageChange.SetCompartmentRemovalConfiguration(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.Freezer,
                    configuration = StorageCompartmentAutoRemoval.default
                ),
                StorageChange.SetCompartmentRemovalConfiguration(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.Pantry,
                    configuration = StorageCompartmentAutoRemoval.default
                ),
                StorageChange.SetCompartmentRemovalConfiguration(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.SupplyCloset,
                    configuration = StorageCompartmentAutoRemoval.default
                ),
                StorageChange.SetCompartmentRemovalConfiguration(
                    shoppingListId = shoppingListId,
                    compartmentType = StorageCompartmentType.ZeroDegree,
                    configuration = StorageCompartmentAutoRemoval.default
                )
            )

            // Applies the whole batch in one call. Fridge, Freezer and Pantry are enabled and
            // ZeroDegree is disabled. Default auto-removal is set for those four and for
            // SupplyCloset, whose enabled state is left untouched.
            val result = changeStorageUseCase(changes)
            // Success is matched by equality and Failure by type. Any other result leaves the
            // progress indicator shown with no error.
            if (result == ChangeStorageUseCase.StorageChangeResult.Success) {
                // The follow-up steps run on the main dispatcher in this order: camera promo
                // preparation, the StorageSetup moment check, recording the setup type, hiding
                // progress, then navigation to the storage screen.
                withContext(Dispatchers.Main) {
                    prepareCameraPromoScreenUseCase(true)
                    checkMomentUseCase(Moment.StorageSetup)
                    // Stores SetUpBySkip as the setup type, so later code reading the preferences
                    // sees that storage was configured by skipping.
                    storagePreferences.setStorageSetupType(StorageAnalyticsEvent.FirstTimeInStorage.StorageSetupType.SetUpBySkip)
                    viewState.updateNow { it.copy(isProgressIndicatorShown = false) }
                    router.presentStorageScreen()
                }
            } else if (result is ChangeStorageUseCase.StorageChangeResult.Failure) {
                // Clearing the progress flag together with setting the error flag lets the user retry the skip.
                viewState.updateNow { it.copy(isProgressIndicatorShown = false, isErrorShown = true) }
            }
        }
    }
}
