/*
 * A full-width dialog that asks for a Wi-Fi password, and also for a network name when no SSID
 * argument is given. newInstance puts the SSID and a tag into the arguments. onCreateView reads
 * them, keeps the tag in dialogTag and then sets up the title, the SSID field, the password field,
 * the show/hide link and the two buttons. Each user action is sent as a fragment result under
 * dialogTag, and the key in the bundle says which action it was. setCallback registers a listener
 * for the tag it is given and maps these bundles back onto WifiCredentialsDialogCallback, so that
 * tag must match the one passed to newInstance.
 */
package com.briratia.hau.food.feature.onboarding.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.TextWatcher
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
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.visible
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.WifiCredentialsInputAlertDialogBinding

class WifiCredentialsDialog : DialogFragment() {

    /**
     * Set in onCreateView from the tag argument, or empty if that argument is missing; every
     * fragment result this dialog sends goes under this key.
     */
    private var dialogTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it happens in onCreate
        // rather than in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme_FullWidth)
    }

    /**
     * Masks the password; used both at setup and when togglePasswordVisibility switches back from
     * visible.
     */
    private fun setInputTypePassword(binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        // Changing the input type resets the typeface, so it is restored afterwards
        val typeface = dialogPasswordInput.typeface
        dialogPasswordInput.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
        dialogPasswordInput.typeface = typeface
    }

    private fun setShowHidePasswordButtonText(actionText: String, binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        val spannable = SpannableString(actionText)
        // The whole action text becomes a tappable span in the primary01 colour, and
        // togglePasswordVisibility is passed as its action, so the link text must be rebuilt after
        // each toggle to show the next label.
        applyActionSpan(actionText, spannable, ColorUtils.getColor(requireContext(), R.attr.primary01)) {
            togglePasswordVisibility(binding)
        }
        dialogButtonShowHidePassword.text = spannable
    }

    private fun setupNegativeButton(binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        dialogButtonNegative.text = getString(R.string.button_cancel)
        dialogButtonNegative.setOnClickListener {
            dismiss()
            // The value is an empty string because setCallback only checks whether the key is
            // present.
            setFragmentResult(dialogTag, bundleOf(KEY_RESULT_CANCEL to ""))
        }
    }

    private fun setupPasswordInput(binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        dialogPasswordInputLabel.text = getText(R.string.camera_onboarding_connect_password_headline)
        dialogPasswordInput.hint = getText(R.string.camera_onboarding_connect_password_placeholder)
    }

    private fun setupPositiveButton(binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        dialogButtonPositive.text = getString(R.string.camera_onboarding_connect_confirm)
        dialogButtonPositive.setOnClickListener {
            dismiss()
            setFragmentResult(
                dialogTag,
                bundleOf(
                    KEY_RESULT_CONNECT to "",
                    KEY_RESULT_SSID to if (requireArguments().getString(ARGUMENT_SSID) == null) dialogTextInput.text.toString() else null,
                    KEY_RESULT_PASSWORD to dialogPasswordInput.text.toString()
                )
            )
        }
    }

    private fun setupPositiveButtonTextWatcher(hasSsidInput: Boolean, binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        // The button starts disabled, and only the SSID field is watched in entry mode. For
        // example, typing one letter as the SSID enables Connect even while the password is empty;
        // with a known SSID, the password field controls the button.
        dialogButtonPositive.isEnabled = false
        when (hasSsidInput) {
            true -> dialogTextInput
            else -> dialogPasswordInput
        }.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Clearing the watched field disables the button again.
                    dialogButtonPositive.isEnabled = s != null && s.isNotEmpty()
                }
            }
        )
    }

    private fun setupShowHidePasswordButton(binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        setInputTypePassword(binding)
        val actionText = getString(R.string.camera_onboarding_connect_password_show)
        setShowHidePasswordButtonText(actionText, binding)
        // LinkMovementMethod is what lets the clickable span receive taps, and the transparent
        // highlight hides the tap highlight on the link.
        dialogButtonShowHidePassword.movementMethod = LinkMovementMethod.getInstance()
        dialogButtonShowHidePassword.highlightColor = Color.TRANSPARENT
    }

    private fun setupSsidInput(hasSsidInput: Boolean, binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        // The label and field are shown only when no SSID argument was passed.
        dialogTextInputLabel.visible(hasSsidInput)
        dialogTextInput.visible(hasSsidInput)
        if (hasSsidInput) {
            dialogTextInputLabel.text = getText(R.string.camera_onboarding_connect_ssid_headline)
            dialogTextInput.hint = getText(R.string.camera_onboarding_connect_ssid_placeholder)
        }
    }

    private fun setupTitle(ssidHint: String?, binding: WifiCredentialsInputAlertDialogBinding) = with(binding) {
        // A known SSID becomes the title; otherwise a generic headline is shown.
        dialogTitle.text = ssidHint
            ?: getString(R.string.camera_onboarding_connect_other_headline)
    }

    private fun togglePasswordVisibility(binding: WifiCredentialsInputAlertDialogBinding): Unit = with(binding) {
        // Sent on every toggle, whether the password is being shown or hidden.
        setFragmentResult(dialogTag, bundleOf(KEY_RESULT_SHOW_PASSWORD to ""))
        // Keep the cursor position across the input type change
        val cursorPositions: Pair<Int, Int> = dialogPasswordInput.selectionStart to dialogPasswordInput.selectionEnd
        // The visible branch sets the inputType to the visible-password variation alone, so only
        // that exact value matches here. The initial masked type, which is the text class combined
        // with the password variation, falls into else and is switched to visible.
        when (binding.dialogPasswordInput.inputType) {
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD -> {
                setInputTypePassword(binding)
                val actionText = getString(R.string.camera_onboarding_connect_password_show)
                setShowHidePasswordButtonText(actionText, binding)
            }

            else -> {
                dialogPasswordInput.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                val actionText = getString(R.string.camera_onboarding_connect_password_hide)
                setShowHidePasswordButtonText(actionText, binding)
            }
        }
        binding.dialogPasswordInput.setSelection(cursorPositions.first, cursorPositions.second)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<WifiCredentialsInputAlertDialogBinding>(
            inflater,
            R.layout.wifi_credentials_input_alert_dialog,
            container,
            false
        )
        // A null SSID means the user has to type the network name.
        val ssid = requireArguments().getString(ARGUMENT_SSID)
        dialogTag = requireArguments().getString(ARGUMENT_TAG).orEmpty()
        val hasSsidInput = ssid == null

        setupTitle(ssid, binding)
        setupSsidInput(hasSsidInput, binding)
        setupPasswordInput(binding)
        setupShowHidePasswordButton(binding)
        setupPositiveButton(binding)
        setupNegativeButton(binding)
        setupPositiveButtonTextWatcher(hasSsidInput, binding)

        return binding.root
    }

    fun setCallback(callback: WifiCredentialsDialogCallback?, tag: String) {
        // A null callback registers no listener, so results from the dialog go unhandled.
        callback?.let {
            setFragmentResultListener(tag) { requestTag, bundle ->
                if (requestTag == tag) {
                    // Each bundle carries one action key; connect is checked first, then cancel,
                    // then show password.
                    when {
                        bundle.containsKey(KEY_RESULT_CONNECT) -> {
                            val ssid = bundle.getString(KEY_RESULT_SSID)
                            // A missing password is passed on as an empty string.
                            val password = bundle.getString(KEY_RESULT_PASSWORD) ?: ""
                            it.onConnectButtonTapped(ssid, password, tag)
                        }

                        bundle.containsKey(KEY_RESULT_CANCEL) -> it.onCancelButtonTapped(tag)

                        bundle.containsKey(KEY_RESULT_SHOW_PASSWORD) -> it.onShowPasswordTapped(tag)
                    }
                }
            }
        }
    }

    interface WifiCredentialsDialogCallback {
        fun onConnectButtonTapped(ssid: String?, password: String, tag: String?)
        fun onCancelButtonTapped(tag: String?)
        fun onShowPasswordTapped(tag: String?)
    }

    companion object {
        private const val ARGUMENT_SSID = "ssid"
        private const val ARGUMENT_TAG = "tag"
        private const val KEY_RESULT_CONNECT = "result_connect"
        private const val KEY_RESULT_CANCEL = "result_cancel"
        private const val KEY_RESULT_SHOW_PASSWORD = "result_show_password"
        private const val KEY_RESULT_SSID = "result_key_ssid"
        private const val KEY_RESULT_PASSWORD = "result_key_password"

        /**
         * Leaving ssid null opens the dialog in SSID entry mode.
         */
        fun newInstance(ssid: String? = null, tag: String): WifiCredentialsDialog = WifiCredentialsDialog().apply {
            arguments = bundleOf(
                Pair(ARGUMENT_SSID, ssid),
                Pair(ARGUMENT_TAG, tag)
            )
        }
    }
}
