/*
 * Hosts the category reorder screen for the one shopping list whose id arrives in the navigation
 * arguments. It binds CategoryReorderViewModel to the layout and feeds the view model's category
 * stream into CategoryReorderController. When an update is flagged, it also scrolls the list to
 * the top. Changes are saved each time the fragment pauses. The menu's reset item asks for
 * confirmation before it calls resetOrder. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.briratia.hau.food.feature.category.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.category.business.CategoryReorderViewModel
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCategoriesOrderBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryReorderFragment : BaseFragment() {

    private val categoryReorderViewModel: CategoryReorderViewModel by viewModel()
    private val navigationArguments: CategoryReorderFragmentArgs by navArgs()

    /**
     * Created lazily so that requireContext and navArgs are first read in onViewCreated, when the
     * fragment is attached and has its arguments.
     */
    private val categoryReorderController: CategoryReorderController by lazy {
        CategoryReorderController(requireContext(),
            categoryReorderViewModel,
            navigationArguments.shoppingListId)
    }
    private var _binding: FragmentCategoriesOrderBinding? = null
    /**
     * Reading this outside the onCreateView to onDestroyView window throws IllegalStateException
     * from checkNotNull.
     */
    private val binding: FragmentCategoriesOrderBinding get() = checkNotNull(_binding)

    override val title: String = "Reorder Category"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        _binding = FragmentCategoriesOrderBinding.inflate(inflater, container, false)
        binding.viewModel = categoryReorderViewModel
        binding.lifecycleOwner = this
        // If mainActivity is null, the activity's fullscreen state, drawer and bottom bar are left
        // unchanged.
        mainActivity?.let {
            it.exitFullscreen()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
            setHasOptionsMenu(false)
        }
        // This call runs after the block, so the options menu is enabled in every case.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and never reach a cleared binding.
        observeUiChanges()
        binding.reorderCategoryList.adapter = categoryReorderController.adapter
        setActionBarTitle(R.string.product_category_sorting_title)
    }

    private fun observeUiChanges() {
        // Each emission is destructured into the category list and a flag that asks for a scroll
        // to the top.
        categoryReorderViewModel.getCategoriesObservable(navigationArguments.shoppingListId)
            .observe(viewLifecycleOwner) { (categories, scrollToTop) ->
                categoryReorderController.setData(
                    categories
                )
                if (scrollToTop) {
                    binding.reorderCategoryList.scrollToPosition(0)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reorder_category_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.category_sorting_reset) {
            showResetOrderConfirmationDialog()
        }
        // The result of super is returned even when the reset item was handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun showResetOrderConfirmationDialog() {
        showYesNoDialog(
            title = R.string.product_category_sorting_reset_title,
            message = R.string.product_category_sorting_reset_message,
            positiveButton = R.string.product_category_sorting_reset_button,
            negativeButton = R.string.button_cancel,
            tag = "CategoryReorder",
            callback = this
        )
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause stores the order whenever the screen is left, with no explicit
        // save action.
        categoryReorderViewModel.saveChanges()
    }

    /**
     * Any tag other than the join-dialog tag, including "CategoryReorder", resets the order for
     * this shopping list.
     */
    override fun onPositiveButtonTapped(tag: String?) {
        when (tag) {
            "tagJoinShoppingListDialog" ->
                super.onPositiveButtonTapped(tag)
            else ->
                categoryReorderViewModel.resetOrder(navigationArguments.shoppingListId)
        }
    }

    /**
     * Cancelling this screen's own reset dialog does nothing.
     */
    override fun onNegativeButtonTapped(tag: String?) {
        when (tag) {
            "tagJoinShoppingListDialog" ->
                super.onNegativeButtonTapped(tag)
            else -> Unit
        }
    }

    companion object
}
