/*
 * Shows three sort options for the storage list and reports the user's choice to
 * SortStorageViewModel. The view binding is created in onCreateView and cleared in onDestroyView.
 * In between, onViewCreated labels each option through setupOptions and observes the view model,
 * whose states updateUi applies. Setup, tap handling and state updates all use the same pairing of
 * sort orders to views from getSortOptions.
 */
package com.briratia.hau.food.feature.storage.view.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.storage.business.SortStorageViewModel
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.view.storage.SortStorageRouter
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageSortBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class SortStorageFragment : BaseFragment(), KoinComponent {

    companion object {}

    private val viewModel by viewModel<SortStorageViewModel>()

    private var _binding: FragmentStorageSortBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so read it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override val title: String = "Sort Storage"

    /**
     * Builds a fresh map of new wrappers around the bound views on every call. mapOf keeps
     * insertion order, so the iteration order is optionA, optionB, optionC, and the code below
     * relies on that.
     */
    private fun getSortOptions(): Map<StorageSortOrder, SortOptionComponent> = mapOf(
        StorageSortOrder.NotInStock to SortOptionComponent(binding.optionA),
        StorageSortOrder.SmartAvailability to SortOptionComponent(binding.optionB),
        StorageSortOrder.ExpiringSoonest to SortOptionComponent(binding.optionC)
    )

    private fun setupOptions() = getSortOptions().forEach { (sortOrder, optionComponent) ->
        when (sortOrder) {
            StorageSortOrder.SmartAvailability -> {
                optionComponent.apply {
                    setTitle(R.string.storage_sort_availability_title)
                    setDescription(R.string.storage_sort_availability_description)
                }
            }
            StorageSortOrder.ExpiringSoonest -> {
                optionComponent.apply {
                    setTitle(R.string.storage_sort_expiration_title)
                    setDescription(R.string.storage_sort_expiration_description)
                }
            }
            StorageSortOrder.NotInStock -> {
                optionComponent.apply {
                    setTitle(R.string.storage_sort_not_available_title)
                    setDescription(R.string.storage_sort_not_available_description)
                }
            }
        }

        // Each tap only reports the paired sort order to the view model. In this class, the
        // selected look is set only by updateUi.
        optionComponent.onTapped { viewModel.onSortOrderSelected(sortOrder) }
    }.also {
        // Runs after the loop. Given the map order, the last wrapper is the one around optionC, so
        // only that option loses its divider.
        getSortOptions().values.lastOrNull()?.hideDivider()
    }

    /**
     * Lock and selection are set independently for each option. Example: selectedSortOrder
     * ExpiringSoonest with lockedOptions containing SmartAvailability leaves optionB locked and
     * unselected, optionC unlocked and selected, and optionA unlocked and unselected.
     */
    fun updateUi(state: SortStorageViewModel.SortStorageViewState) =
        getSortOptions().forEach { (sortOrder, optionComponent) ->
            when (sortOrder) {
                in state.lockedOptions -> optionComponent.setLocked()
                else -> optionComponent.setUnlocked()
            }

            when (sortOrder) {
                state.selectedSortOrder -> optionComponent.setSelected()
                else -> optionComponent.setUnselected()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentStorageSortBinding.inflate(inflater, container, false)

        // Hands the fragment's navController to the router instance resolved from Koin.
        get<SortStorageRouter>().setNavController(navController)

        // The whole block is skipped when getMainActivity returns null.
        getMainActivity()?.apply {
            exitFullscreen()
            disableNavigationDrawer()
            showBottomNavigationBar()
            setHasOptionsMenu(false)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle(R.string.storage_sort_title)

        // Must run after the binding exists and before observing, so each state reaches views that
        // already have titles and tap handlers.
        setupOptions()

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // updateUi from reading the cleared binding.
        viewModel
            .bindUI()
            .observe(viewLifecycleOwner) { updateUi(it) }
    }
}
