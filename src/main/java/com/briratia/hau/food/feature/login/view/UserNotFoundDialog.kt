/*
 * Shows a frameless, full-width alert telling the user that no account was found, with a tappable
 * sign-up phrase inside the message. newInstance stores only a tag, which onViewCreated reads back
 * before it fills the title, message and OK button. Tapping the phrase dismisses the dialog and
 * posts an empty fragment result under that tag. setCallback listens on the same key and calls
 * onCreateAccountButtonClicked with the tag, so a host can tell several dialogs apart.
 */
package com.briratia.hau.food.feature.login.view

import android.graphics.Color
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

class UserNotFoundDialog : DialogFragment() {
    private var _binding: RoundedAlertDialogBinding? = null
    /**
     * This throws if used before onCreateView or after onDestroyView, since the backing field is
     * null then.
     */
    private val binding get() = _binding!!

    private fun setupButton() {
        with(binding.dialogButton) {
            setText(R.string.button_ok)
            setOnClickListener {
                dismiss()
            }
        }
    }

    private fun setupMessage(tag: String) {
        with(binding.dialogMessage) {
            val actionText = getString(R.string.login_email_user_not_found_alert_sign_up_button)
            val fullText = getString(R.string.login_email_user_not_found_alert_message, actionText)
            val spannableString = SpannableString(fullText)
            applyActionSpan(
                actionText,
                spannableString,
                ColorUtils.getColor(requireContext(), R.attr.primary01)
            ) {
                dismiss()
                // Only the arrival of the result matters, so it carries an empty bundle and the
                // listener ignores its contents.
                setFragmentResult(tag, Bundle.EMPTY)
            }
            setText(spannableString)
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps a tap on the span from painting a selection
            // background.
            highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupTitle() = with(binding.dialogTitle) {
        setText(R.string.login_email_user_not_found_alert_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be applied in onCreate, before the dialog is created.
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
        // The tag is put there only by newInstance, and the !! crashes for a dialog created
        // without it.
        val tag = requireArguments().getString(ARGUMENT_TAG_KEY)!!
        setupTitle()
        setupMessage(tag)
        setupButton()
    }

    /**
     * The parent fragment manager is used, so the dialog must be attached first. The listener
     * lives with this dialog's lifecycle, and a null callback leaves nothing registered.
     */
    fun setCallback(callback: Callback?, tag: String) {
        callback?.let {
            setFragmentResultListener(tag) { requestKey, _ ->
                if (requestKey == tag) {
                    it.onCreateAccountButtonClicked(tag)
                }
            }
        }
    }

    interface Callback {
        fun onCreateAccountButtonClicked(tag: String)
    }

    companion object {
        private const val ARGUMENT_TAG_KEY = "tag"

        fun newInstance(tag: String): UserNotFoundDialog {
            return UserNotFoundDialog().apply {
                arguments = bundleOf(Pair(ARGUMENT_TAG_KEY, tag))
            }
        }
    }
}
