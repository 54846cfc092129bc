/*
 * Shows a full-screen, scrollable list of countries in Jetpack Compose, where each row has a
 * checkbox. The rows come from `viewModel.bindUI()` as a `SnapshotStateList` of `StoreCountry` and
 * `MultiCheckboxState` pairs, so changes to that list recompose the list. Row taps go to
 * `viewModel.onItemClicked`. The system back button and the toolbar home button both call
 * `viewModel.onBack`. `onCreateView` sets up the activity's bars and drawer before it returns the
 * `ComposeView`.
 */
package com.briratia.hau.food.feature.tags.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.application.ui.component.MultiSelectListItem
import com.briratia.hau.food.application.ui.model.MultiCheckboxState
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.core.extensions.locale
import com.briratia.hau.food.core.extensions.showActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.tags.business.CountrySelectionViewModel
import com.briratia.hau.food.feature.tags.model.StoreCountry
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class CountrySelectionFragment : BaseFragment() {

    override var isBackButtonCallbackEnabled: Boolean = true

    val viewModel by viewModel<CountrySelectionViewModel>()

    override val title: String = "Country Selection"

    override fun onBackButtonPressed() {
        // Back Navigation
        viewModel.onBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        // Without this, the fragment would not receive the toolbar's `android.R.id.home` tap in
        // `onOptionsItemSelected`.
        setHasOptionsMenu(true)

        // When `mainActivity` is null, the block is skipped and the action bar, bottom bar and
        // drawer stay as they were.
        mainActivity?.run {
            showActionBar()
            hideBottomNavigationBar()
            disableNavigationDrawer()
        }

        setActionBarTitle(R.string.country_selection_title)

        // Compose Theme
        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme {
                    StoreTagList(
                        modifier = Modifier,
                        countries = viewModel.bindUI()
                    )
                }
            }
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onBack()
            return true
        }
        // Menu items other than home fall through to the base class.
        return super.onOptionsItemSelected(menuItem)
    }

    @Composable
    fun StoreTagList(
        modifier: Modifier,
        countries: SnapshotStateList<Pair<StoreCountry, MultiCheckboxState>>
    ) {
        LazyColumn(
            modifier = Modifier.padding(
                top = 80.dp
            )
        ) {
            // The first item is an empty `Surface`, so country rows start at `LazyColumn` position
            // 1, while `itemsIndexed` still numbers them from 0.
            item {
                Surface(
                    color = MaterialTheme.colors.background
                ) {}
            }
            itemsIndexed(countries) { index, item ->
                val countryLocale = Locale("", item.first.name)
                // The country name is used as a region code with an empty language, and shown in
                // the context's locale: "DE" under an English locale reads "Germany". With three
                // countries, only rows 0 and 1 get a divider.
                MultiSelectListItem(
                    modifier = modifier,
                    text = countryLocale.getDisplayCountry(requireContext().locale),
                    checkboxState = item.second,
                    hasDivider = index < (countries.size - 1)
                ) {
                    // The click sends both the country and its checkbox state object.
                    viewModel.onItemClicked(item.first, item.second)
                }
            }
        }
    }

    private companion object
}
