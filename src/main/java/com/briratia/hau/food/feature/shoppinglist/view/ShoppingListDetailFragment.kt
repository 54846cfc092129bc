/*
 * Shows one shopping list's detail screen, used both to create a list (no detailedList argument)
 * and to edit an existing one. The data-binding layout gets the view model directly. Members and
 * cameras flow from view-model LiveData into two controllers whose adapters back the
 * RecyclerViews, while buttons call back into the view model. Dialog answers come back through
 * tag-based callbacks, and the list name is saved to instance state under KEY_LIST_NAME.
 * onCreateView must set isNewList before onViewCreated, because setUpListName,
 * setupAddMemberButton and the camera checks all read it.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.showErrorSnackBar
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.availability.CameraAvailabilityHintCardDialog
import com.briratia.hau.food.feature.hints.business.HintCardResult
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.shoppinglist.ShoppingListRemovalReason
import com.briratia.hau.food.feature.shoppinglist.ShoppingListViewAction
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailCameraViewState
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListError
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSaveListResult
import com.briratia.hau.food.feature.shoppinglist.view.share.launchShareShoppingListLinkIntent
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentShoppinglistDetailBinding
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.UUID

class ShoppingListDetailFragment : BaseFragment() {

    /**
     * detailedList is null for a new list; firstList is only consulted for new lists.
     */
    private val args: ShoppingListDetailFragmentArgs by navArgs()
    private var _binding: FragmentShoppinglistDetailBinding? = null
    /**
     * _binding is non-null only between onCreateView and onDestroyView; reading binding outside
     * that window throws NullPointerException from the !! operator.
     */
    protected val binding: FragmentShoppinglistDetailBinding get() = _binding!!

    /**
     * The view model is built lazily by Koin, with detailedList (possibly null) passed as its
     * constructor parameter.
     */
    internal val shoppingListDetailViewModel: ShoppingListDetailViewModel by viewModel {
        parametersOf(args.detailedList)
    }

    private var textWatcher: TextWatcher? = null

    /**
     * Lazy, so it is created on first use in onViewCreated; deleting a member row only marks that
     * member deleted in the view model.
     */
    private val shoppingListUserController: ShoppingListUserController by lazy {
        ShoppingListUserController { memberId: UUID ->
            shoppingListDetailViewModel.markMemberAsDeleted(memberId)
        }
    }

    /**
     * Lazy because requireContext only succeeds once the fragment is attached; tapping a camera
     * opens the view model's camera detail mode.
     */
    private val shoppingListCameraController: ShoppingListCameraController by lazy {
        val context = requireContext()
        ShoppingListCameraController(context = context) { cameraId: CameraId ->
            shoppingListDetailViewModel.presentCameraDetailMode(cameraId)
        }
    }

    override val title: String = "Create Shopping List"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        // The layout is inflated without attaching to the container; memberCount starts at 0 until
        // getMembersObservable emits.
        _binding = FragmentShoppinglistDetailBinding.inflate(inflater, container, false)
        binding.memberCount = 0
        binding.shoppingListDetailMembers.itemAnimator = FadeInAnimator()
        binding.viewModel = shoppingListDetailViewModel
        binding.newList = args.detailedList == null
        binding.lifecycleOwner = this
        // Chrome changes apply only when hosted by the main activity; otherwise they are skipped
        // silently.
        mainActivity?.let {
            it.exitFullscreen()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
            setHasOptionsMenu(false)
        }
        // The router needs the nav controller for goBackAfterSaving, which is used when the user
        // was removed from the list.
        shoppingListDetailViewModel.router.setNavController(navController)
        // The view model receives only the character length of the localized default name, not the
        // text itself.
        shoppingListDetailViewModel.reservedNameLength =
            getString(
                R.string.shopping_list_detail_default_name
            ).length
        shoppingListDetailViewModel.isNewList = args.detailedList == null
        if (!shoppingListDetailViewModel.isNewList) {
            // Only existing lists can report that the user was removed from them.
            observeRemovedList()
        } else {
            if (args.firstList) {
                isActionBarHomeButtonVisible = false
                // On the first list, going back closes the activity
                mainActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                    mainActivity?.finish()
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The watcher is detached while binding is still valid, before _binding is cleared.
        textWatcher?.let { binding.shoppingListDetailName.removeTextChangedListener(it) }
        _binding = null
    }

    /**
     * "userRemovedDialog" is the tag used in observeRemovedList; acknowledging it leaves the
     * screen through the router.
     */
    override fun onDialogButtonClicked(tag: String) {
        super.onDialogButtonClicked(tag)
        when (tag) {
            "userRemovedDialog" -> {
                shoppingListDetailViewModel.router.goBackAfterSaving()
            }
        }
    }

    /**
     * Negative answers for any other tag, such as "ConfirmDialog", are ignored.
     */
    override fun onNegativeButtonTapped(tag: String?) {
        if (tag == "tagJoinShoppingListDialog") {
            super.onNegativeButtonTapped(tag)
        }
    }

    /**
     * Any tag except the join dialog, including "ConfirmDialog" from the delete button, makes the
     * user leave the list.
     */
    override fun onPositiveButtonTapped(tag: String?) {
        if (tag == "tagJoinShoppingListDialog") {
            super.onPositiveButtonTapped(tag)
        } else {
            shoppingListDetailViewModel.leaveList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d("onSaveInstanceState")
        // Safe calls are used because this can run after onDestroyView has cleared the binding;
        // nothing is stored when there is no text.
        _binding?.shoppingListDetailName
            ?.text
            ?.toString()
            ?.let { outState.putString(KEY_LIST_NAME, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        // A restored name wins over the default; when nothing is restored, only a new list gets a
        // generated default name.
        savedInstanceState?.getString(KEY_LIST_NAME)?.let { binding.name = it } ?: setUpListName()
        observeUiChanges()
        // The key matches the tag used in showCameraAvailabilityCard, and
        // handleCountryAvailabilityCardResult checks it again.
        setFragmentResultListener("cameraAvailabilityCard") { key, bundle ->
            handleCountryAvailabilityCardResult(key, bundle)
        }

        // The restored text is also written into the EditText as editable text. This happens
        // before setupListNameTextWatcher runs, so it does not pass through the watcher.
        savedInstanceState?.let {
            val name = it.getString(KEY_LIST_NAME)
            binding.shoppingListDetailName.setText(name, TextView.BufferType.EDITABLE)
        }

        binding.shoppingListDetailMembers.adapter = shoppingListUserController.adapter
        binding.shoppingListDetailCameras.adapter = shoppingListCameraController.adapter
        setupAddMemberButton()
        binding.shoppingListDetailAddCameraButton.setOnClickListener {
            shoppingListDetailViewModel.addCamera()
        }
        binding.shoppingListDetailName.run {
            // HashFilter is appended, so any filters already on the field are kept.
            this.filters = this.filters + HashFilter()
        }

        setupListNameTextWatcher()

        // An existing list shows its own name as the title and the save button label. Its name
        // comes from restored state, falling back to the list's name. A new list hides the delete
        // button and the member list title.
        args.detailedList?.let { list ->
            setActionBarTitle(list.name)
            binding.shoppingListUpdateSaveButton.text =
                getString(R.string.shopping_list_detail_save_button_text)
            binding.name = savedInstanceState?.getString(KEY_LIST_NAME) ?: list.name
        } ?: run {
            setActionBarTitle(R.string.shopping_list_detail_bar_title_new)
            binding.shoppingListUpdateDeleteButton.visibility = View.GONE
            binding.shoppingListDetailMemberListTitle.visibility = View.GONE
        }

        // The camera panel is hidden for new lists or when cameras are disabled; updateCameraState
        // uses the same condition before it fills the camera list.
        if (!shoppingListDetailViewModel.isCameraEnabled || shoppingListDetailViewModel.isNewList) {
            binding.cameraListPanel.visibility = View.GONE
        }
    }

    private fun observeUiChanges() {
        with(shoppingListDetailViewModel) {
            // Null save results are ignored.
            getAddListResultObservable().observe(viewLifecycleOwner) {
                it?.let { processSaveListResult(it) }
            }
            // Each new provider replaces the surprise button's click listener. If the provider
            // returns null, the localized default name is used instead.
            getShoppingListNameSuggestionProvider().observe(viewLifecycleOwner) { nameSuggestionProvider ->
                binding.shoppingListUpdateSurpriseButton.setOnClickListener {
                    val newName = nameSuggestionProvider() ?: getString(
                        R.string.shopping_list_detail_default_name
                    )
                    binding.name = newName
                }
            }
            // The delete listener is rebuilt on every emission so it sees the current member
            // count. With 0 or 1 member it asks to delete, and with 3 members it asks to leave.
            // Either way, "yes" reaches onPositiveButtonTapped, which calls leaveList.
            getMembersObservable().observe(viewLifecycleOwner) { users ->
                binding.memberCount = users.size
                shoppingListUserController.setData(users)
                binding.shoppingListUpdateDeleteButton.setOnClickListener {
                    val dialogInfo = if (users.size <= 1) {
                        R.string.shopping_list_delete_dialog_title to R.string.shopping_list_delete_dialog_message
                    } else {
                        R.string.shopping_list_leave_dialog_title to R.string.shopping_list_leave_dialog_message
                    }
                    showYesNoDialog(
                        title = dialogInfo.first,
                        message = dialogInfo.second,
                        positiveButton = R.string.button_yes,
                        negativeButton = R.string.button_cancel,
                        tag = "ConfirmDialog",
                        callback = this@ShoppingListDetailFragment
                    )
                }
            }

            bindCameraViewState().observe(viewLifecycleOwner, ::updateCameraState)
        }
    }

    private fun processSaveListResult(result: ShoppingListSaveListResult) {
        Log.d("processSaveListResult: $result")
        when (result) {
            is ShoppingListSaveListResult.Success -> {
                // On success the snackbar and the action bar title both use the saved name; errors
                // go to showError.
                requireView().snack(
                    getString(R.string.shopping_list_save_success, result.listName)
                )
                setActionBarTitle(result.listName)
            }
            is ShoppingListSaveListResult.Error -> {
                showError(result.error)
            }
        }
    }

    private fun setUpListName() {
        if (shoppingListDetailViewModel.isNewList) {
            updateDefaultListName()
        }
    }

    private fun setupAddMemberButton() {
        // Anonymous users get the login teaser instead of sharing. onLinkShared runs only when the
        // share intent reports it was launched.
        val linkSharingCallback = {
            if (shoppingListDetailViewModel.isAnonymousUser()) {
                LoginTeaserController(getKoin())
                    .presentTeaser(shoppingListDetailViewModel::presentLoginTeaser)
            } else if (launchShareShoppingListLinkIntent(
                    shoppingListDetailViewModel.shareLink.value
                )
            ) {
                shoppingListDetailViewModel.onLinkShared()
            }
        }
        with(binding) {
            shoppingListDetailAddMemberButton.visible(!shoppingListDetailViewModel.isNewList)
            shoppingListDetailAddMemberButton.setOnClickListener {
                linkSharingCallback()
            }
            // The disabled-click listener runs the same callback, so taps on the disabled button
            // still lead to the teaser or the share attempt.
            shoppingListDetailAddMemberButton.onDisabledClickListener = View.OnClickListener {
                linkSharingCallback()
            }
        }
        // The button is enabled once a non-blank link exists, or at all times for anonymous users
        // so the teaser stays reachable.
        shoppingListDetailViewModel.shareLink.observe(viewLifecycleOwner) { link ->
            binding.shoppingListDetailAddMemberButton.isEnabled =
                !link.isNullOrBlank() || shoppingListDetailViewModel.isAnonymousUser()
        }
    }

    private fun observeRemovedList() {
        shoppingListDetailViewModel.getRemovedFromListObservable().observe(viewLifecycleOwner) { event ->
            Log.d("removed list id ${id}, current list id =  ${args.detailedList?.id}")
            // contentIfNotHandled makes each removal event act once. The dialog appears only when
            // the removed id (the pair's first value) equals this list's id.
            event.contentIfNotHandled?.let {
                if (it.first == args.detailedList?.id) {
                    val errorAction = ShoppingListViewAction.ShowRemovedFromListError(
                        ShoppingListRemovalReason.SingleList(binding.shoppingListDetailName.text.toString())
                    )
                    // The title is formatted with the current action bar text, or an empty string
                    // when the main activity or its binding is missing.
                    showRoundedAlertDialog(
                        titleString = getString(
                            errorAction.reason.title,
                            mainActivity?.binding?.actionBarTitle?.text ?: ""
                        ),
                        messageString = getString(errorAction.reason.text),
                        tag = "userRemovedDialog",
                        roundedAlertDialogOnClickListener = this@ShoppingListDetailFragment
                    )
                }
            }
        }
    }

    private fun setupListNameTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The value is true only for non-null text that has a non-whitespace character, so
                // "  " disables both the save and create buttons.
                with(!s.isNullOrBlank()) {
                    binding.shoppingListUpdateSaveButton.isEnabled = this
                    binding.shoppingListUpdateCreateButton.isEnabled = this
                }
            }
        }
        binding.shoppingListDetailName.addTextChangedListener(textWatcher)
    }

    private fun updateCameraState(state: ShoppingListDetailCameraViewState) {
        // The add button stays visible below 10 cameras: with 9 it shows, with 10 it hides. The
        // camera list itself is hidden when it is empty.
        if (shoppingListDetailViewModel.isCameraEnabled && !shoppingListDetailViewModel.isNewList) {
            shoppingListCameraController.setData(state.cameras)
            binding.shoppingListDetailCameras.visible(state.cameras.isNotEmpty())
            binding.shoppingListDetailAddCameraButton.visible(state.cameras.size < 10)
        }
        // The availability card is checked separately from the camera-enabled and new-list
        // condition.
        if (state.shouldShowAvailabilityCard) {
            showCameraAvailabilityCard()
        }
    }

    private fun showCameraAvailabilityCard() {
        // If the card is already in the fragment manager, for example after the state re-emits, it
        // is not shown a second time.
        if (parentFragmentManager.findFragmentByTag(
                "cameraAvailabilityCard"
            ) != null
        ) {
            return
        }

        val dialog = CameraAvailabilityHintCardDialog.newInstance(
            tag = "cameraAvailabilityCard"
        )
        dialog.show(parentFragmentManager, "cameraAvailabilityCard")
        // The listener is registered under the same key as the one set in onViewCreated and is
        // routed to the same handler.
        dialog.setFragmentResultListener("cameraAvailabilityCard") { key, bundle ->
            handleCountryAvailabilityCardResult(key, bundle)
        }
    }

    private fun handleCountryAvailabilityCardResult(key: String, result: Bundle) {
        // Results for other keys are ignored.
        if (key != "cameraAvailabilityCard") {
            return
        }

        // The card is always dismissed in the view model. Only the action button result adds a
        // camera, and it passes skipCheck = true.
        shoppingListDetailViewModel.dismissAvailabilityCard()
        if (CameraAvailabilityHintCardDialog.getResult(result) == HintCardResult.ActionButtonClicked) {
            shoppingListDetailViewModel.addCamera(skipCheck = true)
        }
    }

    private fun updateDefaultListName() {
        // The name is delivered through a callback; _binding?. drops a name that arrives after the
        // view has been destroyed.
        shoppingListDetailViewModel.getDefaultName(
            getString(R.string.shopping_list_detail_default_name)
        ) { name -> _binding?.name = name }
    }

    private fun showError(result: ShoppingListError) {
        Log.d("showError: $result")
        // NONE only logs a warning. DUPLICATE shows a dialog with a title. The two exceeded cases
        // and all other errors show snackbars on the detail layout, with the exceeded cases
        // passing their own numeric argument.
        when (result) {
            ShoppingListError.NONE -> {
                Log.w("Unexpected error")
            }
            ShoppingListError.DUPLICATE -> {
                showRoundedAlertDialog(
                    result.getTitle(),
                    result.getMessage(),
                    tag = "CreateList"
                )
            }
            ShoppingListError.EXCEEDED_MAX_NUMBER_OF_LISTS -> {
                showErrorSnackBar(result.getMessage(), 10, binding.shoppinglistDetailLayout)
            }
            ShoppingListError.EXCEEDED_LENGTH -> {
                showErrorSnackBar(result.getMessage(), 20, binding.shoppinglistDetailLayout)
            }
            else -> {
                showErrorSnackBar(result.getMessage(), view = binding.shoppinglistDetailLayout)
            }
        }
    }

    companion object {
        /**
         * This key stores the typed list name across recreation; it is written in
         * onSaveInstanceState and read in onViewCreated.
         */
        private const val KEY_LIST_NAME = "KEY_LIST_NAME"
    }
}
