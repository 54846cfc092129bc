/*
 * Renders one storage item from the LiveData that viewModel.bindUI returns, and forwards every
 * tap, text change and dialog answer to StorageItemDetailViewModel. Each render stores the latest
 * state in state, and the click handlers read it, so taps before the first render do nothing.
 * One-off notices arrive inside the state. pendingNotice remembers the notice on screen so
 * repeated renders don't reopen it, and the dialog callbacks report it back as confirmed or
 * dismissed. The binding, transition manager and observers live only between onCreateView and
 * onDestroyView.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import androidx.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.application.core.view.ProductDetailBaseFragment
import com.briratia.hau.food.application.core.view.databinding.productIcon
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionViewModel
import com.briratia.hau.food.application.core.view.optionselection.SelectionResult
import com.briratia.hau.food.application.imagedetails.AbstractTransitionListener
import com.briratia.hau.food.application.imagedetails.DetailScreenAnimator
import com.briratia.hau.food.application.imagedetails.DetailScreenState
import com.briratia.hau.food.application.imagedetails.DetailScreenTransitionManager
import com.briratia.hau.food.core.extensions.getLocalizedDate
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.openPageAsCustomTab
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.feature.productimages.util.showEditPictureDialog
import com.briratia.hau.food.feature.productimages.util.showNewProductImageHintCard
import com.briratia.hau.food.feature.productimages.util.showProductImageErrorDialog
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.QuantityViewState
import com.briratia.hau.food.feature.storage.business.StorageItemDetailViewModel
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.StorageUIHelpers
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageitemDetailsBinding
import com.google.android.material.chip.Chip
import java.text.NumberFormat
import java.util.Locale
import java.util.UUID
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.FormatStyle

/**
 * Shows one storage item and lets the user edit its note, quantity, unit, expiration, compartment
 * and photo, or delete it. Edits go to the view model; the screen only renders its state.
 */
class StorageItemDetailFragment : ProductDetailBaseFragment() {

    override val title = "Storage Item Details"
    override var isBackButtonCallbackEnabled = true

    /**
     * Scoped to this fragment, while optionSelectionViewModel is shared with the activity, so a
     * selection posted from another fragment of the same activity reaches this one.
     */
    internal val viewModel: StorageItemDetailViewModel by viewModel()
    private val optionSelectionViewModel: OptionSelectionViewModel by activityViewModel()
    private val args: StorageItemDetailFragmentArgs by navArgs()

    private var _binding: FragmentStorageitemDetailsBinding? = null
    /**
     * Throws outside the view's lifetime, because _binding is set in onCreateView and cleared in
     * onDestroyView.
     */
    private val binding get() = _binding!!
    private var transitionManager: DetailScreenTransitionManager? = null
    /**
     * Last rendered state. It is null until the first render, and every handler that reads it
     * returns early or treats it as absent until then.
     */
    private var state: StorageItemViewState? = null
    /**
     * The notice currently on screen. Notices are compared by equality, so the same notice carried
     * by later states is shown only once.
     */
    private var pendingNotice: StorageItemDetailsNotice? = null

    /**
     * Lazy because requireContext works only once the fragment is attached; it is first used while
     * the view is created.
     */
    private val locationInfoController by lazy {
        StorageLocationInfoController(requireContext()) { viewModel.onStorageLocationChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStorageitemDetailsBinding.inflate(inflater, container, false)
        // The router gets the nav controller before any observer can trigger navigation.
        viewModel.router.setNavController(navController)
        mainActivity?.hideBottomNavigationBar()
        // This screen has its own back button; the storage screen shows the toolbar again.
        mainActivity?.hideActionBar()

        binding.locationInfo.adapter = locationInfoController.adapter
        binding.notePanel.setTitle(getString(R.string.shopping_list_item_note_title))
        binding.quantityPanel.setTitle(getString(R.string.shopping_list_item_quantity_title))
        binding.quantityPanel.setIsDigits(true)
        binding.boughtPanel.setTitle(getString(R.string.product_detail_bought_title))
        setupActions()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detailsBinding = StorageDetailsBinding(binding)
        // Created before the animator, which requires it to be non-null. The field keeps it for
        // the fullscreen toggle and is cleared in onDestroyView.
        transitionManager = DetailScreenTransitionManager(requireContext(), detailsBinding).also {
            it.initialize(object : AbstractTransitionListener() {
                override fun onTransitionStart(transition: Transition) = Unit
            })
        }
        DetailScreenAnimator(requireContext(), detailsBinding, requireNotNull(transitionManager))
            .setup(DetailScreenState.Collapsed)

        // args.storageItemId must be a UUID string, or UUID.fromString throws
        // IllegalArgumentException. Observing with viewLifecycleOwner stops render once the view
        // is destroyed.
        viewModel.bindUI(StorageItemId(UUID.fromString(args.storageItemId))).observe(viewLifecycleOwner, ::render)
        viewModel.bindViewActions().observe(viewLifecycleOwner, ::onViewAction)
        // Only unit selections are handled; other result types from the shared model are ignored
        // here.
        optionSelectionViewModel.selectionResult.observe(viewLifecycleOwner) { result ->
            if (result is SelectionResult.Unit) viewModel.onUnitChanged(result.value)
        }
    }

    private fun setupActions() = with(binding) {
        // These listeners also fire when render calls setText, which is why render only writes
        // text that differs from the field.
        notePanel.textInput.doAfterTextChanged { viewModel.onNoteChanged(it?.toString().orEmpty()) }
        // The raw text goes with the default locale, the same locale that render formats the
        // quantity with.
        quantityPanel.textInput.doAfterTextChanged { viewModel.onQuantityChanged(it?.toString().orEmpty(), Locale.getDefault()) }
        unitPanel.container.setOnClickListener { viewModel.presentUnitSelection() }
        removalPanel.setOnClickListener { viewModel.presentAutoRemovalSettings() }
        buttonDelete.setOnClickListener { viewModel.deleteItem() }
        backButton.setOnClickListener { viewModel.onNavigateBack() }
        becomeProButton.setOnClickListener { viewModel.onStorageLocationTeaserTapped() }
        expirationDateSubscriptionTeaser.setOnClickListener { viewModel.onExpirationDateTeaserTapped() }
        expirationDateKnownSubscriptionTeaser.setOnClickListener { viewModel.onExpirationDateTeaserTapped() }
        expirationDatePanel.setOnClickListener { onExpirationTapped(remove = false) }
        // The button removes an existing expiration and otherwise opens the picker; the panel
        // always opens the picker.
        expirationDateButton.setOnClickListener { onExpirationTapped(remove = state?.hasExpiration == true) }
        editImageButton.setOnClickListener { showEditImageDialog() }
        imagePlaceholder.setOnClickListener { showEditImageDialog() }
        // The zoom is reset first, so the photo switches modes at its normal scale.
        toggleFullscreenButton.setOnClickListener {
            photo.resetZoomAnimated()
            transitionManager?.toggleFullscreen()
        }
        storeTagPanel.clickableArea.setOnClickListener { viewModel.presentStoreTagSelection() }
        // The link opens only when present, but the tap is reported with the design either way;
        // before the first render nothing happens.
        freshMagHint.root.setOnClickListener {
            state?.let { current ->
                current.freshMagLink?.let { openPageAsCustomTab(it) }
                viewModel.onFreshMagClicked(current.freshMagDesign)
            }
        }
        scrollView.viewTreeObserver.addOnScrollChangedListener(getFreshMagButtonScrollListener(scrollView, freshMagHint.root))
    }

    /**
     * Without XtraHngry a subscription teaser is shown for the expiration, and a tap opens the
     * payment screen instead of changing the date.
     */
    private fun onExpirationTapped(remove: Boolean) {
        val current = state ?: return
        when {
            // Checked before remove, so while a teaser is shown the remove button also goes to the
            // teaser action and the date stays.
            current.isUnknownExpirationDateSubscriptionTeaserShown || current.isKnownExpirationDateSubscriptionTeaserShown ->
                viewModel.onExpirationDateTeaserTapped()
            remove -> viewModel.onExpirationDateRemoved()
            else -> {
                // With no stored date, the picker starts at today.
                val date = current.expirationDate ?: OffsetDateTime.now()
                // DatePickerDialog counts months from 0 and LocalDate from 1: a stored March date
                // passes month 2 to the picker, and a picked month 2 becomes LocalDate month 3.
                // The chosen day becomes midnight in the system time zone, with that zone's
                // offset.
                DatePickerDialog(requireContext(), { _, year, month, day ->
                    viewModel.onExpirationDateChanged(
                        LocalDate.of(year, month + 1, day).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
                    )
                }, date.year, date.monthValue - 1, date.dayOfMonth).show()
            }
        }
    }

    /**
     * isAdd is true when the item has no image, or when no state has arrived yet.
     */
    private fun showEditImageDialog() =
        showEditPictureDialog("tag_edit_image", ::handleEditImageResult, isAdd = state?.productImage == null)

    private fun render(viewState: StorageItemViewState) = with(binding) {
        // Stored first, so the click handlers see the state being drawn.
        state = viewState
        val context = requireContext()
        productName.text = viewState.productName.asText(context)
        productIcon.productIcon(viewState.productIcon)
        // Only differing text is written back. This keeps the cursor in place while the user types
        // and stops the text listener from echoing the same note to the view model.
        if (notePanel.textInput.text.toString() != viewState.note) notePanel.textInput.setText(viewState.note)
        // Only an Unformatted quantity yields text, formatted in the default locale; for example
        // 1.5 becomes "1,5" under a German locale. Any other variant gives an empty string.
        val quantity = (viewState.quantity as? QuantityViewState.Unformatted)?.value
            ?.let { NumberFormat.getNumberInstance(Locale.getDefault()).format(it) }.orEmpty()
        // The field is filled only while it is empty, so the state never overwrites what the user
        // is typing; clearing the field lets the next render fill it again.
        if (quantityPanel.textInput.text.toString().isEmpty() && quantity.isNotEmpty()) quantityPanel.textInput.setText(quantity)
        // An empty long unit name falls back to the generic units title.
        unitPanel.setTitle(viewState.unit.getLongString(context).ifEmpty { getString(R.string.shopping_list_item_quantity_units_title) })

        locationInfoController.setData(viewState.locationInfo) {}
        locationInfoSubscriptionTeaser.visible(viewState.isLocationInfoSubscriptionTeaserShown)
        // The lock shows for either teaser, the same rule onExpirationTapped uses to send taps to
        // the teaser action.
        val isExpirationLocked = viewState.isUnknownExpirationDateSubscriptionTeaserShown || viewState.isKnownExpirationDateSubscriptionTeaserShown
        expirationDateLock.visible(isExpirationLocked)
        expirationDateSubscriptionTeaser.visible(viewState.isUnknownExpirationDateSubscriptionTeaserShown)
        expirationDateKnownSubscriptionTeaser.visible(viewState.isKnownExpirationDateSubscriptionTeaserShown)
        // No expiration gives the no-expiration text, and an expiration without a date gives the
        // unknown text; otherwise the date is shown in medium localized style.
        expirationDateValue.text = when {
            !viewState.hasExpiration -> getString(R.string.storage_detail_location_info_no_expiration)
            else -> viewState.expirationDate?.getLocalizedDate(FormatStyle.MEDIUM, context)
                ?: getString(R.string.storage_item_expiration_time_unknown)
        }
        removalValue.text = viewState.removalDate.getLocalizedDate(FormatStyle.MEDIUM, context)
        boughtPanel.panelFirstValue.text = viewState.boughtDate.getLocalizedDate(FormatStyle.MEDIUM, context)
        boughtPanel.panelSecondValue.text = viewState.boughtUserName.orEmpty()

        // Exactly one of photo and placeholder is visible.
        val imageUri: Uri? = viewState.productImage?.imageUri
        photo.visible(imageUri != null)
        imagePlaceholder.visible(imageUri == null)
        if (imageUri != null) photo.setImageURI(imageUri)
        freshMagHint.root.visible(viewState.freshMagText != null)
        renderStoreTags(viewState)
        progressBar.visible(viewState.isProgressIndicatorVisible)

        // The flag is read on every render, so the dialog call repeats for each state that still
        // has it set.
        if (viewState.showAddProductImageError) showProductImageErrorDialog("tag_add_image_error")
        showNotice(viewState.notice)
    }

    /**
     * Both chip groups are rebuilt from scratch on each render. The panel's visibility follows the
     * feature flag, but its chips are filled either way.
     */
    private fun renderStoreTags(viewState: StorageItemViewState) = with(binding.storeTagPanel) {
        root.visible(viewModel.isStoreTagFeatureEnabled())
        panelChips.removeAllViews()
        viewState.storeTags.forEach { tag -> panelChips.addView(Chip(requireContext()).apply { text = tag.storeName }) }
        panelOptionalSection.visible(viewState.storeTagQuickAssign.isNotEmpty())
        panelOptionalSectionChips.removeAllViews()
        viewState.storeTagQuickAssign.forEach { tag ->
            panelOptionalSectionChips.addView(Chip(requireContext()).apply {
                text = tag.storeName
                isCheckable = true
                isChecked = viewState.selectedQuickAssignTags.contains(tag.tagId)
                // The listener is attached after isChecked is set, so restoring the checked state
                // doesn't report a click to the view model.
                setOnCheckedChangeListener { _, checked -> viewModel.onQuickAssignTagClicked(tag.tagId, checked) }
            })
        }
    }

    private fun showNotice(notice: StorageItemDetailsNotice?) {
        // A null notice leaves pendingNotice unchanged.
        if (notice == null || notice == pendingNotice) return
        pendingNotice = notice
        when {
            // Answered through onPositiveButtonTapped or onNegativeButtonTapped with
            // TAG_CONFIRM_COMPARTMENT.
            notice is StorageItemDetailsNotice.ConfirmCompartmentChange -> showYesNoDialog(
                R.string.storage_detail_move_to_freezer_dialog_title,
                R.string.storage_detail_move_to_freezer_dialog_message,
                android.R.string.ok,
                R.string.button_cancel,
                tag = TAG_CONFIRM_COMPARTMENT,
                callback = this
            )
            // Must come before the general ChangeNotice branch, which would otherwise catch
            // OutdatedData and show a snackbar.
            notice is StorageItemDetailsNotice.ChangeNotice && notice.change is StorageChangeNotice.OutdatedData ->
                StorageUIHelpers.showOutdatedDataDialog(TAG_OUTDATED_DATA, this)
            // A snackbar needs no answer, so the notice is reported dismissed right after it is
            // shown.
            notice is StorageItemDetailsNotice.ChangeNotice -> {
                StorageUIHelpers.showSnackbarForNotice(notice.change, requireView(), requireContext())
                dismissNotice()
            }
        }
    }

    /**
     * Reports the pending notice and clears it; if a later state still carries the same notice, it
     * is shown again.
     */
    private fun dismissNotice() {
        pendingNotice?.let(viewModel::onNoticeDismissed)
        pendingNotice = null
    }

    /**
     * Confirms rather than dismisses; other tags go to the base class.
     */
    override fun onPositiveButtonTapped(tag: String?) {
        if (tag == TAG_CONFIRM_COMPARTMENT) {
            pendingNotice?.let(viewModel::onNoticeConfirmed)
            pendingNotice = null
        } else super.onPositiveButtonTapped(tag)
    }

    override fun onNegativeButtonTapped(tag: String?) {
        if (tag == TAG_CONFIRM_COMPARTMENT) dismissNotice() else super.onNegativeButtonTapped(tag)
    }

    /**
     * Any button of the outdated-data dialog counts as a dismissal.
     */
    override fun onDialogButtonClicked(tag: String) {
        if (tag == TAG_OUTDATED_DATA) dismissNotice() else super.onDialogButtonClicked(tag)
    }

    internal fun onViewAction(action: StorageItemDetailViewAction) {
        when (action) {
            // The view model is told right after the card opens.
            StorageItemDetailViewAction.ShowNewProductImageHintCard -> {
                showNewProductImageHintCard(TAG_NEW_PRODUCT_IMAGE)
                viewModel.setIsNewProductImageHintCardShown()
            }
        }
    }

    override fun onBackButtonPressed() = viewModel.onNavigateBack()

    override fun deleteProductImage() = viewModel.deleteProductImage()

    override fun saveProductImage(uri: Uri) = viewModel.saveProductImage(uri)

    override fun trackFreshMagImpression(duration: Long) = viewModel.trackFreshMagButtonVisibility(duration)

    override fun dismissAddProductImageErrorDialog() = viewModel.dismissAddProductImageErrorDialog()

    /**
     * Restores the bottom bar hidden in onCreateView and drops the view references; the action bar
     * is left hidden.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mainActivity?.showBottomNavigationBar()
        transitionManager = null
        _binding = null
    }

    private companion object {
        /**
         * The tags tell the shared dialog callbacks which dialog answered.
         */
        const val TAG_CONFIRM_COMPARTMENT = "tag_confirm_compartment_change"
        const val TAG_OUTDATED_DATA = "tag_outdated_data_dialog"
        const val TAG_NEW_PRODUCT_IMAGE = "new_product_image_hint_card_dialog"
    }
}
