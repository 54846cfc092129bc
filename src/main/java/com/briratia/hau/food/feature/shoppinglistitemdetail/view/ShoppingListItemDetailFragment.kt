/*
 * Shows and edits one shopping list item. Text inputs, panel clicks and the back and delete
 * buttons forward straight to ShoppingListItemDetailViewModel. The view model's state LiveData is
 * drawn by render, and one-off actions arrive on a separate stream. Unit and category picks come
 * back through the activity-scoped OptionSelectionViewModel. The binding exists only between
 * onCreateView and onDestroyView, and every observer is tied to the view lifecycle, so render
 * never touches a released binding.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.application.core.view.ProductDetailBaseFragment
import com.briratia.hau.food.application.core.view.databinding.productIcon
import com.briratia.hau.food.application.core.view.databinding.productName
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionViewModel
import com.briratia.hau.food.application.core.view.optionselection.SelectionResult
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.locale
import com.briratia.hau.food.core.extensions.openPage
import com.briratia.hau.food.core.extensions.showErrorSnackBar
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.feature.productimages.util.showEditPictureDialog
import com.briratia.hau.food.feature.productimages.util.showNewProductImageHintCard
import com.briratia.hau.food.feature.productimages.util.showProductImageErrorDialog
import com.briratia.hau.food.feature.shoppinglistitemdetail.business.ShoppingListItemDetailViewModel
import com.briratia.hau.food.feature.tags.view.getChipForStoreTag
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentShoppinglistitemDetailsBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.NumberFormat
import java.util.UUID

/**
 * Details of one shopping list item: note, quantity, unit, category, stores, photo and FreshMag
 * card. Note and quantity are saved when the screen pauses; unit and category right away.
 */
internal class ShoppingListItemDetailFragment : ProductDetailBaseFragment() {

    override val title = "Shopping List Item Details"

    /**
     * productId must be a UUID string; otherwise UUID.fromString in onViewCreated throws
     * IllegalArgumentException.
     */
    private val args by navArgs<ShoppingListItemDetailFragmentArgs>()
    private val viewModel: ShoppingListItemDetailViewModel by viewModel()
    /**
     * Scoped to the activity so a result set by the unit or category choice screen is still there
     * when this screen's view is made again.
     */
    private val optionSelectionViewModel: OptionSelectionViewModel by activityViewModel()

    private var _binding: FragmentShoppinglistitemDetailsBinding? = null
    /**
     * Throws NullPointerException outside the onCreateView–onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentShoppinglistitemDetailsBinding.inflate(inflater, container, false)
        // The layout's own titles are bound now, not on the next frame, where they would overwrite the ones
        // render sets when the screen comes back from the unit or category choice.
        binding.executePendingBindings()
        // This screen has its own back button: the activity's toolbar, which still shows the list's or the unit or
        // category choice's title, is hidden each time the view is made.
        mainActivity?.hideActionBar()
        with(binding) {
            // Both panels' inputs have the id text_input, so the system's restore on return from the unit or category
            // choice put the quantity into the note; render sets both from the view model instead.
            notePanel.textInput.isSaveEnabled = false
            quantityPanel.textInput.isSaveEnabled = false
            notePanel.setTitle(getString(R.string.shopping_list_item_note_title))
            notePanel.setHint(getString(R.string.shopping_list_item_note_hint))
            notePanel.textInput.filters = arrayOf(InputFilter.LengthFilter(40))
            quantityPanel.setTitle(getString(R.string.shopping_list_item_quantity_title))
            quantityPanel.setHint(getString(R.string.shopping_list_item_quantity_hint))
            quantityPanel.setIsDigits(true)
            // The same locale reaches onQuantityChanged and the NumberFormat in render, so typing,
            // parsing and display share one decimal separator.
            quantityPanel.textInput.filters = arrayOf(QuantityFilter(requireContext().locale, 5, 2, 10000.0))
            unitPanel.setTitle(getString(R.string.shopping_list_item_quantity_units_title))
            categoryPanel.setTitle(getString(R.string.shopping_list_item_category_title))
            addedPanel.setTitle(getString(R.string.shopping_list_item_added_title))
            storeTagPanel.setTitle(getString(R.string.product_detail_stores_title))
            storeTagPanel.setHint(getString(R.string.product_detail_stores_hint))
            storeTagPanel.setOptionalSectionTitle(getString(R.string.product_detail_stores_quick_assign))

            // Fires on every change, including render's own setText, which is why render compares
            // before writing.
            notePanel.textInput.doAfterTextChanged { viewModel.onNoteChanged(it.toString()) }
            quantityPanel.textInput.doAfterTextChanged {
                viewModel.onQuantityChanged(it.toString(), requireContext().locale)
            }
            unitPanel.container.setOnClickListener { viewModel.presentUnitSelection() }
            categoryPanel.container.setOnClickListener { viewModel.presentCategorySelection() }
            storeTagPanel.clickableArea.setOnClickListener { viewModel.presentStoreTagSelection() }
            // With the feature off, the whole store panel is hidden even though its click listener
            // is still set.
            storeTagPanel.container.visible(viewModel.isStoreTagFeatureEnabled())
            buttonDelete.setOnClickListener { viewModel.deleteItem() }
            backButton.setOnClickListener { viewModel.onBackPressed() }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The router gets the nav controller of the current view, because a new one comes with
        // each recreated view.
        viewModel.router.setNavController(navController)
        // Observed with viewLifecycleOwner, so updates stop before onDestroyView clears the
        // binding.
        viewModel.bindUI(args.itemName, UUID.fromString(args.productId), args.note)
            .observe(viewLifecycleOwner, ::render)
        viewModel.bindViewActions().observe(viewLifecycleOwner) { action ->
            when (action) {
                // The view model is told right after the card is shown, so it can record that the
                // hint was already seen.
                ShoppingListItemDetailViewAction.ShowNewProductImageHintCard -> {
                    showNewProductImageHintCard(TAG_NEW_PRODUCT_IMAGE_HINT_CARD)
                    viewModel.setIsNewProductImageHintCardShown()
                }
                is ShoppingListItemDetailViewAction.PreventInvalidNoteChange -> showErrorSnackBar(
                    getString(R.string.shopping_list_add_error_duplicate, "${action.productName} (${action.note})"),
                    binding.root
                )
                else -> Unit
            }
        }
        // Only a handled unit or category reaches unbindUI; any other result returns early and is
        // left untouched.
        optionSelectionViewModel.selectionResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is SelectionResult.Unit -> viewModel.onUnitChanged(result.value)
                is SelectionResult.Category -> viewModel.onCategoryChanged(result.value)
                else -> return@observe
            }
            optionSelectionViewModel.unbindUI()
        }
    }

    private fun render(state: ShoppingListItemViewState) = with(binding) {
        productIcon.productIcon(state.productIcon)
        productName.productName(state.productName)
        // Skipping an equal value keeps the cursor in place and stops the text watcher from
        // sending the same note back.
        if (notePanel.textInput.text.toString() != state.note) notePanel.textInput.setText(state.note)
        // Formatted text is shown as the view model holds it. An Unformatted number is formatted
        // for the locale without grouping and with at most two decimals, so 1234.5 in a German
        // locale becomes "1234,5". A null value becomes an empty field through orEmpty.
        val quantity = when (val q = state.quantity) {
            is QuantityViewState.Formatted -> q.value
            is QuantityViewState.Unformatted -> q.value?.let {
                NumberFormat.getInstance(requireContext().locale).apply { isGroupingUsed = false; maximumFractionDigits = 2 }.format(it)
            }
        }.orEmpty()
        if (quantityPanel.textInput.text.toString() != quantity) quantityPanel.textInput.setText(quantity)
        // An empty unit string falls back to the generic units title.
        unitPanel.setTitle(state.unit.getShortAndLongPluralsString(requireContext()).ifEmpty {
            getString(R.string.shopping_list_item_quantity_units_title)
        })
        categoryPanel.setTitle(state.category?.name ?: getString(R.string.shopping_list_item_category_title))
        // The added-by row is shown only when a user name is present.
        addedPanel.container.visible(state.addedByUserName != null)
        addedPanel.panelSecondValue.text = state.addedByUserName
        photo.visible(state.productImage != null)
        imagePlaceholder.visible(state.productImage == null)
        state.productImage?.let { Glide.with(photo).load(it.imageUri).into(photo) }
        // The listener is reset on every render so it sees whether the current state has an image.
        editImageButton.setOnClickListener {
            showEditPictureDialog(TAG_EDIT_IMAGE, ::handleEditImageResult, state.productImage == null)
        }
        // render runs on each emission, so the tag lookup keeps a second error dialog from
        // stacking while one is open.
        if (state.showAddProductImageError && parentFragmentManager.findFragmentByTag(TAG_ADD_IMAGE_ERROR) == null) {
            showProductImageErrorDialog(TAG_ADD_IMAGE_ERROR)
        }
        freshMagHint.root.visible(state.freshMagLink != null)
        // The click records the design first and then opens the link; the link is checked again
        // because the listener keeps this state.
        freshMagHint.root.setOnClickListener {
            viewModel.onFreshMagClicked(state.freshMagDesign)
            state.freshMagLink?.let { link -> openPage(link, R.string.webshop_default_browser_title) }
        }
        // Both chip groups are rebuilt from scratch each time, so nothing from a previous state
        // remains.
        storeTagPanel.panelChips.removeAllViews()
        state.storeTags.forEach { storeTagPanel.panelChips.addView(it.getChipForStoreTag(requireContext())) }
        storeTagPanel.panelOptionalSection.visible(state.storeTagQuickAssign.isNotEmpty())
        storeTagPanel.panelOptionalSectionChips.removeAllViews()
        // A quick-assign chip is drawn selected when its tagId is in selectedQuickAssignTags, and
        // its clicks go to onQuickAssignTagClicked.
        state.storeTagQuickAssign.forEach { tag ->
            storeTagPanel.panelOptionalSectionChips.addView(
                tag.getChipForStoreTag(requireContext(), tag.tagId in state.selectedQuickAssignTags, null, viewModel::onQuickAssignTagClicked)
            )
        }
    }

    /**
     * Saving happens before the base pause, so leaving for the unit or category choice also stores
     * the typed note and quantity.
     */
    override fun onPause() {
        viewModel.saveChanges()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here means the fragment holds no views while only its instance
        // stays alive.
        _binding = null
    }

    /**
     * The base fragment's image and FreshMag hooks all delegate to the view model.
     */
    override fun deleteProductImage() = viewModel.deleteProductImage()

    override fun saveProductImage(uri: Uri) = viewModel.saveProductImage(uri)

    override fun trackFreshMagImpression(duration: Long) = viewModel.trackFreshMagButtonVisibility(duration)

    override fun dismissAddProductImageErrorDialog() = viewModel.dismissAddProductImageErrorDialog()

    /**
     * These tags identify the dialogs in the fragment manager; the add-image error dialog is
     * looked up by its tag before being shown.
     */
    private companion object {
        const val TAG_EDIT_IMAGE = "tag_edit_image"
        const val TAG_ADD_IMAGE_ERROR = "tag_add_image_error"
        const val TAG_NEW_PRODUCT_IMAGE_HINT_CARD = "new_product_image_hint_card_dialog"
    }
}
