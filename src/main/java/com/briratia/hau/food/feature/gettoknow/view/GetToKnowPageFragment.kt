/*
 * Shows one step of a "get to know" questionnaire. It reads the question and variant from the
 * fragment arguments and gets the matching step from the activity-scoped view model, based on the
 * options already chosen. Answers appear as a checkbox list, a single-choice tile grid, or a
 * notification prompt, and each choice is written to the view model's selected options. The
 * notification prompt behaves differently by API level and variant: on Android 13+ it can request
 * POST_NOTIFICATIONS, otherwise it calls view model methods directly. The host must assign
 * nextClicked before a button that advances is clicked; it receives a count of 1 or 2.
 */
package com.briratia.hau.food.feature.gettoknow.view

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.children
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.GetToKnowAnswerButtonComponent
import com.briratia.hau.food.application.core.view.GetToKnowAnswerTileComponent
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowViewModel
import com.briratia.hau.food.feature.gettoknow.model.AnswerPresentation
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowAnswer
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowQuestion
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowStep
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ComponentGetToKnowCheckboxBinding
import com.briratia.hau.hngry.databinding.ComponentGetToKnowTileBinding
import com.briratia.hau.hngry.databinding.FragmentGettoknowPageBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class GetToKnowPageFragment : BaseFragment() {

    private var _binding: FragmentGettoknowPageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so every page fragment shares one instance and its selected
     * options.
     */
    private val getToKnowViewModel: GetToKnowViewModel by activityViewModel()
    /**
     * Must be assigned by the host before a configure or skip click, or the call throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var nextClicked: (stepsBack: Int) -> Unit
    private lateinit var getToKnowQuestion: GetToKnowQuestion
    private lateinit var variant: GetToKnowVariant
    private lateinit var getToKnowStep: GetToKnowStep

    override val title: String get() {
        return "GetToKnow Page"
    }

    override val hasToolbar = false
    override val isShowPendingPurchaseDialogEnabled = false
    override val isShoppingListShareLinkDetectionEnabled = false

    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is started. The grant result is routed into the same handler a direct click uses.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            Log.d("Notification permission granted = $isGranted")
            handleNotificationConfigurationClick(isGranted)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        _binding = FragmentGettoknowPageBinding.inflate(inflater, container, false)
        // Lets layout expressions bound to getToKnowStep follow this fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment instance stays alive, so the binding is
        // released to avoid holding dead views.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Repeated on each resume so the padding follows the footer's current height.
        setUpBottomMargin()
    }

    private fun setUpBottomMargin() {
        val rootView = binding.root.rootView
        // A view's height is only meaningful after a finished layout pass, so measuring is
        // deferred until then when needed.
        if (rootView.isLaidOut && !rootView.isLayoutRequested) {
            val footer = rootView.findViewById<ConstraintLayout>(R.id.footer)
            // The footer is looked up from the window's root view, not this layout. If it is
            // absent, the padding is 0.
            binding.questionContainer.setPadding(0, 0, 0, footer?.height ?: 0)
        } else {
            rootView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed on the first callback so listeners do not pile up across resumes.
                    view.removeOnLayoutChangeListener(this)
                    val footer = view.findViewById<ConstraintLayout>(R.id.footer)
                    binding.questionContainer.setPadding(0, 0, 0, footer?.height ?: 0)
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key falls back to WhyUseHngry. A stored name that matches no enum constant
        // makes valueOf throw IllegalArgumentException.
        getToKnowQuestion = arguments?.takeIf { it.containsKey("get_to_know_question_arg") }
            ?.getString("get_to_know_question_arg", GetToKnowQuestion.WhyUseHngry.name)
            ?.let {
                GetToKnowQuestion.valueOf(it)
            } ?: GetToKnowQuestion.WhyUseHngry
        // Same rule for the variant: no argument means GET_TO_KNOW_FLOW, and an unknown name
        // throws.
        variant = GetToKnowVariant.valueOf(
            arguments?.getString("get_to_know_variant_arg") ?: GetToKnowVariant.GET_TO_KNOW_FLOW.name
        )
        // A snapshot of the current selections; a null value becomes an empty list. The step
        // returned can depend on earlier answers.
        val activeSteps = getToKnowViewModel.selectedOptions.value?.toList() ?: emptyList()
        getToKnowStep = getToKnowQuestion.getStep(activeSteps)
        binding.getToKnowStep = getToKnowStep
        // Before Android 13, non-flow variants replace the step title and the configure label with
        // Android-specific strings, since no permission dialog appears there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || variant == GetToKnowVariant.GET_TO_KNOW_FLOW) {
            binding.getToKnowStepTitle.text = getString(getToKnowStep.titleStringId)
        } else if (variant != GetToKnowVariant.GET_TO_KNOW_FLOW) {
            // Versions before Android 13 will not see the request permission dialog
            binding.getToKnowStepTitle.text = getString(R.string.app_onboarding_notification_ad_title_android)
            binding.configureButton.text = getString(R.string.app_onboarding_notification_ad_allow_android)
        }
        binding.getToKnowStepDescription.text = getString(getToKnowStep.descriptionStringId)
        // The bottom text is only replaced on Android 13+. On older versions a non-flow variant
        // still shows it, with whatever text the layout provides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && variant == GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW) {
            binding.getToKnowBottomDescription.text = getString(R.string.app_onboarding_notification_ad_description_1)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && variant == GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW) {
            binding.getToKnowBottomDescription.text = getString(R.string.app_onboarding_notification_ad_description_2)
        }
        binding.getToKnowBottomDescription.visible(variant != GetToKnowVariant.GET_TO_KNOW_FLOW)
        setupAnswers()
    }

    /**
     * Theme attribute ids, not resolved colors; the components resolve them.
     */
    private val colors = GetToKnowAnswerButtonComponent.Colors(
        textColor = R.attr.primary02,
        backgroundColor = R.attr.primaryWhite,
        borderColor = R.attr.darkPrimaryOrange,
        checkMarkBackgroundColor = R.attr.primaryWhite,
        checkMarkBorderColor = R.attr.secondary03
    )
    private val tileColors = GetToKnowAnswerTileComponent.Colors(
        textColor = R.attr.primary02,
        backgroundColor = R.attr.primaryWhite,
        borderColor = R.attr.darkPrimaryOrange
    )

    /**
     * Makes the tile grid single-choice. It clears every tile's selected state and removes all of
     * this step's answer ids from the selected options, leaving other steps' choices alone.
     */
    private fun deselectAllTiles() {
        binding.questionGrid.children.forEach { child ->
            child.isSelected = false
        }
        getToKnowStep.answers?.forEach { i ->
            getToKnowViewModel.selectedOptions.value?.remove(i.id)
        }
    }

    private fun setupAnswers() {
        when (getToKnowStep.answerPresentation) {
            AnswerPresentation.LIST -> {
                // Cleared first so that running this again on the same view does not duplicate
                // rows.
                binding.questionList.removeAllViews()
                getToKnowStep.answers?.forEach { answer ->
                    val answerBinding = ComponentGetToKnowCheckboxBinding.inflate(layoutInflater)
                    // List rows toggle independently, so several answers can be selected at once.
                    val component = AnswerRadioButtonComponent(answerBinding, answer, colors)
                    answerBinding.componentRootContainer.setOnClickListener {
                        component.toggle()
                        getToKnowViewModel.setOption(isSelected = component.isSelected, id = answer.id)
                    }
                    // Pre-checked answers are selected visually and recorded in the view model
                    // each time the view is built.
                    if (answer.isPreChecked) {
                        component.setSelected()
                        getToKnowViewModel.setOption(isSelected = true, id = answer.id)
                    }
                    binding.questionList.addView(answerBinding.root)
                }
            }

            AnswerPresentation.TILES -> {
                getToKnowStep.answers?.forEach { answer ->
                    val answerBinding = ComponentGetToKnowTileBinding.inflate(layoutInflater)
                    val component = AnswerRadioTileComponent(answerBinding, answer, tileColors)
                    // Clicking a tile never deselects it; it clears all tiles and then selects
                    // this one.
                    answerBinding.componentRootContainer.setOnClickListener {
                        deselectAllTiles()
                        component.setSelected()
                        getToKnowViewModel.setOption(isSelected = true, id = answer.id)
                    }
                    binding.questionGrid.addView(answerBinding.root)
                }
            }

            AnswerPresentation.NOTIFICATION -> {
                // The NOTIFICATION presentation uses no answer views, only the title color and the
                // two buttons.
                binding.getToKnowStepTitle.setTextColor(
                    ColorUtils.getColor(
                        requireContext(),
                        R.attr.primaryGray_36
                    )
                )
                // On Android 13+ or in the flow variant, enabled notifications count as granted.
                // Otherwise Android 13+ asks for the permission, and older versions count it as
                // denied. Non-flow variants below 13 enable all notifications in the view model
                // and dismiss.
                binding.configureButton.setOnClickListener {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || variant == GetToKnowVariant.GET_TO_KNOW_FLOW) {
                        if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                            // Notifications were granted, so no need to check for permission
                            handleNotificationConfigurationClick(true)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            handleNotificationConfigurationClick(false)
                        }
                    } else {
                        getToKnowViewModel.allowAllNotifications()
                        getToKnowViewModel.dismiss()
                    }
                }
                // In the flow variant, skipping records the skip and moves on with a count of 2.
                // Non-flow variants below Android 13 disable notifications and dismiss. Non-flow
                // variants on 13+ never reach here, because the button is hidden.
                binding.skipButton.setOnClickListener {
                    if (variant == GetToKnowVariant.GET_TO_KNOW_FLOW) {
                        getToKnowViewModel.trackOptionalNotificationsSkip()
                        getToKnowViewModel.skipNotificationSettings()
                        nextClicked(2)
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        NotificationManagerCompat.from(requireContext()).notificationChannelsCompat.clear()
                        getToKnowViewModel.disableAllNotifications()
                        getToKnowViewModel.dismiss()
                    }
                }
                // On Android 13+ outside the flow variant, this page only informs, so both buttons
                // are hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && variant != GetToKnowVariant.GET_TO_KNOW_FLOW) {
                    binding.configureButton.visible(false)
                    binding.skipButton.visible(false)
                }
            }

            else -> {}
        }
    }

    /**
     * Shared by direct clicks and the permission callback. The result is always tracked; a grant
     * then calls nextClicked(1), and a denial skips notification settings and calls
     * nextClicked(2).
     */
    private fun handleNotificationConfigurationClick(isGranted: Boolean) {
        getToKnowViewModel.trackPermitNotifications(isGranted, isExistingUser = variant.isExistingUser())
        if (isGranted) {
            getToKnowViewModel.trackOptionalNotificationsConfigureNext(variant.isExistingUser())
            nextClicked(1)
        } else if (!isGranted) {
            getToKnowViewModel.skipNotificationSettings()
            nextClicked(2)
        }
    }

    /**
     * Private subclasses that pass their arguments to the shared components and add no behavior of
     * their own.
     */
    private class AnswerRadioButtonComponent(
        binding: ComponentGetToKnowCheckboxBinding,
        getToKnowAnswer: GetToKnowAnswer,
        colors: GetToKnowAnswerButtonComponent.Colors
    ) : GetToKnowAnswerButtonComponent(binding, getToKnowAnswer, colors)

    private class AnswerRadioTileComponent(
        binding: ComponentGetToKnowTileBinding,
        getToKnowAnswer: GetToKnowAnswer,
        colors: GetToKnowAnswerTileComponent.Colors
    ) : GetToKnowAnswerTileComponent(binding, getToKnowAnswer, colors)

    companion object

}
