/*
 * Runs a forgot-password screen that collects an email, passes each edit and send request to
 * ForgotPasswordViewModel, and reacts to what it emits. Send-email events drive a progress bar
 * that disables both buttons while a request is running. Success opens a password-reset dialog,
 * and failure opens either an error dialog or a user-not-found dialog. Callbacks from those
 * dialogs go back into the view model to resend the email or create an account. The binding exists
 * only from onCreateView to onDestroyView, which is why the progress-bar callback reads the
 * nullable field.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.FullscreenKeyboardAvoidance
import com.briratia.hau.food.application.core.view.InputFieldLoginComponent
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.applyHyperlinkSpan
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.matchGuidelineWithBottomInsets
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.feature.login.business.login.ForgotPasswordViewModel
import com.briratia.hau.food.feature.login.view.PasswordResetDialog
import com.briratia.hau.food.feature.login.view.UserNotFoundDialog
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ForgotPasswordFragment : BaseFragment(), PasswordResetDialog.Callback, UserNotFoundDialog.Callback {

    private val viewModel: ForgotPasswordViewModel by viewModel()

    private val fullscreenKeyboardAvoidance = FullscreenKeyboardAvoidance()

    override val title: String = "Forgot Password"

    override var isBackButtonCallbackEnabled: Boolean = true

    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Non-null accessor that is valid only while the view exists; any access before onCreateView
     * or after onDestroyView throws through the !!.
     */
    private val binding: FragmentForgotPasswordBinding get() = _binding!!

    /**
     * Kept so onDestroyView can detach the same listener instance that setupEmailInput added.
     */
    private var emailInputTextWatcher: TextWatcher? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        // The nav controller reaches the view model before any click or dialog callback can call
        // into it.
        viewModel.setNavController(navController)
        setupFullScreen()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupEmailInput()
        setupSendEmailButton()
        setupCancelButton()
        setUpDisclaimerText(binding.disclaimer)

        // Align the guidelines with the window insets
        binding.guidelineTop.matchGuidelineWithTopInsets()
        binding.guidelineBottom.matchGuidelineWithBottomInsets()

        observeUiState()
        observeSendEmailResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialogs are held by parentFragmentManager rather than this view, so they are closed
        // explicitly; dismissAllowingStateLoss avoids an exception when state has already been
        // saved.
        dismissAllDialogs()
        // The watcher is removed before _binding is cleared, because the binding getter would
        // throw afterwards.
        emailInputTextWatcher?.let {
            binding.email.textInput.removeTextChangedListener(it)
        }
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Keyboard avoidance is applied in onResume and removed here, so it is active only while
        // the fragment is resumed.
        fullscreenKeyboardAvoidance.remove()
        binding.email.textInput.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        fullscreenKeyboardAvoidance.apply(requireActivity())
    }

    override fun onBackButtonPressed() {
        viewModel.onCancel()
    }

    override fun onCreateAccountButtonClicked(tag: String) {
        viewModel.onCreateAccount()
    }

    override fun onResendEmailButtonClicked(email: String, tag: String) {
        viewModel.onSendEmail(email)
    }

    private fun dismissAllDialogs() {
        // A tag with no attached fragment gives null, and the safe call skips it.
        allDialogTags.forEach {
            (parentFragmentManager.findFragmentByTag(it) as DialogFragment?)?.dismissAllowingStateLoss()
        }
    }

    private fun observeSendEmailResult() {
        // Observing with viewLifecycleOwner stops event delivery once the view is destroyed.
        viewModel.getSendEmailEvents().observe(viewLifecycleOwner) {
            when (it) {
                ForgotPasswordViewModel.SendEmailEvent.Started -> startProgressbar()
                is ForgotPasswordViewModel.SendEmailEvent.Success -> stopProgressbar {
                    showResetPasswordDialog(it.email)
                }
                is ForgotPasswordViewModel.SendEmailEvent.Failure -> stopProgressbar {
                    showErrorDialog(it.loginError)
                }
            }
        }
    }

    private fun startProgressbar() {
        binding.progressBar.show()
        binding.sendEmailButton.root.isEnabled = false
        binding.cancelButton.isEnabled = false
    }

    /**
     * The optional block runs inside the hide callback, after the buttons are enabled again.
     */
    private fun stopProgressbar(block: (() -> Unit)?) {
        binding.progressBar.hide {
            // The view may already be destroyed when the progress bar finishes hiding
            _binding?.sendEmailButton?.root?.isEnabled = true
            _binding?.cancelButton?.isEnabled = true
            // Skipping the block when the binding is gone keeps dialogs from opening for a view
            // that no longer exists.
            if (_binding != null) block?.invoke()
        }
    }

    private fun setupFullScreen() {
        mainActivity?.apply {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
    }

    private fun observeUiState() {
        viewModel.bindUi().observe(viewLifecycleOwner) {
            updateUi(it)
        }
    }

    private fun setupEmailInput() {
        InputFieldLoginComponent(binding.email).setInputTypeEmail().textInput {
            setHint(R.string.login_email_email_placeholder)
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit passes the full current text, and a null Editable becomes an empty
                // string.
                viewModel.onEmailChanged(
                    s?.toString().orEmpty()
                )
            }
        }
        binding.email.textInput.addTextChangedListener(textWatcher)
        emailInputTextWatcher = textWatcher
    }

    private fun updateUi(viewState: ForgotPasswordViewModel.ViewState) {
        // Whether the error shows depends only on viewState.isEmailErrorShown; the message
        // resource never changes.
        InputFieldLoginComponent(binding.email)
            .setErrorShown(R.string.login_email_email_invalid_error, viewState.isEmailErrorShown)
    }

    private fun setupSendEmailButton() {
        binding.sendEmailButton.button.setText(R.string.login_email_forgot_password_send_button)
        binding.sendEmailButton.root.setOnClickListener {
            // Reads the field's text at click time instead of relying on a value the watcher
            // reported earlier.
            viewModel.onSendEmail(binding.email.textInput.text.toString())
        }
    }

    private fun setupCancelButton() {
        binding.cancelButton.apply {
            text = SpannableString(getString(R.string.login_email_cancel_button)).apply {
                // The span covers the whole label, so a tap anywhere on the text calls
                // viewModel.onCancel.
                applyActionSpan(
                    getString(R.string.login_email_cancel_button),
                    this,
                    ColorUtils.getColor(requireContext(), R.attr.primaryWhite),
                    viewModel::onCancel
                )
            }
            movementMethod = LinkMovementMethod.getInstance()
            // A highlight colour of zero removes the tint that LinkMovementMethod shows when a
            // span is pressed.
            highlightColor = 0
        }
    }

    private fun setUpDisclaimerText(disclaimerTextView: TextView) {
        val privacyLink: String = getString(R.string.login_legal_footer_privacy)
        val termsOfUseLink: String = getString(R.string.login_legal_footer_termsOfUse)
        // The formatted footer contains both link strings, and applyHyperlinkSpan later receives
        // those same strings, so the text placed in the footer and the text handed to the span
        // must be identical.
        val disclaimerText: String = getString(
            R.string.login_legal_footer,
            privacyLink,
            termsOfUseLink
        )
        disclaimerTextView.text = SpannableString(disclaimerText).apply {
            applyHyperlinkSpan(
                privacyLink,
                websitePrivacyUrl,
                this
            )
            applyHyperlinkSpan(
                termsOfUseLink,
                websiteTermsUrl,
                this
            )
        }
        disclaimerTextView.movementMethod = LinkMovementMethod.getInstance()
        disclaimerTextView.highlightColor = 0
    }

    /**
     * SimpleDialogError subtypes and UserNotFound get their own dialogs; any other LoginError
     * falls back to the generic dialog for LoginError.Unspecified.
     */
    internal fun showErrorDialog(loginError: LoginError) {
        when (loginError) {
            is LoginError.SimpleDialogError -> showSimpleDialogError(loginError)
            LoginError.UserNotFound -> showUserNotFoundDialog()
            else -> showSimpleDialogError(LoginError.Unspecified)
        }
    }

    /**
     * The "loginErrorDialog" tag must match the entry in allDialogTags so this dialog is closed
     * when the view is destroyed.
     */
    private fun showSimpleDialogError(loginError: LoginError.SimpleDialogError) {
        showRoundedAlertDialog(
            loginError.title,
            loginError.text,
            android.R.string.ok,
            "loginErrorDialog"
        )
    }

    private fun showUserNotFoundDialog() {
        val dialog = UserNotFoundDialog.newInstance("userNotFoundDialog")
        dialog.show(parentFragmentManager, "userNotFoundDialog")
        // The callback is attached after show, using the same tag that was passed to newInstance
        // and show.
        dialog.setCallback(this, "userNotFoundDialog")
    }

    internal fun showResetPasswordDialog(email: String) {
        // The email is handed to the dialog so a resend click can return it through
        // onResendEmailButtonClicked.
        val dialog = PasswordResetDialog.newInstance(email, "passwordResetDialog")
        dialog.show(parentFragmentManager, "passwordResetDialog")
        dialog.setCallback(this, "passwordResetDialog")
    }

    companion object {
        /**
         * This list must contain every tag passed to show; a dialog whose tag is missing here
         * would stay open after onDestroyView.
         */
        private val allDialogTags = listOf("loginErrorDialog", "passwordResetDialog", "userNotFoundDialog")
    }
}
