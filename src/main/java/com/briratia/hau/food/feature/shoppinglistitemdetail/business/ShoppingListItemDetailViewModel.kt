/*
 * Backs the detail screen of one shopping list item. `bindUI` loads the item details once and
 * turns them into a `ShoppingListItemViewState`. It then starts watching the item's store tags.
 * Edits to note, quantity, unit and category are recorded twice: in the pending
 * `ShoppingListItemUpdate` held in `shoppingListUpdate`, and in the view state. `saveChanges`
 * compares the pending values with the stored item and sends the differences through
 * `changeShoppingListUseCase`. A note change also moves the item's image, category and tags to the
 * new note. Most edit and navigation handlers do nothing until the details have loaded.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.freshmag.FreshMagDesign
import com.briratia.hau.food.feature.freshmag.FreshMagDomain
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.SaveAndUploadProductImageUseCase
import com.briratia.hau.food.feature.productimages.usecase.UpdateNoteForProductImageUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.shoppinglistitemdetail.usecase.CheckNoteChangePossibleUseCase
import com.briratia.hau.food.feature.shoppinglistitemdetail.usecase.UpdateNoteForItemCategoryUseCase
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.QuantityViewState
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemDetailRouter
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemDetailViewAction
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.tags.usecase.ChangeNoteForProductTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.ObserveProductStoreTagsUseCase
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every collaborator is injected; `router` is internal, so the view can reach navigation directly
 * as well.
 */
internal class ShoppingListItemDetailViewModel(
    private val productRepository: ProductRepository,
    internal val router: ShoppingListItemDetailRouter,
    private val analytics: Analytics,
    private val getShoppingListItemDetailsUseCase: GetShoppingListItemDetailsUseCase,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val saveAndUploadProductImageUseCase: SaveAndUploadProductImageUseCase,
    private val deleteProductImageUseCase: DeleteProductImageUseCase,
    private val updateNoteForProductImageUseCase: UpdateNoteForProductImageUseCase,
    private val bannerPreferences: BannerPreferences,
    private val hintCardsPreferences: HintCardsPreferences,
    private val remoteConfig: RemoteConfig,
    private val developmentSettings: DevelopmentSettings,
    private val updateNoteForItemCategoryUseCase: UpdateNoteForItemCategoryUseCase,
    private val checkNoteChangePossibleUseCase: CheckNoteChangePossibleUseCase,
    private val observeProductStoreTagsUseCase: ObserveProductStoreTagsUseCase,
    private val changeNoteForProductTagsUseCase: ChangeNoteForProductTagsUseCase,
    private val runtimeBehavior: RuntimeBehavior
) : ViewModel() {

    /**
     * The single state object returned by `bindUI`; every handler changes it by copying the
     * current value with one field replaced.
     */
    private val viewState = MutableLiveData<ShoppingListItemViewState>()
    /**
     * One-shot actions for the view, such as showing the image hint card or rejecting a note
     * change; they are not replayed like `viewState`.
     */
    private val viewActions = SingleLiveEvent<ShoppingListItemDetailViewAction>()
    /**
     * Pending edits, null until the details have loaded. Its `shoppingListItem` is the last saved
     * state and its own fields hold the user's values; saving compares the two and then writes the
     * new note and category back into the item, so repeated saves do not resend them.
     */
    private var shoppingListUpdate: ShoppingListItemUpdate? = null
    /**
     * The `notNull` delegate throws if this is read before `bindUI` sets it; the only reader is
     * guarded by `shoppingListUpdate`, which is assigned right after it.
     */
    private var isManagedProduct by Delegates.notNull<Boolean>()

    /**
     * The running store tag collection; it is replaced each time `observeStoreTags` runs.
     */
    private var storeTagsObserver: Job? = null

    /**
     * Binds viewState updates with the view.
     */
    fun bindUI(
        itemName: String,
        productId: UUID,
        note: String
    ): LiveData<ShoppingListItemViewState> {
        // Once details have loaded, later calls, for example from a recreated view, return the
        // existing state without reloading; a call made before the first load finishes starts
        // another load.
        if (shoppingListUpdate != null) {
            return viewState
        }

        // Loading is asynchronous; if the use case returns null, nothing is set and the edit
        // handlers stay no-ops.
        viewModelScope.launch {
            getShoppingListItemDetailsUseCase(itemName, productId, note)?.let {
                // An all-empty product id marks a custom product rather than a managed one.
                isManagedProduct = productId != emptyUUID
                // Must be assigned before `observeStoreTags`, which reads it with `!!`.
                shoppingListUpdate = ShoppingListItemUpdate(it.item)
                viewState.postValue(it.getViewStateForItemDetails())
                observeStoreTags()
            }
        }

        return viewState
    }

    /**
     * Bind one-time view actions.
     */
    fun bindViewActions(): LiveData<ShoppingListItemDetailViewAction> {
        return viewActions
    }

    /**
     * Deletes the item.
     */
    fun deleteItem() {
        viewModelScope.launch {
            // Deleting before the details have loaded is ignored.
            if (shoppingListUpdate == null) {
                return@launch
            }

            // Marks the pending update as deleted before the removal is sent.
            shoppingListUpdate = shoppingListUpdate!!.copy(isDeleted = true)

            val scopedItem = shoppingListUpdate!!.shoppingListItem

            changeShoppingListUseCase(ShoppingListChange.RemoveItem(scopedItem))
            analytics.logEvent(ShoppingListAnalytics.ItemRemove(item = scopedItem))

            // Navigation is switched to the main dispatcher explicitly after the database work.
            withContext(Dispatchers.Main) {
                router.goBack()
            }
        }
    }

    /**
     * Deletes a product image for this product.
     */
    fun deleteProductImage() {
        // Works only while an image is shown; `it` here is that image, while the `it` inside
        // `updateNow` is the view state.
        viewState.value?.productImage?.also {
            viewModelScope.launch {
                deleteProductImageUseCase(it.id, it.productNote)
                viewState.updateNow {
                    it.copy(productImage = null)
                }
            }
        }
    }

    /**
     * Dismisses the add product image error dialog.
     */
    fun dismissAddProductImageErrorDialog() {
        viewState.updateNow {
            it.copy(showAddProductImageError = false)
        }
    }

    /**
     * Returns `true` if the store tag feature is enabled or `false` otherwise.
     */
    fun isStoreTagFeatureEnabled(): Boolean {
        return runtimeBehavior.isFeatureEnabled(Feature.StoreTags)
    }

    /**
     * Called when the back button was pressed.
     */
    fun onBackPressed() {
        saveStoreTags()
        router.goBack()
    }

    /**
     * Called when the category has changed.
     */
    fun onCategoryChanged(newCategory: ProductCategory) {
        // An empty id is stored as a null category, so picking that entry clears the item's
        // category.
        val categoryId = newCategory.id.takeIf { it != emptyUUID }
        updateShoppingListItemUpdate {
            copy(categoryId = categoryId)
        }
        viewState.updateNow {
            it.copy(category = newCategory)
        }
        // Category changes are written at once, unlike note and quantity edits, which wait for an
        // explicit `saveChanges`.
        saveChanges()
    }

    /**
     * Called when the FreshMag has been clicked.
     */
    fun onFreshMagClicked(design: FreshMagDesign) {
        analytics.logEvent(StorageAnalyticsEvent.ShowFreshMag(design, FreshMagDomain.ShoppingList))
    }

    /**
     * Called when the note has changed.
     */
    fun onNoteChanged(newNote: String) {
        // Only a note that differs from the pending one is recorded; trimming and saving happen
        // later in `checkUpdatedNote`.
        shoppingListUpdate?.also {
            if (newNote != it.note) {
                updateShoppingListItemUpdate {
                    copy(note = newNote)
                }
                viewState.updateNow {
                    it.copy(note = newNote)
                }
            }
        }
    }

    /**
     * Called when the quantity has changed.
     */
    fun onQuantityChanged(newQuantity: String, locale: Locale) {
        // Parses using the given locale, reading a leading number only. For example, "1,5" with a
        // German locale gives 1.5, "2 kg" gives 2.0, and "abc" throws `ParseException` and becomes
        // null, which later clears the quantity.
        val parsedQuantity = try {
            NumberFormat.getNumberInstance(locale).parse(newQuantity)?.toDouble()
        } catch (e: ParseException) {
            // Ignore exception. Just set quantity to null.
            null
        }

        shoppingListUpdate?.also {
            // Null counts as a value too, so clearing a field that held 2.0 records a change.
            if (parsedQuantity != it.quantity) {
                updateShoppingListItemUpdate {
                    copy(quantity = parsedQuantity)
                }
                viewState.updateNow {
                    // The raw text is kept, so the field shows exactly what the user typed.
                    it.copy(quantity = QuantityViewState.Formatted(newQuantity))
                }
            }
        }
    }

    /**
     * Called when a selectable quick assign tag has been clicked.
     */
    fun onQuickAssignTagClicked(tagId: UUID, isSelected: Boolean) {
        // Only the view state changes here; the selection is persisted by `saveStoreTags` on back
        // press or before opening store tag selection.
        if (isSelected) {
            viewState.updateNow {
                it.copy(selectedQuickAssignTags = it.selectedQuickAssignTags + tagId)
            }
        } else {
            viewState.updateNow {
                it.copy(selectedQuickAssignTags = it.selectedQuickAssignTags - tagId)
            }
        }
    }

    /**
     * Called when the unit has changed.
     */
    fun onUnitChanged(newUnit: QuantityUnit) {
        // Like the category, a unit change is written straight away.
        updateShoppingListItemUpdate {
            copy(unit = newUnit)
        }
        viewState.updateNow {
            it.copy(unit = newUnit)
        }
        saveChanges()
    }

    /**
     * Presents the category section dialog.
     */
    fun presentCategorySelection() {
        shoppingListUpdate?.also {
            val categoryId = it.categoryId
            // The router receives the list id as a string.
            val listId = it.shoppingListItem.listId.toString()
            router.presentCategorySelection(listId, categoryId, isManagedProduct)
        }
    }

    /**
     * Presents the store tag selection dialog.
     */
    fun presentStoreTagSelection() {
        shoppingListUpdate?.also {
            // Pending quick-assign selections are stored before leaving, so the full selection
            // dialog works on saved tags.
            saveStoreTags()
            val shoppingListItem = it.shoppingListItem
            router.presentStoreTagSelection(
                shoppingListId = shoppingListItem.listId,
                productId = shoppingListItem.productId,
                productName = shoppingListItem.internalDatabaseName,
                noteId = shoppingListItem.noteId
            )
        }
    }

    /**
     * Presents the unit section dialog.
     */
    fun presentUnitSelection() {
        shoppingListUpdate?.also {
            val quantityUnit = it.unit
            val listId = it.shoppingListItem.listId.toString()
            router.presentUnitSelection(listId, quantityUnit)
        }
    }

    /**
     * Save all pending changes to the item in the database.
     */
    fun saveChanges() {
        // The `return` inside this inline lambda leaves `saveChanges` itself, so invalid or
        // unchanged edits skip both the banner dismissal and the write. When nothing has loaded,
        // the code goes on, but both save steps return at once.
        shoppingListUpdate?.also {
            when {
                !it.isValid() -> {
                    Log.w("Cannot save updates. Changes are invalid.")
                    return
                }

                !it.hasChanges() -> {
                    Log.d("No changes were made.")
                    return
                }
            }
        }

        // Making any saved change counts as having seen the banner about changing product details.
        bannerPreferences.setBannerAsDismissed(BannerType.ChangeProductDetails)

        // Not cancelled with this view model: leaving the screen with back clears it before the database has answered.
        viewModelScope.launch(NonCancellable) {
            // Runs one after the other in the same coroutine: first the note, quantity and unit,
            // then the category.
            updateShoppingList()
            updateCategory()
        }
    }

    /**
     * Saves a selected product image.
     */
    fun saveProductImage(imageUri: Uri) {
        viewModelScope.launch {
            // Custom products are identified by their database name and managed ones by their
            // product id.
            val productIdentifier = if (shoppingListUpdate!!.shoppingListItem.productId == emptyUUID) {
                ProductIdentifier.Custom(shoppingListUpdate!!.shoppingListItem.internalDatabaseName)
            } else {
                ProductIdentifier.Managed(shoppingListUpdate!!.shoppingListItem.productId)
            }

            val result = saveAndUploadProductImageUseCase(
                productIdentifier = productIdentifier,
                shoppingListId = shoppingListUpdate!!.shoppingListItem.listId,
                imageUri = imageUri,
                productNote = shoppingListUpdate!!.shoppingListItem.note.toDefaultLowercase()
            )

            when (result) {
                is SaveAndUploadProductImageUseCase.SaveAndUploadProductImageResult.Error -> {
                    Log.e("Error saving image.")
                    viewState.updateNow {
                        it.copy(showAddProductImageError = true)
                    }
                }

                is SaveAndUploadProductImageUseCase.SaveAndUploadProductImageResult.Success -> {
                    viewState.updateNow {
                        it.copy(productImage = result.productImage)
                    }
                    // The hint card is offered only until the preferences record that it has been
                    // shown.
                    if (!hintCardsPreferences.isNewProductImageHintCardShown()) {
                        viewActions.postValue(
                            ShoppingListItemDetailViewAction.ShowNewProductImageHintCard
                        )
                    }
                }
            }
        }
    }

    /**
     * Called by the view once the hint card has been displayed, so `saveProductImage` stops
     * offering it.
     */
    fun setIsNewProductImageHintCardShown() = hintCardsPreferences.setIsNewProductImageHintCardShown(
        shown = true
    )

    /**
     * The visibility value is logged and sent to analytics unchanged.
     */
    fun trackFreshMagButtonVisibility(visibility: Long) {
        Log.d("trackFreshMagButtonVisibility - $visibility")
        analytics.logEvent(
            StorageAnalyticsEvent.ImpressionFreshMag(visibility, FreshMagDomain.ShoppingList)
        )
    }

    /**
     * Calculates the view state for all item details.
     */
    private fun GetShoppingListItemDetailsUseCase.ShoppingListItemDetail.getViewStateForItemDetails(): ShoppingListItemViewState {
        // A stored quantity of 0.0 is shown as an empty field (`Unformatted(null)`). Tag lists
        // start empty and are filled by `observeStoreTags`.
        return ShoppingListItemViewState(
            productName = productName,
            productIcon = productIcon,
            note = item.note,
            quantity = QuantityViewState.Unformatted(
                value = item.quantity.takeIf { it != 0.0 }
            ),
            unit = item.quantityUnit,
            category = category,
            addedByUserName = addedByUserName,
            productImage = productImage,
            showAddProductImageError = showAddProductImageError,
            freshMagText = freshMagText,
            freshMagLink = freshMagLink,
            freshMagDesign = getFreshMagDesign(),
            storeTags = emptyList(),
            storeTagQuickAssign = emptyList(),
            selectedQuickAssignTags = emptyList()
        )
    }

    /**
     * Returns the current FreshMag design.
     */
    private fun getFreshMagDesign(): FreshMagDesign {
        // The development switch forces design B; otherwise remote config decides.
        return if (developmentSettings.useFreshMagBDesign) {
            FreshMagDesign.B
        } else {
            remoteConfig.freshMagCardDesign
        }
    }

    /**
     * Checks for an updated note.
     */
    private suspend fun checkUpdatedNote(): ShoppingListChange? {
        // Produces a `ChangeNote` for the save batch, or null when there is nothing to save or the
        // change is refused.
        val shoppingListItemUpdate = shoppingListUpdate ?: return null

        // Only the trimmed note is compared and saved; for example, " Bio " against a stored "Bio"
        // is no change.
        val trimmedUserNote = shoppingListItemUpdate.note.trim()

        if (shoppingListItemUpdate.shoppingListItem.note == trimmedUserNote) {
            return null
        }

        // On refusal, the view receives the untrimmed note as typed, and nothing is saved for the
        // note.
        if (!checkNoteChangePossibleUseCase(shoppingListItemUpdate.shoppingListItem, trimmedUserNote)) {
            viewActions.postValue(
                ShoppingListItemDetailViewAction.PreventInvalidNoteChange(
                    shoppingListItemUpdate.shoppingListItem.internalDatabaseName,
                    shoppingListItemUpdate.note
                )
            )
            return null
        }

        val changedNote = shoppingListItemUpdate.shoppingListItem.copy(
            note = trimmedUserNote
        )

        // Snapshot taken before the item's note is overwritten below; the coroutine in
        // `changeNoteForDetails` reads it later and still needs the old note.
        val oldNoteItem = shoppingListItemUpdate.shoppingListItem.copy()
        changeNoteForDetails(oldNoteItem, trimmedUserNote)

        analytics.logEvent(
            ShoppingListAnalytics.ItemChangeNote(
                item = changedNote,
                oldNote = shoppingListItemUpdate.shoppingListItem.note,
                newNote = trimmedUserNote
            )
        )

        // The stored item is updated in place, so later comparisons start from the new note and
        // its lowercase id.
        shoppingListItemUpdate.shoppingListItem.note = trimmedUserNote
        shoppingListItemUpdate.shoppingListItem.noteId = trimmedUserNote.trimLowercase()

        return ShoppingListChange.ChangeNote(item = changedNote)
    }

    /**
     * Moves the product image, the category and the product tags from the old note to the new one.
     */
    private suspend fun changeNoteForDetails(oldNoteItem: ShoppingListItem, trimmedNote: String) {
        // Launched as a separate job that `viewModelScope` cancellation cannot stop; the caller
        // carries on without waiting for the image, category and tag moves.
        viewModelScope.launch(NonCancellable) {
            changeNoteOfProductImage(oldNoteItem, oldNoteItem.note, trimmedNote)
            changeNoteOfCategory(oldNoteItem, oldNoteItem.note, trimmedNote)
            changeNoteForProductTagsUseCase(oldNoteItem.listId, oldNoteItem.productIdentifier, oldNoteItem.note, trimmedNote)
        }
    }

    /**
     * Moves the category to the new note. If the result differs from the pending category,
     * `onCategoryChanged` records it, updates the view and triggers another `saveChanges`.
     */
    private suspend fun changeNoteOfCategory(oldNoteItem: ShoppingListItem, oldNote: String, trimmedNote: String) {
        val category = updateNoteForItemCategoryUseCase(oldNoteItem, oldNote, trimmedNote)
        if (category != null && shoppingListUpdate != null) {
            if (category.id != shoppingListUpdate!!.categoryId) {
                onCategoryChanged(category)
            }
        }
    }

    private suspend fun changeNoteOfProductImage(
        oldNoteItem: ShoppingListItem,
        oldNote: String,
        trimmedNote: String
    ) {
        // A null result leaves the current image in the view unchanged.
        updateNoteForProductImageUseCase(oldNoteItem.productIdentifier, oldNoteItem.listId, oldNote, trimmedNote)?.let { details ->
            viewState.updateNow {
                it.copy(productImage = details)
            }
        }
    }

    /**
     * Checks for an updated quantity and/or unit.
     */
    private suspend fun checkUpdatedQuantityOrUnit(): ShoppingListChange? {
        val shoppingListItemUpdate = shoppingListUpdate ?: return null

        // Compares the stored quantity in nullable form with the pending value, which is null when
        // the field was cleared or could not be parsed.
        val isQuantitySame = shoppingListItemUpdate.shoppingListItem.quantityOrNull() == shoppingListItemUpdate.quantity
        // Units are compared by reference identity.
        val isUnitSame = shoppingListItemUpdate.shoppingListItem.quantityUnit === shoppingListItemUpdate.unit

        // Returns null when neither the quantity nor the unit has changed, so the batch gets no
        // quantity entry.
        if (isQuantitySame && isUnitSame) {
            return null
        }

        // Unchanged parts keep their stored values, so one change object covers quantity, unit or
        // both.
        val updatedUnit = if (isUnitSame) {
            shoppingListItemUpdate.shoppingListItem.quantityUnit
        } else {
            shoppingListItemUpdate.unit
        }

        val updatedQuantity = if (isQuantitySame) {
            shoppingListItemUpdate.shoppingListItem.quantity
        } else {
            // A cleared quantity is saved as 0.0; for example, stored 2.0 and pending null gives
            // 0.0, which `getViewStateForItemDetails` shows as empty again.
            shoppingListItemUpdate.quantity ?: 0.0
        }

        val changedShoppingListItem = shoppingListItemUpdate.shoppingListItem.copy(
            quantity = updatedQuantity,
            quantityUnit = updatedUnit
        )

        if (!isQuantitySame) {
            analytics.logEvent(
                ShoppingListAnalytics.ItemChangeQuantity(
                    item = changedShoppingListItem,
                    oldQuantity = shoppingListItemUpdate.shoppingListItem.quantity,
                    newQuantity = changedShoppingListItem.quantity
                )
            )
        }

        if (!isUnitSame) {
            // A unit change also becomes the product's default unit, stored by its symbol.
            productRepository.updateDefaultUnit(
                productId = changedShoppingListItem.productId,
                defaultUnit = changedShoppingListItem.quantityUnit.symbol
            )
            analytics.logEvent(
                ShoppingListAnalytics.ItemChangeUnit(
                    item = changedShoppingListItem,
                    oldUnit = shoppingListItemUpdate.shoppingListItem.quantityUnit,
                    newUnit = changedShoppingListItem.quantityUnit
                )
            )
        }

        return ShoppingListChange.ChangeQuantityAndUnit(item = changedShoppingListItem)
    }

    /**
     * Updates the item category.
     */
    private suspend fun updateCategory() {
        // Does nothing before the details have loaded.
        val shoppingListItemUpdate = shoppingListUpdate ?: return

        // Nothing is written when the pending category equals the stored one, including when both
        // are null.
        if (shoppingListItemUpdate.shoppingListItem.categoryId == shoppingListItemUpdate.categoryId) {
            return
        }

        val changedShoppingListItem = shoppingListItemUpdate.shoppingListItem.copy(
            categoryId = shoppingListItemUpdate.categoryId
        )

        changeShoppingListUseCase(
            ShoppingListChange.ChangeCategory(
                item = changedShoppingListItem
            )
        )
        analytics.logEvent(
            event = ShoppingListAnalytics.ItemChangeCategory(
                item = changedShoppingListItem,
                oldCategory = shoppingListItemUpdate.shoppingListItem.categoryId,
                newCategory = shoppingListItemUpdate.categoryId
            )
        )
        // Correctly set updated categoryId
        shoppingListItemUpdate.shoppingListItem.categoryId = shoppingListItemUpdate.categoryId
    }

    /**
     * Updates the shopping list with the latest changes.
     */
    private suspend fun updateShoppingList() {
        // Note and quantity/unit changes are collected and sent together in one call.
        val shoppingListItemUpdates = mutableListOf<ShoppingListChange>()
        var noteChangedByUser = false

        checkUpdatedNote()?.also {
            shoppingListItemUpdates.add(it)
            noteChangedByUser = true
        }
        checkUpdatedQuantityOrUnit()?.also {
            shoppingListItemUpdates.add(it)
        }

        // The list may be empty when only the category differs.
        changeShoppingListUseCase(shoppingListItemUpdates)

        // The item now carries the new note, so tag observation is restarted for it.
        if (noteChangedByUser) {
            observeStoreTags()
        }
    }

    /**
     * Updates the underlying model.
     */
    private fun updateShoppingListItemUpdate(update: ShoppingListItemUpdate.() -> ShoppingListItemUpdate) {
        // Does nothing while nothing has loaded, so edits made before loading are dropped.
        shoppingListUpdate = shoppingListUpdate?.update()
    }

    private fun observeStoreTags() {
        // Cancels the previous collection so that two observers never write tags into the view
        // state.
        storeTagsObserver?.also { it.cancel() }
        // Collects in `viewModelScope`, so collection ends when the view model is cleared. It
        // reads `shoppingListUpdate` with `!!` and must run only after the details have loaded.
        storeTagsObserver = observeProductStoreTagsUseCase(
            shoppingListId = shoppingListUpdate!!.shoppingListItem.listId,
            product = shoppingListUpdate!!.shoppingListItem.productIdentifier
        ).onEach { (storeTags, quickAssignTags) ->
                if (storeTags == viewState.value?.storeTags &&
                    quickAssignTags == viewState.value?.storeTagQuickAssign
                ) {
                    // skip the update if the tags are unchanged
                    return@onEach
                }
                viewState.updateNow {
                    it.copy(storeTags = storeTags, storeTagQuickAssign = quickAssignTags)
                }
            }.launchIn(viewModelScope)
    }

    private fun saveStoreTags() {
        // Returns without starting any work when no quick-assign tag is selected.
        viewState.value?.selectedQuickAssignTags?.takeIf { it.isNotEmpty() } ?: return
        // Cannot be cancelled, because `onBackPressed` navigates away immediately after calling
        // this.
        viewModelScope.launch(NonCancellable) {
            shoppingListUpdate?.also { update ->
                val productIdentifier = getProductIdentifier(
                    update.shoppingListItem.productId,
                    update.shoppingListItem.internalDatabaseName,
                    update.shoppingListItem.noteId
                )

                // The selection is read again when the coroutine runs. Each selected id becomes a
                // store-type `AddTag` for the item's list and product, and all of them are sent in
                // one call.
                val changes = viewState.value?.selectedQuickAssignTags?.map { tagId ->
                    ShoppingListChange.AddTag(
                        shoppingListId = update.shoppingListItem.listId,
                        productIdentifier = productIdentifier,
                        tag = ObfuscatedString(tagId.toString()),
                        tagType = ProductTagType.Store
                    )
                }

                if (changes != null) {
                    changeShoppingListUseCase(changes)
                }
            }
        }
    }
}
