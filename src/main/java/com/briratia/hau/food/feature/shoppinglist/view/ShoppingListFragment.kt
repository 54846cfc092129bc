/*
 * Shows one shopping list, an inline product search with suggestions, and the menus, dialogs and
 * multi-selection toolbar around them, passing every user action to ShoppingListViewModel. The
 * view model publishes a list view state, a search view state and one-off view actions. Once the
 * forward enter animation ends, observeUiChanges subscribes to all three, and updateViewState and
 * updateSearchViewState push the data into the Epoxy controllers, the activity toolbars, dialogs
 * and the undo snackbar. The isSearchActive and isMultiSelectionModeActive fields are shared by
 * these paths. They decide what back does, which toolbar shows, and whether the list or the search
 * results are visible. Bottom dialogs report back through fragment results whose request keys are
 * their tags, and onCreateView registers those handlers again for dialogs that outlived an earlier
 * view.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.view.iterator
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DividerItemDecoration

import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.google.android.material.appbar.AppBarLayout
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.localnotification.LocalNotification
import com.briratia.hau.food.application.core.localnotification.formattedDuration
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.UndoActionSnackBar
import com.briratia.hau.food.application.core.view.setAccessibilityAction
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.getInputMethodManager
import com.briratia.hau.food.core.extensions.getInteger
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.locale
import com.briratia.hau.food.core.extensions.openPage
import com.briratia.hau.food.core.extensions.showActionBar
import com.briratia.hau.food.core.extensions.showErrorSnackBar
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showSoftKeyboard
import com.briratia.hau.food.core.extensions.toLocalizedString
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.sensor.MovementDetector
import com.briratia.hau.food.core.sensor.MovementListener
import com.briratia.hau.food.core.sensor.VibrationController
import com.briratia.hau.food.core.view.ClearEditText
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogConfiguration
import com.briratia.hau.food.core.view.bottomdialog.BottomDialogFragment
import com.briratia.hau.food.feature.hints.business.HintCard
import com.briratia.hau.food.feature.hints.business.HintCardsPreferences
import com.briratia.hau.food.feature.hints.view.HintCardDialog
import com.briratia.hau.food.feature.hints.view.MultiPageHintCardDialog
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.productimages.util.showNewProductImageHintCard
import com.briratia.hau.food.feature.sales.ApplianceSalesUtils
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesBannerAnalyticsEvent
import com.briratia.hau.food.feature.sales.view.ApplianceSalesCardDialog
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.shoppinglist.ShoppingListRemovalReason
import com.briratia.hau.food.feature.shoppinglist.ShoppingListViewAction
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewState
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListBuyUnBuyMultipleItemsResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListBuyUnbuyItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListItemError
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.search.SearchViewState
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.view.share.launchShareShoppingListLinkIntent
import com.briratia.hau.food.feature.shoppinglist.view.share.ShareShoppingListDialogContent
import com.briratia.hau.food.feature.shoppinglist.view.share.ShareShoppingListDialogResult
import com.briratia.hau.food.feature.shoppinglist.view.sort.SortShoppingListDialogContent
import com.briratia.hau.food.feature.shoppinglist.view.sort.SortShoppingListDialogResult
import com.briratia.hau.food.feature.storage.view.StorageUIHelpers
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentShoppinglistBinding

import java.util.Locale

import jp.wasabeef.recyclerview.animators.FadeInAnimator

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.threeten.bp.OffsetDateTime

/**
 * Implements MovementListener so the injected MovementDetector can switch the window's
 * keep-screen-on flag while the device is moving.
 */
class ShoppingListFragment : BaseFragment(), KoinComponent, MovementListener {

  /**
   * Each tag serves both as the fragment-manager tag of a dialog and as the fragment-result
   * request key; the result handlers return early when the key is not theirs.
   */
  companion object {
    private const val TAG_DIALOG_APPLIANCE_SALES_CARD = "tagApplianceSalesCard"
    private const val TAG_DIALOG_SHARE_SHOPPING_LIST = "shareShoppingListDialog"
    private const val TAG_DIALOG_SORT_SHOPPING_LIST = "sortShoppingListDialog"
    private const val TAG_DIALOG_USER_REMOVED_DIALOG = "userRemovedDialog"
    private const val TAG_NEW_PRODUCT_IMAGE_HINT_CARD_DIALOG = "new_product_image_hint_card_dialog"
    private const val TAG_DIALOG_NOTIFICATION_DIALOG = "tagNotificationDialog"
    private const val TAG_DIALOG_STORE_TAG_HINT_CARD = "tagStoreTagHintCard"
    private const val TAG_DIALOG_TAG_ASSIGN_INFO_DIALOG = "tagAssignInfoDialog"
    private const val TAG_DIALOG_REMOVE_MULTIPLE_ITEMS_DIALOG = "tag_remove_multiple_items_dialog"
  }

  /**
   * Resolved through Koin's viewModel delegate, so the instance belongs to this fragment's
   * ViewModelStore and survives configuration changes.
   */
  internal val listViewModel by viewModel<ShoppingListViewModel>()
  private val shoppingListPreferences: ShoppingListPreferences by inject()
  private val movementDetector: MovementDetector by inject()
  private val vibrationController: VibrationController by inject()
  private val analytics: Analytics by inject()
  private val developmentSettings: DevelopmentSettings by inject()
  private val hintCardsPreferences: HintCardsPreferences by inject()
  private val remoteConfig: RemoteConfig by inject()
  private val salesPreferences: ApplianceSalesPreferences by inject()

  /**
   * Lazy because requireContext() needs an attached fragment; the first access comes from the
   * adapter assignment posted in onCreateView. The long-click lambda vibrates, forwards the item
   * and returns true so the click counts as consumed.
   */
  private val shoppingListController: ShoppingListController by lazy {
    ShoppingListController(
      requireContext(), shoppingListPreferences.showBoughtPreference, listViewModel,
      get(), get(),
      ::showNotificationDialog, listViewModel::dismissBanner, listViewModel::dismissApplianceSalesBanner, ::openAppliancesSaleWebshop,
      fontScaleAboveLimit(),
      { vibrationController.lightVibration(); listViewModel.onLongClick(it); true }, listViewModel::onClick, listViewModel::onTagSelected
    )
  }

  /**
   * Built on first use, which happens only when search shows recommendations through the older
   * suggestion list instead of the newer recommendations screen.
   */
  private val suggestionController: SuggestionController by lazy {
    SuggestionController(listViewModel, analytics)
  }

  /**
   * Sends the diff of each finished model build to ShoppingListUpdateCallback for the current
   * RecyclerView. Reading _binding rather than binding makes a build that finishes after
   * onDestroyView do nothing.
   */
  private val modelBuildListener = OnModelBuildFinishedListener { result ->
    _binding?.shoppinglistList?.let { list ->
      result.dispatchTo(ShoppingListUpdateCallback(list))
    }
  }

  /**
   * Registered as a property initializer because activity-result launchers must be registered
   * before the fragment reaches STARTED; updateViewState launches it later.
   */
  private val requestLocationPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestMultiplePermissions(),
  ) { result -> listViewModel.locationPermissionResult(result) }

  /**
   * Records whether FLAG_KEEP_SCREEN_ON is set, so the flag is added once when movement starts and
   * cleared once when it stops.
   */
  private var isKeepScreenOnSet = false
  /**
   * Non-null while an appliance sales card dialog is showing; showApplianceSalesCard returns early
   * in that case, so a second card is not stacked on the first.
   */
  private var appliancesSalesCard: ApplianceSalesCardDialog? = null
  private var introProductImageHintCardDialog: HintCardDialog? = null
  /**
   * Mirrors SearchViewState.isSearchActive; updateSearchViewState compares it with each new state
   * to detect when search opens or closes.
   */
  private var isSearchActive = false
  private var isMultiSelectionModeActive = false
  private var searchBarBackArrow: ImageView? = null
  private var searchBar: ClearEditText? = null
  private lateinit var searchBarTextWatcher: SearchBarTextWatcher
  /**
   * Set from each search state and read by the keyboard Go handler, which checks isInitialized
   * before its first use.
   */
  private lateinit var currentSearchedProduct: SearchMatch
  private lateinit var currentSearchResults: List<SearchMatch>
  /**
   * Holds the selected list's share link, or an empty string when there is none; a blank value
   * gives the add-member button its disabled alpha.
   */
  private var shareLink: String = ""
  /**
   * Set when the share-link intent has started and read at the next onResume, which reports the
   * share once and clears the flag.
   */
  private var isSharingShoppingListLinkActive = false
  private lateinit var searchResultsAdapter: ShoppingListSearchAdapter
  private lateinit var sortOrder: ShoppingListSortOrder
  private lateinit var undoActionSnackBar: UndoActionSnackBar
  /**
   * Posts to the main looper without lazy synchronization; onDestroyView removes all of its
   * callbacks, so delayed tasks that touch the binding do not run after the view is gone.
   */
  private val handler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
  /**
   * Remembers a request to show the appliance sales card that came in while search was active; it
   * is acted on once search is closed.
   */
  private var showApplianceSalesCard: Boolean = false
  /**
   * Starts at -1 and is overwritten with the current epoch second each time the sales banner
   * exposure is tracked in onPause.
   */
  private var endOfSalesBannerVisibilityDuration = -1
  /**
   * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
   * window, so callbacks that may run late use _binding instead.
   */
  internal var _binding: FragmentShoppinglistBinding? = null
  private val binding: FragmentShoppinglistBinding get() = _binding!!
  override val title: String get() = "Shopping List"
  override val hasActionBarAction = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Log.d("onCreate")

    // A silent refresh runs only when the screen was not opened with a share token. The argument
    // is removed first so that a recreated fragment does not refresh again.
    if (!hasShareToken() && shouldSilentRefresh()) {
      arguments?.remove(getString(R.string.sl_key_silentRefresh))
      listViewModel.silentRefresh()
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    Log.d("onCreateView")
    // attachToParent is false because the fragment manager adds the returned root view itself.
    _binding = FragmentShoppinglistBinding.inflate(inflater, container, false)
    // Lets data-binding expressions in the layout observe LiveData for this fragment's lifecycle.
    binding.lifecycleOwner = this
    // setup adapter
    binding.shoppinglistList.apply {
      itemAnimator = FadeInAnimator()
    }

    // Posted so the controller, and with it requireContext(), is created after onCreateView
    // returns. onDestroyView clears the handler, so the post is dropped if the view dies first.
    handler.post { binding.shoppinglistList.adapter = shoppingListController.adapter }

    getMainActivity()?.apply {
      showActionBar()
      enableNavigationDrawer()
      showBottomNavigationBar()
    }

    // entry point for the view so initialize the router with the nav controller
    listViewModel.router.setNavController(navController)

    // Runs after the router has received the nav controller, and this order should be kept for any
    // navigation the view model starts from here.
    listViewModel.onCreate()

    // A share or sort dialog restored by the fragment manager still exists under its tag, so its
    // result handler is registered again to point at this fragment instance.
    parentFragmentManager.findFragmentByTag(TAG_DIALOG_SHARE_SHOPPING_LIST)?.let {
      it.setFragmentResultListener(TAG_DIALOG_SHARE_SHOPPING_LIST, ::handleShareListDialogResult)
    }
    parentFragmentManager.findFragmentByTag(TAG_DIALOG_SORT_SHOPPING_LIST)?.let {
      it.setFragmentResultListener(TAG_DIALOG_SORT_SHOPPING_LIST, ::handleSortListDialogResult)
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Log.d("onViewCreated")

    // Must run at onViewCreated or later because the menu provider is tied to viewLifecycleOwner.
    setupMenu()

    shoppingListController.apply {
      addModelBuildListener(modelBuildListener)
    }

    // Created against the new root view; updateUndoActionSnackBar also creates it if a state
    // arrives before this point.
    undoActionSnackBar = UndoActionSnackBar(view)

    // Starts with empty results and tags; updateSearchViewState fills it through update() and
    // makes it the results list's adapter whenever recommendations are empty.
    searchResultsAdapter = ShoppingListSearchAdapter(
      emptyList(),
      emptyList(),
      true,
      false,
      listViewModel,
      developmentSettings
    )

    binding.shoppinglistSearchResults.apply {
      adapter = searchResultsAdapter
      addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    // The refresh callback stops the spinner through _binding, so a refresh that completes after
    // the view is destroyed changes nothing.
    binding.shoppinglistSwipeRefresh.setOnRefreshListener {
      listViewModel.refresh { _binding?.shoppinglistSwipeRefresh?.isRefreshing = false }
    }

    // Leaves fullscreen and makes a tap on the activity's action-bar title open list editing.
    activity?.exitFullscreen()
    getMainActivity()?.binding?.actionBarTitle?.setOnClickListener {
      listViewModel.editList()
    }

    // The close button on the activity's multi-selection toolbar toggles multi-select, which
    // leaves the mode because the toolbar is only visible while it is on.
    getMainActivity()?.binding?.shoppingListMultiSelectionToolbar?.findViewById<View>(R.id.close_button)?.setOnClickListener {
      listViewModel.toggleMultiSelect()
    }

    // From here undo events reach the view state as undoEvent, which drives the undo snackbar in
    // updateViewState.
    listViewModel.beginObservingUndoEvents()

    // The empty-state button opens suggestions, then focuses the activity's search bar and raises
    // the keyboard so the user can type at once.
    binding.shoppinglistEmptyAddProductsButton.setOnClickListener {
      listViewModel.showSuggestions()
      searchBar?.requestFocus()
      searchBar?.let { showSoftKeyboard(it) }
    }

    // Each new view starts scrolled to the top of the list.
    binding.shoppinglistList.layoutManager?.scrollToPosition(0)
  }

  @SuppressLint("InflateParams")
  override fun onResume() {
    Log.d("onResume")
    super.onResume()
    // Started on every resume and stopped in onPause; while this fragment is registered it
    // receives onDeviceMoved and onDeviceStopped.
    movementDetector.start(2000L)
    movementDetector.addMovementListener(this)
    listViewModel.startNavigationListener()

    // The search bar belongs to the activity's toolbar layout. If it has been detached, the layout
    // is replaced with a fresh inflation and the text captured beforehand is written back.
    if (searchBar?.isAttachedToWindow == false) {
      Log.i("Search bar is not attached - add it again")
      val toolbar = activity?.findViewById<AppBarLayout>(R.id.toolbar_layout)
      val text = searchBar?.text

      toolbar?.removeView(activity?.findViewById(R.id.component_searchbar_layout))
      // The parent is null on purpose because the view is added to the toolbar explicitly; this is
      // what the InflateParams suppression covers.
      toolbar?.addView(layoutInflater.inflate(R.layout.layout_search_bar, null))

      searchBar?.setText(text)
    }

    // Looks up the search views again on each resume and reattaches their listeners, since onPause
    // removes the text watcher.
    setUpSearch()
    // Inverting the field first makes updateSearchViewState see a change and rebuild the matching
    // UI. Example: state.isSearchActive is true, the field becomes false, the method then detects
    // false to true and runs showSearchUI.
    listViewModel.getSearchViewStateObservable().value?.let { state ->
      isSearchActive = !state.isSearchActive
      updateSearchViewState(state)
    }

    // display keyboard (if applicable)
    searchBar?.let { search ->
      if (!search.text.isNullOrEmpty() && isSearchActive) {
        // The keyboard is shown only when search is active and the bar holds text. After a short
        // delay the bar is focused, its text is selected so typing replaces it, and the soft input
        // is requested; otherwise focus is cleared.
        search.postDelayed({
          search.requestFocus()
          search.selectAll()
          showSoftInput(search)
        }, 100)
      } else {
        search.clearFocus()
      }
    }

    // Coming back from the share-link chooser: the view model is told once that the list was
    // shared, then the flag is cleared.
    if (isSharingShoppingListLinkActive) {
      isSharingShoppingListLinkActive = false
      listViewModel.onShoppingListShared()
    }
  }

  /**
   * Reverses onResume: stops location updates, restores the default toolbar, unregisters the
   * movement listener and the navigation listener, and logs banner exposure.
   */
  override fun onPause() {
    super.onPause()
    listViewModel.stopLocationUpdates()
    showMultipleSelectionToolbar(false)
    movementDetector.stop()
    movementDetector.removeMovementListener(this)
    listViewModel.stopNavigationListener()
    trackEndOfSalesBannerVisibility()
    // The watcher exists only if a search bar was found during setUpSearch. Removing it here keeps
    // the next resume from attaching a second watcher.
    if (this::searchBarTextWatcher.isInitialized) {
      searchBar?.removeTextChangedListener(searchBarTextWatcher)
    }
  }

  /**
   * UI observation and location updates start only after the forward enter animation, so state
   * updates do not redraw the screen while it is still animating in.
   */
  override fun onAnimationEnd(isForward: Boolean) {
    Log.d("onAnimationEnd")
    super.onAnimationEnd(isForward)
    if (isForward) {
      observeUiChanges()
      context?.let { context -> listViewModel.startLocationUpdates(context) }
    }
  }

  override fun onStart() {
    Log.d("onStart")
    super.onStart()
    // Runs on every start, so the banner is checked again each time the screen becomes visible.
    listViewModel.checkForBanner()
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Cleanup uses binding before _binding is set to null at the end. Removing the handler's
    // callbacks cancels the delayed work from setUpList that writes to the binding.
    shoppingListController.removeModelBuildListener(modelBuildListener)

    binding.shoppinglistSwipeRefresh.setOnRefreshListener(null)
    handler.removeCallbacksAndMessages(null)

    // Called on destroy and also before dialogs and search cover the list, so the view model
    // learns each time the list stops being the visible screen.
    listViewModel.onShoppingListScreenWillDisappear()

    if (this::undoActionSnackBar.isInitialized) {
      undoActionSnackBar.hide()
    }

    hideSoftKeyboard()

    _binding = null
  }

  @SuppressLint("CommitTransaction")
  protected fun displayShareListDialog() {
    // The list is reported as disappearing before either the login teaser or the share dialog
    // covers it.
    listViewModel.onShoppingListScreenWillDisappear()

    // Anonymous users get the login teaser instead of the share dialog.
    if (listViewModel.isAnonymousUser()) {
      displayLoginTeaser()
    } else {
      val transaction = parentFragmentManager.beginTransaction()
      BottomDialogFragment.newInstance(
        BottomDialogConfiguration(
          title = R.string.shopping_list_share_title,
          content = ShareShoppingListDialogContent(
            initialAddMemberButtonAlpha = getAlphaForAddMemberButton()
          )
        ), TAG_DIALOG_SHARE_SHOPPING_LIST
      ).also { shareDialog ->
        shareDialog.show(transaction, TAG_DIALOG_SHARE_SHOPPING_LIST)
        // The handler is bound to this dialog instance under the same request key; onCreateView
        // registers it again if the dialog is restored later.
        shareDialog.setFragmentResultListener(
          TAG_DIALOG_SHARE_SHOPPING_LIST,
          ::handleShareListDialogResult
        )
      }
    }
  }

  /**
   * The integer resources are percentages turned into a 0..1 alpha. For example, a resource value
   * of 40 gives 0.4f. A blank link, including the empty string stored when no list is selected,
   * selects the disabled value.
   */
  private fun getAlphaForAddMemberButton(): Float =
    if (shareLink.isBlank()) {
      getInteger(R.integer.shoppinglist_add_user_icon_alpha_disabled) / 100.0f
    } else {
      getInteger(R.integer.shoppinglist_add_user_icon_alpha_enabled) / 100.0f
    }

  /**
   * Builds a plain-text ACTION_SEND intent and always shows the system chooser. The subject uses
   * the selected list's name, or an empty name when no list is selected.
   */
  private fun displayShareShoppingListAsText() {
    val shoppingListAsText = listViewModel.getShoppingListAsShareText(
      context = requireContext(),
      locale = requireContext().locale
    )
    val shoppingListName = listViewModel.getViewStateObservable().value?.selectedListInfo?.shoppingListName ?: ""

    analytics.logEvent(ShoppingListAnalytics.ListShareAsText)

    val share = Intent(Intent.ACTION_SEND).apply {
      type = "text/plain"
      putExtra(Intent.EXTRA_SUBJECT, getString(R.string.shopping_list_share_subject, shoppingListName))
      putExtra(Intent.EXTRA_TEXT, shoppingListAsText)
    }
    startActivity(Intent.createChooser(share, getString(R.string.shopping_list_share_menu_title)))
  }

  /**
   * Analytics and the resume flag are set only when the intent actually started.
   */
  private fun displayShoppingListShareLink() {
    val isActivityStarted = launchShareShoppingListLinkIntent(shareLink)
    if (isActivityStarted) {
      analytics.logEvent(ShoppingListAnalytics.ListShareLink)
      isSharingShoppingListLinkActive = true
    }
  }

  @SuppressLint("CommitTransaction")
  protected fun showSortDialog() {
    listViewModel.onShoppingListScreenWillDisappear()
    val transaction = parentFragmentManager.beginTransaction()
    BottomDialogFragment.newInstance(
      BottomDialogConfiguration(
        title = R.string.shopping_list_item_sort_title,
        content = SortShoppingListDialogContent(
          activeSortOrder = if (this::sortOrder.isInitialized) sortOrder else ShoppingListSortOrder.DEFAULT
        )
      ), TAG_DIALOG_SORT_SHOPPING_LIST
    ).also {
      it.show(transaction, TAG_DIALOG_SORT_SHOPPING_LIST)
      it.setFragmentResultListener(TAG_DIALOG_SORT_SHOPPING_LIST, ::handleSortListDialogResult)
    }
  }

  /**
   * SortBy passes the chosen order to the view model, ReorderCategories opens the reorder screen,
   * and any other result is ignored.
   */
  internal fun handleSortListDialogResult(requestKey: String, bundle: Bundle) {
    if (requestKey != TAG_DIALOG_SORT_SHOPPING_LIST) return
    SortShoppingListDialogContent.getResult(bundle).also { result ->
      when (result) {
        is SortShoppingListDialogResult.SortBy ->
          listViewModel.sort(result.sortOrder)

        SortShoppingListDialogResult.ReorderCategories ->
          listViewModel.handleCategoryReorderScreen()

        else -> {}
      }
    }
  }

  /**
   * AddMember shares the list's link and ShareAsText shares the list as text; any other result is
   * ignored.
   */
  internal fun handleShareListDialogResult(requestKey: String, bundle: Bundle) {
    if (requestKey != TAG_DIALOG_SHARE_SHOPPING_LIST) return
    ShareShoppingListDialogContent.getResult(bundle).also { action ->
      when (action) {
        ShareShoppingListDialogResult.AddMember ->
          displayShoppingListShareLink()

        ShareShoppingListDialogResult.ShareAsText ->
          displayShareShoppingListAsText()

        else -> {}
      }
    }
  }

  /**
   * Any result from the card counts as a dismissal. The reference is cleared so that a later card
   * can be shown, and the household drawer is refreshed.
   */
  internal fun handleApplianceSalesCardResult(requestKey: String, bundle: Bundle?) {
    if (requestKey != TAG_DIALOG_APPLIANCE_SALES_CARD) return
    Log.d("Appliance card result with data $bundle")
    listViewModel.dismissApplianceSalesCard()
    appliancesSalesCard = null
    getMainActivity()?.refreshHouseholdDrawer()
  }

  /**
   * Opens the webshop link and logs the CTA together with the coupon group and model, which may be
   * null. The duration is passed in by the controller's banner callback.
   */
  internal fun openAppliancesSaleWebshop(duration: Int) {
    openPage(
      ApplianceSalesUtils.getCtaUri(remoteConfig.applianceSalesCtaDomain, ApplianceSalesUtils.CtaSource.ShoppingListBanner),
      R.string.webshop_default_browser_title
    )
    val couponDetails = salesPreferences.getCouponDetails()
    analytics.logEvent(
      ApplianceSalesBannerAnalyticsEvent.ShoppinglistSalesBannerCTA(
        couponDetails?.group,
        couponDetails?.model,
        duration
      )
    )
  }

  /**
   * Only the remove-multiple-items confirmation is handled; any other tag is only logged.
   */
  override fun onPositiveButtonTapped(tag: String?) {
    super.onPositiveButtonTapped(tag)
    when (tag) {
      TAG_DIALOG_REMOVE_MULTIPLE_ITEMS_DIALOG -> listViewModel.removeSelectedShoppingListItems()
      else -> Log.w("Undefined TAG in onPositiveButtonTapped")
    }
  }

  /**
   * Sets the flag only on the first movement event after a stop, so repeated movement events do
   * not add it again.
   */
  override fun onDeviceMoved() {
    if (!isKeepScreenOnSet) {
      isKeepScreenOnSet = true
      activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
  }

  /**
   * Clears the flag only if it was set, the counterpart of onDeviceMoved.
   */
  override fun onDeviceStopped() {
    if (isKeepScreenOnSet) {
      isKeepScreenOnSet = false
      activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
  }

  /**
   * Search takes precedence over multi-select. updateBackButtonCallback enables this callback only
   * when one of the two is active, so the default back handling runs otherwise.
   */
  override fun onBackButtonPressed() {
    if (isSearchActive) {
      listViewModel.closeSearch()
    } else if (isMultiSelectionModeActive) {
      listViewModel.toggleMultiSelect()
    }
  }

  /**
   * Called from an animation callback that can arrive after the view is destroyed, and
   * viewLifecycleOwner cannot be used then, so that case returns early.
   */
  private fun observeUiChanges() {
    if (view == null) {
      Log.d("Don't observe UI changes. View is null (fragment destroyed)")
      return
    }
    listViewModel.getViewActionObservable().observe(viewLifecycleOwner) { action ->
      when (action) {
        is ShoppingListViewAction.ShowAddItemResult ->
          processAddItemResult(action.result)

        is ShoppingListViewAction.ShowBuyUnbuyItemResult -> {
          // A single buy or unbuy vibrates only on success, while multi-item results and removals
          // always vibrate.
          if (action.result is ShoppingListBuyUnbuyItemResult.Success) {
            vibrationController.lightVibration()
          }
        }

        is ShoppingListViewAction.ShowRemoveItemResult -> {
          vibrationController.lightVibration()
        }

        is ShoppingListViewAction.ShowFetchResult ->
          processRefreshListResult(action.result)

        is ShoppingListViewAction.ShowRemovedFromListError ->
          showRoundedAlertDialog(
            titleString = if (action.reason is ShoppingListRemovalReason.SingleList)
              getString(action.reason.title, action.reason.listName)
            else
              getString(action.reason.title),
            messageString = getString(action.reason.text),
            tag = TAG_DIALOG_USER_REMOVED_DIALOG
          )

        is ShoppingListViewAction.ShowNewProductImageHintCard -> {
          // The image hint card is shown at most once. The in-memory dialog reference must be null
          // and the persisted flag unset, and the flag is saved right after showing.
          if (introProductImageHintCardDialog == null && !hintCardsPreferences.isNewProductImageHintCardShown()) {
            showNewProductImageHintCard(TAG_NEW_PRODUCT_IMAGE_HINT_CARD_DIALOG)
            listViewModel.setIsNewProductImageHintCardShown()
          }
        }

        is ShoppingListViewAction.ShowRemoveMultipleItemsResult -> {
          vibrationController.lightVibration()
        }

        is ShoppingListViewAction.ShowBuyUnBuyMultipleItemsResult -> {
          val isSuccess = action.result is ShoppingListBuyUnBuyMultipleItemsResult.Success
          vibrationController.lightVibration()
        }

        // The store-tag hint is a two-page card dialog; the assign-info dialog gets its wording
        // from how many tags are selected.
        ShoppingListViewAction.ShowStoreTagHintCard -> showStoreTagHintCard()
        is ShoppingListViewAction.ShowTagAssignInfoDialog -> showTagAssignInfoDialog(action.selectedTags)
        else -> {}
      }
    }
    listViewModel.getViewStateObservable().observe(viewLifecycleOwner) { state ->
      updateViewState(state)
    }
    listViewModel.getSearchViewStateObservable().observe(viewLifecycleOwner) { searchState ->
      updateSearchViewState(searchState)
    }
  }

  @SuppressLint("DefaultLocale")
  private fun processAddItemResult(result: ShoppingListAddItemResult) {
    Log.d("processAddItemResult: $result")
    when (result) {
      is ShoppingListAddItemResult.Success -> {
        if (result.isSearchResult) {
          searchBar?.selectAll()
        } else {
          searchBar?.setText(null)
        }
        requireView().snack(
          getString(
            R.string.shopping_list_add_success,
            result.itemName.replaceFirstChar {
              if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            }
          )
        )
        vibrationController.lightVibration()
      }

      is ShoppingListAddItemResult.Error -> {
        // Shows the error and vibrates only when itemError is present; an Error without one does
        // nothing visible.
        result.itemError?.let { itemError ->
          showError(itemError, result.itemName)
          vibrationController.errorVibration()
        }
      }

      else -> {}
    }
  }

  /**
   * Only server, no-internet and access-denied errors produce a snackbar; every other download
   * result is logged only.
   */
  private fun processRefreshListResult(result: ListDownloadError) {
    Log.d("processRefreshListResult: $result")
    when (result) {
      ListDownloadError.SERVER_ERROR,
      ListDownloadError.NO_INTERNET,
      ListDownloadError.ACCESS_DENIED_ERROR -> requireView().snack(getString(result.message))

      else -> {}
    }
  }

  private fun updateViewState(state: ShoppingListViewState) {
    Log.d("updateViewState: $state")

    // A newList argument clears the selected list in the received state and is then removed, so
    // only the first state after opening the screen is changed this way.
    if (arguments?.getBoolean(getString(R.string.sl_key_newList)) == true) {
      state.selectedListInfo = null
      arguments?.remove(getString(R.string.sl_key_newList))
      getMainActivity()?.resetBottomNavigationBar()
    }

    // Read after the possible clearing above, so a new list starts with no share link and the
    // DEFAULT sort order.
    val selectedListInfo = state.selectedListInfo
    setData(state)
    shareLink = selectedListInfo?.shareLink ?: ""
    sortOrder = selectedListInfo?.sortOrder ?: ShoppingListSortOrder.DEFAULT
    // Refreshes the open share dialog and, through invalidateOptionsMenu, the sort icon set in
    // onPrepareMenu, both from the values just stored.
    updateShareListDialog()
    activity?.invalidateOptionsMenu()
    setUpList(state)
    updateUndoActionSnackBar(state.undoEvent)
    // While search is active the card request is only stored; updateSearchViewState shows it after
    // search closes.
    if (state.showApplianceSalesCard && !isSearchActive) {
      showApplianceSalesCard()
    } else {
      showApplianceSalesCard = state.showApplianceSalesCard
    }

    showMultipleSelectionToolbar(state.inMultiSelectMode)
    if (state.inMultiSelectMode) {
      // The toolbar title and action visibility are updated only while multi-select is on, since
      // the toolbar is hidden otherwise.
      updateMultipleSelectionTitle(state.selectedItems.count(), state.deactivateBuyAction, state.showBuyAction, state.showUnbuyAction, state.showStoreTagsAction)
    }

    // The view model is told right away that the dialog was shown, so the next state does not open
    // it a second time.
    if (state.showRemoveMultipleItemsDialog) {
      StorageUIHelpers.showRemoveItemsDialog(TAG_DIALOG_REMOVE_MULTIPLE_ITEMS_DIALOG, this)
      listViewModel.dismissRemoveItemsDialog()
    }

    // Set before updateBackButtonCallback, which reads this field together with isSearchActive.
    isMultiSelectionModeActive = state.inMultiSelectMode
    updateBackButtonCallback()

    // Launches the system permission request each time a state lists missing location permissions;
    // the answer goes to locationPermissionResult.
    if (state.missingLocationPermissions.isNotEmpty()) {
      requestLocationPermissionLauncher.launch(state.missingLocationPermissions.toTypedArray())
    }

    setUpEmptyTagView(state)
  }

  /**
   * The list controller gets every piece of list data from the state in one call; a state without
   * a selected list uses the DEFAULT sort order.
   */
  private fun setData(state: ShoppingListViewState) {
    Log.d("setData ${state.selectedListInfo?.shoppingListName}")
    shoppingListController.setData(
      state.filteredListItems,
      state.showBoughtList,
      state.selectedListInfo?.sortOrder ?: ShoppingListSortOrder.DEFAULT,
      state.categoryOrder,
      state.productCategories,
      state.notification,
      state.hintBanner,
      state.showApplianceSaleBanner,
      state.selectedItems,
      state.storeTags
    )
  }

  /**
   * Country names follow the context locale. Store names come from storeTags entries whose second
   * value is true, and both lists are joined by toLocalizedString with the concatenation_and
   * resource.
   */
  private fun setUpEmptyTagView(state: ShoppingListViewState) {
    binding.shoppinglistTitleTagsCountry.text = getString(
      R.string.shopping_list_no_product_for_tags_country_title,
      state.selectedCountries.map { it.getDisplayCountry(requireContext().locale) }.toLocalizedString(requireContext(), R.string.concatenation_and)
    )
    binding.shoppinglistTitleEmptyTags.text = getString(
      R.string.shopping_list_no_product_for_tags_title,
      state.storeTags
        .filter { it.second }
        .map { it.first.storeTag.storeName }
        .toLocalizedString(requireContext(), R.string.concatenation_and)
    )

    val countryButtonText = getString(R.string.shopping_list_no_product_for_tags_country_button)
    // The underline runs across the whole button label, from 0 to its length.
    binding.shoppinglistButtonTagsCountry.text = SpannableString(countryButtonText).apply {
      setSpan(
        UnderlineSpan(),
        0,
        countryButtonText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    binding.shoppinglistButtonTagsCountry.setOnClickListener {
      listViewModel.onTagSelectCountryClicked()
    }

    val learMoreText = getString(R.string.shopping_list_no_product_for_tags_button)
    binding.shoppinglistButtonEmptyTags.text = SpannableString(learMoreText).apply {
      setSpan(
        UnderlineSpan(),
        0,
        learMoreText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    binding.shoppinglistButtonEmptyTags.setOnClickListener {
      listViewModel.onTagLearnMoreClicked()
    }
  }

  /**
   * Updates the add-member button of a share dialog that is already open, when the share link in a
   * new view state changes.
   */
  private fun updateShareListDialog() {
    (parentFragmentManager.findFragmentByTag(TAG_DIALOG_SHARE_SHOPPING_LIST) as? BottomDialogFragment)
      ?.apply {
        val shareContent = getContent<ShareShoppingListDialogContent>()
        shareContent?.setMemberButtonAlpha(alpha = getAlphaForAddMemberButton())
      }
  }

  /**
   * At least one selected item makes every action visible; buy, unbuy and assign-stores then take
   * their own flags. Example: with 0 items the title asks for a selection and generic actions
   * hide, but buy still follows showBuyAction.
   */
  private fun updateMultipleSelectionTitle(itemCount: Int, isBuyActionDeactivated: Boolean, showBuyAction: Boolean, showUnbuyAction: Boolean, showStoreTagsAction: Boolean) {
    getMainActivity()?.binding?.shoppingListMultiSelectionToolbar?.findViewById<TextView?>(R.id.selected_items_tv)?.apply {
      text = if (itemCount > 0) getString(R.string.storage_selected_item_count, itemCount)
      else getString(R.string.shopping_list_more_options_select)
    }
    getMainActivity()?.binding?.shoppingListMultiSelectionToolbar?.menu?.apply {
      for (menuItem in this) {
        with(menuItem) {
          isVisible = itemCount > 0
          if (this.itemId == R.id.shopping_list_multiple_select_buy_items) {
            isVisible = showBuyAction
            setMenuIconEnabledState(item = this, !isBuyActionDeactivated)
          }
          if (this.itemId == R.id.shopping_list_multiple_select_unbuy_items) {
            isVisible = showUnbuyAction
          }
          if (this.itemId == R.id.shopping_list_multiple_select_assign_stores) {
            isVisible = showStoreTagsAction
          }
        }
      }
    }
  }

  /**
   * Drawable alpha runs from 0 to 255, so an enabled icon is fully opaque and a disabled one is
   * drawn at 64.
   */
  private fun setMenuIconEnabledState(item: MenuItem, isEnabled: Boolean) {
    item.isEnabled = isEnabled
    item.icon?.alpha = if (item.isEnabled) {
      255
    } else {
      64
    }
  }

  private fun updateUndoActionSnackBar(event: ObserveUndoActionsUseCase.UndoEvent?) {
    // One snackbar instance is reused for the lifetime of this fragment's view. A null event hides it.
    undoActionSnackBar = if (this::undoActionSnackBar.isInitialized) undoActionSnackBar else UndoActionSnackBar(requireView())
    if (event == null) {
      undoActionSnackBar.hide()
    } else {
      undoActionSnackBar.show(event, listViewModel::undoLatestAction)
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun updateSearchViewState(state: SearchViewState) {
    Log.d("updateSearchViewState $state")

    // Stored so the keyboard Go action can add the current match with its result list.
    currentSearchedProduct = state.searchedProduct
    currentSearchResults = state.searchResults

    // search active state changed
    if (isSearchActive != state.isSearchActive) {
      isSearchActive = state.isSearchActive
      updateBackButtonCallback()
      // show or hide search results and UI
      if (isSearchActive) {
        listViewModel.onShoppingListScreenWillDisappear()
        showSearchUI()
        animateMarginsToHideToolbar()
      } else {
        closeSearch()
      }
    }

    // update UI state dependent on currently active state
    if (isSearchActive) {
      // With no recommendations, the results list switches back to the search adapter. An empty
      // query shows only the no-recommendations hint, and a non-empty one shows the results.
      if (areRecommendationsEmpty(state = state)) {
        binding.shoppinglistSearchResults.adapter = searchResultsAdapter
        searchResultsAdapter.update(
          list = state.searchResults,
          tags = state.selectedTags.filter { it !is StoreTagDetails.None },
          isTagAssignSelected = state.isTagAssignSelected,
          isTagAssignExpanded = state.isTagAssignExpanded
        )
        binding.shoppinglistSearchResultIntro.text = getString(R.string.productsearch_shopping_suggestions_title)

        // without a query only the empty recommendations hint is shown, otherwise the search results
        if (state.query.isEmpty()) {
          binding.shoppinglistSearchResultsGroup.visibility = View.GONE
          binding.shoppingListNewRecommendationsScreen.visible(false)
          setNoRecommendationsVisibility(View.VISIBLE)
        } else {
          binding.shoppinglistSearchResultsGroup.visibility = View.VISIBLE
          binding.shoppingListNewRecommendationsScreen.visible(false)
          setNoRecommendationsVisibility(View.GONE)
        }
      } else {
        // The newer recommendations view is a Compose screen that replaces the results group;
        // otherwise the results list shows the Epoxy suggestion controller.
        if (state.isNewRecommendationsViewEnabled) {
          binding.shoppingListNewRecommendationsScreen.setContent {
            ShoppingListFragmentSearchContent(state, this@ShoppingListFragment).invoke()
          }
          binding.shoppingListNewRecommendationsScreen.visible(true)
          binding.shoppinglistSearchResultsGroup.visible(false)
        } else {
          binding.shoppinglistSearchResultIntro.text = getString(R.string.productsearch_shopping_recommendations_title)
          binding.shoppinglistSearchResults.let {
            // The adapter is assigned only when it differs, so frequent search updates do not
            // reset the RecyclerView each time.
            if (it.adapter != suggestionController.adapter) {
              it.adapter = suggestionController.adapter
            }
          }
          suggestionController.setData(state.suggestionResults)
          binding.shoppinglistSearchResultsGroup.visibility = View.VISIBLE
        }
        setNoRecommendationsVisibility(View.GONE)
      }
    } else if (showApplianceSalesCard) {
      showApplianceSalesCard()
      showApplianceSalesCard = false
    }
  }

  /**
   * Recommendations count as empty when there are no suggestions and, with the newer view enabled,
   * also no seasonal or easy-to-store products. Example: new view on, suggestions empty, seasonal
   * list non-empty → false.
   */
  private fun areRecommendationsEmpty(state: SearchViewState) =
    ((!state.isNewRecommendationsViewEnabled && state.suggestionResults.isEmpty()) ||
      (state.isNewRecommendationsViewEnabled && state.suggestionResults.isEmpty()
        && state.seasonalProducts.isEmpty() && state.easyToStoreProducts.isEmpty()))

  /**
   * The provider is tied to viewLifecycleOwner at RESUMED, so the menu exists only while this view
   * is resumed and is removed when the view is destroyed.
   */
  private fun setupMenu() {
    val menuHost: MenuHost = requireActivity()

    menuHost.addMenuProvider(object : MenuProvider {
      override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.shopping_list_menu, menu)
      }

      override fun onPrepareMenu(menu: Menu) {
        // The sort icon follows the last sortOrder from a view state; the when covers all four
        // sort orders, and before the first state the icon is left as it is.
        menu.findItem(R.id.shopping_list_menu_sort).apply {
          if (this@ShoppingListFragment::sortOrder.isInitialized) {
            icon = ContextCompat.getDrawable(
              requireContext(), when (sortOrder) {
                ShoppingListSortOrder.LAST_ADDED_ON_BOTTOM -> R.drawable.ic_sort_last_bottom
                ShoppingListSortOrder.LAST_ADDED_ON_TOP -> R.drawable.ic_sort_last_top
                ShoppingListSortOrder.CATEGORY -> R.drawable.ic_sort_category
                ShoppingListSortOrder.ALPHABETICALLY -> R.drawable.ic_sort_alphabetically
              }
            )
          }
        }

        // The sort action's on-screen view is found by id in the activity, and an accessibility
        // hint is attached to it.
        getMainActivity()?.findViewById<View>(R.id.shopping_list_menu_sort)?.let { sortMenuItem ->
          context?.getString(R.string.shopping_list_item_sort_accessibility_hint_android)?.let {
            sortMenuItem.setAccessibilityAction(it)
          }
        }

        // The multi-selection toolbar belongs to the activity and not to this menu host, so its
        // items get click listeners that reuse onMenuItemSelected on each prepare.
        getMainActivity()?.binding?.shoppingListMultiSelectionToolbar?.menu?.apply {
          for (i in 0 until this.size()) {
            with(this.getItem(i)) {
              this.setOnMenuItemClickListener { item: MenuItem ->
                return@setOnMenuItemClickListener onMenuItemSelected(item)
              }
            }
          }
        }
        super.onPrepareMenu(menu)
      }

      // Returns false for unknown items so that other menu providers or the activity can handle
      // them.
      override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
          R.id.shopping_list_menu_select_mode -> {
            listViewModel.toggleMultiSelect()
          }
          R.id.shopping_list_menu_share -> {
            displayShareListDialog()
          }
          R.id.shopping_list_menu_sort -> {
            showSortDialog()
          }
          R.id.shopping_list_multiple_select_remove_items -> {
            listViewModel.showRemoveItemsDialog()
          }
          R.id.shopping_list_multiple_select_unbuy_items -> {
            listViewModel.unBuySelectedItems()
          }
          R.id.shopping_list_multiple_select_assign_stores -> {
            listViewModel.assignStoresForSelectedItems()
          }
          R.id.shopping_list_multiple_select_buy_items -> {
            listViewModel.buySelectedItems()
          }
          else -> return false
        }
        return true
      }
    }, viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  /**
   * NONE is only logged. Size and length errors put a quantity into the message, a duplicate error
   * names the input, and every other error shows its plain message.
   */
  private fun showError(error: ShoppingListItemError, input: String?) {
    Log.d("showError: $error")

    when (error) {
      ShoppingListItemError.NONE -> Log.w("Unexpected error")
      ShoppingListItemError.EXCEEDED_SIZE -> {
        showErrorSnackBar(
          messageRes = error.getMessage(), quantity = ShoppingListViewModel.shoppingListLimit(), view = binding.shoppinglistLayout
        )
      }
      ShoppingListItemError.EXCEEDED_LENGTH -> {
        showErrorSnackBar(
          messageRes = error.getMessage(), quantity = 40, view = binding.shoppinglistLayout
        )
      }
      ShoppingListItemError.DUPLICATE -> {
        showErrorSnackBar(
          message = getString(error.getMessage(), input), view = binding.shoppinglistLayout
        )
      }
      else -> {
        showErrorSnackBar(
          messageRes = error.getMessage(), view = binding.shoppinglistLayout
        )
      }
    }
  }

  // Helper Functions

  private fun shouldSilentRefresh() = arguments?.getBoolean(getString(R.string.sl_key_silentRefresh)) ?: false

  /**
   * A share token counts as present if the arguments carry a non-empty token or if the activity
   * was started with an intent data URI.
   */
  private fun hasShareToken() =
    !arguments?.getString(getString(R.string.sl_key_shareToken)).isNullOrEmpty() ||
      !activity?.intent?.data?.toString().isNullOrEmpty()

  /**
   * The title is not set during search so that the search UI keeps the action bar hidden. The
   * delayed block chooses which empty state is visible.
   */
  private fun setUpList(viewState: ShoppingListViewState) {
    viewState.selectedListInfo?.let { listInfo ->
      if (!isSearchActive) {
        setActionBarTitle(listInfo.shoppingListName)
      }

      handler.postDelayed({
        // do not show the regular list while in search mode
        if (isSearchActive) {
          binding.shoppinglistEmptyGroup.visibility = View.GONE
          binding.shoppinglistEmptyTagsGroup.visibility = View.GONE
          binding.shoppinglistList.visibility = View.GONE
        } else {
          // Example: no items, no sales banner and at least one selected store tag gives the
          // empty-tags view. With no tag selected the general empty view shows instead, and any
          // items or a banner show only the list.
          if (viewState.filteredListItems.isEmpty() && !viewState.showApplianceSaleBanner) {
            if (viewState.filteredListItems.isEmpty()) {
              val hasTrueTag = viewState.storeTags.any {
                it.second
              }
              if (hasTrueTag) {
                binding.shoppinglistEmptyGroup.visibility = View.GONE
                binding.shoppinglistEmptyTagsGroup.visibility = View.VISIBLE
                binding.shoppinglistList.visibility = View.VISIBLE
              } else {
                binding.shoppinglistEmptyTagsGroup.visibility = View.GONE
                binding.shoppinglistEmptyGroup.visibility = View.VISIBLE
                binding.shoppinglistList.visibility = View.VISIBLE
              }
            } else {
              binding.shoppinglistEmptyTagsGroup.visibility = View.GONE
              binding.shoppinglistEmptyGroup.visibility = View.VISIBLE
              binding.shoppinglistList.visibility = View.VISIBLE
            }
          } else {
            binding.shoppinglistEmptyGroup.visibility = View.GONE
            binding.shoppinglistEmptyTagsGroup.visibility = View.GONE
            binding.shoppinglistList.visibility = View.VISIBLE
          }
        }

        // Guideline position of the empty state:
        // 1. No hint banner, 15%
        // 2. With hint banner, 30%
        val percentage = if (viewState.hintBanner != null) {
          0.30f
        } else {
          0.15f
        }
        binding.shoppinglistGuideline15.setGuidelinePercent(percentage)
      }, 100)
    }
  }

  /**
   * Builds the teaser controller from this fragment's Koin instance and gives it the view model's
   * handler to present the login teaser.
   */
  private fun displayLoginTeaser() {
    LoginTeaserController(getKoin()).presentTeaser(
      listViewModel::presentLoginTeaser
    )
  }

  /**
   * The search views live in the activity layout, so they are looked up on each resume, which also
   * picks up a search bar inflated again in onResume.
   */
  private fun setUpSearch() {
    searchBarBackArrow = activity?.findViewById(R.id.component_searchbar_backarrow)
    searchBar = activity?.findViewById(R.id.component_searchbar)
    initKeyboardEnterAction()
    initSearchBarSearchAction()
    initBackButtonAction()
  }

  /**
   * Returning true consumes Go only when a current match exists and the bar is not blank. All
   * other actions return false and fall back to default IME handling.
   */
  private fun initKeyboardEnterAction() {
    searchBar?.setOnEditorActionListener { view, actionId, _ ->
      Log.d("onEditorAction, action:$actionId")
      // only respond to 'Go' button on keyboard
      if (actionId == EditorInfo.IME_ACTION_GO) {
        if (this@ShoppingListFragment::currentSearchedProduct.isInitialized) {
          // act only if the searchbar is not empty
          if (!view.text.isBlank()) {
            listViewModel.addItem(
              currentSearchedProduct,
              currentSearchResults,
              ShoppingListAddItemSource.SearchKeyboard
            )
            return@setOnEditorActionListener true // the action has been handled
          }
        }
      }
      false
    }
  }

  private fun initSearchBarSearchAction() {
    // HashFilter is appended to whatever input filters the bar already has, and a new text watcher
    // forwards edits to the view model.
    searchBar?.let { bar ->
      bar.filters += HashFilter()

      searchBarTextWatcher = SearchBarTextWatcher(listViewModel)
      bar.addTextChangedListener(searchBarTextWatcher)

      bar.setOnClickListener {
        listViewModel.showSuggestions()
      }
    }
  }

  private fun initBackButtonAction() {
    searchBarBackArrow?.setOnClickListener {
      if (isSearchActive) {
        listViewModel.closeSearch()
      }
      hideSoftKeyboard()
    }
  }

  /**
   * Hides the list, pull-to-refresh and both empty states, shows the results group and back arrow,
   * and zeroes the bar's start margin. The default and multi-selection toolbars, action bar and
   * bottom navigation are hidden.
   */
  private fun showSearchUI() {
    binding.shoppinglistList.visibility = View.GONE
    binding.shoppinglistSwipeRefresh.visibility = View.GONE
    binding.shoppinglistSearchResultsGroup.visibility = View.VISIBLE
    binding.shoppinglistEmptyGroup.visibility = View.GONE
    binding.shoppinglistEmptyTagsGroup.visibility = View.GONE
    searchBarBackArrow?.visibility = View.VISIBLE
    searchBar?.let { bar ->
      bar.setHint(R.string.shopping_list_search_active_hint)
      // change margin of search bar for animation
      val layoutParams = bar.layoutParams as ConstraintLayout.LayoutParams
      layoutParams.marginStart = 0
      bar.layoutParams = layoutParams
    }
    getMainActivity()?.apply {
      showMultipleSelectionToolbar(false)
      supportActionBar?.hide()
      hideBottomNavigationBar()
    }
  }

  /**
   * Clears the query and focus before hiding the search UI, and resets the fragment view's top
   * margin without animation.
   */
  private fun closeSearch() {
    searchBar?.let { bar ->
      bar.setHint(R.string.shopping_list_search_hint)
      bar.text?.clear()
      bar.clearFocus()
    }
    setNoRecommendationsVisibility(View.GONE)
    hideSoftKeyboard()
    hideSearchUI()
    reduceMarginToSearchBar()
  }

  /**
   * Undoes showSearchUI. The start margin copies the end margin, restoring the symmetric inset
   * that showSearchUI had set to zero.
   */
  private fun hideSearchUI() {
    binding.shoppinglistList.visibility = View.VISIBLE
    binding.shoppinglistSwipeRefresh.visibility = View.VISIBLE
    binding.shoppinglistSearchResultsGroup.visibility = View.GONE
    binding.shoppingListNewRecommendationsScreen.visible(false)
    searchBarBackArrow?.visibility = View.GONE
    searchBar?.let { bar ->
      val layoutParams = (bar.layoutParams as ConstraintLayout.LayoutParams).apply {
        marginStart = marginEnd
      }
      bar.layoutParams = layoutParams
    }
    getMainActivity()?.let {
      it.supportActionBar?.show()
      it.showBottomNavigationBar()
    }
  }

  /**
   * SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
   */
  private fun showSoftInput(view: View) {
    if (view.context != null) {
      val imm = view.context.getInputMethodManager()
      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
  }

  private fun setNoRecommendationsVisibility(visibility: Int) {
    binding.shoppinglistEmptySuggestionsGroup.visibility = visibility
  }

  /**
   * While search is active both toolbars stay hidden, whatever show says; otherwise exactly one of
   * the two is visible.
   */
  private fun showMultipleSelectionToolbar(show: Boolean) {
    val defaultToolbar = getMainActivity()?.binding?.toolbar
    val multipleSelectionToolbar = getMainActivity()?.binding?.shoppingListMultiSelectionToolbar
    if (isSearchActive) {
      defaultToolbar?.visible(false)
      multipleSelectionToolbar?.visible(false)
    } else {
      if (show) {
        defaultToolbar?.visibility = View.GONE
        multipleSelectionToolbar?.visibility = View.VISIBLE
      } else {
        defaultToolbar?.visibility = View.VISIBLE
        multipleSelectionToolbar?.visibility = View.GONE
      }
    }
  }

  /**
   * Animates the fragment view's top margin down by one action-bar height. Example: action bar
   * 150, search bar 120, spacer 20 pixels animates from 290 to 140.
   */
  private fun animateMarginsToHideToolbar() {
    val appBarSize = resources.getDimensionPixelSize(R.dimen.actionbar_height)
    val searchBarSize = resources.getDimensionPixelSize(R.dimen.search_bar_height)
    val spacerSize = resources.getDimensionPixelSize(R.dimen.search_bar_spacer_height)
    val startPosition = searchBarSize + appBarSize + spacerSize
    val endPosition = startPosition - appBarSize
    view?.let {
      ValueAnimator.ofInt(startPosition, endPosition).apply {
        addUpdateListener { anim ->
          val params = it.layoutParams as FrameLayout.LayoutParams
          params.topMargin = anim.animatedValue as Int
          it.layoutParams = params
          it.requestLayout()
        }
        start()
      }
    }
  }

  /**
   * Sets the full margin of search bar, spacer and action bar right away, without animation, as
   * the counterpart of animateMarginsToHideToolbar.
   */
  private fun reduceMarginToSearchBar() {
    val searchBarSize = resources.getDimensionPixelSize(R.dimen.search_bar_height)
    val spacerSize = resources.getDimensionPixelSize(R.dimen.search_bar_spacer_height)
    val appBarSize = resources.getDimensionPixelSize(R.dimen.actionbar_height)
    view?.let {
      val params = it.layoutParams as FrameLayout.LayoutParams
      params.topMargin = searchBarSize + spacerSize + appBarSize
      it.layoutParams = params
      it.requestLayout()
    }
  }

  /**
   * The stored reference keeps a second card from opening while one is showing;
   * handleApplianceSalesCardResult clears it.
   */
  private fun showApplianceSalesCard() {
    if (appliancesSalesCard != null) return
    appliancesSalesCard = ApplianceSalesCardDialog.newInstance(TAG_DIALOG_APPLIANCE_SALES_CARD)
    appliancesSalesCard?.show(parentFragmentManager, TAG_DIALOG_APPLIANCE_SALES_CARD)
    appliancesSalesCard?.setFragmentResultListener(TAG_DIALOG_APPLIANCE_SALES_CARD, ::handleApplianceSalesCardResult)
  }

  /**
   * The when is used as an expression, so its two branches cover every LocalNotification case;
   * maintenance adds its formatted duration to the message.
   */
  internal fun showNotificationDialog(notification: LocalNotification) {
    val message = when (notification) {
      is LocalNotification.Maintenance -> {
        getString(R.string.local_notification_limited_cloud_maintenance_details_android, notification.formattedDuration)
      }
      LocalNotification.LimitedCloudAvailability -> {
        getString(R.string.local_notification_limited_cloud_availability_details)
      }
    }
    val title = getString(R.string.local_notification_limited_cloud_maintenance_title)
    showRoundedAlertDialog(titleString = title, messageString = message, tag = TAG_DIALOG_NOTIFICATION_DIALOG)
  }

  /**
   * Logs exposure only while the offer is active, enabled for the shopping list and allowed by
   * preferences. The time is now in epoch seconds minus the controller's lastAppearanceTime; for
   * example, appearing at 1000 and pausing at 1045 logs 45.
   */
  private fun trackEndOfSalesBannerVisibility() {
    if (remoteConfig.isApplianceSalesOfferActive && remoteConfig.showApplianceSalesOfferInShoppingList() && salesPreferences.canShoppinglistBannerBeShown()) {
      endOfSalesBannerVisibilityDuration = OffsetDateTime.now().toEpochSecond().toInt()
      val hintBannerVisibilityTotalDuration = endOfSalesBannerVisibilityDuration - shoppingListController.lastAppearanceTime

      val couponDetails = salesPreferences.getCouponDetails()
      analytics.logEvent(
        ApplianceSalesBannerAnalyticsEvent.ShoppinglistSalesBannerVisibility(
          group = couponDetails?.group,
          model = couponDetails?.model,
          exposureTime = hintBannerVisibilityTotalDuration
        )
      )
    }
  }

  /**
   * The back callback intercepts back only while search or multi-select is active, and
   * onBackButtonPressed then leaves that mode.
   */
  private fun updateBackButtonCallback() {
    backButtonCallback?.isEnabled = isSearchActive || isMultiSelectionModeActive
  }

  /**
   * Shows the two store-tag pages in a single dialog and returns that dialog.
   */
  private fun showStoreTagHintCard(): MultiPageHintCardDialog =
    MultiPageHintCardDialog.newInstance(listOf(HintCard.StoreTagFirstPage, HintCard.StoreTagSecondPage), TAG_DIALOG_STORE_TAG_HINT_CARD)
      .also { it.show(parentFragmentManager, TAG_DIALOG_STORE_TAG_HINT_CARD) }

  /**
   * The message depends on the tag count. One tag quotes its name twice, two or three join all
   * names, and more names the first tag plus the rest as a number, for example first tag plus 4
   * when 5 are selected.
   */
  private fun showTagAssignInfoDialog(list: List<StoreTagDetails>) {
    val title = getString(R.string.shopping_list_search_assign_tags_dialog_title)
    val message = when (list.count()) {
      1 -> {
        getString(R.string.shopping_list_search_assign_tags_dialog_message_1, "\"${list.first().storeName}\"", "\"${list.first().storeName}\"")
      }
      2, 3 -> {
        getString(
          R.string.shopping_list_search_assign_tags_dialog_message_2_3,
          list.map { it.storeName }.toLocalizedString(this.requireContext(), R.string.concatenation_and, true)
        )
      }
      else -> {
        getString(
          R.string.shopping_list_search_assign_tags_dialog_message_4, "\"${list.first().storeName}\"", list.count() - 1
        )
      }
    }
    showRoundedAlertDialog(titleString = title, messageString = message, tag = TAG_DIALOG_TAG_ASSIGN_INFO_DIALOG)
  }
}
