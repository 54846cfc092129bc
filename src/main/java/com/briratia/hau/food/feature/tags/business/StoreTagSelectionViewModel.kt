/*
 * Drives a store-tag picker for one or more products of a shopping list. bindUI loads every store
 * tag and the products' current tag ids, then fills a Compose state list of tag and checkbox pairs
 * filtered by the chosen store countries. Clicks edit a working copy of each product's tag-id set
 * and replace the matching row, while the loaded originals stay untouched so the two maps can be
 * diffed into add and remove changes on leaving. A single product saves at once; several products
 * first publish confirmation-dialog data as LiveData. bindUI sets the late-initialized fields, so
 * it has to run before the other handlers use them.
 */
package com.briratia.hau.food.feature.tags.business

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.application.ui.model.MultiCheckboxState
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.tags.model.StoreCountry
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.food.feature.tags.router.TagSelectionRouter
import com.briratia.hau.food.feature.tags.usecase.GetAllStoreTagsUseCase
import com.briratia.hau.food.feature.tags.usecase.GetMultipleProductStoreTagsUseCase
import java.util.UUID
import kotlinx.coroutines.launch

class StoreTagSelectionViewModel(
    private val shoppingListPreferences: ShoppingListPreferences,
    private val getAllStoreTagsUseCase: GetAllStoreTagsUseCase,
    private val getMultipleProductStoreTagsUseCase: GetMultipleProductStoreTagsUseCase,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    internal val router: TagSelectionRouter
) : ViewModel() {

    private lateinit var shoppingListId: UUID
    private lateinit var productIdentifiers: List<ProductIdentifier>
    /**
     * One row per visible tag; rows are immutable pairs, so a state change replaces the row at its
     * index instead of editing it.
     */
    private val storeTagViewState = mutableStateListOf<Pair<StoreTagDetails, MultiCheckboxState>>()

    private val confirmDialogViewState = MutableLiveData<ConfirmationDialogData?>(null)

    private lateinit var allStoreTags: List<StoreTagDetails>
    /**
     * Tag ids per product as loaded; never edited afterwards, so getChanges can diff the working
     * copy against it.
     */
    private var originalSelectedTags: Map<ProductIdentifier, Set<UUID>> = emptyMap()

    /**
     * Working copy changed by selectTag and unselectTag; starts as a copy of the original map once
     * loading finishes.
     */
    private var currentSelectedTags: MutableMap<ProductIdentifier, Set<UUID>> = mutableMapOf()
    /**
     * Snapshot of the preference, kept so refreshCountrySelection can tell whether the countries
     * really changed.
     */
    private var selectedCountries: Set<StoreCountry> = emptySet()

    internal fun bindConfirmDialogViewState(): LiveData<ConfirmationDialogData?> {
        return confirmDialogViewState
    }

    fun bindUI(listId: String, productIdentifiers: List<ProductIdentifier>): SnapshotStateList<Pair<StoreTagDetails, MultiCheckboxState>> {
        shoppingListId = UUID.fromString(listId)
        this.productIdentifiers = productIdentifiers
        // Countries are read synchronously, but the rows are filled inside the coroutine, so the
        // returned list stays empty until loading finishes.
        selectedCountries = shoppingListPreferences.selectedStoreCountries

        viewModelScope.launch {
            allStoreTags = getAllStoreTagsUseCase()
            // Each product's tag objects are reduced to a set of tag ids, so later comparisons and
            // diffs use ids only.
            originalSelectedTags = getMultipleProductStoreTagsUseCase(shoppingListId, productIdentifiers)
                .mapValues { it.value.map { tag -> tag.tagId }.toSet() }
            currentSelectedTags = originalSelectedTags.toMutableMap()
            // Clearing first keeps a repeated bindUI from duplicating rows.
            storeTagViewState.clear()
            storeTagViewState.addAll(getFilteredTagStates())
        }

        return storeTagViewState
    }

    // uses a different flow when multiple products are edited
    fun onBack() {
        // With one product there is nothing to summarise, so it saves and leaves without a dialog.
        if (productIdentifiers.size == 1) {
            saveStoreTags()
            router.goBack()
        } else {
            showConfirmDialog()
        }
    }

    // called when the user confirms that the changes should be applied to all selected products
    fun onChangesConfirmed() {
        confirmDialogViewState.value = null
        saveStoreTags()
        router.goBack()
    }

    // called when the apply-changes dialog is dismissed
    fun onConfirmDialogDismissed() {
        confirmDialogViewState.value = null
    }

    fun onItemClicked(tagDetails: StoreTagDetails, oldState: MultiCheckboxState) {
        when (oldState) {
            // Mixed and Unchecked both select, so clicking a mixed row gives the tag to every
            // edited product.
            MultiCheckboxState.Checked -> unselectTag(tagDetails)
            else -> selectTag(tagDetails)
        }
    }

    fun presentCountrySelection() {
        router.presentCountrySelection()
    }

    // refresh the ui if the country selection changed
    fun refreshCountrySelection() {
        val oldSelectedCountries = selectedCountries
        selectedCountries = shoppingListPreferences.selectedStoreCountries
        // Checked states come from currentSelectedTags, so unsaved clicks survive the rebuild.
        if (selectedCountries != oldSelectedCountries) {
            storeTagViewState.clear()
            storeTagViewState.addAll(getFilteredTagStates())
        }
    }

    private fun getChanges(): List<ShoppingListChange> {
        // Example: original {A, B}, current {B, C} gives added {C} and removed {A}, so one AddTag
        // and one RemoveTag for that product.
        val changes = currentSelectedTags.flatMap { (productIdentifier, tagIds) ->
            val added = tagIds - (originalSelectedTags[productIdentifier] ?: emptySet()).toSet()
            // A product with no original entry produces no removals.
            val removed = originalSelectedTags[productIdentifier]?.minus(tagIds) ?: emptySet()
            Log.d("Added ${added.size} tags for $productIdentifier. Removed ${removed.size} tags.")

            added.map {
                // The tag id travels in its string form, which showConfirmDialog later matches
                // against allStoreTags.
                ShoppingListChange.AddTag(
                    shoppingListId = shoppingListId,
                    productIdentifier = productIdentifier,
                    tag = ObfuscatedString(it.toString()),
                    tagType = ProductTagType.Store
                )
            } + removed.map {
                ShoppingListChange.RemoveTag(
                    shoppingListId = shoppingListId,
                    productIdentifier = productIdentifier,
                    tag = ObfuscatedString(it.toString()),
                    tagType = ProductTagType.Store
                )
            }
        }
        return changes
    }

    // returns the state of a tag based on all selected products
    // returns "Mixed" if not all products share the same tag
    private fun getCheckedState(details: StoreTagDetails): MultiCheckboxState {
        return when {
            // Every edited product is counted here; products without an entry in
            // currentSelectedTags count as not having the tag.
            productIdentifiers.all { currentSelectedTags[it]?.contains(details.tagId) == true } -> MultiCheckboxState.Checked
            // Example: three products, two with the tag; all fails, any succeeds, so the row shows
            // Mixed.
            productIdentifiers.any { currentSelectedTags[it]?.contains(details.tagId) == true } -> MultiCheckboxState.Mixed
            else -> MultiCheckboxState.Unchecked
        }
    }

    private fun getFilteredTagStates(): List<Pair<StoreTagDetails, MultiCheckboxState>> {
        // when no country is selected, only show tags which can be purchased in any country
        val tags = if (selectedCountries.isEmpty()) {
            allStoreTags.filterIsInstance<StoreTagDetails.GeneralStore>()
        } else {
            // With countries chosen, general tags stay and specific tags show when sold in at
            // least one chosen country; the cast relies on every tag being GeneralStore or
            // SpecificStore.
            allStoreTags.filter { tag ->
                tag is StoreTagDetails.GeneralStore || (tag as StoreTagDetails.SpecificStore).countries.any {
                    selectedCountries.contains(
                        it
                    )
                }
            }
        }
        return tags.map { it to getCheckedState(it) }
    }

    private fun replaceWithNewState(details: StoreTagDetails, state: MultiCheckboxState) {
        // Rows are found by equality of the tag details, and reinserting at the same index keeps
        // the list order stable.
        val index = storeTagViewState.indexOfFirst { it.first == details }
        storeTagViewState.removeAt(index)
        storeTagViewState.add(index, details to state)
    }

    private fun saveStoreTags() {
        val changes = getChanges()
        // An empty diff writes nothing; otherwise the write runs in viewModelScope while callers
        // navigate back right away.
        if (changes.isEmpty()) return
        viewModelScope.launch { changeShoppingListUseCase(changes) }
    }

    private fun selectTag(details: StoreTagDetails) {
        for (identifier in productIdentifiers) {
            // A product without an entry gets a new one-element set.
            currentSelectedTags[identifier] = currentSelectedTags[identifier]?.plus(details.tagId) ?: setOf(details.tagId)
        }
        replaceWithNewState(details, MultiCheckboxState.Checked)
    }

    private fun showConfirmDialog() {
        val changes = getChanges()

        // Counts distinct products: one store added to three products gives 3 here but a single
        // entry in addedStores.
        val numberOfProductsWithAdds = changes.filterIsInstance<ShoppingListChange.AddTag>().groupBy { it.productIdentifier }.size
        val numberOfProductsWithRemoves = changes.filterIsInstance<ShoppingListChange.RemoveTag>().groupBy { it.productIdentifier }.size

        // Each distinct tag-id string is mapped back to its StoreTagDetails by comparing string
        // forms of the ids.
        val addedStores = changes.filterIsInstance<ShoppingListChange.AddTag>().groupBy { it.tag.value }.keys.map { stringId -> allStoreTags.first { it.tagId.toString() == stringId } }
        val removedStores = changes.filterIsInstance<ShoppingListChange.RemoveTag>().groupBy { it.tag.value }.keys.map { stringId -> allStoreTags.first { it.tagId.toString() == stringId } }

        // Nothing changed, so the screen closes without asking.
        if (addedStores.isEmpty() && removedStores.isEmpty()) {
            router.goBack()
        } else {
            confirmDialogViewState.value = ConfirmationDialogData(
                numberOfProductsWithAdds = numberOfProductsWithAdds,
                numberOfProductsWithRemoves = numberOfProductsWithRemoves,
                addedStores = addedStores,
                removedStores = removedStores
            )
        }
    }

    private fun unselectTag(
        details: StoreTagDetails
    ) {
        for (identifier in productIdentifiers) {
            // Products without an entry are skipped via continue rather than given an empty set.
            currentSelectedTags[identifier] = currentSelectedTags[identifier]?.minus(details.tagId) ?: continue
        }
        replaceWithNewState(details, MultiCheckboxState.Unchecked)
    }

    /**
     * Dialog payload: how many products gain or lose tags, and which distinct stores are added or
     * removed.
     */
    data class ConfirmationDialogData(
        val numberOfProductsWithAdds: Int,
        val numberOfProductsWithRemoves: Int,
        val addedStores: List<StoreTagDetails>,
        val removedStores: List<StoreTagDetails>
    )
}
