/*
 * Shows a subscription paywall whose description and benefit bullets depend on the PaymentAdType
 * in the navigation arguments, and passes the user's choices to PaymentViewModel. onCreateView
 * inflates the binding, gives PaymentRouter the nav controller and adjusts MainActivity's chrome.
 * onViewCreated builds the fixed parts once and then observes the view model. Each state it emits
 * runs updateUI, which sets prices, the progress indicator, the purchase button and the
 * already-subscribed dialog. The two RadioButtonComponent fields are shared state, assigned in
 * setupRadioButtons and read by the price and purchase code, so that setup must finish before the
 * first state arrives.
 */
package com.briratia.hau.food.feature.payment.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.RadioButtonComponent
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.applyHyperlinkSpan
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.PaymentViewModel
import com.briratia.hau.food.feature.payment.business.PaymentViewModel.PaymentViewState
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.business.model.formatted
import com.briratia.hau.food.feature.payment.view.PaymentAdType.*
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentPaymentBinding
import com.briratia.hau.hngry.databinding.ViewPaymentBulletBenefitsLinkBinding
import com.briratia.hau.hngry.databinding.ViewPaymentBulletPointBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Implements KoinComponent so that get<PaymentRouter>() in onCreateView can resolve the router
 * from Koin without constructor injection.
 */
class PaymentFragment : BaseFragment(), KoinComponent {

    /* SUBVIEWS */

    private var _binding: FragmentPaymentBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so listeners
     * and observers may only touch it while the view exists.
     */
    private val binding: FragmentPaymentBinding get() = _binding!!

    /**
     * Assigned in setupRadioButtons; reading either button before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var monthlyButton: RadioButtonComponent
    private lateinit var yearlyButton: RadioButtonComponent

    /* LIFECYCLE */

    override val title = "Payment"
    /**
     * Runs each time the view is recreated, so the router receives the current nav controller
     * every time. If mainActivity is null, the fullscreen, drawer and bottom bar changes are
     * skipped.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("onCreateView")
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        get<PaymentRouter>().setNavController(navController)
        mainActivity?.let {
            it.enterFullscreen()
            it.disableNavigationDrawer()
            it.hideBottomNavigationBar()
        }
        return binding.root
    }

    /**
     * Dropping the binding after super lets the inflated views be released while the fragment
     * instance itself lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the already-subscribed dialog's tag is handled here; any other tag goes to the base
     * class.
     */
    override fun onDialogButtonClicked(tag: String) {
        when(tag) {
            TAG_ALREADY_SUBSCRIBED_ERROR -> viewModel.onConfirmAlreadySubscribedError()
            else -> super.onDialogButtonClicked(tag)
        }
    }

    /* VIEW MODEL */

    private val args: PaymentFragmentArgs by navArgs()
    /**
     * Resolved through Koin's viewModel delegate, so one instance is kept for the fragment across
     * view recreation.
     */
    private val viewModel by viewModel<PaymentViewModel>()

    /**
     * onStart runs again whenever the fragment becomes visible, for example after returning from
     * the Play Store, so onPaymentScreenShown can fire several times for one instance.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onPaymentScreenShown(args.adType)
    }
    /**
     * setupRadioButtons must come before observe, because updateUI reads yearlyButton and
     * monthlyButton on the first emission.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("onViewCreated")
        setupCloseButton()
        setupDescription(args.adType)
        setupBulletPoints(args.adType)
        setupRadioButtons()
        setupSmallPrintButtons()
        setupBottomGuideline()
        viewModel.bindUI().observe(viewLifecycleOwner) { updateUI(it) }
    }

    private fun setupCloseButton() {
        binding.closeButton.setOnClickListener {
            viewModel.onCloseTapped()
        }
    }

    /**
     * A when expression with no else must cover every PaymentAdType, so a new ad type will not
     * compile until it is mapped to a description string.
     */
    private fun setupDescription(adType: PaymentAdType) {
        @StringRes val textResource = when (adType) {
            RedactedStorage -> R.string.payment_description_partial_cover
            ChangeStorageItemExpirationDate -> R.string.payment_description_expiration
            ChangeStorageLocation -> R.string.payment_description_location
            SortByExpirationDate -> R.string.payment_description_sorting
            AddToShoppingList -> R.string.payment_description_add_to_shopping_list
            FilterNotInStock -> R.string.payment_description_filter
            UserProfile -> R.string.payment_description_profile
            AddToStorage -> R.string.payment_description_add_to_storage
            StorageSearch -> R.string.payment_description_storage_search
        }
        binding.description.setText(textResource)
    }

    /**
     * Most ad types get three benefit rows; AddToStorage and StorageSearch get two. With the link
     * row added after them, RedactedStorage ends with four children in the container and
     * AddToStorage with three.
     */
    private fun setupBulletPoints(adType: PaymentAdType) {
        @StringRes val items: List<Int> = when (adType) {
            RedactedStorage -> listOf(
                R.string.payment_benefit_partial_cover_0,
                R.string.payment_benefit_partial_cover_1,
                R.string.payment_benefit_partial_cover_2
            )
            ChangeStorageItemExpirationDate -> listOf(
                R.string.payment_benefit_expiration_0,
                R.string.payment_benefit_expiration_1,
                R.string.payment_benefit_expiration_2
            )
            ChangeStorageLocation -> listOf(
                R.string.payment_benefit_location_0,
                R.string.payment_benefit_location_1,
                R.string.payment_benefit_location_2
            )
            SortByExpirationDate -> listOf(
                R.string.payment_benefit_sorting_0,
                R.string.payment_benefit_sorting_1,
                R.string.payment_benefit_sorting_2
            )
            AddToShoppingList -> listOf(
                R.string.payment_benefit_add_to_shopping_list_0,
                R.string.payment_benefit_add_to_shopping_list_1,
                R.string.payment_benefit_add_to_shopping_list_2
            )
            FilterNotInStock -> listOf(
                R.string.payment_benefit_filter_0,
                R.string.payment_benefit_filter_1,
                R.string.payment_benefit_filter_2
            )
            UserProfile -> listOf(
                R.string.payment_benefit_profile_0,
                R.string.payment_benefit_profile_1,
                R.string.payment_benefit_profile_2
            )
            AddToStorage -> listOf(
                R.string.payment_benefit_add_to_storage_0,
                R.string.payment_benefit_add_to_storage_1
            )
            StorageSearch -> listOf(
                R.string.payment_benefit_storage_search_0,
                R.string.payment_benefit_storage_search_1
            )
        }
        // Clears any children already in the container, so the rows added below are the only ones
        // shown.
        binding.bulletPoints.removeAllViews()
        items.forEach { item ->
            val itemBinding = ViewPaymentBulletPointBinding.inflate(layoutInflater)
            itemBinding.title.setText(item)
            binding.bulletPoints.addView(itemBinding.root)
        }
        // Runs after the loop so that the benefits link is always the last row.
        setupBenefitsLink()
    }

    private fun setupBenefitsLink() {
        val benefitsLink = ViewPaymentBulletBenefitsLinkBinding.inflate(layoutInflater)
        // OR-ing the flag adds underlining and keeps the paint flags that were already set.
        benefitsLink.title.paintFlags = benefitsLink.title.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        benefitsLink.title.setOnClickListener { viewModel.onShowBenefitsClick() }
        binding.bulletPoints.addView(benefitsLink.root)
    }

    /**
     * Yearly is selected by default. Monthly is selected instead only when subscriptionType is
     * exactly "Monthly": null, "" or "Yearly" all leave yearly selected. The five colour
     * attributes are passed in the order Colors declares them.
     */
    private fun setupRadioButtons() {
        yearlyButton = RadioButtonComponent(binding.buttonYearlySubscription)
        monthlyButton = RadioButtonComponent(binding.buttonMonthlySubscription)
        val colors = RadioButtonComponent.Colors(
            R.attr.primary02,
            R.attr.secondary04,
            R.attr.secondary03,
            R.attr.primaryWhite,
            R.attr.secondary03
        )
        yearlyButton.show().setSelected().setColors(colors).setOnClickListener { selectRadioButton(it) }
        monthlyButton.show().setUnSelected().setColors(colors).setOnClickListener { selectRadioButton(it) }

        if(!args.subscriptionType.isNullOrEmpty() && args.subscriptionType == "Monthly") {
            yearlyButton.setUnSelected()
            monthlyButton.setSelected()
        }
    }

    /**
     * Clears both buttons and then selects the one tapped, so exactly one stays selected; tapping
     * the button that is already selected keeps it selected.
     */
    private fun selectRadioButton(radioButtonComponent: RadioButtonComponent) {
        yearlyButton.setUnSelected()
        monthlyButton.setUnSelected()
        radioButtonComponent.setSelected()
    }

    /**
     * Builds three tappable texts: the footer with an embedded Play Store phrase that runs a local
     * action, and the terms and privacy labels that link to websiteTermsUrl and websitePrivacyUrl.
     * Each TextView needs LinkMovementMethod so its clickable spans receive taps, and a
     * transparent highlightColor so no highlight box appears when tapped.
     */
    private fun setupSmallPrintButtons() {
        // The same phrase is both the format argument of the footer and the text handed to
        // applyActionSpan, so the span is given exactly the words that appear in the footer.
        val linkPlayStore = getString(R.string.payment_footer_normal_play_store_android)
        val finalPlayStoreText = SpannableString(
            getString(R.string.payment_footer_normal_android, linkPlayStore)
        )
        applyActionSpan(
            linkPlayStore,
            finalPlayStoreText,
            ColorUtils.getColor(requireContext(), R.attr.textSecondary01),
            action = { openPlayStore() }
        )
        binding.smallPrint.run {
            text = finalPlayStoreText
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        val linkTermsAndConditions = SpannableString(getString(R.string.payment_terms_and_conditions))
        applyHyperlinkSpan(
            text = getString(R.string.payment_terms_and_conditions),
            link = websiteTermsUrl,
            spannable = linkTermsAndConditions,
            color = ColorUtils.getColor(requireContext(), R.attr.textSecondary01)
        )
        binding.termsAndConditionsButton.run {
            text = linkTermsAndConditions
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        val linkPrivacyPolicy = SpannableString(getString(R.string.payment_privacy_policy))
        applyHyperlinkSpan(
            text = getString(R.string.payment_privacy_policy),
            link = websitePrivacyUrl,
            spannable = linkPrivacyPolicy,
            color = ColorUtils.getColor(requireContext(), R.attr.textSecondary01)
        )
        binding.privacyPolicyButton.run {
            text = linkPrivacyPolicy
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * launchWhenResumed suspends until the view lifecycle is resumed, so the activity is never
     * started from a stopped fragment. If no app can handle the URL, the ActivityNotFoundException
     * is only logged and the user sees nothing.
     */
    private fun openPlayStore() = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://play.google.com/store/account/subscriptions")
            }
            startActivity(intent)
        }
        catch (activityNotFoundException: ActivityNotFoundException) {
            Log.e("Could not open Play Store to show subscriptions", activityNotFoundException)
        }
    }

    /**
     * Runs on every state emission, replacing the button text and click listener each time. The
     * listener reads the radio selection at tap time, not when it was set.
     */
    private fun setupPurchaseButton(viewState: PaymentViewState) {
        if(viewState.isAnonymousUser) {
            setupPurchaseButtonForAnonymousUser()
        }
        else {
            val isEligibleForFreeTrial = viewState.isEligibleForFreeTrial
            setupPurchaseButtonForNonAnonymousUser(isEligibleForFreeTrial)
        }
    }

    /**
     * Anonymous users go through onUpgradeToPurchase, which receives the ad type as well as the
     * chosen plan.
     */
    private fun setupPurchaseButtonForAnonymousUser() {
        binding.purchaseButton.setText(R.string.payment_start_anonymous_button)
        binding.purchaseButton.setOnClickListener {
            // If neither button were selected the tap would do nothing; selectRadioButton and the
            // default in setupRadioButtons keep one selected.
            if(yearlyButton.isSelected)
                viewModel.onUpgradeToPurchase(args.adType, ProductType.Subscription.SubscriptionType.Yearly)
            else if(monthlyButton.isSelected)
                viewModel.onUpgradeToPurchase(args.adType, ProductType.Subscription.SubscriptionType.Monthly)
        }
    }

    /**
     * The button text depends only on free-trial eligibility; the tap starts a purchase with the
     * current activity for the selected plan.
     */
    private fun setupPurchaseButtonForNonAnonymousUser(isEligibleForFreeTrial: Boolean) {
        if(isEligibleForFreeTrial)
            binding.purchaseButton.setText(R.string.payment_start_button)
        else
            binding.purchaseButton.setText(R.string.payment_start_button_no_free_trial)
        binding.purchaseButton.setOnClickListener {
            if(yearlyButton.isSelected) {
                viewModel.onPurchaseYearlyProduct(requireActivity())
            }
            else if(monthlyButton.isSelected) {
                viewModel.onPurchaseMonthlyProduct(requireActivity())
            }
        }
    }

    /**
     * A false flag searches parentFragmentManager for a fragment with the dialog tag. The is
     * DialogFragment branch also covers null, so nothing happens when no dialog is shown.
     */
    private fun updateAlreadySubscribedError(shallShow: Boolean) {
        when {
            shallShow -> {
                showRoundedAlertDialog(
                    title = R.string.payment_error_already_subscribed_title,
                    message = R.string.payment_error_already_subscribed_message,
                    tag = TAG_ALREADY_SUBSCRIBED_ERROR,
                    roundedAlertDialogOnClickListener = this
                )
            }
            else -> {
                // Find the DialogFragment again, if it still exists, and dismiss it
                when (val dialog = parentFragmentManager.findFragmentByTag(TAG_ALREADY_SUBSCRIBED_ERROR)) {
                    is DialogFragment -> dialog.dismiss()
                }
            }
        }
    }

    /**
     * The yearly button is updated only when both the yearly price and its per-month value are
     * present. If either is null, the button keeps whatever title and subtitle it had before. The
     * monthly price is handled on its own, and formatted passes the price text into the string
     * resource as its argument.
     */
    private fun updatePrices(viewState: PaymentViewState) {
        val yearlyRawProductPrice = viewState.yearlyPrice
        val yearlyRawProductPricePerMonth = viewState.yearlyPricePerMonth
        if(yearlyRawProductPrice != null && yearlyRawProductPricePerMonth != null) {
            yearlyButton.setBoldTitle(
                yearlyRawProductPrice.formatted {
                    getString(R.string.payment_yearly_price, it)
                }
            ).setSubtitle(
                yearlyRawProductPricePerMonth.formatted {
                    getString(R.string.payment_monthly_price, it)
                }
            )
        }
        val monthlyRawProductPrice = viewState.monthlyPrice
        if(monthlyRawProductPrice != null) {
            monthlyButton.setBoldTitle(
                monthlyRawProductPrice.formatted {
                    getString(R.string.payment_monthly_price, it)
                }
            )
        }
    }
    /**
     * Sets the guideline's distance from the bottom to the system bars' bottom inset, so in
     * fullscreen the content stays above the navigation bar. For example, a 48 px bar places the
     * guideline 48 px up. The insets are returned unconsumed so other views still get them, and
     * requestApplyInsets asks for a dispatch now instead of waiting for the next layout change.
     */
    private fun setupBottomGuideline() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.guidelineBottom) { view, insets ->
            if (view is Guideline) {
                view.setGuidelineEnd(insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
            }
            insets
        }
        binding.guidelineBottom.requestApplyInsets()
    }
    /**
     * The order is progress indicator, prices, purchase button and then the dialog; each step
     * reads only its own fields of viewState.
     */
    private fun updateUI(viewState: PaymentViewState) {
        binding.progressIndicator.root.visible(viewState.isProgressIndicatorShown)
        updatePrices(viewState)
        setupPurchaseButton(viewState)
        updateAlreadySubscribedError(viewState.isAlreadySubscribedErrorShown)
    }

    companion object {
        /**
         * The one tag shared by showRoundedAlertDialog, findFragmentByTag and
         * onDialogButtonClicked; all three must use the same value.
         */
        private const val TAG_ALREADY_SUBSCRIBED_ERROR = "alreadySubscribedErrorTag"
    }

}
