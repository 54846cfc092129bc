/*
 * Shows a list of options described by navigation arguments. onViewCreated sets up the list,
 * passes the arguments to an activity-scoped view model, and redraws whenever the returned
 * observable emits a configuration. Taps go back to the view model with the row position and the
 * shopping list id. The view model outlives this fragment, so the fragment unbinds from it in
 * onDestroy.
 */
package com.briratia.hau.food.application.core.view.optionselection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.extensions.showActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentOptionSelectionBinding

import java.util.UUID

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class OptionSelectionFragment : BaseFragment(), KoinComponent {

    /**
     * Holds a value only between onCreateView and onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: FragmentOptionSelectionBinding? = null

    private val binding get() = _binding!!

    override val title = "Option Selection"

    /**
     * Scoped to the hosting activity, so its state persists beyond this fragment.
     */
    internal val viewModel by activityViewModel<OptionSelectionViewModel>()
    internal val args by navArgs<OptionSelectionFragmentArgs>()

    /**
     * Built on first use, once a context exists, and kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter.
     */
    private val optionsAdapter by lazy {
        OptionSelectionAdapter(requireContext()) {
            viewModel.onItemSelected(it, args.shoppinglistId)
        }
    }

    private fun updateUI(configuration: OptionSelectionConfiguration) {
        optionsAdapter.setItems(configuration.options)
        setActionBarTitle(configuration.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentOptionSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this

        getMainActivity()?.let {
            it.showActionBar()
            it.hideBottomNavigationBar()
            it.disableNavigationDrawer()
        }

        return binding.root
    }

    override fun onDestroy() {
        // Called in onDestroy rather than onDestroyView, so a view rebuild does not unbind the
        // view model.
        viewModel.unbindUI()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view can be released.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        binding.optionsRecyclerview.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = optionsAdapter
            setHasFixedSize(true)

            // The !! throws if the divider drawable cannot be loaded.
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_decorator)!!
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
        }

        // An absent id stays null; a malformed string makes UUID.fromString throw.
        val uuid = args.selectedCategoryId?.let { UUID.fromString(it) }

        // The observer is tied to viewLifecycleOwner, so updates stop when this view is destroyed
        // and a new view registers a new observer.
        viewModel.bindUI(
            args.optionSelectionType,
            args.selectedUnit,
            uuid,
            args.shoppinglistId,
            args.selectedLanguage,
            args.isManagedProduct
        ).observe(viewLifecycleOwner) { configuration ->
            updateUI(configuration)
        }
    }

    companion object
}
