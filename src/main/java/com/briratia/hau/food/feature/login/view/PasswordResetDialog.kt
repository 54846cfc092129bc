/*
 * Shows a frameless, full-width alert after a password reset mail was sent, with the email in the
 * message and a tappable resend phrase. newInstance puts the email and a tag into the arguments,
 * and onViewCreated reads them back to fill in the views. Tapping the phrase dismisses the dialog
 * and posts a fragment result keyed by that tag, carrying the email. setCallback listens on the
 * same key and hands the email and tag to the Callback. The view binding exists only between
 * onCreateView and onDestroyView.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.databinding.RoundedAlertDialogBinding
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.hngry.R

class PasswordResetDialog : DialogFragment() {
    private var _binding: RoundedAlertDialogBinding? = null
    /**
     * Reading this outside the onCreateView to onDestroyView window throws, because the backing
     * field is null then.
     */
    private val binding get() = _binding!!

    private fun setupButton() {
        with(binding.dialogButton) {
            setText(R.string.button_close)
            setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupMessage(email: String, tag: String) {
        with(binding.dialogMessage) {
            val actionText = getString(R.string.login_email_reset_password_success_alert_resend_button)
            val fullText = getString(R.string.login_email_reset_password_success_alert_message, email, actionText)
            val spannableString = SpannableString(fullText)
            applyActionSpan(
                actionText,
                spannableString,
                ColorUtils.getColor(requireContext(), R.attr.primary01)
            ) {
                dismiss()
                // The email travels in the result bundle, so the listener in setCallback can pass
                // it on without keeping its own copy.
                setFragmentResult(tag, bundleOf(RESULT_KEY_EMAIL to email))
            }
            setText(spannableString)
            breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight hides the selection background that LinkMovementMethod would
            // otherwise draw when the span is tapped.
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupTitle() = with(binding.dialogTitle) {
        setText(R.string.login_email_reset_password_success_alert_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RoundedAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both keys are filled only by newInstance, so a dialog built any other way crashes here.
        val email = requireArguments().getString(ARGUMENT_EMAIL_KEY)!!
        val tag = requireArguments().getString(ARGUMENT_TAG_KEY)!!
        setupTitle()
        setupMessage(email, tag)
        setupButton()
    }

    /**
     * The listener is registered in the dialog's parent fragment manager and tied to this dialog's
     * lifecycle, so the dialog must already be attached when this is called. A null callback
     * registers nothing.
     */
    fun setCallback(callback: Callback?, tag: String) {
        callback?.let {
            setFragmentResultListener(tag) { requestKey, bundle ->
                if (requestKey == tag) {
                    // A bundle without the key yields an empty email rather than null.
                    val email = bundle.getString(RESULT_KEY_EMAIL, "")
                    it.onResendEmailButtonClicked(email, tag)
                }
            }
        }
    }

    interface Callback {
        fun onResendEmailButtonClicked(email: String, tag: String)
    }

    companion object {
        private const val ARGUMENT_EMAIL_KEY = "email"
        private const val ARGUMENT_TAG_KEY = "tag"
        private const val RESULT_KEY_EMAIL = "result_key_email"

        fun newInstance(email: String, tag: String): PasswordResetDialog {
            return PasswordResetDialog().apply {
                arguments = bundleOf(Pair(ARGUMENT_EMAIL_KEY, email), Pair(ARGUMENT_TAG_KEY, tag))
            }
        }
    }
}
