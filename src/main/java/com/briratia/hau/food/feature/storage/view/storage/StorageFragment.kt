/*
 * Shows the household's storage as a sticky-header list built by StorageController, and lets the
 * user switch into multi-select mode, an in-list storage search, or a full-screen product search
 * that borrows the activity's shared search bar. Data flows one way. In onResume the fragment
 * observes three streams from StorageViewModel: view data, one-off view actions and search state.
 * These are rendered by updateUI, onViewAction and updateSearchViewState. User input goes back as
 * view model calls, through the callback objects handed to the controller or through the menu
 * provider. The flags isProductSearchActive, isMultiSelectionModeActive and isStorageSetUp are
 * shared between these paths and decide which toolbar shows, which menu items appear and what back
 * does. The binding exists only from onCreateView to onDestroyView.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.UndoActionSnackBar
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.getLocalizedDate
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.showSoftKeyboard
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.ClearEditText
import com.briratia.hau.food.feature.camera.view.availability.CameraAvailabilityHintCardDialog
import com.briratia.hau.food.feature.hints.business.HintCard
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.food.feature.hints.view.HintCardDialog
import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.productimages.util.showNewProductImageHintCard
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.search.SearchViewState
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.view.HashFilter
import com.briratia.hau.food.feature.shoppinglist.view.SearchBarTextWatcher
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListSearchAdapter
import com.briratia.hau.food.feature.shoppinglist.view.SuggestionController
import com.briratia.hau.food.feature.storage.business.StorageViewModel
import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.StorageUIHelpers
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.threeten.bp.format.FormatStyle
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Implements KoinComponent so that the inject() delegates below and get<StorageRouter>() in
 * onCreateView resolve from Koin.
 */
class StorageFragment : BaseFragment(), KoinComponent {

    override val title = "Storage"
    override val hasActionBarAction = true

    /**
     * Obtained through Koin's viewModel delegate, so the instance is scoped to this fragment and
     * survives its configuration changes.
     */
    internal val viewModel: StorageViewModel by viewModel()

    /**
     * Navigation arguments; only args.reason is read, when binding the UI in onResume.
     */
    private val args: StorageFragmentArgs by navArgs()

    protected val entitlementsProvider: EntitlementsProvider by inject()

    private val developmentSettings: DevelopmentSettings by inject()

    private val analytics: Analytics by inject()

    private val storageConstantProvider: StorageConstantProvider by inject()

    /**
     * Built on first access, which happens in onCreateView, so requireContext() is valid there.
     * Each callback is a small object wrapping either this fragment or the view model.
     * verticalMode is evaluated once when the controller is created, so it is fixed for this
     * fragment instance.
     */
    protected val compartmentsController by lazy {
        StorageController(
            context = requireContext(),
            toggleCompartmentCollapse = ToggleCompartmentCollapsed(this),
            toggleGroupCollapse = ToggleItemGroupCollapsed(this),
            headerItemClicked = HeaderItemClicked(this),
            presentItemDetails = DisplayItemDetailView(this),
            deleteStorageItems = DeleteStorageItems(this),
            onSubscriptionTeaserTapped = RedactedItemsTeaserTapped(viewModel),
            onCameraImageTapped = CameraImageTapped(viewModel),
            addItemToShoppingList = AddItemToShoppingList(viewModel),
            onSortOrderTapped = SortOrderTapped(viewModel),
            onBannerHintClicked = BannerHintClicked(viewModel),
            onLongClick = ItemLongClick(this),
            onSelectItem = ItemClick(this),
            purchasesClicked = PurchasesThresholdExceededDialog(viewModel),
            headerItemLongClicked = HeaderItemLongClick(this),
            onBannerDismissTapped = DismissBanner(this),
            onGroupedBannerShow = GroupedBannerShow(this),
            verticalMode = fontScaleAboveLimit(),
            onLockedSearchClicked = PresentPaymentScreen(this),
            onSearchFocusListener = ScrollToSearch(this),
            onSearchTermChanged = SearchTermChanged(this),
            onSetUpStorageClicked = StorageSetup(viewModel),
            onCamerasHeaderButtonClicked = CamerasHeaderClicked(viewModel),
            onPromotionActionClicked = OpenPage(this),
            onSoftwareUpdateClicked = CameraSoftwareUpdateDialog(this),
            onCamerasHeaderAnimationFinished = CamerasHeaderAnimationFinished(viewModel),
            onPromotionCodeClicked = CopyPromotionCode(this)
        )
    }

    /**
     * These three views belong to the hosting activity, not to this fragment's binding. Each lazy
     * caches its first lookup, including a null result, for the lifetime of this fragment
     * instance.
     */
    private val searchBarBackArrow: ImageView? by lazy {
        activity?.findViewById(R.id.component_searchbar_backarrow)
    }
    private val searchBar: ClearEditText? by lazy { activity?.findViewById(R.id.component_searchbar) }
    private val searchBarContainer: ConstraintLayout? by lazy {
        activity?.findViewById(
            R.id.component_searchbar_layout
        )
    }

    /**
     * Its adapter is swapped into storageSearchResults only while the search state carries
     * suggestion results.
     */
    private val suggestionController by lazy {
        SuggestionController(viewModel, analytics)
    }
    /**
     * Both are assigned together on every updateSearchViewState call. The keyboard Enter handler
     * checks that currentSearchedProduct is initialized before reading either one.
     */
    private lateinit var currentSearchResult: List<SearchMatch>
    private lateinit var currentSearchedProduct: SearchMatch

    /**
     * Mirrors SearchViewState.isSearchActive and is only changed in updateSearchViewState. It
     * decides toolbar swapping, snackbar anchoring and back handling.
     */
    private var isProductSearchActive = false
    /**
     * Set when the storage hint card is requested while the progress bar is visible. It is
     * consumed by the next updateUI in which the progress indicator is hidden.
     */
    private var showHintCardWithoutDelay: Boolean = false
    /**
     * Main-thread handler used to defer the search field focus request. All its callbacks are
     * dropped in onDestroyView.
     */
    private val handler = Handler(Looper.getMainLooper())

    private var isMultiSelectionModeActive = false
    private var undoActionSnackBar: UndoActionSnackBar? = null

    /**
     * Starts true so the full menu shows until the first view data reports whether the set-up
     * screen is displayed.
     */
    private var isStorageSetUp: Boolean = true

    private var _binding: FragmentStorageBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window; code that can run later
     * uses _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    /**
     * A new watcher is created on every onResume and removed again in onPause, so only one is
     * attached at a time.
     */
    private lateinit var searchBarTextWatcher: SearchBarTextWatcher
    private lateinit var searchResultsAdapter: ShoppingListSearchAdapter
    /**
     * Holds only the most recently scheduled hint card task, which onPause cancels if one was ever
     * created.
     */
    private lateinit var hintCardTimerTask: TimerTask

    /**
     * Handles one-off actions from the view model. The storage hint card is shown after a delay,
     * and the product-image hint card is shown at once.
     */
    internal fun onViewAction(action: StorageViewAction) {
        when (action) {
            StorageViewAction.ShowStorageHintCard -> {
                // TimerTask runs on the Timer's own background thread, so the dialog work is
                // posted back to the UI thread.
                val timer = Timer()
                val showHintCardAfterTwoSeconds = object : TimerTask() {
                    override fun run() {
                        requireActivity().runOnUiThread { showStorageHintCard() }
                    }
                }
                // The delay is 2000 ms. showStorageHintCard can still postpone the card further if
                // the progress bar is visible when the task fires.
                timer.schedule(showHintCardAfterTwoSeconds, 2000)
                hintCardTimerTask = showHintCardAfterTwoSeconds
            }
            StorageViewAction.ShowNewProductImageHintCard -> {
                showNewProductImageHintCard(HINT_CARD_NEW_PRODUCT_IMAGE)
                // Reports the card as shown so the view model can record that it was displayed.
                viewModel.setIsNewProductImageHintCardShown()
            }
        }
    }

    /**
     * updateUI calls this on every emission while shouldShowAvailabilityCard is true. The tag
     * lookup stops a second copy from being shown while one is already in parentFragmentManager.
     */
    private fun showCameraAvailabilityCard() {
        val existingDialog =
            parentFragmentManager.findFragmentByTag(HINT_CARD_CAMERA_AVAILABILITY) != null
        if (existingDialog) return

        CameraAvailabilityHintCardDialog.newInstance(HINT_CARD_CAMERA_AVAILABILITY).also { dialog ->
            dialog.show(parentFragmentManager, HINT_CARD_CAMERA_AVAILABILITY)
            // Registers on the same fragment manager and request key as the listener in
            // onViewCreated. Both route to handleCountryAvailabilityCardResult, so the card's
            // answer is handled by either.
            dialog.setFragmentResultListener(HINT_CARD_CAMERA_AVAILABILITY) { hintCardAvailabilityRequestKey, bundle ->
                handleCountryAvailabilityCardResult(hintCardAvailabilityRequestKey, bundle)
            }
        }
    }

    /**
     * Renders one StorageViewData snapshot. Order matters: isStorageSetUp and
     * isMultiSelectionModeActive must be set before invalidateOptionsMenu and
     * updateBackButtonCallback read them. Dialog and notice flags are cleared through the view
     * model right after they are shown, so a later emission does not show them again.
     */
    internal fun updateUI(data: StorageViewData) {
        isStorageSetUp = !data.isSetUpStorageShown

        // Update compartments
        compartmentsController.setData(data, entitlementsProvider.isGranted(EntitlementType.XtraHngry))
        // The entitlement flag is read fresh on each emission, so the controller reflects a change
        // in entitlement at the next update.
        binding.progressBar.visible(data.isProgressIndicatorShown)
        binding.offlineNotice.visible(data.isOfflineNoticeShown)
        binding.offlineNotice.text = getOfflineNoticeText(data)
        binding.storageSwipeRefresh.isRefreshing = data.isRefreshing
        // Pull-to-refresh is disabled while the blocking progress bar is shown, so a swipe cannot
        // start a second load.
        binding.storageSwipeRefresh.isEnabled = !data.isProgressIndicatorShown

        // Handle notices
        showNotice(data.notice)
        // Single item added to list snackbar
        showItemAddedToListSnackBar(data.addItemToListNotice)

        // Undo action snackbar
        updateUndoActionSnackBar(data.undoEvent)

        // A blank household name counts as absent, so the title keeps its previous text. For
        // example, "  " becomes null and setActionBarTitle is skipped.
        if (!isProductSearchActive) {
            val householdName = data.householdName
                ?.let {
                    if (it.stringValue.isBlank()) null else it
                }
            val displayHouseholdName = householdName?.stringValue
            if (displayHouseholdName != null) {
                setActionBarTitle(HouseholdName(displayHouseholdName).stringValue)
            }
            showMultipleSelectionToolbar(data.inMultiSelectMode)
        }

        // Shown on every emission whose didLoadFail is true. Offline failures use the
        // storage-disabled text, and all others use the generic backend error.
        if (data.didLoadFail) {
            if (data.isOffline) {
                showLoadingFailedToast(R.string.storage_disabled_title)
            } else {
                showLoadingFailedToast(R.string.backend_unknown_error_text)
            }
        }

        // The toolbars are only swapped outside product search, because showProductSearchUI hides
        // the action bar itself.
        if (!isProductSearchActive) {
            // UI updates dependent on multiSelectMode
            showMultipleSelectionToolbar(data.inMultiSelectMode)
        }

        // For example, 3 selected items produce the formatted count text, while 0 shows the select
        // prompt and hides the toolbar actions.
        if (data.inMultiSelectMode) {
            updateMultipleSelectionTitle(data.selectedItems.size, data.deactivateAddAction)
        }

        // The user's answer comes back through onPositiveButtonTapped with HINT_CARD_REMOVE_ITEM,
        // which deletes the selected items.
        if (data.showRemoveMultipleItemsDialog) {
            StorageUIHelpers.showRemoveItemsDialog(HINT_CARD_REMOVE_ITEM, this)
            viewModel.dismissRemoveItemsDialog()
        }
        if (data.showPurchasesThresholdExceededDialog) {
            StorageUIHelpers.showPurchasesThresholdWarningDialog(
                requireContext(),
                HINT_CARD_REMOVE_ITEM,
                this,
                storageConstantProvider.compartmentLimit
            )
            viewModel.dismissPurchasesThresholdExceededDialog()
        }

        // Shows a hint card that was deferred because the progress bar was visible when it was
        // requested.
        checkIfStorageHintCardShouldBeShown(data)

        // update menu buttons
        requireActivity().invalidateOptionsMenu()

        isMultiSelectionModeActive = data.inMultiSelectMode

        // Recomputed on every update because multi-select mode may have just changed.
        updateBackButtonCallback()

        if (data.shouldShowAvailabilityCard) {
            showCameraAvailabilityCard()
        }
    }

    /**
     * A null event hides the snackbar, and any other event shows it with undoLatestAction as the
     * undo handler. Between onDestroyView and the next onViewCreated the snackbar is null, so both
     * calls are skipped.
     */
    private fun updateUndoActionSnackBar(event: ObserveUndoActionsUseCase.UndoEvent?) {
        if (event == null) {
            undoActionSnackBar?.hide()
        } else {
            undoActionSnackBar?.show(event, viewModel::undoLatestAction)
        }
    }

    /**
     * Runs on every updateUI. It fires at most once per deferral, because the flag is cleared
     * before the card is shown.
     */
    private fun checkIfStorageHintCardShouldBeShown(data: StorageViewData) {
        if (showHintCardWithoutDelay && !data.isProgressIndicatorShown) {
            showHintCardWithoutDelay = false
            showStorageHintCard()
        }
    }

    /**
     * While the progress bar is visible, the card is not shown. The flag is set instead, and the
     * card appears once view data arrives without the spinner.
     */
    internal fun showStorageHintCard() {
        // check if progress indicator is visible, if yes: set variable to show hint card after spinner disappears
        if (_binding?.progressBar?.isVisible == true) {
            showHintCardWithoutDelay = true
            return
        }

        val hintCardDialog = HintCardDialog.newInstance(HintCard.Storage, HINT_CARD_STORAGE)
        // launchWhenResumed suspends until the fragment is at least RESUMED, so the dialog is
        // never committed while the fragment is paused.
        lifecycleScope.launchWhenResumed {
            hintCardDialog.show(parentFragmentManager, HINT_CARD_STORAGE)
            hintCardDialog.setFragmentResultListener(HINT_CARD_STORAGE) { requestKey, bundle ->
                handleStorageHintCardDialogResult(requestKey, bundle)
            }
        }
    }

    @Suppress("LongMethod")
    private fun showItemAddedToListSnackBar(notice: StorageViewData.AddItemToListNotice?) {
        if (notice == null) return

        val message = when (notice) {
            is StorageViewData.AddItemToListNotice.ItemAlreadyOnShoppingList -> {
                getString(
                    R.string.shopping_list_add_error_duplicate,
                    notice.name.asText(requireContext())
                )
            }
            is StorageViewData.AddItemToListNotice.ItemsAreAlreadyOnShoppingList -> {
                getString(R.string.shopping_list_add_error_duplicate_multiple)
            }
            is StorageViewData.AddItemToListNotice.ItemsSuccessfullyAddedToStorageList -> {
                getString(
                    R.string.productsearch_storage_list_add_success,
                    notice.name.asText(requireContext()).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                )
            }
        }

        // After a successful add during product search, the whole query is selected, so the next
        // keystroke replaces it.
        if (isProductSearchActive && notice is StorageViewData.AddItemToListNotice.ItemsSuccessfullyAddedToStorageList) {
            searchBar?.selectAll()
        }
        val newSnack = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            .apply {
                // The snackbar is anchored above the bottom navigation only outside product
                // search, because product search hides that bar.
                if (!isProductSearchActive) {
                    setAnchorView(R.id.bottom_navigation)
                }
            }
        newSnack.show()
        viewModel.markAddItemNoticeAsShown()
    }

    /**
     * Updates the multi-select toolbar title and actions. The add action is disabled when the view
     * data asks for it, and its icon alpha drops from 255 (opaque) to 64, about a quarter opacity.
     */
    private fun updateMultipleSelectionTitle(size: Int, deactivateAddAction: Boolean) {
        activity?.findViewById<TextView>(R.id.selected_items_tv)?.text =
            if (size > 0)
                getString(R.string.storage_selected_item_count, size)
            else
                getString(R.string.storage_more_options_select)

        val menu = getMainActivity()?.binding?.multiSelectionToolbar?.menu
        if (menu != null) {
            // Uses the androidx.core Menu iterator extension. Every item, including the add
            // action, is hidden while nothing is selected.
            for (item in menu) {
                // hide the actions if there are no items selected
                item.isVisible = size > 0

                if (item.itemId == R.id.storage_multiple_select_add_items) {
                    item.isEnabled = deactivateAddAction.not()
                    item.icon?.alpha = if (item.isEnabled) 255 else 64
                }
            }
        }
    }

    /**
     * The provider is tied to viewLifecycleOwner at RESUMED, so the menu is added on resume and
     * removed once the view falls below that state. updateUI rebuilds it through
     * invalidateOptionsMenu.
     */
    private fun setupMenu() {
        requireActivity().addMenuProvider(object : MenuProvider {
            @SuppressLint("RestrictedApi")
            override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
                inflater.inflate(R.menu.storage_menu, menu)
                val isXlEntitlementGranted = entitlementsProvider.isGranted(EntitlementType.XtraHngry)
                setupMenuAccessibility(menu, isXlEntitlementGranted)

                menu.findItem(R.id.storage_menu_add_camera)?.isVisible = viewModel.canAddCamera

                // Set Icon Visibility
                getMainActivity()?.binding?.multiSelectionToolbar?.menu
                        ?.let { it as? MenuBuilder }?.setOptionalIconsVisible(true)

                // While the set-up screen is shown, every storage action except onboarding and
                // add-camera is hidden.
                if (!isStorageSetUp) {
                    menu.findItem(R.id.storage_menu_settings)?.isVisible = false
                    menu.findItem(R.id.storage_menu_sort_by)?.isVisible = false
                    menu.findItem(R.id.storage_menu_select_mode)?.isVisible = false
                    menu.findItem(R.id.product_search_mode)?.isVisible = false
                    menu.findItem(R.id.storage_search_mode)?.isVisible = false
                }

                // Without the entitlement, the no-expiration action shows a lock icon. Tapping it
                // still reaches onMenuItemSelected, which opens the payment screen instead.
                if (!isXlEntitlementGranted) {
                    getMainActivity()?.binding?.multiSelectionToolbar?.menu?.apply {
                        findItem(R.id.storage_multiple_select_no_expiration)?.icon =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_lock_orange)
                    }
                } else {
                    getMainActivity()?.binding?.multiSelectionToolbar?.menu?.apply {
                        findItem(R.id.storage_multiple_select_no_expiration)?.icon =
                            AppCompatResources.getDrawable(requireContext(), R.drawable.ic_menu_no_expiration)
                    }
                }
                // The multi-select toolbar is a separate activity toolbar, not the menu passed in
                // here. Its item clicks are routed into the same onMenuItemSelected by hand, and
                // the listeners are set again on each rebuild.
                getMainActivity()?.binding?.multiSelectionToolbar?.menu?.forEach { item: MenuItem ->
                    item.setOnMenuItemClickListener { menuItem -> onMenuItemSelected(menuItem) }
                }
            }

            // Returns true for each handled id and false otherwise, so the activity or other
            // providers can handle unknown items. Product search, storage search and no-expiration
            // first check the XtraHngry entitlement and open the payment screen with a matching
            // PaymentAdType if it is missing.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.storage_menu_onboarding -> viewModel.showStorageOnboarding()
                    R.id.storage_menu_sort_by -> viewModel.onSortOrderTapped()
                    R.id.storage_menu_settings -> viewModel.displayStorageSettings()
                    R.id.storage_menu_select_mode -> viewModel.toggleMultiSelect()
                    R.id.storage_menu_add_camera -> viewModel.beginCameraOnboarding()
                    R.id.product_search_mode -> {
                        if (!entitlementsProvider.isGranted(EntitlementType.XtraHngry)) {
                            viewModel.presentPaymentScreen(PaymentAdType.AddToStorage)
                        } else {
                            showProductSearchUI()
                        }
                    }
                    R.id.storage_search_mode -> {
                        if (!entitlementsProvider.isGranted(EntitlementType.XtraHngry)) {
                            viewModel.presentPaymentScreen(PaymentAdType.StorageSearch)
                        } else {
                            showStorageSearch()
                        }
                    }
                    R.id.storage_multiple_select_add_items -> viewModel.addSelectedItemsToShoppingList()
                    R.id.storage_multiple_select_remove_items -> viewModel.showRemoveItemsDialog()
                    R.id.storage_multiple_select_no_expiration -> {
                        if (!entitlementsProvider.isGranted(EntitlementType.XtraHngry)) {
                            viewModel.presentPaymentScreen(PaymentAdType.ChangeStorageItemExpirationDate)
                        } else {
                            viewModel.removeExpirationFromSelectedItems()
                        }
                    }
                    else -> {
                        return false
                    }
                }
                return true
            }

            // Sets accessibility text for the two search actions. The action view is looked up by
            // id in the activity, so the hint is applied only if that view already exists. Without
            // the entitlement, the titles gain the locked-feature suffix after a space, for
            // example "<label> <locked value>".
            private fun setupMenuAccessibility(menu: Menu, isXlEntitlementGranted: Boolean) {
                getMainActivity()?.findViewById<View>(R.id.product_search_mode)
                    ?.let { imageButton ->
                        imageButton.setAccessibilityAction(getString(R.string.storage_add_product_accessibility_hint_android))
                        menu.findItem(R.id.product_search_mode)?.title =
                            if (isXlEntitlementGranted) {
                                getString(R.string.storage_add_product_accessibility_label)
                            } else {
                                "${getString(R.string.storage_add_product_accessibility_label)} " +
                                    "${getString(R.string.xtra_hngry_locked_feature_accessibility_value)}"
                            }
                    }
                getMainActivity()?.findViewById<View>(R.id.product_search_mode)
                    ?.let { imageButton ->
                        imageButton.setAccessibilityAction(
                            getString(
                                R.string.storage_add_product_accessibility_hint_android
                            )
                        )
                    }
                menu.findItem(R.id.storage_search_mode)?.title =
                    if (isXlEntitlementGranted) {
                        getString(R.string.storage_filter_products_active_search_bar_hint)
                    } else {
                        "${getString(R.string.storage_filter_products_not_active_search_bar_hint)} " +
                            "${getString(R.string.xtra_hngry_locked_feature_accessibility_value)}"
                    }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /**
     * Exactly one of the activity's two toolbars is visible: the multi-select one in selection
     * mode, the normal one otherwise.
     */
    private fun showMultipleSelectionToolbar(isMultipleSelect: Boolean) {
        val normalToolbar = getMainActivity()?.binding?.toolbar
        val multiSelectToolbar = getMainActivity()?.binding?.multiSelectionToolbar
        if (isMultipleSelect) {
            normalToolbar?.visibility = View.GONE
            multiSelectToolbar?.visibility = View.VISIBLE
        } else {
            normalToolbar?.visibility = View.VISIBLE
            multiSelectToolbar?.visibility = View.GONE
        }
    }

    /**
     * OutdatedData opens a dialog and returns without reporting the notice as dismissed. Every
     * other notice is shown as a snackbar and reported as dismissed at once.
     */
    private fun showNotice(notice: StorageChangeNotice?) {
        notice ?: return
        if (notice is StorageChangeNotice.OutdatedData) {
            StorageUIHelpers.showOutdatedDataDialog(HINT_CARD_OUTDATED_DATA, this)
            return
        }
        StorageUIHelpers.showSnackbarForNotice(notice, requireView(), requireContext())
        viewModel.onNoticeDismissed(notice)
    }

    @SuppressLint("SetTextI18n")
    private fun getOfflineNoticeText(data: StorageViewData): String {
        val lastUpdate = data.lastStorageUpdate
        if (lastUpdate != null) {
            val formattedUpdateDate = lastUpdate.getLocalizedDate(FormatStyle.MEDIUM, requireContext())
            return getString(R.string.storage_disabled_title) + " " +
                getString(R.string.storage_disabled_last_update, formattedUpdateDate)
        }
        return getString(R.string.storage_disabled_title)
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard without forcing it, so the input method may decline.
     */
    private fun showKeyboard(view: View) {
        val imm = requireContext()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Scrolls the in-list search row to the top, then posts the focus request to the main looper
     * so it runs after the scroll request. If the search row is not attached, findViewById returns
     * null and nothing happens.
     */
    protected fun showStorageSearch() {
        scrollToSearch(true)
        handler.post {
            binding.compartments.findViewById<TextInputLayout>(R.id.storage_search_input)
                ?.editText?.apply {
                    if (!hasFocus()) {
                        requestFocus()
                    }
                }
        }
    }

    /**
     * The cast targets the StickyHeaderLinearLayoutManager set in onCreateView. An offset of 0
     * places the controller's search row at the top edge. Passing false only hides the keyboard.
     */
    internal fun scrollToSearch(scrollToSearch: Boolean) {
        if (scrollToSearch) {
            binding.compartments.findViewById<TextInputLayout>(R.id.storage_search_input)?.editText?.let { showSoftKeyboard(it) }
            (binding.compartments.layoutManager as? LinearLayoutManager)
                ?.scrollToPositionWithOffset(compartmentsController.getSearchPosition(), 0)
        } else {
            hideSoftKeyboard()
        }
    }

    /**
     * Enters full-screen product search. The list is replaced by the results view, the shared
     * search bar is revealed with no start margin, the action bar and bottom navigation are
     * hidden, and the bar container is grown. closeProductSearch and hideProductSearchUI undo
     * these steps.
     */
    protected fun showProductSearchUI() {
        binding.storageSwipeRefresh.visibility = View.GONE
        binding.storageSearchResults.visibility = View.VISIBLE
        searchBarBackArrow?.visibility = View.VISIBLE
        searchBar?.apply {
            setHint(R.string.shopping_list_search_active_hint)
            // The params object is changed and then assigned back, because assigning layoutParams
            // is what makes the view relayout with the new margin.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.marginStart = 0
            layoutParams = params
            visibility = View.VISIBLE
            requestFocus()
            showKeyboard(this)
        }
        // The empty-suggestions placeholder shows until updateSearchViewState decides what the
        // current state needs.
        setNoRecommendationsVisibility(View.VISIBLE)
        getMainActivity()?.let {
            it.supportActionBar?.hide()
            it.hideBottomNavigationBar()
        }
        showSearchBar()
        // Suggestions come back through the search view state stream observed in onResume.
        viewModel.showSuggestions()
    }

    private fun setNoRecommendationsVisibility(visibility: Int) {
        binding.storageEmptySuggestionsGroup.visibility = visibility
    }

    /**
     * updateSearchViewState calls this on every inactive search state, not only on a transition.
     * It runs even when search is already closed and notifies the view model each time.
     */
    private fun closeProductSearch() {
        searchBar?.apply {
            setHint(R.string.shopping_list_search_hint)
            text?.clear()
            clearFocus()
        }
        setNoRecommendationsVisibility(View.GONE)
        hideSoftKeyboard()
        hideProductSearchUI()
        viewModel.productSearchWasClosed()
    }

    /**
     * The container height becomes the action bar height plus the spacer height, making room for
     * the search bar where the hidden action bar was.
     */
    private fun showSearchBar() {
        val actionBarHeight = resources.getDimensionPixelSize(R.dimen.actionbar_height)
        val searchBarSpacerHeight = resources.getDimensionPixelSize(R.dimen.search_bar_spacer_height)
        searchBarContainer?.apply {
            with(layoutParams as AppBarLayout.LayoutParams) {
                height = actionBarHeight + searchBarSpacerHeight
                layoutParams = this
            }
            requestLayout()
        }
    }

    /**
     * INVISIBLE keeps the search bar's layout space while hiding it. The start margin is restored
     * to the regular search bar margin.
     */
    private fun hideProductSearchUI() {
        binding.storageSwipeRefresh.visibility = View.VISIBLE
        binding.storageSearchResultsGroup.visibility = View.GONE
        searchBarBackArrow?.visibility = View.GONE
        searchBar?.visibility = View.INVISIBLE

        getMainActivity()?.let {
            it.supportActionBar?.show()
            it.showBottomNavigationBar()
            hideProductSearchBar()
        }
        val customMargin = resources.getDimensionPixelSize(R.dimen.shoppinglist_margin_search_bar)
        searchBar?.apply {
            setHint(R.string.shopping_list_search_hint)
            with(layoutParams as ConstraintLayout.LayoutParams) {
                marginStart = customMargin
                layoutParams = this
            }
        }
    }

    /**
     * Shrinks the container back to the spacer height alone, the reverse of showSearchBar.
     */
    private fun hideProductSearchBar() {
        val searchBarSpacerHeight = resources.getDimensionPixelSize(R.dimen.search_bar_spacer_height)
        searchBarContainer?.apply {
            with(layoutParams as AppBarLayout.LayoutParams) {
                height = searchBarSpacerHeight
                layoutParams = this
            }
            requestLayout()
        }
    }

    /**
     * The arrow only asks the view model to leave search mode. The UI closes when the resulting
     * inactive state reaches updateSearchViewState.
     */
    private fun initBackButtonAction() {
        searchBarBackArrow?.setOnClickListener {
            if (isProductSearchActive) {
                viewModel.deactivateSearchMode()
            }
        }
    }

    /**
     * Enabled in three cases: product search, multi-select, or an empty back stack.
     * onBackButtonPressed handles the same cases, in priority order.
     */
    private fun updateBackButtonCallback() {
        backButtonCallback?.isEnabled =
            isProductSearchActive || parentFragmentManager.backStackEntryCount == 0 || isMultiSelectionModeActive
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun updateSearchViewState(searchViewState: SearchViewState) {
        Log.d("updateSearchViewState $searchViewState")
        currentSearchedProduct = searchViewState.searchedProduct
        currentSearchResult = searchViewState.searchResults

        if (isProductSearchActive != searchViewState.isSearchActive) {
            isProductSearchActive = searchViewState.isSearchActive
            updateBackButtonCallback()
        }
        if (!isProductSearchActive) {
            closeProductSearch()
        }

        if (isProductSearchActive) {
            if (searchViewState.suggestionResults.isEmpty()) {
                binding.storageSearchResults.apply {
                    adapter = searchResultsAdapter
                    searchResultsAdapter.update(
                        searchViewState.searchResults,
                        emptyList(),
                        true,
                        false
                    )
                }

                binding.storageSearchResultIntro.text =
                    getString(R.string.productsearch_storage_suggestions_title)

                if (searchViewState.query.isEmpty()) {
                    binding.storageSearchResultsGroup.visibility = View.GONE
                    setNoRecommendationsVisibility(View.VISIBLE)
                } else {
                    binding.storageSearchResultsGroup.visibility = View.VISIBLE
                    setNoRecommendationsVisibility(View.GONE)
                }
            } else {
                binding.storageSearchResultIntro.text =
                    getString(R.string.productsearch_storage_recommendations_title)

                if (binding.storageSearchResults.adapter != suggestionController.adapter) {
                    binding.storageSearchResults.setAdapter(suggestionController.adapter)
                }
                suggestionController.setData(searchViewState.suggestionResults)
                binding.storageSearchResultsGroup.visibility = View.VISIBLE
                setNoRecommendationsVisibility(View.GONE)
            }
        } else {
            binding.storageSearchResultsGroup.visibility = View.GONE
        }
    }

    /**
     * IME_ACTION_GO with non-blank text adds the current best match through the view model, tagged
     * as a keyboard add. Returning true consumes the action, and false leaves it to default
     * handling.
     */
    private fun initKeyboardEnterAction() {
        searchBar?.setOnEditorActionListener { view, actionId, _ ->
            Log.d("onEditorAction, action:$actionId")
            if (actionId == EditorInfo.IME_ACTION_GO && ::currentSearchedProduct.isInitialized && !view.text.isBlank()) {
                viewModel.addItem(currentSearchedProduct, currentSearchResult, ShoppingListAddItemSource.SearchKeyboard)
                true
            } else {
                false
            }
        }
    }

    /**
     * Runs on every onResume. HashFilter is appended to the bar's existing input filters, and a
     * fresh text watcher forwards typing to the view model.
     */
    private fun initSearchBarSearchAction() {
        searchBar?.apply {
            filters = filters.plus(HashFilter())
            searchBarTextWatcher = SearchBarTextWatcher(viewModel)
            addTextChangedListener(
                searchBarTextWatcher
            )
        }
    }

    private fun showLoadingFailedToast(@StringRes text: Int) {
        requireView().snack(getString(text))
    }

    /**
     * The view model is always told the card was dismissed. Only the action button starts camera
     * onboarding, with true passed. A close or a missing result does nothing further.
     */
    internal fun handleCountryAvailabilityCardResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            HINT_CARD_CAMERA_AVAILABILITY -> {
                viewModel.dismissAvailabilityCard()
                when (CameraAvailabilityHintCardDialog.getResult(bundle)) {
                    HintCardResult.ActionButtonClicked -> viewModel.beginCameraOnboarding(true)
                    HintCardResult.CloseButtonClicked -> {} // do nothing
                    null -> {}
                }
            }
        }
    }

    @Suppress("EmptyFunctionBlock")
    internal fun handleStorageHintCardDialogResult(requestKey: String, bundle: Bundle) {

        when (requestKey) {
            HINT_CARD_STORAGE -> {
                when (HintCardDialog.getResult(bundle)) {
                    HintCardResult.ActionButtonClicked -> viewModel.onStorageHintCardAction()
                    HintCardResult.CloseButtonClicked -> viewModel.onStorageHintCardClose()
                    null -> {}
                }
            }
            else -> { /* ignore */ }
        }
    }

    /**
     * Inflates the binding, then gives the Koin-provided StorageRouter the nav controller. It
     * restores the activity chrome that product search or other screens may have changed:
     * fullscreen is exited, the bottom bar, drawer and action bar are shown. Setting the adapter
     * here is the first access to compartmentsController, which creates it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")

        _binding = FragmentStorageBinding.inflate(inflater, container, false)

        get<StorageRouter>().setNavController(getNavController())

        getMainActivity()?.let {
            it.exitFullscreen()
            it.showBottomNavigationBar()
            it.enableNavigationDrawer()
            it.supportActionBar?.show()
            it.hideNavigationWhenKeyboardShown()
        }

        binding.compartments.apply {
            layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            itemAnimator = FadeInAnimator()
            adapter = compartmentsController.adapter
        }

        return binding.root
    }

    /**
     * Clears focus from the in-list search field when navigation moves to the shopping list. It
     * uses _binding with safe calls so it does nothing once the view is gone; the listener is
     * removed in onDestroyView.
     */
    private val navigationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.shopping_list_destination) {
            _binding?.compartments?.findViewById<TextInputLayout>(R.id.storage_search_input)
                ?.editText?.clearFocus()
        }
    }

    /**
     * Wires listeners that need the view. It registers the camera availability result listener,
     * creates the undo snackbar, and watches the back stack entry for a forced reload. It also
     * attaches the navigation listener and sets up the search results list, pull-to-refresh, the
     * title tap and the multi-select close button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        setupMenu()
        setFragmentResultListener(HINT_CARD_CAMERA_AVAILABILITY) { requestKey, bundle ->
            handleCountryAvailabilityCardResult(requestKey, bundle)
        }

        undoActionSnackBar = UndoActionSnackBar(view)

        // Another destination can set this Boolean on this entry's SavedStateHandle. The key is
        // removed as soon as it is seen, so one request triggers at most one refresh, and only
        // true refreshes.
        getNavController()?.currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(KEY_FORCE_STORAGE_RELOAD)
            ?.observe(viewLifecycleOwner) {
                getNavController()?.currentBackStackEntry?.savedStateHandle
                    ?.remove<Boolean>(KEY_FORCE_STORAGE_RELOAD)
                if (it) {
                    viewModel.refresh()
                }
            }

        getNavController()?.addOnDestinationChangedListener(navigationListener)

        // Starts with empty lists. updateSearchViewState later fills it or swaps it for the
        // suggestion adapter.
        searchResultsAdapter = ShoppingListSearchAdapter(
            emptyList(),
            emptyList(),
            true,
            false,
            viewModel,
            developmentSettings
        ) // will be updated from LiveData in: updateSearchViewState()

        val separatorDecoration = DividerItemDecoration(
            binding.storageSearchResults.context,
            DividerItemDecoration.VERTICAL
        )

        binding.storageSearchResults.apply {
            adapter = searchResultsAdapter
            addItemDecoration(separatorDecoration)
        }

        binding.storageSwipeRefresh.setOnRefreshListener {
            viewModel.refresh()
        }

        // household name opens household settings
        getMainActivity()?.binding?.actionBarTitle?.setOnClickListener {
            // Tapping the household name in the action bar title opens household settings.
            viewModel.onShowHouseholdSettings()
        }

        getMainActivity()?.binding?.multiSelectionToolbar?.findViewById<View>(R.id.close_button)
            ?.setOnClickListener {
                viewModel.toggleMultiSelect()
            }
        // Sets the back callback state before the first view data arrives, based on the current
        // back stack.
        updateBackButtonCallback()

        initBackButtonAction()
        initKeyboardEnterAction()
    }

    // LifeCycle

    override fun onResume() {
        // Observers are attached on each resume, after the text watcher is installed. Afterwards,
        // an empty search bar loses focus and the results group is hidden, unless product search
        // is active.
        super.onResume()
        initSearchBarSearchAction()
        viewModel.bindUI(args.reason).observe(viewLifecycleOwner, ::updateUI)
        viewModel.bindViewActions().observe(viewLifecycleOwner, ::onViewAction)
        viewModel.getSearchViewStateObservable().observe(viewLifecycleOwner, ::updateSearchViewState)

        if (searchBar?.text?.isEmpty() == true && !isProductSearchActive) searchBar?.clearFocus()
        if (!isProductSearchActive) binding.storageSearchResultsGroup.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Reverts to the normal toolbar because both toolbars belong to the activity and would
        // otherwise stay swapped on other screens. Then the pending hint card task is cancelled
        // and the watcher added in onResume is removed.
        viewModel.unbindUI()
        showMultipleSelectionToolbar(false)

        if (::hintCardTimerTask.isInitialized) hintCardTimerTask.cancel()

        if (::searchBarTextWatcher.isInitialized) searchBar?.removeTextChangedListener(searchBarTextWatcher)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        undoActionSnackBar?.hide()
        undoActionSnackBar = null

        // Drops the pending search-focus request so it cannot read the binding after it is cleared
        // below.
        handler.removeCallbacksAndMessages(null)
        hideSoftKeyboard()
        getNavController()?.removeOnDestinationChangedListener(navigationListener)
        _binding = null
    }

    override fun onPositiveButtonTapped(tag: String?) {
        super.onPositiveButtonTapped(tag)
        // Only the remove-items dialog tag deletes the selected items; any other tag is just
        // logged.
        if (tag == HINT_CARD_REMOVE_ITEM) {
            viewModel.deleteSelectedStorageItems()
        } else
            Log.w("Undefined TAG in onPositiveButtonTapped")
    }

    /**
     * Product search is closed first, then multi-select. Otherwise the app goes to the shopping
     * list, popping the storage destination inclusively so back from there does not return here.
     */
    override fun onBackButtonPressed() {
        when {
            isProductSearchActive -> viewModel.deactivateSearchMode()
            isMultiSelectionModeActive -> viewModel.toggleMultiSelect()
            else -> {
                val navAction = AppNavigationDirections.actionGlobalShoppingListDestination()
                getNavController()?.navigate(
                    navAction,
                    NavOptions.Builder()
                        .setPopUpTo(R.id.storage_destination, true)
                        .build()
                )
            }
        }
    }

    /**
     * Each tag serves as both the dialog's fragment tag and its fragment-result request key.
     */
    companion object {
        private const val HINT_CARD_CAMERA_AVAILABILITY = "tag_camera_availability_card"
        private const val HINT_CARD_STORAGE = "storage_hint_card_dialog"
        private const val HINT_CARD_NEW_PRODUCT_IMAGE = "new_product_image_hint_card_dialog"
        private const val HINT_CARD_OUTDATED_DATA = "tag_outdated_data_dialog"
        private const val HINT_CARD_REMOVE_ITEM = "tag_remove_multiple_items_dialog"
        /**
         * SavedStateHandle key that another destination sets to true to force a storage reload
         * when returning here.
         */
        private const val KEY_FORCE_STORAGE_RELOAD = "key_force_storage_reload"
    }
}
