/*
 * Runs a paged questionnaire in a ViewPager2. Its page count, button layout and permission
 * handling depend on the navigation-argument variant, the remote-config notification flow and the
 * OS version. The pager's page-change callback drives updateStep, which sets the buttons, the
 * animation and the back callback, and handlePageSelected, which updates progress and enables Next
 * from the view model's selections. The Next and Back buttons go through showNextPage and
 * showPreviousPage. These either move the pager, launch the POST_NOTIFICATIONS request, or hand
 * control to the view model to finish or dismiss. The binding and adapter exist only between
 * onCreateView and onDestroyView, and currentIndex holds the last page that updateStep applied.
 */
package com.briratia.hau.food.feature.gettoknow.view

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.fitBottomSystemBars
import com.briratia.hau.food.application.ui.utils.setAnimationBannerHeight
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowViewModel
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowNotificationFlow
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowQuestion
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.hngry.databinding.FragmentGettoknowBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

open class GetToKnowFragment : BaseFragment() {

    private var _binding: FragmentGettoknowBinding? = null
    /**
     * Starts at -1 so the updateStep(0) call in onViewCreated always counts as a change and
     * applies the first page's layout.
     */
    private var currentIndex: Int = -1

    private var adapter: GetToKnowPagerAdapter? = null
    private val getToKnowViewModel: GetToKnowViewModel by activityViewModel()
    private val args: GetToKnowFragmentArgs by navArgs()
    private val remoteConfig: RemoteConfig by inject()

    /**
     * Read once when the fragment is constructed, so this instance keeps one page count and one
     * back-navigation rule even if the config value changes later.
     */
    private val flowVariant = remoteConfig.getToKnowNotificationFlow

    /**
     * onPageScrolled passes the left-most visible position to updateStep, which ignores repeats.
     * The layout therefore switches as soon as that position changes, while Next enabling waits
     * for onPageSelected.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            handlePageScrolled(position)
        }

        override fun onPageSelected(position: Int) {
            handlePageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) = Unit
    }

    /**
     * Positions at or past the step count leave the button unchanged. On the Notifications page
     * Next is always enabled. Outside the main flow, the OptionalNotification page also always has
     * Next enabled. On any other page Next is enabled only when at least one of the step's answer
     * ids is in selectedOptions.
     */
    private fun enableNextButton(selectedOptions: Set<GetToKnowSelection>, position: Int) {
        if (position < (adapter?.steps?.size ?: 0)) {
            val currentQuestion = adapter?.steps?.get(position)
            binding.getToKnowButtonNext.isEnabled =
                if (args.variant != GetToKnowVariant.GET_TO_KNOW_FLOW && listOf(
                        GetToKnowQuestion.OptionalNotification,
                        GetToKnowQuestion.Notifications,
                    ).contains(currentQuestion)
                ) {
                    true
                } else {
                    // The step is built with no prior selections just to read its answer ids; a
                    // null step or null answers gives false.
                    GetToKnowQuestion.Notifications == currentQuestion || currentQuestion?.let { it.getStep(emptyList()) }?.answers?.any {
                        selectedOptions.contains(it.id)
                    } ?: false
                }
        }
    }

    /**
     * Throws if used before onCreateView assigns the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Registered as a field initializer so registration happens before the fragment is started, as
     * the Activity Result API requires. A grant finishes the settings flow, dismisses the
     * disclaimer flow, or advances the main flow. A denial dismisses the non-main variants; the
     * main flow records the skip and still advances.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            getToKnowViewModel.trackPermitNotifications(isGranted, args.variant.isExistingUser())

            if (isGranted) {
                Log.d("Notification permission is granted")
                when (args.variant) {
                    GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW -> getToKnowViewModel.finishAndDismiss()
                    GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW -> getToKnowViewModel.dismiss()
                    else -> showNextPage()
                }
            } else {
                Log.d("Notification permission is not granted")
                if (args.variant != GetToKnowVariant.GET_TO_KNOW_FLOW) {
                    getToKnowViewModel.dismiss()
                } else {
                    getToKnowViewModel.skipNotificationSettings()
                    showNextPage()
                }
            }
        }

    private val skipPageTransformer = SkipPageTransformer()

    /**
     * Pager positions at or beyond the step list map to null, so isCurrentQuestion is false there.
     */
    private fun getCurrentGetToKnowQuestion(): GetToKnowQuestion? {
        val position = binding.getToKnowViewpager.currentItem
        if (position >= (adapter?.steps?.size ?: 0)) return null
        return adapter?.steps?.get(position)
    }

    /**
     * Always the last page, for example index 5 when flow A has 6 pages.
     */
    private fun getHouseholdCreationIndex(): Int = getNumberOfPages() - 1

    /**
     * On API levels below 33, every non-main variant gets 1 page. From API 33 the settings flow
     * gets 2 and the disclaimer flow gets 1. The main flow gets 6 pages with flow A and 5
     * otherwise.
     */
    private fun getNumberOfPages(): Int = if (args.variant != GetToKnowVariant.GET_TO_KNOW_FLOW && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        1
    } else {
        if (args.variant == GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW) {
            2
        } else if (args.variant == GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW) {
            1
        } else {
            if (flowVariant == GetToKnowNotificationFlow.A) {
                6
            } else {
                5
            }
        }
    }

    override val title: String
        get() = "GetToKnow"

    override val hasToolbar = false

    override val isShoppingListShareLinkDetectionEnabled = false

    private fun isCurrentQuestion(question: GetToKnowQuestion) = question == getCurrentGetToKnowQuestion()

    /**
     * Runtime notification permission exists only from API 33, so on older versions this is false
     * and no request is launched.
     */
    private fun isNotificationPermissionNotGranted() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !NotificationManagerCompat.from(
                requireContext(),
            ).areNotificationsEnabled()

    private fun setupBackButton() {
        binding.getToKnowButtonBack.setOnClickListener {
            trackPrevButtonClickEvent(args.variant.isExistingUser())
            showPreviousPage()
        }
    }

    private fun setupNextButton() {
        binding.getToKnowButtonNext.setOnClickListener {
            trackNextButtonClickEvent()
            showNextPage()
        }
    }

    private fun shouldAskForNotificationPermission() = isNotificationPermissionNotGranted() && getToKnowViewModel.isOneOrMoreNotificationChannelSelected()

    /**
     * The checks run in order and the first match wins. Notification-variant pages request
     * permission or close, joining a shared list diverts at the household page, and the main
     * Notifications page may request permission. Only then does the pager move. step comes from
     * Next (1) or from the adapter callback.
     */
    private fun showNextPage(step: Int = 1) {
        val position = binding.getToKnowViewpager.currentItem

        if (args.variant == GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW && isCurrentQuestion(GetToKnowQuestion.OptionalNotification)) {
            if (isNotificationPermissionNotGranted()) {
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            } else {
                getToKnowViewModel.dismiss()
            }
        } else if (args.variant == GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW && isCurrentQuestion(GetToKnowQuestion.Notifications)) {
            if (isNotificationPermissionNotGranted()) {
                requestPermissionLauncher.launch(
                    Manifest.permission.POST_NOTIFICATIONS,
                )
            } else {
                getToKnowViewModel.finishAndDismiss()
            }
        } else if (args.joinSharedList && position + step == getHouseholdCreationIndex()) {
            handleShareToken(true)
        } else if (isCurrentQuestion(GetToKnowQuestion.Notifications) && shouldAskForNotificationPermission()) {
            requestPermissionLauncher.launch(
                Manifest.permission.POST_NOTIFICATIONS,
            )
        } else {
            // Example: with 6 pages at position 4 and step 1, 4 < 5 moves to 5, while at position
            // 5 nothing happens. With step 2 at position 3, 3 < 4 moves to 5.
            val isNotAtLastPage = position < getNumberOfPages() - step
            if (isNotAtLastPage) {
                if (isCurrentQuestion(GetToKnowQuestion.Notifications)) {
                    // Leaving the Notifications page without needing a permission request tells
                    // the view model the notification choices are done before the pager moves.
                    getToKnowViewModel.finish()
                }
                val nextPosition = position + step
                // A jump of two pages flags the transformer to hide the notifications page it
                // passes over; any other step clears the flag.
                skipPageTransformer.setHideNotificationsPage(step == 2)
                binding.getToKnowViewpager.setCurrentItem(nextPosition, true)
            }
        }
    }

    private fun showPreviousPage() {
        val position = binding.getToKnowViewpager.currentItem
        if (position == getNumberOfPages() - 1) {
            // Setting the listener again replaces the existing one on the button.
            setupNextButton()
        }
        adapter?.steps?.let { steps ->
            if (position > 0) {
                // With flow A, going back from the household creation page or the Notifications
                // page returns to DescribeYourself instead of the previous page. With 6 pages,
                // position 5 jumps to DescribeYourself's index. Position 0 does nothing.
                val shouldFlowBackToHouseholdSelection = flowVariant == GetToKnowNotificationFlow.A
                val isPositionAtNotificationPageOrHouseholdCreation =
                    position == getHouseholdCreationIndex() || position == steps.indexOf(GetToKnowQuestion.Notifications)
                val nextPosition =
                    if (shouldFlowBackToHouseholdSelection &&
                        isPositionAtNotificationPageOrHouseholdCreation
                    ) {
                        steps.indexOf(GetToKnowQuestion.DescribeYourself)
                    } else {
                        position - 1
                    }
                binding.getToKnowViewpager.setCurrentItem(nextPosition, true)
            }
        }
    }

    /**
     * Uses currentIndex, the last page applied by updateStep. Only the four listed questions send
     * an event, and each sends the answers of its step as built from an empty selection. Other
     * pages send nothing.
     */
    private fun trackNextButtonClickEvent() {
        adapter?.steps?.let { steps ->
            if (currentIndex < steps.size) {
                val isExistingUser = args.variant.isExistingUser()

                val selectedAnswerIds = steps[currentIndex].getStep(emptyList())?.answers
                selectedAnswerIds?.let {
                    when (currentIndex) {
                        steps.indexOf(GetToKnowQuestion.WhyUseHngry) -> {
                            getToKnowViewModel.trackNextClicked(
                                question = GetToKnowQuestion.WhyUseHngry,
                                answers = it,
                                isExistingUser,
                            )
                        }

                        steps.indexOf(GetToKnowQuestion.HowUseHngry) -> {
                            getToKnowViewModel.trackNextClicked(
                                question = GetToKnowQuestion.HowUseHngry,
                                answers = it,
                                isExistingUser,
                            )
                        }

                        steps.indexOf(GetToKnowQuestion.DescribeYourself) -> {
                            getToKnowViewModel.trackNextClicked(
                                question = GetToKnowQuestion.DescribeYourself,
                                answers = it,
                                isExistingUser,
                            )
                        }

                        steps.indexOf(GetToKnowQuestion.Notifications) -> {
                            getToKnowViewModel.trackNextClicked(
                                question = GetToKnowQuestion.Notifications,
                                answers = it,
                                isExistingUser,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Branches are compared in order, so if the household creation index equals a question's
     * index, the question event is sent instead.
     */
    private fun trackPrevButtonClickEvent(userExists: Boolean) {
        adapter?.steps?.let { steps ->
            when (currentIndex) {
                steps.indexOf(GetToKnowQuestion.HowUseHngry) -> {
                    getToKnowViewModel.trackPreviousClicked(GetToKnowQuestion.HowUseHngry, userExists)
                }

                steps.indexOf(GetToKnowQuestion.DescribeYourself) -> {
                    getToKnowViewModel.trackPreviousClicked(GetToKnowQuestion.DescribeYourself, userExists)
                }

                steps.indexOf(GetToKnowQuestion.Notifications) -> {
                    getToKnowViewModel.trackPreviousClicked(GetToKnowQuestion.Notifications, userExists)
                }

                getHouseholdCreationIndex() -> {
                    getToKnowViewModel.trackHouseholdCreationPreviousClicked()
                }
            }
        }
    }

    /**
     * Runs only when the position changes, and it enables the back callback on every page after
     * the first. Below API 33, the non-main variants hide Next. From API 33, the notification
     * variants keep Next visible and enabled and show Back only on Notifications. Flow A's page 3
     * hides both buttons and makes the animation INVISIBLE, so it still takes space.
     */
    private fun updateStep(position: Int) {
        if (position != currentIndex) {
            backButtonCallback?.isEnabled = position > 0
            currentIndex = position
            if (args.variant != GetToKnowVariant.GET_TO_KNOW_FLOW && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                binding.animationView.visible(isCurrentQuestion(GetToKnowQuestion.Notifications))
                binding.getToKnowButtonNext.visibility = View.GONE
                binding.getToKnowButtonNext.visibility = View.GONE
            } else {
                if (args.variant in listOf(
                        GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW,
                        GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW,
                    )
                ) {
                    binding.animationView.visible(isCurrentQuestion(GetToKnowQuestion.Notifications))
                    binding.getToKnowButtonNext.visibility = View.VISIBLE
                    binding.getToKnowButtonNext.isEnabled = true
                    binding.getToKnowButtonBack.visible(isCurrentQuestion(GetToKnowQuestion.Notifications))
                } else if (flowVariant == GetToKnowNotificationFlow.A && currentIndex == 3) {
                    binding.animationView.visibility = View.INVISIBLE
                    binding.getToKnowButtonNext.visibility = View.GONE
                    binding.getToKnowButtonBack.visibility = View.GONE
                } else {
                    binding.animationView.visibility = View.VISIBLE
                    binding.getToKnowButtonNext.visibility = View.VISIBLE
                }
            }
        }
    }

    protected fun handlePageScrolled(position: Int) = updateStep(position)

    protected fun handlePageSelected(position: Int) {
        // Updates the progress state in the layout binding and re-checks Next with the current
        // selection. The selection observer keeps using whatever currentIndex holds.
        binding.setCompleted(position)
        getToKnowViewModel.selectedOptions.value?.let {
            enableNextButton(it, position)
        }
    }

    override fun onBackButtonPressed() = showPreviousPage()

    /**
     * The adapter is built before the binding and gets a callback that advances by the step it
     * supplies. The router receives the nav controller so view-model-driven navigation works.
     * Selection changes re-check Next against currentIndex.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("onCreateView")
        val numberOfPages = getNumberOfPages()
        adapter = GetToKnowPagerAdapter(
            childFragmentManager,
            lifecycle,
            numberOfPages,
            flowVariant,
            { showNextPage(it) },
            args.variant,
        )
        _binding = FragmentGettoknowBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@GetToKnowFragment
            totalNumberOfSteps = getNumberOfPages()
        }
        getToKnowViewModel.router.navController = navController

        getToKnowViewModel.selectedOptions.observe(viewLifecycleOwner) {
            enableNextButton(it, currentIndex)
        }

        mainActivity?.hideActionBar()

        binding.root.fitBottomSystemBars()
        binding.guidelineTop.matchGuidelineWithTopInsets()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops page callbacks from reaching a cleared binding; the adapter is
        // dropped with the view.
        binding.getToKnowViewpager.unregisterOnPageChangeCallback(pageChangeCallback)
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.animationView.setAnimationBannerHeight(1)
        binding.getToKnowViewpager.run {
            registerOnPageChangeCallback(pageChangeCallback)
            // One neighbouring page on each side stays built. Swiping is disabled, so pages change
            // only through showNextPage and showPreviousPage and their permission and skip logic.
            offscreenPageLimit = 1
            adapter = this@GetToKnowFragment.adapter
            isUserInputEnabled = false
            setPageTransformer(skipPageTransformer)
        }
        if (args.variant != GetToKnowVariant.GET_TO_KNOW_FLOW) {
            // The progress indicator appears only in the main get-to-know flow.
            binding.getToKnowProgress.visible(false)
        }
        // Applies the first page's layout before the buttons get their listeners.
        updateStep(0)
        setupNextButton()
        setupBackButton()
    }

    companion object
}
