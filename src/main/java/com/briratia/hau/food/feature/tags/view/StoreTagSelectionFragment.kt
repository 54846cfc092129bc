/*
 * Shows a Compose list of store tags for the products passed in, lets the user toggle each tag
 * through the view model, and asks for confirmation of the resulting store additions and removals.
 * onCreateView links the router to the nav controller and registers the menu. It then decodes
 * pipe-separated product ids, names and notes from the navigation arguments into product
 * identifiers, and passes them with the list id to bindUI, whose state list drives the Compose
 * content. onViewCreated observes confirmation data and opens a yes/no dialog tagged
 * "confirm_dialog", whose buttons report back to the view model by that tag.
 */
package com.briratia.hau.food.feature.tags.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.ui.component.MultiSelectListItem
import com.briratia.hau.food.application.ui.model.MultiCheckboxState
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.core.extensions.showActionBar
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.toLocalizedString
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.tags.business.StoreTagSelectionViewModel
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.hngry.R
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.viewModel

class StoreTagSelectionFragment : BaseFragment() {

    protected val viewModel by viewModel<StoreTagSelectionViewModel>()

    private val args by navArgs<StoreTagSelectionFragmentArgs>()

    override var isBackButtonCallbackEnabled = true

    @Composable
    private fun StoreTagList(
        modifier: Modifier,
        list: SnapshotStateList<Pair<StoreTagDetails, MultiCheckboxState>>
    ) {
        // The column gets its own Modifier with 80dp top padding, while the passed modifier goes
        // to each row instead.
        LazyColumn(
            modifier = Modifier.padding(top = 80.dp)
        ) {
            items(
                count = list.size
            ) { index ->
                val item = list[index]
                // The fourth argument is true for every row but the last; with three items,
                // indices 0 and 1 pass true and index 2 passes false.
                MultiSelectListItem(
                    modifier,
                    item.first.storeName,
                    item.second,
                    index < list.size - 1,
                    {
                        // Both the tag and its current checkbox state go to the view model, which
                        // owns the toggle logic.
                        viewModel.onItemClicked(item.first, item.second)
                    }
                )
                // Separate groups of differently typed tags
                if (index < list.size - 1 && item.first.javaClass != list[index + 1].first.javaClass) {
                    // A gap appears only where two neighbouring tags have different runtime
                    // classes, so the list must be ordered by class to get one gap per group;
                    // classes A, A, B give a single spacer after index 1.
                    Spacer(Modifier.height(10.dp))
                }
            }
        }
    }

    private fun setupMenu() {
        val menuHost: MenuHost = requireActivity()
        // Tying the provider to viewLifecycleOwner at RESUMED removes the menu when the view drops
        // below resumed and adds it again on resume, so a recreated view does not add it twice.
        menuHost.addMenuProvider(
            object : MenuProvider {
                @SuppressLint("RestrictedApi")
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(R.menu.store_tag_selection_menu, menu)
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false for unknown items lets the activity or other providers
                    // handle them.
                    return when (menuItem.itemId) {
                        android.R.id.home -> {
                            viewModel.onBack()
                            true
                        }

                        R.id.store_tag_selection_country_filter -> {
                            viewModel.presentCountrySelection()
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )
    }

    private fun showConfirmationDialog(data: StoreTagSelectionViewModel.ConfirmationDialogData) {
        // This guard stops a second dialog from stacking when the observed data emits again while
        // one is already shown.
        if (parentFragmentManager.findFragmentByTag("confirm_dialog") == null) {
            // The added-stores part exists only when stores were added; the count both selects the
            // plural form and fills its number.
            val addedStoresMessage = if (data.addedStores.isNotEmpty()) {
                val storeNames = data.addedStores.map {
                    it.storeName
                }.toLocalizedString(requireContext(), R.string.concatenation_and)
                val productsString =
                    resources.getQuantityString(
                        R.plurals.shopping_list_item_count,
                        data.numberOfProductsWithAdds,
                        data.numberOfProductsWithAdds
                    )

                getString(
                    R.string.select_stores_confirmation_dialog_added_message,
                    storeNames,
                    productsString
                )
            } else {
                null
            }

            val removedStoresMessage = if (data.removedStores.isNotEmpty()) {
                val storeNames = data.removedStores.map {
                    it.storeName
                }.toLocalizedString(requireContext(), R.string.concatenation_and)
                val productsString =
                    resources.getQuantityString(
                        R.plurals.shopping_list_item_count,
                        data.numberOfProductsWithRemoves,
                        data.numberOfProductsWithRemoves
                    )

                getString(
                    R.string.select_stores_confirmation_dialog_removed_message,
                    storeNames,
                    productsString
                )
            } else {
                null
            }

            // Null parts are dropped and the rest are separated by a blank line; if neither list
            // has entries, the message is empty.
            val message = listOf(addedStoresMessage, removedStoresMessage).filterNotNull().let {
                it.joinToString("\n\n")
            }

            // Passing this as callback routes the buttons to onPositiveButtonTapped and
            // onNegativeButtonTapped, which match on the same tag string.
            showYesNoDialog(
                R.string.select_stores_confirmation_dialog_title,
                message,
                R.string.button_yes,
                R.string.button_cancel,
                tag = "confirm_dialog",
                callback = this
            )
        }
    }

    /**
     * The action bar title shown to the user is set from a string resource in onCreateView.
     */
    override val title: String = "Tag Selection"

    override fun onBackButtonPressed() {
        viewModel.onBack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        // The router needs the nav controller before any view model call that navigates, such as
        // onBack from the menu.
        viewModel.router.setNavController(navController)
        setupMenu()

        (getMainActivity())?.let {
            it.showActionBar()
            it.hideBottomNavigationBar()
            it.disableNavigationDrawer()
        }.also { setActionBarTitle(R.string.select_stores_title) }

        // The three arguments are aligned by position, so ids "a|b" pair with names "x|y" and
        // notes in the same order.
        val productIds = args.productIds.split("|")
        val productNames = args.productNames.split("|")
        val productNotes = args.noteIds.split("|")
        val productIdentifiers = productIds.mapIndexedNotNull { index, s ->
            try {
                getProductIdentifier(
                    UUID.fromString(s),
                    productNames[index],
                    productNotes[index]
                )
            } catch (e: IllegalArgumentException) {
                // A malformed UUID makes UUID.fromString throw. That entry is logged and dropped
                // by mapIndexedNotNull, while the remaining entries keep their original index, so
                // names and notes stay matched.
                Crashlytics.logException(e)
                null
            }
        }

        return ComposeView(requireContext()).apply {
            setContent {
                HngryTheme {
                    // Mutations that the view model makes to the returned SnapshotStateList redraw
                    // the rows.
                    StoreTagList(
                        modifier = Modifier,
                        list = viewModel.bindUI(
                            listId = args.shoppingListId,
                            productIdentifiers,
                        ),
                    )
                }
            }
        }
    }

    override fun onNegativeButtonTapped(tag: String?) {
        // Only the confirm dialog is handled here, and super always runs afterwards for any tag.
        when (tag) {
            "confirm_dialog" -> viewModel.onConfirmDialogDismissed()
        }

        super.onNegativeButtonTapped(tag)
    }

    override fun onPositiveButtonTapped(tag: String?) {
        when (tag) {
            "confirm_dialog" -> viewModel.onChangesConfirmed()
        }

        super.onPositiveButtonTapped(tag)
    }

    override fun onResume() {
        // Country selection is re-read every time the fragment resumes, before the base class's
        // resume handling.
        viewModel.refreshCountrySelection()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.bindConfirmDialogViewState().observe(viewLifecycleOwner) {
            // Null emissions are skipped, so no dialog opens for them.
            if (it != null) {
                showConfirmationDialog(it)
            }
        }
    }

    companion object
}
