/*
 * Runs the email and password login screen: it sends what the user types to a view model and
 * renders what the view model sends back. A text watcher on each field passes every edit to the
 * view model, and the login button sends both current field texts. Two streams come back, both
 * observed through the view lifecycle. ViewState sets the field error messages and the email text.
 * ViewActions control the progress bar and open or close dialogs. Each dialog is shown on
 * parentFragmentManager under a fixed tag, so that all of them can later be found and dismissed
 * together.
 */
package com.briratia.hau.food.feature.login.view.login

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.core.view.BaseFragment
import com.briratia.hau.food.application.core.view.FullscreenKeyboardAvoidance
import com.briratia.hau.food.application.core.view.InputFieldLoginComponent
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.applyHyperlinkSpan
import com.briratia.hau.food.core.extensions.enterFullscreen
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.matchGuidelineWithBottomInsets
import com.briratia.hau.food.core.extensions.matchGuidelineWithTopInsets
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.login.BaseEmailLoginViewModel
import com.briratia.hau.food.feature.login.view.EmailVerificationDialog
import com.briratia.hau.food.feature.login.view.UserNotFoundDialog
import com.briratia.hau.food.feature.login.view.upgrade.AccountAlreadyExistsDialog
import com.briratia.hau.food.feature.login.view.upgrade.AccountAlreadyExistsResult
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.FragmentLoginEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

class LoginWithEmailFragment : BaseFragment(), KoinComponent,
    EmailVerificationDialog.EmailVerificationDialogCallbacks, UserNotFoundDialog.Callback {

    /**
     * Navigation arguments; isUpgradeAnonymousUser is handed to Koin as a parameter when the
     * lazily created view model is first resolved.
     */
    private val args: LoginWithEmailFragmentArgs by navArgs()
    private val viewModel: BaseEmailLoginViewModel by viewModel { parametersOf(args.isUpgradeAnonymousUser) }
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter below throws
     * IllegalStateException outside that window.
     */
    private var _binding: FragmentLoginEmailBinding? = null
    private val fullscreenKeyboardAvoidance = FullscreenKeyboardAvoidance()
    /**
     * Both watchers are kept in fields so that onPause and onResume can detach and reattach the
     * same instances.
     */
    private var emailInputTextWatcher: TextWatcher? = null
    private var passwordInputTextWatcher: TextWatcher? = null
    private val binding get() = checkNotNull(_binding)

    override val title: String
        get() = "Login With Email"

    /**
     * Looks up every known tag and skips tags with no fragment. Each fragment found is cast to
     * DialogFragment, so only dialogs may use these tags. dismissAllowingStateLoss avoids an
     * exception when this runs after the state has been saved.
     */
    private fun dismissAllDialogs() {
        allDialogTags.forEach { tag ->
            parentFragmentManager.findFragmentByTag(tag)?.let {
                (it as DialogFragment).dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Results with any other request key are ignored, and a bundle without a result code is
     * dropped. valueOf throws IllegalArgumentException for a string that is not an
     * AccountAlreadyExistsResult name. Any other enum value does nothing.
     */
    internal fun handleAccountAlreadyExistsDialogResult(requestKey: String, bundle: Bundle) {
        if (requestKey != UserAlreadyExistsDialogTag) return

        val accountAlreadyExistsResultCode =
            bundle.getString(AccountAlreadyExistsDialogResultCodeKey) ?: return
        when (AccountAlreadyExistsResult.valueOf(accountAlreadyExistsResultCode)) {
            AccountAlreadyExistsResult.LoginAgain -> viewModel.onLoginAgain()
            AccountAlreadyExistsResult.UseDifferentAccount -> viewModel.onUseDifferentAccount()
            else -> {}
        }
    }

    /**
     * Only three kinds of error open a dialog; every other LoginError is just logged.
     */
    private fun handleLoginFailed(e: LoginError) {
        Log.e("Handle login failed: $e")
        if (e is LoginError.SimpleDialogError) {
            showSimpleDialogError(e)
        } else if (e == LoginError.UserNotFound) {
            showUserNotFoundDialog()
        } else if (e == LoginError.UserAlreadyExists) {
            showAccountAlreadyExistsDialog()
        }
    }

    /**
     * Errors, dialog dismissal and email verification all wait for the progress bar to finish
     * hiding, so a dialog never appears while the bar is still showing.
     */
    private fun onViewAction(action: BaseEmailLoginViewModel.ViewAction) {
        when (action) {
            is BaseEmailLoginViewModel.ViewAction.ShowError -> {
                stopProgressbar {
                    handleLoginFailed(action.loginError)
                }
            }

            BaseEmailLoginViewModel.ViewAction.ShowProgressBar -> {
                startProgressbar()
            }

            BaseEmailLoginViewModel.ViewAction.HideProgressBar -> {
                stopProgressbar()
            }

            BaseEmailLoginViewModel.ViewAction.DismissAllDialogs -> {
                stopProgressbar {
                    dismissAllDialogs()
                }
            }

            is BaseEmailLoginViewModel.ViewAction.ShowEmailVerification -> {
                stopProgressbar {
                    showEmailVerificationDialog(action.email)
                }
            }
        }
    }

    /**
     * Keeps back presses routed to onBackButtonPressed, which cancels the login through the view
     * model rather than popping the screen directly.
     */
    override var isBackButtonCallbackEnabled: Boolean = true

    override val isShoppingListShareLinkDetectionEnabled: Boolean
        get() = false

    override fun onBackButtonPressed() {
        viewModel.onCancelLogin()
    }

    /**
     * The dialog tag parameters in these callbacks are ignored; each callback just forwards to the
     * matching view model event.
     */
    override fun onCancelVerificationButtonTapped(tag: String) {
        viewModel.onCancelEmailVerification()
    }

    override fun onCreateAccountButtonClicked(tag: String) {
        viewModel.onCreateAccount()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentLoginEmailBinding.inflate(inflater, container, false)
        // Called every time a view is created, so the view model navigates with this fragment's
        // current controller.
        viewModel.setNavController(navController)
        // When mainActivity is null, the fullscreen and navigation changes are skipped.
        mainActivity?.let { mainActivity ->
            mainActivity.enterFullscreen()
            mainActivity.disableNavigationDrawer()
            mainActivity.hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null // Avoid memory leaks
    }

    override fun onEmailVerifiedButtonTapped(tag: String) {
        viewModel.onEmailVerified()
    }

    override fun onPause() {
        super.onPause()
        // Watchers are detached here. They are attached in onViewCreated and again in onResume.
        emailInputTextWatcher?.let {
            binding.email.textInput.removeTextChangedListener(it)
        }
        passwordInputTextWatcher?.let {
            binding.password.textInput.removeTextChangedListener(it)
        }
        // Paired with apply in onResume, so keyboard avoidance is installed only while the
        // fragment is resumed.
        fullscreenKeyboardAvoidance.remove()
        // Clearing focus here means neither field holds focus when the screen comes back.
        binding.email.textInput.clearFocus()
        binding.password.textInput.clearFocus()
    }

    override fun onResendEmailButtonTapped(tag: String) {
        viewModel.onResendEmailVerification()
    }

    override fun onResume() {
        super.onResume()
        fullscreenKeyboardAvoidance.apply(requireActivity())
        // Removing before adding keeps a single copy of each watcher. On the first resume the
        // watcher is already attached from onViewCreated, and a double attach would call
        // onEmailChanged twice for each edit.
        emailInputTextWatcher?.let {
            binding.email.textInput.removeTextChangedListener(it)
            binding.email.textInput.addTextChangedListener(it)
        }
        passwordInputTextWatcher?.let {
            binding.password.textInput.removeTextChangedListener(it)
            binding.password.textInput.addTextChangedListener(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupEmailInput()
        setupPasswordInput()
        // The toggle picks the "show" caption when the password is hidden, so starting with that
        // caption matches a hidden password.
        setTogglePasswordButtonText(getString(R.string.login_email_show_password_button))
        setupLoginButton()
        setupCancelButton()
        setupForgotPasswordButton()
        setupCreateAccountButton()
        setUpDisclaimerText(binding.disclaimer)
        binding.guidelineTop.matchGuidelineWithTopInsets()
        binding.guidelineBottom.matchGuidelineWithBottomInsets()
        // Observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears the
        // binding.
        viewModel.viewState.observe(viewLifecycleOwner) { state -> updateUI(state) }
        viewModel.viewActions.observe(viewLifecycleOwner) { action -> onViewAction(action) }
    }

    /**
     * The whole caption becomes one clickable span. LinkMovementMethod is needed for the span to
     * receive taps, and the transparent highlight hides the selection colour on tap.
     */
    private fun setTogglePasswordButtonText(text: String) {
        val unmaskButton = binding.togglePasswordButton
        val spannableString = SpannableString(text).apply {
            applyActionSpan(
                text = text,
                spannable = this,
                action = { togglePasswordVisibility() },
                color = ColorUtils.getColor(requireContext(), R.attr.primaryWhite),
            )
        }
        unmaskButton.setText(spannableString)
        unmaskButton.movementMethod = LinkMovementMethod.getInstance()
        unmaskButton.highlightColor = Color.TRANSPARENT
    }

    /**
     * Builds the legal footer from a format string with the privacy and terms texts as its two
     * arguments, then turns each of those substrings into a hyperlink.
     */
    private fun setUpDisclaimerText(view: TextView) {
        val privacy = getString(R.string.login_legal_footer_privacy)
        val termsOfUse = getString(R.string.login_legal_footer_termsOfUse)
        val disclaimer = getString(R.string.login_legal_footer, privacy, termsOfUse)
        val spannableString = SpannableString(disclaimer)
        applyHyperlinkSpan(privacy, websitePrivacyUrl, spannableString)
        applyHyperlinkSpan(termsOfUse, websiteTermsUrl, spannableString)
        view.text = spannableString
        view.movementMethod = LinkMovementMethod.getInstance()
        view.highlightColor = Color.TRANSPARENT
    }

    /**
     * Same clickable-span pattern as the password toggle, in primaryWhite; a tap cancels the
     * login.
     */
    private fun setupCancelButton() {
        binding.cancelButton.let { button ->
            val spannableString = SpannableString(getString(R.string.login_email_cancel_button)).apply {
                applyActionSpan(
                    text = getString(R.string.login_email_cancel_button),
                    spannable = this,
                    action = { viewModel.onCancelLogin() },
                    color = ColorUtils.getColor(requireContext(), R.attr.primaryWhite),
                )
            }
            button.text = spannableString
            button.movementMethod = LinkMovementMethod.getInstance()
            button.highlightColor = Color.TRANSPARENT
        }
    }

    /**
     * Uses the primary01 colour; a tap has the same effect as the create-account callback from the
     * user-not-found dialog.
     */
    private fun setupCreateAccountButton() {
        binding.createAccountButton.let { button ->
            val spannableString =
                SpannableString(getString(R.string.login_email_create_account_button)).apply {
                    applyActionSpan(
                        text = getString(R.string.login_email_create_account_button),
                        spannable = this,
                        action = { viewModel.onCreateAccount() },
                        color = ColorUtils.getColor(requireContext(), R.attr.primary01),
                    )
                }
            button.text = spannableString
            button.movementMethod = LinkMovementMethod.getInstance()
            button.highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupEmailInput() {
        binding.email.let {
            // Input is limited to 100 characters, and the IME "next" action moves focus to the
            // password field.
            InputFieldLoginComponent(it).setInputTypeEmail().textInput {
                setHint(R.string.login_email_email_placeholder)
                filters = arrayOf(InputFilter.LengthFilter(100))
                imeOptions = EditorInfo.IME_ACTION_NEXT
                nextFocusDownId = binding.password.textInput.id
            }
        }
        // Every edit is sent to the view model; a null Editable is sent as an empty string.
        binding.email.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onEmailChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }.also {
            emailInputTextWatcher = it
        })
    }

    private fun setupForgotPasswordButton() {
        binding.forgotPasswordButton.let { button ->
            val spannableString = SpannableString(getString(R.string.login_email_forgot_button)).apply {
                applyActionSpan(
                    text = getString(R.string.login_email_forgot_button),
                    spannable = this,
                    action = { viewModel.onForgotPassword() },
                    color = ColorUtils.getColor(requireContext(), R.attr.primary01),
                )
            }
            button.text = spannableString
            button.movementMethod = LinkMovementMethod.getInstance()
            button.highlightColor = Color.TRANSPARENT
        }
    }

    private fun setupLoginButton() {
        binding.loginButton.button.setText(R.string.login_email_login_button)
        // The listener is on the root of the included button layout. It reads both fields at click
        // time instead of using the view model's copy.
        binding.loginButton.root.setOnClickListener {
            viewModel.onLogin(
                email = binding.email.textInput.text.toString(),
                password = binding.password.textInput.text.toString()
            )
        }
    }

    private fun setupPasswordInput() {
        binding.password.let {
            // Uses the same 100-character limit; the IME "done" action ends entry, and moving
            // focus up returns to the email field.
            InputFieldLoginComponent(it).setInputTypePassword().textInput {
                setHint(R.string.login_email_password_placeholder)
                filters = arrayOf(InputFilter.LengthFilter(100))
                imeOptions = EditorInfo.IME_ACTION_DONE
                nextFocusUpId = binding.email.textInput.id
            }
        }
        // Mirrors the email watcher, so the view model always holds the latest password text.
        binding.password.textInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                viewModel.onPasswordChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }.also {
            passwordInputTextWatcher = it
        })
    }

    private fun showAccountAlreadyExistsDialog() {
        // The dialog tag is also its result request key, which is the key
        // handleAccountAlreadyExistsDialogResult accepts.
        AccountAlreadyExistsDialog(UserAlreadyExistsDialogTag).let { dialog ->
            dialog.show(parentFragmentManager, UserAlreadyExistsDialogTag)
            dialog.setFragmentResultListener(UserAlreadyExistsDialogTag) { requestKey, bundle ->
                handleAccountAlreadyExistsDialogResult(requestKey, bundle)
            }
        }
    }

    private fun showEmailVerificationDialog(email: String) {
        EmailVerificationDialog.newInstance(
            email,
            tag = EmailVerificationDialogTag
        ).let { dialog ->
            dialog.show(
                parentFragmentManager,
                EmailVerificationDialogTag
            )
            // The callback is set after show. Button taps come back to this fragment's
            // EmailVerificationDialogCallbacks overrides.
            dialog.setCallback(this, EmailVerificationDialogTag)
        }
    }

    private fun showSimpleDialogError(e: LoginError.SimpleDialogError) {
        // Tagged so that dismissAllDialogs can close this alert as well.
        showRoundedAlertDialog(
            title = e.title,
            message = e.text,
            button = android.R.string.ok,
            tag = LoginWithEmailErrorDialogTag
        )
    }

    private fun showUserNotFoundDialog() {
        UserNotFoundDialog.newInstance(UserNotFoundDialogTag).let { dialog ->
            dialog.show(parentFragmentManager, UserNotFoundDialogTag)
            dialog.setCallback(this, UserNotFoundDialogTag)
        }
    }

    /**
     * Closes open dialogs and the keyboard, then disables login and cancel while a request is
     * running, so neither can be triggered again until stopProgressbar re-enables them.
     */
    private fun startProgressbar() {
        dismissAllDialogs()
        hideSoftKeyboard()
        binding.progressBar.show()
        binding.loginButton.root.isEnabled = false
        binding.cancelButton.isEnabled = false
    }

    /**
     * The optional block runs only after the hide has finished and only while a view still exists.
     */
    private fun stopProgressbar(block: (() -> Unit)? = null) {
        binding.progressBar.hide {
            // Uses _binding rather than binding because hide may finish after onDestroyView has
            // cleared it, and binding would then throw. The buttons and block are then skipped.
            _binding?.loginButton?.root?.isEnabled = true
            _binding?.cancelButton?.isEnabled = true
            if (_binding != null) block?.invoke()
        }
    }

    /**
     * A new InputFieldLoginComponent wraps the password view on each call. After toggling, the
     * caption is chosen from the new state: "show" when hidden, "hide" when visible.
     */
    internal fun togglePasswordVisibility() {
        val inputFieldComponent = InputFieldLoginComponent(binding.password)
        inputFieldComponent.togglePasswordVisibility()
        val isPasswordHidden = inputFieldComponent.isPasswordHidden()
        val caption = getString(
            if (isPasswordHidden) R.string.login_email_show_password_button else R.string.login_email_hide_password_button
        )
        setTogglePasswordButtonText(caption)
    }

    /**
     * Rebuilds each error state from ViewState on every emission; the state's flags decide whether
     * each error message is shown.
     */
    private fun updateUI(state: BaseEmailLoginViewModel.ViewState) {
        binding.email.let {
            InputFieldLoginComponent(it).setErrorShown(
                textId = R.string.login_email_email_invalid_error,
                show = state.isEmailErrorShown
            )
        }
        binding.password.let {
            InputFieldLoginComponent(it).setErrorShown(
                textId = R.string.login_email_login_password_invalid_error,
                show = state.isPasswordErrorShown
            )
        }
        // The text is written only when it differs. setText fires the email watcher, which calls
        // onEmailChanged; without the check, each state would write the text and report it back
        // again.
        if (binding.email.textInput.text.toString() != state.email) {
            binding.email.textInput.setText(state.email)
        }
    }

    /**
     * The tags double as fragment-manager tags, and the user-already-exists tag is also a result
     * key.
     */
    companion object {
        private const val LoginWithEmailErrorDialogTag = "loginWithEmailErrorDialog"
        private const val EmailVerificationDialogTag = "emailVerificationDialog"
        private const val UserNotFoundDialogTag = "userNotFoundDialog"
        private const val UserAlreadyExistsDialogTag = "userAlreadyExistsDialog"
        private const val AccountAlreadyExistsDialogResultCodeKey = "accountAlreadyExistsResultCode"

        /**
         * dismissAllDialogs closes only dialogs whose tags appear here, so a new dialog tag has to
         * be added to this list as well.
         */
        private val allDialogTags = listOf(
            LoginWithEmailErrorDialogTag,
            EmailVerificationDialogTag,
            UserNotFoundDialogTag,
            UserAlreadyExistsDialogTag
        )
    }
}
