/*
 * Backs the detail screen for one stored item. bindUI collects the item's details and turns each
 * emission into a StorageItemViewState, while storageItemUpdate keeps the loaded detail together
 * with the user's pending note, quantity, unit and delete edits. Text edits only change that
 * pending copy and the view state; saveChanges and onNavigateBack later write the note first and
 * then quantity and unit through ChangeStorageUseCase. Expiration, compartment and delete actions
 * are written at once, with the progress indicator shown while the coroutine runs and failures
 * turned into notices. Handlers that need the item return early, throw, or drop edits until the
 * first details arrive.
 */
package com.briratia.hau.food.feature.storage.business

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.featureflag.xtraHngryUnlocked
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.freshmag.FreshMagDesign
import com.briratia.hau.food.feature.freshmag.FreshMagDomain
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.SaveAndUploadProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.UpdateNoteForProductImageUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.QuantityViewState
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.extensions.toNotice
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.business.model.StorageItemQuantity
import com.briratia.hau.food.feature.storage.business.model.StorageLocationInfo
import com.briratia.hau.food.feature.storage.business.model.getDuration
import com.briratia.hau.food.feature.storage.business.model.getRemainingExpiration
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.usecase.GetUsernameUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageItemDetailsUseCase
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangeSource
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailRouter
import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailViewAction
import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailsNotice
import com.briratia.hau.food.feature.storage.view.detail.StorageItemViewState
import com.briratia.hau.food.feature.storage.view.detail.UiStorageLocationInfo
import com.briratia.hau.food.feature.storage.view.detail.UiStorageLocationInfo.HngryBadge
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.tags.usecase.ChangeNoteForProductTagsUseCase
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

/**
 * The item id arrives only through bindUI, so bindUI must run and deliver details before the
 * item-dependent handlers below can act.
 */
class StorageItemDetailViewModel(
    private val observeStorageItemDetailsUseCase: ObserveStorageItemDetailsUseCase,
    private val changeStorageUseCase: ChangeStorageUseCase,
    private val observeStorageSettingsUseCase: ObserveStorageSettingsUseCase,
    private val getUsernameUseCase: GetUsernameUseCase,
    private val saveAndUploadProductImageUseCase: SaveAndUploadProductImageUseCase,
    private val deleteProductImageUseCase: DeleteProductImageUseCase,
    internal val router: StorageItemDetailRouter,
    private val remoteConfig: RemoteConfig,
    private val runtimeBehavior: RuntimeBehavior,
    private val storagePreferences: StoragePreferences,
    private val bannerPreferences: BannerPreferences,
    private val developmentSettings: DevelopmentSettings,
    private val analytics: Analytics,
    private val hintCardsPreferences: HintCardsPreferences,
    private val updateNoteForProductImageUseCase: UpdateNoteForProductImageUseCase,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val changeNoteForProductTagsUseCase: ChangeNoteForProductTagsUseCase
) : ViewModel() {

    /**
     * Null until the first non-null details arrive; afterwards it holds the last loaded detail
     * plus pending edits. Each emission replaces it with a fresh StorageItemUpdate built only from
     * the new detail, so pending edits held in the old one are discarded.
     */
    private var storageItemUpdate: StorageItemUpdate? = null

    private val viewState = MutableLiveData<StorageItemViewState>()
    /**
     * One-off actions for the view, such as the hint card after a product image upload; posted
     * with postValue from a coroutine.
     */
    private val viewActions = SingleLiveEvent<StorageItemDetailViewAction>()

    /**
     * The guard only sees storageItemUpdate, which is set on the first non-null emission, so once
     * details have loaded, repeated calls return the same LiveData without starting another
     * collection.
     */
    fun bindUI(storageItemId: StorageItemId): LiveData<StorageItemViewState> {
        if (storageItemUpdate != null) {
            // Already initialized, no need to do it again
            return viewState
        }

        // Collection is tied to viewModelScope, so it stops when the view model is cleared.
        observeStorageItemDetailsUseCase.invoke(storageItemId)
            .onEach { getStorageItemDetail ->
                val storageItemDetail = getStorageItemDetail.details
                if (storageItemDetail == null) {
                    // storageItemUpdate keeps its previous value here, so a deleted item leaves
                    // the last loaded detail in place for the handlers. An item deleted elsewhere
                    // closes the screen; a delete from this screen navigates back itself.
                    if (storageItemUpdate?.isDeleted != true) router.goBack()
                    return@onEach
                }

                // Resolved from boughtUserId on every emission, before the view state is built, so
                // the shown buyer always matches the current detail.
                val username = getUsernameUseCase.invoke(storageItemDetail.item.boughtUserId)

                storageItemUpdate = StorageItemUpdate(storageItemDetail = storageItemDetail)
                // Builds the state from the fresh detail; the quick-assign tag selection is the
                // one part carried over from the previous state (see
                // getViewStateForStorageItemDetails).
                viewState.value = getViewStateForStorageItemDetails(
                    proFeaturesEnabled = getStorageItemDetail.proFeaturesEnabled,
                    details = storageItemDetail,
                    compartmentSettings = getCompartmentSettings(),
                    username = username
                )
            }
            .launchIn(viewModelScope)

        return viewState
    }

    /**
     * Only the first settings emission is read, so later auto-removal setting changes reach the
     * screen only with the next item detail emission. NoSettingsAvailable yields an empty list.
     */
    private suspend fun getCompartmentSettings(): List<StorageSettingViewType.LocationAutoRemoval> =
        when (val getSettingsResult = observeStorageSettingsUseCase.invoke(false).first()) {
            is ObserveStorageSettingsUseCase.GetSettingsResult.NoSettingsAvailable -> emptyList()
            is ObserveStorageSettingsUseCase.GetSettingsResult.StorageSettings ->
                getSettingsResult.compartmentSettings.map {
                    // Each compartment setting becomes a view entry keyed by its type, with its
                    // removal time passed on by code.
                    StorageSettingViewType.LocationAutoRemoval(
                        it.type,
                        StorageSettingViewType.AutoRemovalTime(it.removalTime.code)
                    )
                }
        }

    fun bindViewActions(): LiveData<StorageItemDetailViewAction> {
        return viewActions
    }

    /**
     * The parse reads a leading number and ignores trailing text, so with Locale.GERMANY "1,5"
     * gives 1.5 and "2 kg" gives 2.0, while "" or "abc" throw ParseException and give null.
     */
    fun onQuantityChanged(newQuantity: String, locale: Locale) {
        // Parse the input according to the given locale; unparsable input results in null
        val validatedQuantity = try {
            NumberFormat.getNumberInstance(locale).parse(newQuantity)?.toDouble()
        } catch (e: ParseException) {
            null
        }

        // Only the pending copy changes; nothing is written until saveChanges or onNavigateBack.
        // Before details load this step is a no-op.
        updateStorageItemUpdate {
            it.copy(
                quantity = validatedQuantity
            )
        }

        // The parsed value goes to the view unformatted; a null from unparsable input is passed
        // through as is.
        viewState.update {
            it.copy(
                quantity = QuantityViewState.Unformatted(validatedQuantity)
            )
        }
    }

    /**
     * Only the view state holds the selection; saveStoreTags turns it into tag changes later.
     */
    fun onQuickAssignTagClicked(tagId: UUID, selected: Boolean) {
        if (selected) {
            // add tag
            viewState.updateNow { it.copy(selectedQuickAssignTags = it.selectedQuickAssignTags.plus(tagId)) }
        } else {
            // remove tag
            viewState.updateNow { it.copy(selectedQuickAssignTags = it.selectedQuickAssignTags.minus(tagId)) }
        }
    }

    /**
     * Saves without leaving the screen; onUnitChanged relies on it to write a unit change right
     * away.
     */
    fun saveChanges() {
        saveChangesInternal(navigateBack = false)
    }

    /**
     * @param navigateBack If set, the view model navigates back after saving,
     * and also when there is nothing valid to save.
     */
    private fun saveChangesInternal(navigateBack: Boolean) {
        // With no loaded details, changes is null and both checks are skipped; the coroutine then
        // finds nothing to write, sets no notice and still navigates back if asked.
        val changes = storageItemUpdate

        if (changes != null) {
            when {
                // Validity is checked before changes, so an invalid update never reaches the
                // writers even if it differs from the stored item.
                !changes.isValid() -> {
                    Log.w("Cannot save updates. Changes are invalid.")
                    if (navigateBack) router.goBack()
                    return
                }
                !changes.hasChanges() -> {
                    Log.d("No changes were made.")
                    if (navigateBack) router.goBack()
                    return
                }
            }
        }

        // Shown before launching and hidden in the same coroutine after both writes, so it covers
        // the note and quantity writes together.
        viewState.update { it.copy(isProgressIndicatorVisible = true) }

        viewModelScope.launch {
            // Order matters: a failed note write leaves changeResult as Failure, so quantity and
            // unit are skipped and the note's error becomes the notice. Null from both writers, as
            // when nothing differs, leaves no notice.
            var changeResult = updateNote()

            // Quantity and unit are only written if the note update didn't fail
            if (changeResult == null || changeResult is ChangeStorageUseCase.StorageChangeResult.Success) {
                // A non-null quantity result replaces the note's Success, so the notice reflects
                // the last write; e.g. note Success then quantity Failure shows the quantity
                // error.
                updateUnitAndQuantity()?.let { changeResult = it }
            }

            // toNotice can return null, in which case a failure shows no notice.
            val notice = when (val result = changeResult) {
                null -> null
                is ChangeStorageUseCase.StorageChangeResult.Failure ->
                    result.errors.toNotice()?.let(StorageItemDetailsNotice::ChangeNotice)
                is ChangeStorageUseCase.StorageChangeResult.Success -> null
            }

            viewState.update { it.copy(isProgressIndicatorVisible = false, notice = notice) }
            // Navigation happens after the writes finish, even when one failed.
            if (navigateBack) router.goBack()
        }
    }

    private suspend fun changeNoteOfProductImage(
        item: StorageItem,
        oldNote: String,
        newNote: String
    ) {
        updateNoteForProductImageUseCase.invoke(
            item.productIdentifier,
            item.shoppingListId,
            oldNote,
            newNote
        )
    }

    /**
     * Verifies [StorageItem.note] and [StorageItemUpdate.note]
     * for changes and, if there are any, writes the update.
     *
     * @return Null, if there were no changes to update.
     */
    private suspend fun updateNote(): ChangeStorageUseCase.StorageChangeResult? {
        val changes = storageItemUpdate ?: return null
        val storageItem = changes.storageItemDetail.item
        // Trimming happens only here; onNoteChanged keeps raw text, so a note "milk" edited to
        // "milk " compares equal and nothing is written.
        val newNote = changes.note.trim()

        // Don't bother updating the note in case nothing changed.
        if (storageItem.note == newNote) return null
        val oldNote = storageItem.note
        // The image note and tag note are changed before the storage change is sent and their
        // results are not checked, so they are updated even when the storage write then fails.
        changeNoteOfProductImage(
            storageItem,
            oldNote,
            newNote
        )
        changeNoteForProductTagsUseCase.invoke(
            storageItem.shoppingListId,
            storageItem.productIdentifier,
            oldNote,
            newNote
        )

        val storageChanges = listOf(
            StorageChange.SetStorageItemNote(
                shoppingListId = storageItem.shoppingListId,
                storageItemId = storageItem.id,
                compartmentType = storageItem.storageCompartmentType,
                note = newNote
            )
        )

        // Only the storage change result is returned to saveChangesInternal.
        return changeStorageUseCase.invoke(storageChanges)
    }

    /**
     * Verifies whether [StorageItem.unit] and [StorageItemUpdate.unit], as well as [StorageItem.quantity]
     * and [StorageItemUpdate.quantity] for changes and, if there are any, writes the update.
     *
     * @return Null, if there were no changes to update.
     */
    private suspend fun updateUnitAndQuantity(): ChangeStorageUseCase.StorageChangeResult? {
        val changes = storageItemUpdate ?: return null
        val storageItem = changes.storageItemDetail.item

        // Compares the stored numeric value with the pending one; a stored null quantity against a
        // pending null counts as unchanged.
        val quantityModified = storageItem.quantity?.value != changes.quantity
        val unitModified = storageItem.unit != changes.unit

        // Don't bother updating quantity and unit in case nothing changed.
        if (!quantityModified && !unitModified) {
            return null
        }

        // Unchanged fields keep the stored values, so changing only the unit from g to kg sends
        // the stored quantity with kg.
        val newUnit = if (unitModified) changes.unit else storageItem.unit
        // A pending null from unparsable input differs from a stored 2.0, so this branch runs and
        // the zero fallback below applies.
        val newQuantity = if (quantityModified) {
            // In case quantity isn't present, we use zero as default.
            StorageItemQuantity.of(changes.quantity) ?: StorageItemQuantity.zero
        } else {
            storageItem.quantity
        }

        // If quantity is still null at this point, we ignore the update.
        if (newQuantity == null) return null

        val storageChanges = listOf(
            StorageChange.SetStorageItemQuantityAndUnit(
                shoppingListId = storageItem.shoppingListId,
                storageItemId = storageItem.id,
                compartmentType = storageItem.storageCompartmentType,
                quantity = newQuantity,
                unit = newUnit
            )
        )

        return changeStorageUseCase.invoke(storageChanges)
    }

    /**
     * Written at once rather than through storageItemUpdate; the default expiration of the current
     * compartment is sent along, or null when the detail has no location info for it.
     */
    fun onExpirationDateChanged(newDate: OffsetDateTime) {
        val changes = storageItemUpdate ?: return
        val item = changes.storageItemDetail.item
        val defaultExpirationTime =
            changes.storageItemDetail.locationInfo.firstOrNull { it.compartmentType == item.storageCompartmentType }?.defaultExpirationTime

        val change = StorageChange.SetStorageItemExpirationDate(
            shoppingListId = item.shoppingListId,
            compartmentType = item.storageCompartmentType,
            storageItemId = item.id,
            defaultExpirationDate = defaultExpirationTime,
            customExpirationDate = newDate,
            hasExpiration = true
        )
        // The write runs in its own coroutine, so the analytics event and preference updates below
        // happen without waiting for its result.
        performLocationInfoChange(change)
        analytics.logEvent(
            StorageAnalyticsEvent.ChangeHasExpiration(
                productId = item.productIdentifier,
                hasExpiration = true
            )
        )
        // Same side effects as onExpirationDateRemoved: flag smart sort logging and mark the
        // change-expiration-date banner as dismissed.
        storagePreferences.setShouldLogSmartSort(true)
        bannerPreferences.setBannerAsDismissed(BannerType.StorageChangeExpirationDate)
    }

    /**
     * Mirrors onExpirationDateChanged with no custom date and hasExpiration false.
     */
    fun onExpirationDateRemoved() {
        val changes = storageItemUpdate ?: return
        val item = changes.storageItemDetail.item
        val defaultExpirationTime =
            changes.storageItemDetail.locationInfo.firstOrNull { it.compartmentType == item.storageCompartmentType }?.defaultExpirationTime

        val change = StorageChange.SetStorageItemExpirationDate(
            shoppingListId = item.shoppingListId,
            compartmentType = item.storageCompartmentType,
            storageItemId = item.id,
            defaultExpirationDate = defaultExpirationTime,
            customExpirationDate = null,
            hasExpiration = false
        )
        performLocationInfoChange(change)
        analytics.logEvent(
            StorageAnalyticsEvent.ChangeHasExpiration(
                productId = item.productIdentifier,
                hasExpiration = false
            )
        )
        storagePreferences.setShouldLogSmartSort(true)
        bannerPreferences.setBannerAsDismissed(BannerType.StorageChangeExpirationDate)
    }

    fun onStorageLocationChanged(newCompartment: StorageCompartmentType) {
        val changes = storageItemUpdate ?: return
        // Picking the current compartment does nothing: no payment screen, notice or write.
        if (changes.storageItemDetail.item.storageCompartmentType == newCompartment) return

        // Passes false to the unlock check when no view state exists yet.
        val proFeaturesEnabled = viewState.value?.proFeaturesEnabled ?: false

        // First match wins: without the unlock, any compartment opens the payment screen; a move
        // to the freezer asks for confirmation through a ConfirmCompartmentChange notice that
        // onNoticeConfirmed completes; other compartments change directly.
        when {
            !runtimeBehavior.xtraHngryUnlocked(proFeaturesEnabled) -> onStorageLocationTeaserTapped()
            newCompartment == StorageCompartmentType.Freezer -> viewState.update {
                it.copy(
                    notice = StorageItemDetailsNotice.ConfirmCompartmentChange(
                        newCompartment = newCompartment
                    )
                )
            }
            else -> onStorageLocationChangedInternal(newCompartment)
        }
    }

    /**
     * Shared by the direct path and the confirmed-notice path; it reads storageItemUpdate again,
     * since a newer emission may have replaced it while the notice was shown.
     */
    private fun onStorageLocationChangedInternal(newCompartment: StorageCompartmentType) {
        val changes = storageItemUpdate ?: return
        val item = changes.storageItemDetail.item
        val oldCompartment = item.storageCompartmentType

        if (oldCompartment === newCompartment) return

        val change = StorageChange.SetStorageItemCompartment(
            shoppingListId = item.shoppingListId,
            currentCompartmentType = oldCompartment,
            newCompartmentType = newCompartment,
            storageItemId = item.id
        )

        performLocationInfoChange(change)
    }

    /**
     * Used for expiration and compartment changes; the call runs in viewModelScope, so it is
     * cancelled if the view model is cleared before it finishes.
     */
    private fun performLocationInfoChange(change: StorageChange) {
        viewState.update { it.copy(isProgressIndicatorVisible = true) }

        viewModelScope.launch {
            val changeResult = changeStorageUseCase.invoke(listOf(change))

            // Clears the shown expiration date and the unknown-date teaser flag whatever the
            // result; the bindUI collector sets the date again from the next detail emission.
            viewState.update {
                it.copy(
                    isUnknownExpirationDateSubscriptionTeaserShown = false,
                    expirationDate = null,
                    isProgressIndicatorVisible = false,
                    notice = when (changeResult) {
                        is ChangeStorageUseCase.StorageChangeResult.Failure ->
                            changeResult.errors.toNotice()?.let(StorageItemDetailsNotice::ChangeNotice)
                        is ChangeStorageUseCase.StorageChangeResult.Success -> null
                    }
                )
            }
        }
    }

    /**
     * Also used by onStorageLocationChanged when the feature is locked.
     */
    fun onStorageLocationTeaserTapped() {
        router.presentPayment(PaymentAdType.ChangeStorageLocation)
    }

    /**
     * Raw text is kept here; trimming happens only when saving in updateNote.
     */
    fun onNoteChanged(newNote: String) {
        updateStorageItemUpdate { it.copy(note = newNote) }

        viewState.update {
            it.copy(
                note = newNote
            )
        }
    }

    fun onExpirationDateTeaserTapped() {
        router.presentPayment(PaymentAdType.ChangeStorageItemExpirationDate)
    }

    /**
     * Only logs analytics; opening the content is left to the view.
     */
    fun onFreshMagClicked(design: FreshMagDesign) {
        analytics.logEvent(StorageAnalyticsEvent.ShowFreshMag(design = design, FreshMagDomain.Storage))
    }


    fun trackFreshMagButtonVisibility(productId: Long) {
        Log.d("trackFreshMagButtonVisibility - $productId")
        analytics.logEvent(StorageAnalyticsEvent.ImpressionFreshMag(productId, FreshMagDomain.Storage))
    }

    /**
     * Opens the settings for the item's current compartment; nothing happens before details load.
     */
    fun presentAutoRemovalSettings() {
        val changes = storageItemUpdate ?: return
        val compartment = changes.storageItemDetail.item.storageCompartmentType
        router.presentAutoRemovalSettings(compartment)
    }

    /**
     * Passes the pending unit, so a unit chosen but not yet stored is preselected.
     */
    fun presentUnitSelection() {
        val changes = storageItemUpdate ?: return
        val selectedUnit = changes.unit

        Log.d("unit selection $selectedUnit")
        val shoppingListId = changes.storageItemDetail.item.shoppingListId.toString()
        router.presentUnitSelection(shoppingListId, selectedUnit)
    }

    /**
     * saveChanges writes the whole pending update, so any unsaved note or quantity edit is written
     * together with the unit.
     */
    fun onUnitChanged(newUnit: QuantityUnit) {
        updateStorageItemUpdate { it.copy(unit = newUnit) }
        viewState.updateNow { it.copy(unit = newUnit) }

        // The unit change is saved right away
        saveChanges()
    }

    /**
     * The notice is cleared first; only a confirmed freezer move causes a write, other notices are
     * just closed.
     */
    fun onNoticeConfirmed(notice: StorageItemDetailsNotice) {
        viewState.updateNow { it.copy(notice = null) }

        if (notice is StorageItemDetailsNotice.ConfirmCompartmentChange) {
            onStorageLocationChangedInternal(notice.newCompartment)
        }
    }

    /**
     * Dismissing an OutdatedData change notice leaves the screen; other notices are just closed.
     */
    fun onNoticeDismissed(notice: StorageItemDetailsNotice) {
        viewState.updateNow { it.copy(notice = null) }

        if (notice is StorageItemDetailsNotice.ChangeNotice && notice.change is StorageChangeNotice.OutdatedData) {
            router.goBack()
        }
    }

    /**
     * Store tags are sent in their own coroutine, independent of the note and quantity save, which
     * navigates back once its writes finish.
     */
    fun onNavigateBack() {
        saveStoreTags()
        saveChangesInternal(navigateBack = true)
    }

    /**
     * Clears any notice while the delete runs.
     */
    fun deleteItem() {
        viewState.update { it.copy(isProgressIndicatorVisible = true, notice = null) }

        viewModelScope.launch {
            // Marked as deleted before the write so that, when the observed detail turns null, the
            // bindUI collector does not call goBack a second time.
            updateStorageItemUpdate { it.copy(isDeleted = true) }

            // Throws when called before details load, since the flag update above is a no-op then.
            val changes = storageItemUpdate ?: throw UninitializedPropertyAccessException("storageItemUpdate")
            val deleteChange = StorageChange.DeleteStorageItem(
                changes.storageItemDetail.item.shoppingListId,
                changes.storageItemDetail.item.id,
                changes.storageItemDetail.item.storageCompartmentType,
                StorageChangeSource.StorageItemDetailsScreen
            )

            val result = changeStorageUseCase.invoke(listOf(deleteChange))

            viewState.update {
                it.copy(
                    isProgressIndicatorVisible = false,
                    notice = when (result) {
                        is ChangeStorageUseCase.StorageChangeResult.Failure ->
                            result.errors.toNotice()?.let(StorageItemDetailsNotice::ChangeNotice)
                        is ChangeStorageUseCase.StorageChangeResult.Success -> null
                    }
                )
            }

            // On failure the screen stays open and shows the notice.
            if (result is ChangeStorageUseCase.StorageChangeResult.Success) {
                withContext(Dispatchers.Main) {
                    router.goBack()
                }
            }
        }
    }

    /**
     * Applies the edit only when an update exists; before the first detail the edit is silently
     * dropped.
     */
    private fun updateStorageItemUpdate(function: (StorageItemUpdate) -> StorageItemUpdate) {
        this.storageItemUpdate = storageItemUpdate?.let(function)
    }

    /*
     * true if in [compartmentInfo] custom expiration time is set (even if default time is null) but different than computed expiration time
     */
    private fun isDifferentExpirationDefinedByUser(compartmentInfo: StorageLocationInfo): Boolean {
        // Dates are compared as calendar days in the device's zone, so two times on the same day
        // count as equal.
        val customExpirationDate = compartmentInfo.customExpirationTime?.toDateAtDefaultZone()
        val defaultExpirationDate = compartmentInfo.defaultExpirationTime?.toDateAtDefaultZone()

        // A null custom date gives false; a custom date with a null default gives true; e.g.
        // custom on the 12th and default on the 10th gives true, both on the 10th gives false.
        return customExpirationDate?.equals(defaultExpirationDate)?.not() ?: false
    }

    private fun OffsetDateTime.toDateAtDefaultZone() =
        atZoneSameInstant(ZoneId.systemDefault()).toLocalDate()

    /**
     * Only enabledCompartments produce entries, in their order; location infos for other
     * compartments are ignored.
     */
    private fun toUi(
        compartmentInfos: List<StorageLocationInfo>,
        proFeaturesEnabled: Boolean,
        enabledCompartments: List<StorageCompartmentType>,
        currentStorageCompartmentType: StorageCompartmentType?
    ): List<UiStorageLocationInfo> = enabledCompartments
        // The default compartment is skipped
        .filter { it != StorageCompartmentType.Default }
        .map { compartment: StorageCompartmentType ->
            val isLocked = !runtimeBehavior.xtraHngryUnlocked(proFeaturesEnabled) &&
                compartment != currentStorageCompartmentType
            // When no info matches, a placeholder entry with unknown expiration, no duration and
            // no badge is built.
            compartmentInfos.firstOrNull { it.compartmentType == compartment }?.let {
                // Throws if storageItemUpdate is unset; bindUI sets it just before building the
                // view state, so that path always has it.
                val changes = storageItemUpdate ?: throw UninitializedPropertyAccessException("storageItemUpdate")
                UiStorageLocationInfo(
                    compartmentType = compartment,
                    maxDuration = it.getDuration(changes.storageItemDetail.item.addedDate),
                    remainingExpiration = it.getRemainingExpiration(
                        remoteConfig.getStorageItemExpirationWarningThreshold(TimeUnit.DAYS).toInt()
                    ),
                    isActive = compartment == currentStorageCompartmentType,
                    isSelectionIndicatorShown = true,
                    isLocked = isLocked,
                    hngryBadge = getHngryBadge(it)
                )
            } ?: UiStorageLocationInfo(
                compartmentType = compartment,
                maxDuration = null,
                remainingExpiration = StorageItemExpiration.Unknown,
                isActive = compartment == currentStorageCompartmentType,
                isSelectionIndicatorShown = true,
                isLocked = isLocked,
                hngryBadge = HngryBadge.None
            )
        }

    /**
     * First matching rule wins: a user-set expiration that differs hides the badge, an item in the
     * freezer shows no badge on other compartments, the recommended compartment gets Decorated and
     * all others Plain.
     */
    private fun getHngryBadge(info: StorageLocationInfo): HngryBadge {
        val item = storageItemUpdate?.storageItemDetail?.item ?: throw UninitializedPropertyAccessException("storageItemUpdate")
        val recommendedCompartmentType = item.recommendedCompartment
        val productCompartmentType = item.storageCompartmentType

        // If a custom expiration time is set (even if default time is null) but different than computed expiration time
        return when {
            isDifferentExpirationDefinedByUser(info) -> HngryBadge.None
            productCompartmentType == StorageCompartmentType.Freezer &&
                info.compartmentType != StorageCompartmentType.Freezer -> HngryBadge.None
            recommendedCompartmentType == info.compartmentType -> HngryBadge.Decorated
            else -> HngryBadge.Plain
        }
    }

    /**
     * Converts a [ObserveStorageItemDetailsUseCase.StorageItemDetail] into a [StorageItemViewState].
     */
    private fun getViewStateForStorageItemDetails(
        proFeaturesEnabled: Boolean,
        details: ObserveStorageItemDetailsUseCase.StorageItemDetail,
        compartmentSettings: List<StorageSettingViewType.LocationAutoRemoval>,
        username: String?
    ): StorageItemViewState {
        // The expiration date of the item's current compartment, or null when it has none.
        val currentExpirationDateForSelectedLocation = getExpirationDate(details)
        val xtraHngryUnlocked = runtimeBehavior.xtraHngryUnlocked(proFeaturesEnabled)
        val storageDelta = details
        val storageItem = details.item
        val itemName = storageItem.name
        val iconId = storageItem.icon
        val note = storageItem.note
        // Both flags are false when unlocked. Locked: noItemsExpirationDate is true when there is
        // no date; hasNoExpirationDate is true when a date exists, otherwise only when the
        // compartment has no expiration. E.g. locked, no date, hasExpiration true gives true and
        // false.
        val noItemsExpirationDate = when {
            xtraHngryUnlocked -> false
            else -> currentExpirationDateForSelectedLocation == null
        }
        val hasNoExpirationDate = when {
            xtraHngryUnlocked -> false
            currentExpirationDateForSelectedLocation != null -> true
            else -> !hasExpiration(storageDelta)
        }
        // Arguments are positional, so their order must match the StorageItemViewState
        // constructor. A quantity of 0.0 is shown as null like a missing one; the discard date is
        // addedDate plus discardTimespan days, e.g. added on the 1st with 7 gives the 8th; the
        // selected quick-assign tags survive from the previous state, or start empty.
        return StorageItemViewState(
            itemName,
            iconId,
            note,
            QuantityViewState.Unformatted(storageItem.quantity?.value.takeIf { it != 0.0 }),
            storageItem.unit,
            null,
            false,
            toUi(
                storageDelta.locationInfo,
                proFeaturesEnabled,
                storageDelta.enabledCompartments,
                storageItem.storageCompartmentType
            ),
            currentExpirationDateForSelectedLocation,
            details.item.addedDate.plusDays(details.item.discardTimespan.toLong()),
            compartmentSettings,
            false,
            noItemsExpirationDate,
            hasNoExpirationDate,
            proFeaturesEnabled,
            storageItem.addedDate,
            username,
            storageDelta.productImage,
            false,
            storageDelta.freshMagText,
            storageDelta.freshMagLink,
            getFreshMagDesign(),
            hasExpiration(storageDelta),
            storageDelta.storeTags,
            storageDelta.quickAssignTags,
            viewState.value?.selectedQuickAssignTags ?: emptyList()
        )
    }

    /**
     * find takes the first info matching the current compartment.
     */
    private fun getExpirationDate(storageItemDetail: ObserveStorageItemDetailsUseCase.StorageItemDetail): OffsetDateTime? {
        return storageItemDetail.locationInfo.find { it.compartmentType == storageItemDetail.item.storageCompartmentType }?.expirationTime
    }

    /**
     * Without info for the current compartment, the item counts as having an expiration.
     */
    private fun hasExpiration(storageItemDetail: ObserveStorageItemDetailsUseCase.StorageItemDetail): Boolean {
        return storageItemDetail.locationInfo.find { it.compartmentType == storageItemDetail.item.storageCompartmentType }?.hasExpiration
            ?: true
    }

    /**
     * The development setting overrides the remote config design.
     */
    private fun getFreshMagDesign(): FreshMagDesign {
        return when {
            developmentSettings.useFreshMagBDesign -> FreshMagDesign.B
            else -> remoteConfig.freshMagCardDesign
        }
    }

    /**
     * Selected quick-assign tags are sent before the selection screen opens.
     */
    fun presentStoreTagSelection() {
        if (storageItemUpdate == null) {
            return
        }

        saveStoreTags()

        val changes = storageItemUpdate ?: throw UninitializedPropertyAccessException("storageItemUpdate")
        val item: StorageItem = changes.storageItemDetail.item

        // Custom products pass emptyUUID as product id, and managed products pass an empty name
        // below.
        val productId = when (val id = item.productIdentifier) {
            is ProductIdentifier.Managed -> id.productId
            is ProductIdentifier.Custom -> {
                id.name
                emptyUUID
            }
        }
        val productName = when(val id = item.productIdentifier) {
            is ProductIdentifier.Managed -> {
                id.productId
                ""
            }
            is ProductIdentifier.Custom -> id.name
        }

        router.presentStoreTagSelection(
            item.shoppingListId,
            productId,
            productName,
            item.note.toDefaultLowercase()
        )
    }

    fun isStoreTagFeatureEnabled(): Boolean {
        return runtimeBehavior.isFeatureEnabled(Feature.StoreTags)
    }

    /**
     * Nothing is sent when no tag is selected or there is no view state. Inside the coroutine the
     * selection is read again, so the latest one at run time is used.
     */
    private fun saveStoreTags() {
        if (viewState.value?.selectedQuickAssignTags.isNullOrEmpty()) {
            return
        }

        viewModelScope.launch {
            if (storageItemUpdate == null) return@launch
            val selectedTags =  viewState.value?.selectedQuickAssignTags

            val shoppingListChanges =
                if (selectedTags != null) {
                    // Each selected id becomes one AddTag change of type Store for the item's list
                    // and product, with the id passed as its string form.
                    selectedTags.map{ tagId ->
                        val changes = storageItemUpdate ?: throw UninitializedPropertyAccessException("storageItemUpdate")
                        ShoppingListChange.AddTag(
                            shoppingListId = changes.storageItemDetail.item.shoppingListId,
                            productIdentifier = changes.storageItemDetail.item.productIdentifier,
                            tag = ObfuscatedString(tagId.toString()),
                            tagType = ProductTagType.Store
                        )
                    }
                } else {
                    null
                }

            if (shoppingListChanges != null) {
                // All tag changes go in one call, and its result is not checked.
                changeShoppingListUseCase.invoke(shoppingListChanges)
            }
        }
    }

    fun setIsNewProductImageHintCardShown() {
        hintCardsPreferences.setIsNewProductImageHintCardShown(true)
    }

    /**
     * Runs in a coroutine and throws there if details have not loaded.
     */
    fun saveProductImage(imageUri: Uri) {
        viewModelScope.launch {
            val item = storageItemUpdate?.storageItemDetail?.item
                ?: throw UninitializedPropertyAccessException("storageItemUpdate")
            // The identifier is rebuilt from the item type; for a custom item whose name fold
            // takes the first branch, the name becomes "".
            val productIdentifier = when (item) {
                is StorageItem.Custom -> ProductIdentifier.Custom(
                    name = item.name.fold(
                        { "" },
                        { it.name }
                    )
                )
                is StorageItem.Managed -> ProductIdentifier.Managed(
                    productId = item.productId
                )
            }
            // The item's note is sent along with the image.
            when (val saveAndUploadProductImageResult = saveAndUploadProductImageUseCase(
                productIdentifier = productIdentifier,
                shoppingListId = item.shoppingListId,
                imageUri = imageUri,
                productNote = item.note
            )) {
                is SaveAndUploadProductImageUseCase.SaveAndUploadProductImageResult.Error -> {
                    Log.d("Error saving picture")
                    // The error flag stays set until dismissAddProductImageErrorDialog clears it.
                    viewState.updateNow {
                        it.copy(showAddProductImageError = true)
                    }
                }
                is SaveAndUploadProductImageUseCase.SaveAndUploadProductImageResult.Success -> {
                    viewState.updateNow {
                        it.copy(productImage = saveAndUploadProductImageResult.productImage)

                    }
                    // The hint card is requested only until setIsNewProductImageHintCardShown
                    // records it as shown.
                    if (!hintCardsPreferences.isNewProductImageHintCardShown()) {
                        viewActions.postValue(StorageItemDetailViewAction.ShowNewProductImageHintCard)
                    }
                }
            }
        }
    }

    fun dismissAddProductImageErrorDialog() {
        viewState.updateNow {
            it.copy(showAddProductImageError = false)
        }
    }

    /**
     * Nothing happens without a current image; after the use case returns, the image is removed
     * from the view state without checking a result.
     */
    fun deleteProductImage() {
        viewState.value?.productImage?.let { image ->
            viewModelScope.launch {
                deleteProductImageUseCase.invoke(image.id, image.productNote)
                viewState.updateNow { it.copy(productImage = null) }
            }
        }
    }
}
