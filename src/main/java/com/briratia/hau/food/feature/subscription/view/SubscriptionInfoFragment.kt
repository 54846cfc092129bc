/*
 * Shows the user's current subscription: the platform, localized start, end and resume dates, a
 * description chosen by status, the resubscribe button and cancellation instructions. Once the
 * view exists, the fragment observes view states from the view model. Each state shows the content
 * group, hides the placeholder and rewrites the description, the button visibility and the cancel
 * text. The resubscribe button opens the store's subscription page, and so does the platform name
 * in the cancel text when the purchase was made on this platform; the page's URL comes from the
 * view model. The binding exists only between onCreateView and onDestroyView.
 */
package com.briratia.hau.food.feature.subscription.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.getLocale
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct.PlatformType
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct.Subscription.SubscriptionPeriod
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct.Subscription.SubscriptionState
import com.briratia.hau.food.feature.subscription.business.SubscriptionInfoViewModel
import com.briratia.hau.food.feature.subscription.business.SubscriptionInfoViewModel.SubscriptionInfoViewState
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentSubscriptionInfoBinding

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle

class SubscriptionInfoFragment : BaseFragment(), KoinComponent {

    private var _binding: FragmentSubscriptionInfoBinding? = null
    /**
     * Throws if read outside the window between onCreateView and onDestroyView. updateUI is only
     * reached through an observer registered with viewLifecycleOwner.
     */
    private val binding get() = _binding!!
    override val title = "Subscription Info"

    private val viewModel: SubscriptionInfoViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSubscriptionInfoBinding.inflate(inflater, container, false)
        // When getMainActivity returns null, the bottom navigation and drawer are left unchanged.
        getMainActivity()?.run {
            hideBottomNavigationBar()
            disableNavigationDrawer()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding destroyed views while the fragment
        // instance itself may outlive them.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(R.string.subscription_detail_title, R.font.lato_bold)
        setupResubscribeButton()
        // Registering with viewLifecycleOwner rather than the fragment ties delivery of states to
        // the view's lifetime, matching the lifetime of the binding.
        viewModel.bindUI().observe(viewLifecycleOwner, this::updateUI)
    }

    private fun updateUI(state: SubscriptionInfoViewState) {
        binding.contentGroup.visible(true)
        binding.noInfoPlaceholder.visible(false)
        updateSubscriptionDescription(state)
        updateResubscribeButton(state)
        updateCancelDescription(state)
    }

    private fun setupResubscribeButton() {
        binding.resubscribe.setOnClickListener {
            openPlayStore()
        }
    }

    private fun updateCancelDescription(state: SubscriptionInfoViewState) {
        // For purchases on the other platform, the platform name stays plain text. Only
        // same-platform purchases get a tappable name that opens the store page.
        if (state.purchasedOnDifferentPlatform) {
            binding.cancelDescription.text = getString(
                R.string.subscription_detail_cancel_description,
                getPlatformName(state)
            )
        } else {
            val actionText = getPlatformName(state)
            val spannable = SpannableString(
                getString(R.string.subscription_detail_cancel_description, actionText)
            )
            // Makes the platform name clickable to open the store's subscription management
            applyActionSpan(actionText, spannable, ColorUtils.getColor(requireContext(), R.attr.textSecondary01)) {
                openPlayStore()
            }
            binding.cancelDescription.text = spannable
            // Without LinkMovementMethod the clickable span would not receive taps. The
            // transparent highlight stops a coloured flash over the text when it is pressed.
            binding.cancelDescription.movementMethod = LinkMovementMethod.getInstance()
            binding.cancelDescription.highlightColor = Color.TRANSPARENT
        }
    }

    private fun updateResubscribeButton(state: SubscriptionInfoViewState) {
        binding.resubscribe.visible(state.canResubscribe)
    }

    /**
     * Runs in the view lifecycle's scope and waits until that lifecycle is resumed, so the URL
     * lookup and the activity launch happen only while the view is on screen.
     */
    private fun openPlayStore() = viewLifecycleOwner.lifecycleScope.launchWhenResumed {
        val playStoreSubscriptionsUrl = viewModel.getSubscriptionManagementUrl()
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(playStoreSubscriptionsUrl))
            )
        } catch (e: ActivityNotFoundException) {
            // If no app handles the view intent, the failure is only logged and the user sees
            // nothing.
            Log.e("Could not open Play Store to show subscriptions", e)
        }
    }

    private fun updateSubscriptionDescription(state: SubscriptionInfoViewState) {
        // Built again for each state using the context's locale, so dates follow the device
        // language in the medium style with an abbreviated month.
        val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(
            requireContext().getLocale()
        )
        val formattedStartDate = formatter.format(state.startDate)
        val formattedEndDate = formatter.format(state.endDate)
        // A missing resume date becomes an empty string so it can still fill a format argument.
        // Only the Paused and future-resume Active texts use it.
        val formattedResumeDate = state.resumeDate?.let { formatter.format(it) } ?: ""
        val platformName = getPlatformName(state)

        binding.platform.text = getString(R.string.subscription_detail_platform, platformName)

        // The else branch leaves the description as it was last set for any other status.
        when (state.status) {
            SubscriptionState.FreeTrialActive -> {
                // As an expression this when must be exhaustive, so adding a SubscriptionPeriod
                // value fails to compile until it is mapped here.
                val period = when (state.period) {
                    SubscriptionPeriod.Monthly -> R.string.subscription_detail_period_monthly
                    SubscriptionPeriod.Yearly -> R.string.subscription_detail_period_yearly
                }
                binding.detailsDescription.text = getString(
                    R.string.subscription_detail_info_trial,
                    formattedStartDate,
                    getString(period),
                    formattedEndDate,
                    platformName
                )
            }
            SubscriptionState.Active -> {
                binding.detailsDescription.text =
                    getTextForActiveSubscription(
                        state, formattedStartDate, formattedEndDate, formattedResumeDate, platformName
                    )
            }
            SubscriptionState.Cancelled,
            SubscriptionState.FreeTrialCancelled -> {
                binding.detailsDescription.text = if (state.purchasedOnDifferentPlatform) {
                    getString(
                        R.string.subscription_detail_info_cancelled_other,
                        formattedStartDate,
                        formattedEndDate,
                        platformName
                    )
                } else {
                    getString(R.string.subscription_detail_info_cancelled, formattedStartDate, formattedEndDate)
                }
            }
            // The resume date fills the first argument and the start date the second. With no
            // resume date, the first slot is empty.
            SubscriptionState.Paused -> {
                binding.detailsDescription.text = getString(
                    R.string.subscription_detail_info_inactive_paused,
                    formattedResumeDate,
                    formattedStartDate
                )
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * The checks run in order and the first match wins. Example: an active state with a resume
     * date after now, bought on the other platform, still gets the active_paused text. A null or
     * past resume date falls through to the platform check.
     */
    private fun getTextForActiveSubscription(
        state: SubscriptionInfoViewState,
        formattedStartDate: String,
        formattedEndDate: String,
        formattedResumeDate: String,
        platformName: String
    ): String {
        val resumeDate = state.resumeDate
        // The strict isAfter is checked against the clock when the state is rendered. The text
        // does not change by itself once the resume date passes; it changes only when a new state
        // arrives.
        return if (resumeDate != null && resumeDate.isAfter(OffsetDateTime.now())) {
            getString(R.string.subscription_detail_info_active_paused, formattedResumeDate, formattedStartDate)
        } else if (state.purchasedOnDifferentPlatform) {
            getString(R.string.subscription_detail_info_active_other, formattedStartDate, formattedEndDate, platformName)
        } else {
            getString(R.string.subscription_detail_info_active, formattedStartDate, formattedEndDate)
        }
    }

    /**
     * Exhaustive over PlatformType: Android maps to the google string and Ios to the apple string.
     * The result is reused in the platform line, the descriptions and the cancel text.
     */
    private fun getPlatformName(state: SubscriptionInfoViewState): String = when (state.platform) {
        PlatformType.Android -> getString(R.string.subscription_detail_platform_google)
        PlatformType.Ios -> getString(R.string.subscription_detail_platform_apple)
    }

    companion object
}
