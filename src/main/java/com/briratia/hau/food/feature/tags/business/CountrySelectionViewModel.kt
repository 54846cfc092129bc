/*
 * Drives a country checkbox list. bindUI loads the saved store countries from shopping list
 * preferences, builds one checked or unchecked row per StoreCountry value and returns that
 * observable list to the UI. Each click toggles a working set of countries and replaces the
 * matching row. Only onBack writes the working set to preferences, then navigates back.
 */
package com.briratia.hau.food.feature.tags.business

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.briratia.hau.food.application.main.router.MainRouter
import com.briratia.hau.food.application.ui.model.MultiCheckboxState
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.model.StoreCountry

class CountrySelectionViewModel(
    private val shoppingListPreferences: ShoppingListPreferences,
    private val router: MainRouter,
) : ViewModel() {

    /**
     * Rows are in StoreCountry.values() order, and the screen reads this list directly.
     */
    private val viewState = mutableStateListOf<Pair<StoreCountry, MultiCheckboxState>>()

    private var originalSelectedCountries = emptySet<StoreCountry>()
    private var currentSelectedCountries = mutableSetOf<StoreCountry>()

    private fun getCheckedState(country: StoreCountry): MultiCheckboxState =
        if (currentSelectedCountries.contains(country)) {
            MultiCheckboxState.Checked
        } else {
            MultiCheckboxState.Unchecked
        }

    /**
     * Removes and re-adds the entry at the same index, so the snapshot list reports a change while
     * the country keeps its position.
     */
    private fun replaceWithNewState(country: StoreCountry, state: MultiCheckboxState) {
        val index = viewState.indexOfFirst { it.first == country }
        viewState.removeAt(index)
        viewState.add(index, country to state)
    }

    private fun saveCountries() {
        shoppingListPreferences.setSelectedStoreCountries(currentSelectedCountries)
    }

    private fun selectCountry(country: StoreCountry) {
        currentSelectedCountries.add(country)
        replaceWithNewState(country, MultiCheckboxState.Checked)
    }

    private fun unselectCountry(country: StoreCountry) {
        currentSelectedCountries.remove(country)
        replaceWithNewState(country, MultiCheckboxState.Unchecked)
    }

    fun bindUI(): SnapshotStateList<Pair<StoreCountry, MultiCheckboxState>> {
        // Copies the stored set, so clicks edit a separate mutable set until onBack saves it.
        originalSelectedCountries = shoppingListPreferences.selectedStoreCountries
        currentSelectedCountries = originalSelectedCountries.toMutableSet()
        viewState.addAll(StoreCountry.values().map { it to getCheckedState(it) })
        return viewState
    }

    fun onBack() {
        saveCountries()
        router.goBack()
    }

    /**
     * oldState is the row's state before the click: Checked becomes unchecked, and any other state
     * becomes checked.
     */
    fun onItemClicked(country: StoreCountry, oldState: MultiCheckboxState) {
        when (oldState) {
            MultiCheckboxState.Checked -> unselectCountry(country)
            else -> selectCountry(country)
        }
    }

}
