/*
 * Collects a household name and creates it as a list through ShoppingListDetailViewModel, either
 * as a standalone screen or as a step inside an onboarding flow whose Next button lives outside
 * this fragment's layout. The lifecycle sets things up in order: onCreateView inflates the binding
 * and hands the nav controller to the router, onViewCreated reads the mode and starts observing
 * results, onStart attaches the input filter and text watcher, and onResume enables the right
 * button from any text already present. Every create action sends the trimmed-down name and the
 * surprise-me tap count to createList, and the outcome returns through an observable as a snackbar
 * or dialog.
 */
package com.briratia.hau.food.feature.household.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.snack
import com.briratia.hau.food.application.ui.utils.setAnimationBannerHeight
import com.briratia.hau.food.core.extensions.hideActionBar
import com.briratia.hau.food.core.extensions.showErrorSnackBar
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListDetailViewModel
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListError
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSaveListResult
import com.briratia.hau.food.feature.shoppinglist.view.HashFilter
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentCreateHouseholdBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Lets the user name and create a household, either standalone or as part of
 * the onboarding flow.
 */

class CreateHouseholdFragment : BaseFragment() {

    /**
     * STANDALONE is the argument key that selects the mode; the two limits are only passed to
     * error snackbars so the message can show the allowed maximum.
     */
    companion object {
        private const val STANDALONE = "standalone_arg"
        private const val MAX_NUMBER_OF_LISTS = 10
        private const val MAX_LENGTH_OF_LIST_NAME = 20
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentCreateHouseholdBinding? = null

    /**
     * Throws if read outside that window, for example from a callback that fires after the view is
     * destroyed.
     */
    private val binding get() = _binding!!

    /**
     * Navigation arguments, read when the view model is created in standalone mode.
     */
    private var navArgs: CreateHouseholdFragmentArgs? = null

    /**
     * Koin builds the view model on its first access, which happens in onCreateView through the
     * router. In standalone mode the navigation args are read, kept in navArgs for
     * setupBackButton, and their detailedList becomes the constructor parameter; otherwise the
     * parameter is null.
     */
    private val shoppingListDetailViewModel: ShoppingListDetailViewModel by viewModel {
        when {
            standalone -> {
                val args by navArgs<CreateHouseholdFragmentArgs>()
                navArgs = args
                parametersOf(args.detailedList)
            }
            else -> parametersOf(null)
        }
    }

    override val title: String = "CreateHousehold"

    /**
     * Current number of times the user has tapped the
     * surprise me button.
     *
     * This value is passed to the view model when the
     * list is created.
     */
    private var surpriseMeCounter: Int = 0

    /**
     * Reference to the next button on Get to Know screen
     */
    private var nextButton: AppCompatButton? = null

    /**
     * A boolean flag that describes whether the CreateHouseholdFragment is used standalone or
     * part of an onboarding flow
     */
    private var standalone = true

    /**
     * A reference to the text change listener of the household name input field.
     */
    private var textWatcher: TextWatcher? = null


    /**
     * Lazy because requireContext only works once the fragment is attached; this face is used
     * while the input holds text.
     */
    private val defaultTypeface by lazy {
        Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.lato_regular),
            Typeface.NORMAL
        )
    }

    /**
     * Italic is applied while the input is empty, so the hint reads as a placeholder.
     */
    private val italicTypeface by lazy {
        Typeface.create(
            ResourcesCompat.getFont(requireContext(), R.font.lato_regular),
            Typeface.ITALIC
        )
    }


    private fun observeUiChanges() {

        // Null emissions are ignored, so only real save results reach processSaveListResult.
        shoppingListDetailViewModel.getAddListResultObservable().observe(viewLifecycleOwner) {
            it?.let { result ->
                processSaveListResult(result)
            }
        }
        // Each emitted provider replaces the surprise button's click listener. A tap increments
        // the counter and fills the input with the provider's name, or with the fallback string
        // when the provider returns null.
        shoppingListDetailViewModel.getShoppingListNameSuggestionProvider().observe(
            viewLifecycleOwner
        ) { nameProvider ->
            binding.createHouseholdSurpriseButton.setOnClickListener {
                surpriseMeCounter++
                binding.householdTextInput.setText(
                    nameProvider() ?: getString(
                        R.string.shopping_list_detail_surprise_button_text
                    )
                )
            }
        }
    }


    private fun processSaveListResult(result: ShoppingListSaveListResult) {
        Log.d("processSaveListResult: $result")
        // Success shows a snackbar with the list name and also sets it as the action bar title;
        // Error is routed to showError.
        when (result) {
            is ShoppingListSaveListResult.Success ->
                requireView().snack(
                    getString(
                        R.string.shopping_list_save_success,
                        result.listName
                    )
                )
                    .also { setActionBarTitle(result.listName) }
            is ShoppingListSaveListResult.Error ->
                showError(result.error)
        }
    }

    private fun setupBackButton() {
        // The close button shows only in standalone mode and not when the args mark this as the
        // first list; when navArgs is null in standalone mode, the button stays visible.
        val visible = standalone && (navArgs?.firstList != true)
        binding.closeButton.visible(visible)
        binding.closeButtonIcon.visible(visible)
        binding.closeButton.setOnClickListener {
            shoppingListDetailViewModel.router.presentShoppingListScreen()
        }
    }

    private fun setupBottomGuideline() {
        // Sets the guideline's end offset to the bottom system-bar inset so content sits above the
        // navigation bar. The insets are returned unconsumed so other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { view, insets ->
            (view as? Guideline)?.setGuidelineEnd(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
        // Triggers an inset pass so the listener runs without waiting for a later layout change.
        binding.guidelineBottom.requestApplyInsets()
    }

    private fun setupInputField() {
        // Gives an input that starts empty the italic placeholder look before any edit happens.
        if (binding.householdTextInput.text?.isEmpty() == true) {
            binding.householdTextInput.typeface = italicTypeface
        }
    }

    private fun setupListNameTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // True only for non-blank text, so a name of only spaces keeps the button
                // disabled.
                val text = s != null && s.toString().isNotBlank()
                when {
                    // In onboarding the external Next button is driven; in standalone mode this
                    // layout's own create button is. Either click listener is reset on every
                    // change.
                    !standalone -> {
                        nextButton?.isEnabled = text
                        nextButton?.setOnClickListener {
                            shoppingListDetailViewModel.createList(s.toString(), surpriseMeCounter)
                        }
                    }
                    else -> {
                        binding.createHouseholdButton.isEnabled = text
                        binding.createHouseholdButton.setOnClickListener {
                            shoppingListDetailViewModel.createList(s.toString(), surpriseMeCounter)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                when {
                    // Only an empty field switches back to italic; whitespace-only text keeps the
                    // regular face.
                    s?.isEmpty() == true -> {
                        binding.householdTextInput.typeface = italicTypeface
                    }
                    else -> {
                        binding.householdTextInput.typeface = defaultTypeface
                    }
                }
            }
        }

        binding.householdTextInput.addTextChangedListener(textWatcher)

        // The current name is logged each time the field loses focus, whether or not it changed.
        binding.householdTextInput.setOnFocusChangeListener { _, hasBeenFocused ->
            if (!hasBeenFocused) {
                shoppingListDetailViewModel.logHouseholdNameChange(
                    binding.householdTextInput.text.toString()
                )
            }
        }
    }

    private fun showError(error: ShoppingListError) {
        Log.d("showError: $error")

        when (error) {
            // NONE is not expected as an error and only logs a warning. The two limit errors pass
            // their maximum into the snackbar, and any other error uses the message alone.
            ShoppingListError.NONE ->
                Log.w("Unexpected error")
            ShoppingListError.DUPLICATE ->
                showRoundedAlertDialog(
                    title = error.getTitle(),
                    message = error.getMessage(),
                    tag = "CreateList"
                )
            ShoppingListError.EXCEEDED_MAX_NUMBER_OF_LISTS ->
                showErrorSnackBar(error.getMessage(), MAX_NUMBER_OF_LISTS, binding.rootContainer)
            ShoppingListError.EXCEEDED_LENGTH ->
                showErrorSnackBar(error.getMessage(), MAX_LENGTH_OF_LIST_NAME, binding.rootContainer)
            else -> showErrorSnackBar(error.getMessage(), view = binding.rootContainer)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentCreateHouseholdBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = this

        // The router needs the nav controller before any close or create action can navigate.
        shoppingListDetailViewModel.router.setNavController(navController)

        // Hides the host activity's action bar, drawer and bottom bar while this screen is shown.
        mainActivity?.apply {
            hideActionBar()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }

        return binding.root
    }

    override fun onDestroyView() {

        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Looked up from the window's root view because the Next button belongs to the surrounding
        // onboarding screen; it is null when that screen is absent.
        nextButton =
            binding.root.rootView.findViewById(R.id.getToKnowButtonNext)
        // Text that already exists is copied into the binding's name, and the matching button is
        // enabled without waiting for an edit.
        if (binding.householdTextInput.text?.isNotBlank() == true) {
            binding.name = binding.householdTextInput.text.toString()
            val button = if (standalone) binding.createHouseholdButton else nextButton
            button?.isEnabled = true
            button?.setOnClickListener {
                shoppingListDetailViewModel.createList(
                    binding.householdTextInput.text.toString(),
                    surpriseMeCounter
                )
            }
        } else {
            // With no usable text, both possible buttons are disabled, whichever mode is active.
            nextButton?.isEnabled = false
            binding.createHouseholdButton.isEnabled = false
        }
    }

    override fun onStart() {
        super.onStart()
        binding.householdTextInput.apply {
            // Appends a HashFilter to the input's existing filters instead of replacing them.
            filters += HashFilter()
        }
        this.setupBottomGuideline()
        this.setupListNameTextWatcher()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or missing key defaults to standalone mode.
        this.standalone = arguments?.takeIf { it.containsKey(STANDALONE) }?.getBoolean(STANDALONE) ?: true
        // Exposes the mode to the layout binding, which can depend on it to show the matching
        // controls.
        binding.standalone = this.standalone
        this.observeUiChanges()
        binding.animationView.setAnimationBannerHeight(1)
        this.setupBackButton()
        this.setupInputField()
    }
}
