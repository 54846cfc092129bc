/*
 * Runs the login screen, wiring the email, Google, Facebook and anonymous sign-in controls to
 * LoginViewModel and redrawing from two LiveData streams it exposes. viewState decides the layout
 * (full or reduced button set, the last-used login hint, the feature-password dialog and a success
 * toast). The login-status stream drives the progress bar, which disables and re-enables the
 * sign-in controls. Navigation arguments (logout reason and share token) go to the view model at
 * creation and also pick the dialog shown on first view, while success handling and routing are
 * delegated to the view model and its router.
 */
package com.briratia.hau.food.feature.login.view.login

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import com.briratia.hau.food.application.main.business.DeeplinkMode
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.core.extensions.hideSoftKeyboard
import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.core.extensions.showTextInputDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.view.TextInputAlertDialog
import com.briratia.hau.food.feature.login.business.login.LoginStatus
import com.briratia.hau.food.feature.login.business.login.LoginViewModel
import com.briratia.hau.food.feature.login.business.login.LoginViewState
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.view.LoginBaseFragment
import com.briratia.hau.food.feature.login.view.LoginButtonComponentStyle
import com.briratia.hau.food.feature.loginteaser.view.LoginTeaserController
import com.briratia.hau.hngry.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LoginFragment : LoginBaseFragment() {
    override val title: String = "Login"
    /**
     * Koin builds the view model lazily on first access, passing logoutReason then shareToken as
     * positional parameters, so args is read only at that moment.
     */
    internal val loginViewModel: LoginViewModel by viewModel {
        parametersOf(
            args.logoutReason,
            args.shareToken
        )
    }

    private val args: LoginFragmentArgs by navArgs()
    private val deeplinkMode: DeeplinkMode by inject()

    /**
     * The View-taking lambdas back plain click listeners; the parameterless email-login one below
     * is also invoked from span actions and the reduced email button, which have no View to pass.
     */
    private val onEmailSignUpButtonClicked = { _: View ->
        loginViewModel.onEmailSignUpClicked()
    }

    private val onEmailLoginButtonClicked = {
        loginViewModel.onEmailLoginClicked()
    }

    private val onGoogleSignInButtonClicked = { _: View ->
        loginViewModel.googleLogin()
    }

    private val onFacebookSignInButtonClicked = { _: View ->
        loginViewModel.facebookLogin()
    }

    /**
     * Anonymous login is not started directly: a LoginTeaserController built from the current Koin
     * instance presents a teaser and receives anonymousLogin as a function reference.
     */
    private val onAnonymousSignInButtonClicked = {
        LoginTeaserController(getKoin()).presentTeaser(loginViewModel::anonymousLogin)
    }

    /**
     * Only the button matching the last-used type is shown; with last used Facebook, Google and
     * Email give GONE and Facebook gives VISIBLE.
     */
    private fun getLoginTypeButtonVisibility(buttonType: LoginType, lastUsedLoginType: LoginType) =
        if (lastUsedLoginType == buttonType) View.VISIBLE else View.GONE

    /**
     * Returns the localized display name; any other login type yields an empty name, which matches
     * neither "Google" nor "Facebook" in setupLastLoginDataBinding.
     */
    private fun getLoginTypeName(loginType: LoginType) =
        when (loginType) {
            LoginType.Google -> getString(R.string.login_last_used_google)
            LoginType.Facebook -> getString(R.string.login_last_used_facebook)
            LoginType.Email -> getString(R.string.login_last_used_email)
            else -> ""
        }

    /**
     * Only SimpleDialogError is shown to the user; every other LoginError is just logged.
     */
    private fun handleLoginFailed(e: LoginError) {
        Log.d("handleLoginFailed $e")
        if (e is LoginError.SimpleDialogError) {
            showLoginErrorDialog(e)
        } else {
            Log.w("Login error is not supported by LoginFragment, error: $e")
        }
    }

    /**
     * Started locks the UI and hides the keyboard; Failed and Success run their handling inside
     * the callback given to stopProgressbar, so it happens once the progress bar has been hidden.
     */
    private fun observeViewModel() {
        loginViewModel.getLoginStatusObservable().observe(viewLifecycleOwner) { status ->
            when (status) {
                is LoginStatus.Started -> {
                    startProgressbar()
                    hideSoftKeyboard()
                }
                is LoginStatus.Failed -> {
                    stopProgressbar {
                        handleLoginFailed(status.loginError)
                    }
                }
                is LoginStatus.Success -> {
                    stopProgressbar {
                        loginViewModel.handleLoginSuccess(status, args)
                    }
                }
                is LoginStatus.Initial -> stopProgressbar()
                else -> Unit
            }
        }
    }

    private fun observeViewState() {
        loginViewModel.viewState.observe(viewLifecycleOwner) { state ->
            updateView(state)
        }
    }

    private fun setUpAnonymousSignInButton() {
        val text = getString(R.string.login_text_anonymous)
        val spannableString = SpannableString(text)

        // The whole text becomes a clickable span; LinkMovementMethod is what lets the TextView
        // dispatch span clicks, and the transparent highlight avoids a coloured flash on tap.
        applyActionSpan(text, spannableString) {
            onAnonymousSignInButtonClicked()
        }

        binding.anonymousSignInButton.text = spannableString
        binding.anonymousSignInButton.movementMethod = LinkMovementMethod.getInstance()
        binding.anonymousSignInButton.highlightColor = Color.TRANSPARENT
    }

    private fun setUpEmailSignInButton() {
        val text = getString(R.string.login_sign_in_button)
        val spannableString = SpannableString(text)

        applyActionSpan(text, spannableString) {
            onEmailLoginButtonClicked()
        }

        binding.emailLoginButton.text = spannableString
        binding.emailLoginButton.movementMethod = LinkMovementMethod.getInstance()
        binding.emailLoginButton.highlightColor = Color.TRANSPARENT
    }

    /**
     * Both provider components get the same last-used text, but only the one whose display name
     * equals the given name shows the last-used layout and the highlighted style; the other is
     * reset to the normal style.
     */
    private fun setupLastLoginDataBinding(loginTypeName: String, email: String) {
        val isLastLoginTypeGoogle = "Google" == loginTypeName
        binding.googleSignInButtonComponent.apply {
            setShowLastUsedLayout(isLastLoginTypeGoogle)
            setLastUsedInfo(getString(R.string.login_last_used, loginTypeName, email))
            setStyle(if (isLastLoginTypeGoogle) LoginButtonComponentStyle.LastUsedLoginButtonStyle(requireContext()) else LoginButtonComponentStyle.LoginButtonStyle(requireContext()))
        }

        val isLastLoginTypeFacebook = "Facebook" == loginTypeName
        binding.facebookSignInButtonComponent.apply {
            setShowLastUsedLayout(isLastLoginTypeFacebook)
            setLastUsedInfo(getString(R.string.login_last_used, loginTypeName, email))
            setStyle(if (isLastLoginTypeFacebook) LoginButtonComponentStyle.LastUsedLoginButtonStyle(requireContext()) else LoginButtonComponentStyle.LoginButtonStyle(requireContext()))
        }
    }

    /**
     * Replaces the regular email login button, text and separator with a container carrying the
     * last-used email info and its own sign-in link.
     */
    private fun setupLastLoginWithEmailLayout(email: String, loginTypeName: String) {
        binding.emailLoginButton.visibility = View.GONE
        binding.emailLoginText.visibility = View.GONE
        binding.emailLoginSeparator.visibility = View.GONE

        binding.lastLoginWithEmailContainer.visibility = View.VISIBLE
        binding.loginLastLoginInfo.text = getString(R.string.login_last_used, loginTypeName, email)

        setupLastUsedLoginWithEmailButton()
    }

    private fun setupLastUsedLoginWithEmailButton() {
        val text = getString(R.string.login_sign_in_button)
        val spannableString = SpannableString(text)

        // Same span setup as setUpEmailSignInButton, except the link colour is resolved from the
        // theme's primaryOrange attribute.
        applyActionSpan(text, spannableString, ColorUtils.getColor(requireContext(), R.attr.primaryOrange)) {
            onEmailLoginButtonClicked()
        }

        binding.loginLastEmailLoginButton.text = spannableString
        binding.loginLastEmailLoginButton.movementMethod = LinkMovementMethod.getInstance()
        binding.loginLastEmailLoginButton.highlightColor = Color.TRANSPARENT
    }

    private fun setupLoginOptionsButton() {
        val text = getString(R.string.login_last_used_button)
        val spannableString = SpannableString(text)

        applyActionSpan(text, spannableString) {
            loginViewModel.showAllLoginOptions()
        }

        binding.reducedLoginAllLoginOptionsButton.text = spannableString
        binding.reducedLoginAllLoginOptionsButton.movementMethod = LinkMovementMethod.getInstance()
        binding.reducedLoginAllLoginOptionsButton.highlightColor = Color.TRANSPARENT
    }

    /**
     * Swaps the full button container for the reduced one, where just the last-used provider's
     * button is visible; listeners are set again on every call, replacing earlier ones.
     */
    private fun setupShowReducedLayout(loginType: LoginType, loginTypeName: String, email: String) {
        binding.containerLoginButtons.visibility = View.GONE
        binding.containerReducedLoginButtons.visibility = View.VISIBLE

        binding.reducedLoginGoogleSignInButton.root.visibility = getLoginTypeButtonVisibility(LoginType.Google, loginType)
        binding.reducedLogingFacebookSignInButton.root.visibility = getLoginTypeButtonVisibility(LoginType.Facebook, loginType)
        binding.reducedLoginEmailButton.root.visibility = getLoginTypeButtonVisibility(LoginType.Email, loginType)
        binding.reducedLoginLastLoginInfo.text = getString(R.string.login_last_used, loginTypeName, email)

        binding.reducedLoginGoogleSignInButton.root.setOnClickListener { onGoogleSignInButtonClicked(it) }

        binding.reducedLogingFacebookSignInButton.root.setOnClickListener { onFacebookSignInButtonClicked(it) }

        binding.reducedLoginEmailButton.root.setOnClickListener { onEmailLoginButtonClicked() }

        // The "all login options" link asks the view model to leave the reduced layout, which
        // arrives back through viewState.
        setupLoginOptionsButton()
    }

    /**
     * Opens a text input dialog with empty title and message; if getMainActivity returns null no
     * dialog is shown and no callback is set.
     */
    private fun showFeaturePasswordDialog() {
        val textInputAlertDialog: TextInputAlertDialog? = getMainActivity()?.showTextInputDialog(
            "",
            "",
            R.string.button_ok,
            R.string.button_cancel,
            DIALOG_FEATURE_PASSWORD_DIALOG
        )
        textInputAlertDialog?.setCallback(object : TextInputAlertDialog.TextInputAlertDialogCallback {
            // Every input is accepted, so validation never blocks the OK button.
            override fun onInputValidation(input: String): Boolean = true

            // Cancel tells the view model the dialog is gone before dismissing it; OK instead
            // forwards the entered password.
            override fun onNegativeButtonTapped(value: String?) {
                loginViewModel.dismissDialog()
                textInputAlertDialog.dismiss()
            }

            override fun onPositiveButtonTapped(input: String, value: String?) {
                loginViewModel.enableFeatureWithPassword(input)
                textInputAlertDialog.dismiss()
            }
        }, DIALOG_FEATURE_PASSWORD_DIALOG)
    }

    private fun showLoginToAcceptShareDialog() {
        showRoundedAlertDialog(
            title = R.string.login_share_alert_title,
            message = R.string.login_share_alert_message,
            tag = DIALOG_SHARE_USER_CONFIRMATION
        )
    }

    private fun showSuccessfulEnabledFeature(featureName: String) {
        Toast.makeText(
            requireContext(),
            getString(R.string.profile_enabled_feature_success_toast, featureName),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Disables the provider, anonymous and reduced-layout controls so no second login can start
     * while one is in progress.
     */
    private fun startProgressbar() {
        Log.d("startProgressbar")
        binding.progressBar.show()
        binding.googleSignInButtonComponent.googleSignInButton.root.isEnabled = false
        binding.facebookSignInButtonComponent.facebookSignInButton.root.isEnabled = false
        binding.anonymousSignInButton.isEnabled = false
        binding.reducedLoginGoogleSignInButton.root.isEnabled = false
        binding.reducedLogingFacebookSignInButton.root.isEnabled = false
        binding.reducedLoginEmailButton.root.isEnabled = false
        binding.reducedLoginAllLoginOptionsButton.isEnabled = false
    }

    private fun stopProgressbar(block: (() -> Unit)? = null) {
        Log.d("stopProgressbar")
        // The work runs in hide's completion callback; by then the view may be destroyed, so the
        // nullable _binding is checked, while block is still invoked even when the binding is
        // gone.
        binding.progressBar.hide {
            _binding?.let { binding ->
                binding.googleSignInButtonComponent.googleSignInButton.root.isEnabled = true
                binding.facebookSignInButtonComponent.facebookSignInButton.root.isEnabled = true
                binding.anonymousSignInButton.isEnabled = true
                binding.reducedLoginGoogleSignInButton.root.isEnabled = true
                binding.reducedLogingFacebookSignInButton.root.isEnabled = true
                binding.reducedLoginEmailButton.root.isEnabled = true
                binding.reducedLoginAllLoginOptionsButton.isEnabled = true
            }
            block?.invoke()
        }
    }

    /**
     * Each emission re-applies the whole layout, so the password dialog and the toast appear on
     * every state that carries their flag or feature name.
     */
    private fun updateView(state: LoginViewState) {
        val loginTypeName = getLoginTypeName(state.lastUsedLoginType)

        if (state.showReducedLoginLayout) {
            setupShowReducedLayout(state.lastUsedLoginType, loginTypeName, state.lastUsedEmail)
        } else {
            binding.containerLoginButtons.visibility = View.VISIBLE
            binding.containerReducedLoginButtons.visibility = View.GONE

            // In the full layout only an Email last-used type changes the email section.
            if (LoginType.Email == state.lastUsedLoginType) {
                setupLastLoginWithEmailLayout(state.lastUsedEmail, loginTypeName)
            }
        }

        // Runs for both layouts, so the provider components in the full container are restyled
        // even while the reduced layout is shown.
        setupLastLoginDataBinding(loginTypeName, state.lastUsedEmail)

        if (state.showFeaturePasswordDialog) {
            showFeaturePasswordDialog()
        }

        state.userEnabledFeatureName?.let { featureName ->
            showSuccessfulEnabledFeature(featureName)
        }
    }

    /**
     * Click listeners are attached before the observers start, so controls are wired when the
     * first state or status arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d("onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        binding.emailSignUpButton.root.setOnClickListener { onEmailSignUpButtonClicked(it) }
        binding.googleSignInButtonComponent.googleSignInButton.root.setOnClickListener { onGoogleSignInButtonClicked(it) }
        binding.facebookSignInButtonComponent.facebookSignInButton.root.setOnClickListener { onFacebookSignInButtonClicked(it) }

        setUpEmailSignInButton()

        // In camera deeplink mode the anonymous option is hidden with INVISIBLE, keeping its
        // space, and its span is never set up.
        if (deeplinkMode.isCameraDeeplinkMode()) {
            binding.anonymousSignInButton.visibility = View.INVISIBLE
        } else {
            setUpAnonymousSignInButton()
        }

        // The report button gets its listener but stays hidden.
        binding.buttonSendReport.setOnClickListener { sendBugReport(loginViewModel.feedbackEmail) }
        binding.buttonSendReport.visibility = View.GONE

        observeViewState()
        observeViewModel()

        // A non-blank share token takes precedence: the share confirmation dialog is shown and the
        // external logout dialog is skipped.
        val shareToken = args.shareToken
        if (!shareToken.isNullOrBlank()) {
            showLoginToAcceptShareDialog()
        } else if (args.logoutReason is LogoutReason.ExternalLogout) {
            showRoundedAlertDialog(
                title = R.string.login_external_logout_dialog_title,
                message = R.string.login_external_logout_dialog_message,
                button = android.R.string.ok,
                tag = TAG_EXTERNAL_LOGOUT_DIALOG
            )
        }

        binding.imageAppLogo.setOnClickListener {
            loginViewModel.logoClicked()
        }
    }

    /**
     * Hands the NavController to the view model's router so routing decisions taken there can
     * navigate.
     */
    override fun setupRouter(controller: NavController) {
        loginViewModel.loginRouter.setNavController(controller)
    }

    /**
     * Tags identify each dialog; the feature-password tag is used both to show the dialog and to
     * register its callback.
     */
    companion object {
        private const val TAG_EXTERNAL_LOGOUT_DIALOG = "logout"
        private const val DIALOG_FEATURE_PASSWORD_DIALOG = "FeaturePasswordDialog"
        private const val DIALOG_SHARE_USER_CONFIRMATION = "shareLoginDialog"
    }
}
