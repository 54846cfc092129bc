/*
 * Shows one storage-profile question (fridge, zero-degree, freezer or dry stock) with yes, no and
 * sometimes "don't know" options, either as a step of a wizard or on its own.
 * getStorageProfileQuestion picks the question from the view model in wizard mode or from the
 * navigation arguments in standalone mode. Each per-question getter maps that question to theme
 * attributes or strings, and updateUI applies them all whenever viewModel.question emits. Option
 * taps select a single button and enable Next; the answer reaches the mediator directly, or, in
 * standalone mode, first goes through view-model validation whose result comes back in the bindUI
 * view state. The option components, mediator, alphas and typeface are assigned in onViewCreated
 * before the question observer is registered, because updateUI reads all of them.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.RadioButtonComponent
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.RoundedAlertDialog
import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestion
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestionViewModel
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestionViewState
import com.briratia.hau.food.feature.storage.business.ValidationSelectionResult
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.StorageUIHelpers
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentStorageProfileQuestionBinding
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.StringQualifier

/**
 * Fragment for a single storage-profile question. It reports answers and back taps to
 * StorageProfileQuestionMediator and renders StorageProfileQuestionViewState from the view model.
 */
class StorageProfileQuestionFragment : BaseFragment() {

    companion object {}

    override val title = "Storage Profile Question"

    private var _binding: FragmentStorageProfileQuestionBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView has assigned the inflated
     * layout.
     */
    private val binding: FragmentStorageProfileQuestionBinding get() = _binding!!

    private val viewModel: StorageProfileQuestionViewModel by viewModel()

    /**
     * The three radio wrappers are built around the binding's option views in onViewCreated. Every
     * selection helper below assumes they exist.
     */
    private lateinit var optionYes: RadioButtonComponent
    private lateinit var optionNo: RadioButtonComponent
    private lateinit var optionDontKnow: RadioButtonComponent
    /**
     * Taken from the shared Koin scope in onViewCreated. Every answer and back tap is sent through
     * it.
     */
    private lateinit var mediator: StorageProfileQuestionMediator

    /**
     * Supplies mode, and for standalone mode also questionType and isCompartmentActive.
     */
    private val args: StorageProfileQuestionFragmentArgs by navArgs()

    /**
     * Both alphas stay null until onViewCreated reads them from integer resources.
     * updateQuestionUI unwraps them with !!, so it must not run earlier.
     */
    private var enabledAlpha: Float? = null
    private var disabledAlpha: Float? = null
    /**
     * Bold Lato Black face used to highlight the compartment names inside the question message.
     */
    private lateinit var blackTypeface: Typeface

    /**
     * Stroke width in pixels for the back-button outlines. The 1 is only a default; onViewCreated
     * replaces it with the one_dp_stroke_width dimension.
     */
    private var strokeWidth: Int = 1

    private fun isStandaloneMode() = args.mode == Mode.Standalone

    private fun isWizardMode() = args.mode == Mode.Wizard

    private fun setCurveColor() {
        // Nothing is painted when no question is known, so the curve keeps its layout colour.
        getBackgroundColor()?.let { colorResId ->
            val color = ColorUtils.getColor(requireContext(), colorResId)
            binding.backgroundCurve.paintColor = color

        }
    }

    /**
     * Returns a theme attribute id, not a colour. Callers turn it into a colour value through
     * ColorUtils.getColor with the context.
     */
    private fun getBackgroundColor(): Int? {
        return getStorageProfileQuestion()?.let {
            when (it) {
                StorageProfileQuestion.FRIDGE -> R.attr.fridge_bg
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.blue5
                StorageProfileQuestion.FREEZER -> R.attr.blue6
                StorageProfileQuestion.DRY_STOCK -> R.attr.drystock_bg
            }

        }
    }

    private fun setQuestionImage() {
        getStorageProfileQuestion()?.let { question ->
            binding.backgroundImage.setImageResource(
                when (question) {
                    StorageProfileQuestion.FRIDGE -> R.drawable.ic_storage_setupprofile_question1_img_fridge
                    StorageProfileQuestion.ZERO_DEGREE -> R.drawable.ic_storage_setupprofile_question2_img_fridge
                    StorageProfileQuestion.FREEZER -> R.drawable.ic_storage_setupprofile_question3_img_fridge
                    StorageProfileQuestion.DRY_STOCK -> R.drawable.ic_storage_setupprofile_question4_img_drystock
                }
            )
        }
    }

    /**
     * Wizard mode asks the view model, which may return null; standalone mode uses
     * args.questionType. args.questionType is also passed where a non-null question is required,
     * so only the wizard path can give null. In that case every getter below returns null and the
     * setters leave the views unchanged.
     */
    private fun getStorageProfileQuestion(): StorageProfileQuestion? {
        return when (args.mode) {
            Mode.Wizard -> viewModel.getStorageProfileQuestion()
            Mode.Standalone -> args.questionType
        }
    }

    private fun setQuestion() {
        getStorageProfileQuestion()?.let {
            // The question number comes from the enum position: FRIDGE has ordinal 0, so it is
            // formatted as 1 out of values().size. The exhaustive whens here cover four constants.
            binding.questionTitle.text = resources.getString(
                R.string.storage_question_question_title,
                it.ordinal + 1, StorageProfileQuestion.values().size
            )
        }
        getQuestionTitleColor()?.let { colorResId ->
            val color = ColorUtils.getColor(requireContext(), colorResId)
            binding.questionTitle.setTextColor(color)
        }
        // The compartment names fill the message's format arguments, so the same strings can be
        // found again in the result.
        getQuestionMessageString()?.let { questionString ->
            getQuestionCompartmentString()?.let { compartmentName ->
                val spannableString = SpannableString(questionString)
                compartmentName.forEach {
                    // indexOf finds only the first occurrence of each name. Only that occurrence
                    // is set in the black typeface.
                    val start = spannableString.indexOf(it)
                    spannableString.setSpan(
                        CustomTypefaceSpan(blackTypeface),
                        start,
                        start + it.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                binding.questionDescription.text = spannableString
            }
        }
    }

    private fun setOptionTitleColor() {
        getOptionTitleColor()?.let { colorResId ->
            val color = ColorUtils.getColor(requireContext(), colorResId)
            binding.optionsTitle.setTextColor(color)
        }
    }

    private fun setOptionButtonColor() {
        val optionTextColor = getOptionTextColor()
        val optionBorderColor = getOptionBorderColor()
        val optionCircleBorderColor = getOptionButtonBorderColor()

        // The three getters return null together when no question is known. In that case the radio
        // buttons keep whatever colours they already had.
        if (optionTextColor != null && optionBorderColor != null && optionCircleBorderColor != null) {
            val colors = RadioButtonComponent.Colors(
                optionTextColor,
                R.attr.radiobutton_bg,
                optionBorderColor,
                R.attr.options_checkmark_bg,
                optionCircleBorderColor
            )

            // The same Colors instance goes to all three buttons. The background and checkmark
            // attributes are fixed; only text and border colours vary by question.
            optionYes.setColors(colors)
            optionNo.setColors(colors)
            optionDontKnow.setColors(colors)
        }
    }

    private fun setOptionButtonText() {
        getYesString()?.let {
            optionYes.setTitle(it)
        }
        getNoString()?.let {
            optionNo.setTitle(it)
        }
        // The "don't know" label is the same for every question, so it does not depend on the
        // question lookup.
        optionDontKnow.setTitle(R.string.storage_question_options_dont_know)
    }

    private fun setBackButtonColor() {
        // The text colour is set whenever a foreground colour exists. The state-list background is
        // replaced only when a background colour exists as well.
        getBackButtonForegroundColor()?.let { backButtonForegroundColor ->
            val backButtonForegroundColorValue =
                ColorUtils.getColor(requireContext(), backButtonForegroundColor)
            binding.buttonBack.setTextColor(backButtonForegroundColorValue)
            getBackButtonBackgroundColor()?.let { backButtonBackgroundColor ->
                val backButtonBackgroundColorValue =
                    ColorUtils.getColor(requireContext(), backButtonBackgroundColor)

                // In the normal state only the outline takes the foreground colour. In the pressed
                // state the outline uses the foreground colour and the fill uses the background
                // colour.
                binding.buttonBack.background =
                    getBackButtonStateList(
                        getDrawableWithStrokeColor(
                            R.drawable.bg_button_back,
                            backButtonForegroundColorValue
                        ),
                        getDrawableWithStrokeAndSolidColor(
                            R.drawable.bg_button_back_pressed,
                            backButtonForegroundColorValue,
                            backButtonBackgroundColorValue
                        )
                    )
            }
        }
    }

    private fun getBackButtonStateList(
        drawable: Drawable,
        pressedDrawable: Drawable
    ): StateListDrawable {
        val stateList = StateListDrawable()
        // StateListDrawable uses the first state set that matches. The pressed entry must come
        // first, because the empty set added next matches every state.
        stateList.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        stateList.addState(intArrayOf(), drawable)
        return stateList
    }

    private fun getDrawableWithStrokeAndSolidColor(
        @DrawableRes drawableResId: Int,
        strokeColor: Int,
        solidColor: Int
    ): Drawable {
        val drawable = ContextCompat.getDrawable(requireContext(), drawableResId)!!
        // The cast throws if the resource is not a shape drawable. bg_button_back_pressed must
        // stay a plain GradientDrawable.
        val shapeDrawable = drawable as GradientDrawable
        shapeDrawable.setStroke(strokeWidth, strokeColor)
        shapeDrawable.setColor(solidColor)
        return shapeDrawable
    }

    private fun getDrawableWithStrokeColor(@DrawableRes drawableResId: Int, color: Int): Drawable {
        val drawable = ContextCompat.getDrawable(requireContext(), drawableResId)!!
        val shapeDrawable =
            (if (drawable is InsetDrawable) drawable.drawable!! else drawable) as GradientDrawable
        shapeDrawable.setStroke(strokeWidth, color)
        return drawable
    }

    /**
     * FRIDGE and DRY_STOCK share the orange palette; ZERO_DEGREE and FREEZER use their own blues.
     * The same pairing holds in every colour getter below.
     */
    private fun getBackButtonForegroundColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange5
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.blue7
                StorageProfileQuestion.FREEZER -> R.attr.blue9
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange5

            }
        }
    }

    private fun getBackButtonBackgroundColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange1
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.blue6
                StorageProfileQuestion.FREEZER -> R.attr.blue8
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange1
            }
        }
    }

    private fun getOptionBorderColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange5
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.blue7
                StorageProfileQuestion.FREEZER -> R.attr.blue9
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange5
            }
        }
    }

    /**
     * Colour of the option buttons' circle border, passed as the last Colors argument.
     */
    private fun getOptionButtonBorderColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange4
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.zero_degree_light_blue
                StorageProfileQuestion.FREEZER -> R.attr.freezer_light_blue
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange4
            }
        }
    }

    /**
     * Option text shares its colour with the question title for every question.
     */
    private fun getOptionTextColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange5
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.zero_degree_light_blue
                StorageProfileQuestion.FREEZER -> R.attr.freezer_light_blue
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange5
            }
        }
    }

    private fun getQuestionTitleColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange5
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.zero_degree_light_blue
                StorageProfileQuestion.FREEZER -> R.attr.freezer_light_blue
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange5
            }
        }
    }

    private fun getOptionTitleColor(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.attr.orange5
                StorageProfileQuestion.ZERO_DEGREE -> R.attr.blue7
                StorageProfileQuestion.FREEZER -> R.attr.blue9
                StorageProfileQuestion.DRY_STOCK -> R.attr.orange5
            }
        }
    }

    /**
     * Returns string resource ids, which RadioButtonComponent.setTitle accepts directly.
     */
    private fun getYesString(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.string.storage_question_options_fridge_yes
                StorageProfileQuestion.ZERO_DEGREE -> R.string.storage_question_options_zero_degree_yes
                StorageProfileQuestion.FREEZER -> R.string.storage_question_options_freezer_yes
                StorageProfileQuestion.DRY_STOCK -> R.string.storage_question_options_dry_stock_yes
            }
        }
    }

    private fun getNoString(): Int? {
        return getStorageProfileQuestion()?.let { question ->
            when (question) {
                StorageProfileQuestion.FRIDGE -> R.string.storage_question_options_fridge_no
                StorageProfileQuestion.ZERO_DEGREE -> R.string.storage_question_options_zero_degree_no
                StorageProfileQuestion.FREEZER -> R.string.storage_question_options_freezer_no
                StorageProfileQuestion.DRY_STOCK -> R.string.storage_question_options_dry_stock_no
            }
        }
    }

    /**
     * The compartment names are spread into the format arguments. DRY_STOCK passes three names and
     * every other question passes one, so each message resource must expect that many.
     */
    private fun getQuestionMessageString(): String? {
        return getStorageProfileQuestion()?.let { question ->
            val stringResId = when (question) {
                StorageProfileQuestion.FRIDGE -> R.string.storage_question_question_fridge_message
                StorageProfileQuestion.ZERO_DEGREE -> R.string.storage_question_question_zero_degree_message
                StorageProfileQuestion.FREEZER -> R.string.storage_question_question_freezer_message
                StorageProfileQuestion.DRY_STOCK -> R.string.storage_question_question_dry_stock_message
            }
            // Falls back to no arguments. This cannot happen inside this let, because the
            // compartment lookup only returns null when the question is null.
            val params = getQuestionCompartmentString() ?: emptyList()
            getString(stringResId, *params.toTypedArray())
        }
    }

    private fun getQuestionCompartmentString(): List<String>? {
        return getStorageProfileQuestion()?.let {
            // Dry stock covers three storage places, so all three names are returned and later
            // highlighted.
            if (it == StorageProfileQuestion.DRY_STOCK) {
                listOf(
                    getString(R.string.storage_question_question_dry_stock_compartment),
                    getString(R.string.storage_question_question_pantry_compartment),
                    getString(R.string.storage_question_question_supply_closet_compartment)
                )
            } else {
                listOf(
                    getString(
                        when (it) {
                            StorageProfileQuestion.FRIDGE -> R.string.storage_question_question_fridge_compartment
                            StorageProfileQuestion.ZERO_DEGREE -> R.string.storage_question_question_zero_degree_compartment
                            StorageProfileQuestion.FREEZER -> R.string.storage_question_question_freezer_compartment
                            StorageProfileQuestion.DRY_STOCK -> R.string.storage_question_question_dry_stock_compartment
                        }
                    )
                )
            }
        }
    }

    private fun updateQuestionUI() {
        // Any one selected option is enough to enable Next.
        val isSomeOptionSelected = (optionYes.isSelected || optionNo.isSelected || optionDontKnow.isSelected)

        // next is only enabled once an option is selected
        binding.buttonNext.isEnabled = isSomeOptionSelected
        // With enabled alpha 100 and disabled alpha 40 in the resources, Next would be drawn at
        // 1.0 or 0.4.
        binding.buttonNext.alpha = if (isSomeOptionSelected) enabledAlpha!! else disabledAlpha!!
    }

    private fun setupForCurrentMode() {
        // Wizard-only controls use INVISIBLE rather than GONE, so they keep their space in the
        // layout.
        binding.buttonNext.visible(isWizardMode(), View.INVISIBLE)
        binding.buttonBack.visible(isWizardMode(), View.INVISIBLE)
        binding.questionTitle.visible(isWizardMode(), View.INVISIBLE)

        if (isStandaloneMode()) {
            // The question title is hidden in standalone mode, so align the top of the
            // question description with the top of the background image.
            val constraintSet = ConstraintSet()
            // The current constraints are copied before the one connection is changed, so every
            // other constraint stays as it was.
            constraintSet.clone(binding.container)

            constraintSet.connect(
                R.id.question_description,
                ConstraintSet.TOP,
                R.id.background_image,
                ConstraintSet.TOP
            )

            constraintSet.applyTo(binding.container)

        }
    }

    private fun deselectAllOptions() {
        optionYes.setUnSelected()
        optionNo.setUnSelected()
        optionDontKnow.setUnSelected()
    }

    private fun preselectOption() {
        // Wizard mode reads the earlier answer from the view model; standalone mode uses whether
        // the compartment is currently active. Null means no answer yet.
        val selectedState: Boolean? = when (args.mode) {
            Mode.Wizard -> viewModel.getPreselectedOption()
            Mode.Standalone -> args.isCompartmentActive
        }

        if (selectedState == null) {
            deselectAllOptions()
        } else {
            // true selects yes and false selects no. "Don't know" is never preselected.
            val yesNoOption = if (selectedState) optionYes else optionNo
            // Clearing first keeps at most one option selected.
            deselectAllOptions()
            yesNoOption.setSelected()
        }
    }

    private fun setUpZeroDegree() {
        val showZeroDegreeOption =
            getStorageProfileQuestion() == StorageProfileQuestion.ZERO_DEGREE

        // Only the zero-degree question shows its extra panel, the more-info link and the "don't
        // know" option. In standalone mode "don't know" is hidden.
        if (showZeroDegreeOption) {
            binding.zeroDegreeAdditional.zeroDegreeContainer.visibility = View.VISIBLE
            optionDontKnow.setVisible(isWizardMode(), View.GONE)

            setupLink(
                R.string.storage_question_question_zero_degree_more_info,
                R.attr.orange5,
                binding.zeroDegreeAdditional.questionMoreInfo
            ) {
                showMoreInfoDialog()
            }

            listOf(optionYes, optionNo, optionDontKnow).forEach { option ->
                option.setOnClickListener {
                    deselectAllOptions()
                    it.setSelected()
                    if (it == optionDontKnow) {
                        // The analytics event is logged on each tap of "don't know", not once per
                        // screen.
                        getKoinScope().get<Analytics>()
                            .logEvent(StorageAnalyticsEvent.ZeroDegreeUnknown)
                        // Choosing "don't know" makes Next open a confirmation dialog instead of
                        // answering. Its OK button ends up in onPositiveButtonTapped, which
                        // reports the compartment as unavailable.
                        binding.buttonNext.setOnClickListener {
                            showDontKnowDialog()
                        }
                    } else {
                        binding.buttonNext.setOnClickListener {
                            // The answer is read when Next is tapped, so it reflects the selection
                            // at that moment.
                            mediator.actionCallback(
                                StorageProfileQuestionMediator.Action.OnAvailabilitySelected(
                                    optionYes.isSelected
                                )
                            )
                        }
                        // In standalone mode each yes/no tap is checked by the view model straight
                        // away. The result comes back through selectionValidationResult in
                        // updateViewStateUI.
                        if (isStandaloneMode()) {
                            viewModel.validateSelection(
                                StorageCompartmentType.ZeroDegree,
                                optionYes.isSelected
                            )
                        }
                    }
                    updateQuestionUI()
                }
            }
        } else {
            hideZeroDegree()
        }
    }

    private fun hideZeroDegree() {
        // For the other three questions "don't know" is hidden, so only yes and no can be chosen.
        binding.zeroDegreeAdditional.zeroDegreeContainer.visibility = View.GONE
        optionDontKnow.setVisible(false, View.GONE)

        listOf(optionYes, optionNo, optionDontKnow).forEach {
            it.setOnClickListener {
                deselectAllOptions()
                it.setSelected()
                updateQuestionUI()
                if (isStandaloneMode()) {
                    // Validation uses the type mapped from args.questionType; for example
                    // DRY_STOCK is validated as Pantry.
                    viewModel.validateSelection(
                        mapQuestionToStorageCompartmentType(args.questionType),
                        optionYes.isSelected
                    )
                }
            }
        }

        // Outside the zero-degree question Next always reports whether yes is selected, so there
        // is no dialog step.
        binding.buttonNext.setOnClickListener {
            mediator.actionCallback(
                StorageProfileQuestionMediator.Action.OnAvailabilitySelected(
                    optionYes.isSelected
                )
            )
        }
    }

    private fun setupLink(
        @StringRes fullStringId: Int,
        @AttrRes colorId: Int,
        textView: TextView,
        action: () -> Unit
    ) {
        // The whole string is the action span, so the full text acts as the link.
        val legalText = SpannableString(getString(fullStringId))
        applyActionSpan(
            getString(fullStringId),
            legalText,
            ColorUtils.getColor(requireContext(), colorId)
        ) { action() }

        textView.text = legalText
        // LinkMovementMethod makes taps on the span call the action. The transparent highlight
        // removes the tap background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    @SuppressLint("CommitTransaction")
    private fun showMoreInfoDialog() {
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        // The "moreInfo" argument and the fragment's own tag are passed to the zero-degree info
        // dialog.
        ZeroDegreeInfoDialog.newInstance("moreInfo").show(
            fragmentTransaction,
            tag
        )
    }

    private fun showDontKnowDialog() {
        showYesNoDialog(
            R.string.storage_question_not_sure_dialog_title,
            R.string.storage_question_not_sure_dialog_message,
            android.R.string.ok,
            R.string.button_back,
            tag = "dontKnow",
            callback = this
        )
    }

    @SuppressLint("CommitTransaction")
    private fun showErrorDialog() {
        val ft = parentFragmentManager.beginTransaction()
        RoundedAlertDialog.newInstance(
            R.string.backend_dialog_networkError_title,
            R.string.backend_dialog_networkError_text,
            android.R.string.ok,
            "tag_error_dialog"
        ).show(ft, tag)

        // The view model is told right away that the notice was shown, so the error flag is
        // handled once rather than on every state emission.
        viewModel.onErrorNoticeDismissed()
    }

    override fun onNegativeButtonTapped(dialogTag: String?) {
        // The join-shopping-list dialog is handled by BaseFragment. The invalid-setup dialog is
        // cancelled through the view model. Other tags are ignored, so the "Back" button of the
        // "don't know" dialog leaves the question open.
        if (dialogTag == "tagJoinShoppingListDialog") {
            super.onNegativeButtonTapped(dialogTag)
        } else if (dialogTag == "tag_invalid_storage_setup_dialog") {
            viewModel.cancelInvalidSetupDialog()
        }
    }

    override fun onPositiveButtonTapped(dialogTag: String?) {
        if (dialogTag == "tagJoinShoppingListDialog") {
            super.onPositiveButtonTapped(dialogTag)
        } else if (dialogTag == "tag_invalid_storage_setup_dialog") {
            viewModel.setupDefaultCompartments()
        } else {
            // Any other tag, such as "dontKnow", records the compartment as unavailable.
            mediator.actionCallback(StorageProfileQuestionMediator.Action.OnAvailabilitySelected(false))
        }
    }

    private fun updateUI() {
        // Colours, texts and the image are set first. Preselection runs before setUpZeroDegree,
        // and updateQuestionUI runs last so the Next state matches the preselected option.
        setCurveColor()
        setQuestionImage()
        setQuestion()
        setOptionTitleColor()
        setOptionButtonColor()
        setOptionButtonText()
        setBackButtonColor()
        preselectOption()
        setUpZeroDegree()
        setupForCurrentMode()
        updateQuestionUI()
    }

    private fun mapQuestionToStorageCompartmentType(currentQuestion: StorageProfileQuestion): StorageCompartmentType {
        return when (currentQuestion) {
            StorageProfileQuestion.FRIDGE -> StorageCompartmentType.Fridge
            StorageProfileQuestion.ZERO_DEGREE -> StorageCompartmentType.ZeroDegree
            StorageProfileQuestion.FREEZER -> StorageCompartmentType.Freezer
            // Dry stock is validated as the Pantry compartment type.
            StorageProfileQuestion.DRY_STOCK -> StorageCompartmentType.Pantry
        }
    }

    private fun updateViewStateUI(state: StorageProfileQuestionViewState) {
        state.let {
            // ProgressIndicator
            binding.progressBar.visible(it.isProgressIndicatorShown)

            // Title
            if (it.householdName.stringValue.isNotBlank()) {
                // A blank household name keeps the title already set in onViewCreated.
                setActionBarTitle(it.householdName.stringValue)
            }

            if (it.isErrorShown) {
                showErrorDialog()
            } else {
                // When no error is flagged, an error dialog still attached under
                // "tag_error_dialog" is removed.
                parentFragmentManager.findFragmentByTag("tag_error_dialog")?.let { fragment ->
                    parentFragmentManager.beginTransaction().let { beginTransaction ->
                        beginTransaction.remove(fragment)
                        beginTransaction.commit()
                    }
                }
            }

            // Selection Validation
            it.selectionValidationResult?.let { validationSelectionResult ->
                if (validationSelectionResult is ValidationSelectionResult.Invalid) {
                    // An invalid choice puts the selection back to its earlier value before the
                    // warning dialog is shown.
                    preselectOption()
                    StorageUIHelpers.showInvalidStorageSettingsDialog(
                        "tag_invalid_storage_settings_setup_dialog",
                        this
                    )
                } else {
                    // A valid choice is reported right away, so in standalone mode a passing
                    // validation answers without a Next tap.
                    mediator.actionCallback(
                        StorageProfileQuestionMediator.Action.OnAvailabilitySelected(
                            optionYes.isSelected
                        )
                    )
                }
            }

            // showInvalidSetup is nullable, so only an explicit true shows the dialog.
            if (it.showInvalidSetup == true) {
                StorageUIHelpers.showInvalidStorageSetupDialog("tag_invalid_storage_setup_dialog", this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("onCreateView")
        _binding = FragmentStorageProfileQuestionBinding.inflate(inflater, container, false)
        // Lets data-binding expressions in the layout observe LiveData.
        binding.lifecycleOwner = this

        // The bottom navigation and the drawer are locked for this screen when it runs inside the
        // main activity.
        mainActivity?.let {
            it.hideBottomNavigationBar()
            it.disableNavigationDrawer()
        }

        // The scoped router gets this fragment's NavController, so navigation triggered from the
        // mediator runs on this fragment's graph.
        getKoinScope().get<StorageProfileQuestionRouter>().setNavController(navController)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")

        optionYes = RadioButtonComponent(binding.optionYes)
        optionNo = RadioButtonComponent(binding.optionNo)
        optionDontKnow = RadioButtonComponent(binding.optionDontKnow)

        // Only standalone mode shows the action-bar home button; wizard mode relies on its own
        // back button.
        isActionBarHomeButtonVisible = isStandaloneMode()

        // getOrCreateScope reuses a scope with the same id if one already exists, so every screen
        // that resolves the mediator from this scope gets the same instance.
        mediator =
            getKoin().getOrCreateScope(
                "STORAGE_PROFILE_QUESTION_SCOPE",
                StringQualifier("STORAGE_PROFILE_QUESTION_SCOPE")
            )
                .get<StorageProfileQuestionMediator>()

        (if (isWizardMode()) {
            // Only wizard mode gives the view model the mediator. Both calls return a LiveData of
            // view state that drives updateViewStateUI.
            viewModel.bindUI(mediator)
        } else {
            viewModel.bindUI()
        }).observe(viewLifecycleOwner) {
            updateViewStateUI(it)
        }
        setActionBarTitle(R.string.storage_title)

        strokeWidth = resources.getDimensionPixelSize(R.dimen.one_dp_stroke_width)
        // The integer resources hold percentages, so dividing by 100 gives an alpha between 0 and
        // 1.
        enabledAlpha =
            resources.getInteger(R.integer.storage_question_next_enabled_alpha).toFloat() / 100
        disabledAlpha =
            resources.getInteger(R.integer.storage_question_next_disabled_alpha).toFloat() / 100
        blackTypeface = Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.lato_black), Typeface.BOLD
        )

        // Every emission redraws the whole screen for the current question, including preselection
        // and all click listeners.
        viewModel.question.observe(viewLifecycleOwner) {
            updateUI()
        }

        // Back taps always go through the mediator; the button itself is hidden in standalone
        // mode.
        binding.buttonBack.setOnClickListener {
            mediator.actionCallback(StorageProfileQuestionMediator.Action.OnBackTapped)
        }
    }
}
