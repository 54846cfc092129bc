/*
 * Shows a full-width rounded alert that asks the user to verify their email. It has an OK button,
 * a Cancel button and a tappable resend phrase inside the message. Each action is posted as a
 * fragment result under the caller's tag, in a bundle holding one key ("result_verified",
 * "result_cancel" or "result_resend") mapped to an empty string. setCallback listens under that
 * same tag and turns the key back into a call on EmailVerificationDialogCallbacks, so the tag
 * given to newInstance and to setCallback must match.
 */
package com.briratia.hau.food.feature.login.view

import android.graphics.Color
import android.graphics.text.LineBreaker
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.databinding.PositiveNegativeRoundedAlertDialogBinding
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.hngry.R

class EmailVerificationDialog : DialogFragment() {

    companion object {

        /**
         * The email and tag are kept in the arguments bundle so they survive the fragment being
         * recreated; onCreateView reads them back under the same two keys.
         */
        fun newInstance(email: String, tag: String) = EmailVerificationDialog().apply {
            arguments = bundleOf("email" to email, "tag" to tag)
        }

    }

    /**
     * Each method receives the tag, so one implementation can tell several dialogs apart.
     */
    interface EmailVerificationDialogCallbacks {
        fun onEmailVerifiedButtonTapped(tag: String)
        fun onCancelVerificationButtonTapped(tag: String)
        fun onResendEmailButtonTapped(tag: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the platform dialog frame, so the rounded layout and the full-width
        // theme decide how the dialog looks.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PositiveNegativeRoundedAlertDialogBinding = DataBindingUtil.inflate(
            inflater, R.layout.positive_negative_rounded_alert_dialog, container, false
        )

        val email = requireArguments().getString("email")
        // A missing tag falls back to an empty string instead of failing; a missing email stays
        // null and is passed unchanged to the message format.
        val tag = requireArguments().getString("tag") ?: ""

        setupTitle(binding)
        setupMessage(binding, email, tag)
        setupPositiveButton(binding, tag)
        setupNegativeButton(binding, tag)

        return binding.root
    }

    private fun setupMessage(
        binding: PositiveNegativeRoundedAlertDialogBinding,
        email: String?,
        tag: String
    ) {
        val resendText = getString(R.string.login_verify_email_alert_resend_button)
        // The resend label is formatted into the message so that applyActionSpan can find that
        // same text inside it and make it tappable.
        val emailVerificationMessage = SpannableString(
            getString(R.string.login_verify_email_alert_message, email, resendText)
        )
        val primaryColor = ColorUtils.getColor(requireContext(), R.attr.primary01)
        // Tapping the resend phrase posts a result but leaves the dialog open, unlike the two
        // buttons.
        applyActionSpan(resendText, emailVerificationMessage, primaryColor) {
            setFragmentResult(tag, bundleOf("result_resend" to ""))
        }
        binding.dialogMessage.text = emailVerificationMessage
        binding.dialogMessage.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
        // LinkMovementMethod routes taps to the clickable span; the transparent highlight stops
        // the tapped text from flashing a selection color.
        binding.dialogMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.dialogMessage.highlightColor = Color.TRANSPARENT
    }

    private fun setupTitle(binding: PositiveNegativeRoundedAlertDialogBinding) {
        binding.dialogTitle.text = getString(R.string.login_verify_email_alert_title)
    }

    private fun setupNegativeButton(
        binding: PositiveNegativeRoundedAlertDialogBinding,
        tag: String
    ) {
        binding.dialogButtonNegative.text = getString(R.string.button_cancel)
        binding.dialogButtonNegative.setOnClickListener {
            // Both buttons dismiss the dialog first and then post their result.
            dismissAllowingStateLoss()
            setFragmentResult(tag, bundleOf("result_cancel" to ""))
        }
    }

    private fun setupPositiveButton(
        binding: PositiveNegativeRoundedAlertDialogBinding,
        tag: String
    ) {
        binding.dialogButtonPositive.text = getString(R.string.button_ok)
        binding.dialogButtonPositive.setOnClickListener {
            dismissAllowingStateLoss()
            setFragmentResult(tag, bundleOf("result_verified" to ""))
        }
    }

    /**
     * With null callbacks no listener is registered. The androidx helpers used for both posting
     * and listening go through the parent FragmentManager, so results meet this listener only when
     * the tags match.
     */
    fun setCallback(callbacks: EmailVerificationDialogCallbacks?, tag: String) {
        if (callbacks != null)
            setFragmentResultListener(tag) { requestKey, result ->
                if (requestKey == tag) {
                    // Keys are checked in this order, and a bundle with none of them is ignored.
                    if (result.containsKey("result_verified")) {
                        callbacks.onEmailVerifiedButtonTapped(tag)
                    } else if (result.containsKey("result_cancel")) {
                        callbacks.onCancelVerificationButtonTapped(tag)
                    } else if (result.containsKey("result_resend")) {
                        callbacks.onResendEmailButtonTapped(tag)
                    }
                }
            }
    }

}
