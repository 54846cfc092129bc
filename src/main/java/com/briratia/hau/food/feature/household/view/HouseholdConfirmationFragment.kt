/*
 * Shows a confirmation screen after a household is created or joined, or after an app update. The
 * text comes from the navigation arguments and from view-model state. onCreateView inflates the
 * binding, gives the nav controller to the router and hides the activity's chrome. onViewCreated
 * then observes the view model's state, wires the member list and the skip button, and fades the
 * views in on a timed schedule. Each state emission rebuilds the title, description and add button
 * and passes the members to the list controller.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.core.extensions.exitFullscreen
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.household.business.HouseholdConfirmationViewModel
import com.briratia.hau.food.feature.household.business.HouseholdConfirmationViewModel.GetToKnowShareType
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListUserController
import com.briratia.hau.food.feature.shoppinglist.view.share.launchShareShoppingListLinkIntent
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentHouseholdConfirmationBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class HouseholdConfirmationFragment : BaseFragment(), KoinComponent {

    /**
     * Holds the views only between onCreateView and onDestroyView; binding throws if read outside
     * that window.
     */
    private var _binding: FragmentHouseholdConfirmationBinding? = null
    private val binding get() = _binding!!

    private val viewModel: HouseholdConfirmationViewModel by viewModel()
    private val args by navArgs<HouseholdConfirmationFragmentArgs>()
    private val deeplinkMode: DeeplinkMode by inject()

    /**
     * Created on first use and kept for the fragment's lifetime, so the adapter attached in
     * onViewCreated is the same one that setData later fills.
     */
    private val householdUserController by lazy { ShoppingListUserController() }

    override val title: String
        get() = "HouseholdConfirmation"

    override val hasToolbar: Boolean = false

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentHouseholdConfirmationBinding.inflate(inflater, container, false)
            .also {
                it.lifecycleOwner = this
            }
        // Runs on every view creation, so the router from Koin always holds this fragment's
        // current nav controller.
        get<HouseholdInfoRouter>().setNavController(navController)
        mainActivity?.run {
            exitFullscreen()
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding destroyed views while it is on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen type and first-time flag come from nav args. Observing with
        // viewLifecycleOwner stops updates once the view is destroyed, so updateUI never reaches a
        // null binding.
        viewModel.bindUI(args.householdInfoType, args.firstTimeShown).apply {
            observe(viewLifecycleOwner) { updateUI(it) }
        }

        binding.householdCreatedMembers.adapter = householdUserController.adapter
        setupBottomGuideline()
        binding.householdCreatedSkipButton.setOnClickListener {
            // In camera deeplink mode, skipping leads to camera install instead of the shopping
            // list.
            if (deeplinkMode.isCameraDeeplinkMode()) {
                viewModel.goToCameraInstall()
            } else {
                viewModel.goToShoppingList()
            }
        }
        setupAnimations()
    }

    /**
     * Staggered fade: the title starts at 0 ms, the image and description after 1150 ms, and the
     * member section and both buttons after 3150 ms. Each fade lasts 300 ms, so the last views
     * reach full alpha at 3450 ms.
     */
    private fun setupAnimations() {
        with(binding) {
            startAlphaAnimation(householdCreatedTitle)
            startAlphaAnimation(householdCreatedImage, startDelay = 1150L)
            startAlphaAnimation(householdCreatedDescription, startDelay = 1150L)
            startAlphaAnimation(householdCreatedAddButton, startDelay = 3150L)
            startAlphaAnimation(householdCreatedMembers, startDelay = 3150L)
            startAlphaAnimation(householdCreatedMembersTitle, startDelay = 3150L)
            startAlphaAnimation(householdCreatedSkipButton, startDelay = 3150L)
        }
    }

    @Suppress("MagicNumber")
    private fun startAlphaAnimation(
        view: View,
        duration: Long = 300L,
        startDelay: Long = 0L
    ) {
        // Animates only alpha to 1, so a view shows a fade only if it starts with a lower alpha.
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .start()
    }

    // Moves the bottom guideline above the system bars
    private fun setupBottomGuideline() {
        val guideline = binding.guidelineBottom
        // Sets the guideline's end offset to the bottom system-bar inset; a 48 px navigation bar
        // puts it 48 px above the bottom. Returning insets unconsumed lets other views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(guideline) { _guideline, insets ->
            (_guideline as? Guideline)?.setGuidelineEnd(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
        // Asks for a new inset pass so the listener runs even if insets were already dispatched
        // before it was set.
        guideline.requestApplyInsets()
    }

    private fun setupTitle(type: HouseholdInfoType, householdName: String) {
        // The type comes from nav args, not state. Only create and join put the household name
        // into the title; AppUpdate ignores it.
        val title = when (type) {
            HouseholdInfoType.CreateHousehold -> getString(
                R.string.household_confirmation_title_new_household,
                householdName
            )
            HouseholdInfoType.JoinHousehold -> getString(
                R.string.household_confirmation_title_joined_household,
                householdName
            )
            HouseholdInfoType.AppUpdate -> getString(R.string.household_confirmation_title_app_update)
        }
        binding.householdCreatedTitle.setText(title)
    }

    private fun setupDescription(type: GetToKnowShareType) {
        val description = when (type) {
            GetToKnowShareType.Alone -> R.string.household_confirmation_body_alone
            GetToKnowShareType.Family -> R.string.household_confirmation_body_with_family
            GetToKnowShareType.Friends -> R.string.household_confirmation_body_with_friends
            GetToKnowShareType.Partner -> R.string.household_confirmation_body_with_partner
            GetToKnowShareType.Roommates -> R.string.household_confirmation_body_with_roommates
        }
        binding.householdCreatedDescription.setText(description)
    }

    private fun setupAddButton(type: GetToKnowShareType) {
        val buttonText = when (type) {
            GetToKnowShareType.Alone -> R.string.household_confirmation_add_button_alone
            GetToKnowShareType.Family -> R.string.household_confirmation_add_button_with_family
            GetToKnowShareType.Friends -> R.string.household_confirmation_add_button_with_friends
            GetToKnowShareType.Partner -> R.string.household_confirmation_add_button_with_partner
            GetToKnowShareType.Roommates -> R.string.household_confirmation_add_button_with_roommates
        }
        binding.householdCreatedAddButton.apply {
            setText(buttonText)
            // Reassigned on each state update, which replaces the previous listener instead of
            // adding another.
            setOnClickListener {
                // Anonymous users get a login teaser that calls back into
                // viewModel.presentLoginTeaser. Other users get the share intent, and onLinkShared
                // is reported only when the launch returns true.
                if (viewModel.isAnonymousUser()) {
                    LoginTeaserController(getKoin()).presentTeaser(viewModel::presentLoginTeaser)
                } else {
                    val shared = launchShareShoppingListLinkIntent(
                        viewModel.shareLink
                    )
                    if (shared) {
                        viewModel.onLinkShared()
                    }
                }
            }
        }
    }

    private fun updateUI(state: HouseholdConfirmationViewModel.HouseholdConfirmationViewState) {
        // Runs on every emission. The title follows the args type, while the description and
        // button follow the share type in the state.
        setupTitle(args.householdInfoType, state.householdName)
        setupDescription(state.shareType)
        setupAddButton(state.shareType)
        // Passes the members to the controller whose adapter the member list already uses, so the
        // list refreshes without reattaching.
        householdUserController.setData(state.members)
    }

    companion object
}
