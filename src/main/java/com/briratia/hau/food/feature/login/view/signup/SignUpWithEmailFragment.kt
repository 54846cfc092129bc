/*
 * Runs the email sign-up form: five text fields are configured once the view exists, and the
 * sign-up button sends their current contents plus navigation arguments to the view model. The
 * view model answers through two LiveData streams. viewState switches each field's error message
 * on or off. viewActions drives the progress bar, error dialogs and the email verification dialog.
 * The fragment is also the callback target for that verification dialog and for the yes/no dialog,
 * and forwards each tap to the view model. Keyboard avoidance, text watchers and field focus are
 * set up or cleared on resume and pause.
 */
package com.briratia.hau.food.feature.login.view.signup

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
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
import com.briratia.hau.food.core.extensions.showYesNoDialog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.signup.BaseEmailSignUpViewModel
import com.briratia.hau.food.feature.login.view.EmailVerificationDialog
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.databinding.ComponentLoginInputfieldBinding
import com.briratia.hau.hngry.databinding.FragmentSignupEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements the verification dialog callbacks so the dialog's buttons report back here; the same
 * instance is also passed as the callback of the "go to login" yes/no dialog.
 */
class SignUpWithEmailFragment :
    BaseFragment(),
    EmailVerificationDialog.EmailVerificationDialogCallbacks {

    private val args: SignUpWithEmailFragmentArgs by navArgs()
    /**
     * The Koin view model is built with args.isUpgradeAnonymousUser as its parameter, so the
     * navigation arguments must already be readable when viewModel is first touched in
     * onCreateView.
     */
    private val viewModel: BaseEmailSignUpViewModel by viewModel { parametersOf(args.isUpgradeAnonymousUser) }

    /**
     * Throws outside the span from onCreateView to onDestroyView; code that can run after the view
     * is gone, such as the progress bar's hide callback, reads _binding instead.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentSignupEmailBinding? = null

    private val fullscreenKeyboardAvoidance = FullscreenKeyboardAvoidance()

    /**
     * Rebuilt from the fields on every read; a null text becomes an empty string, so the view
     * model always receives five non-null strings in the order email, first name, last name,
     * password, repeated password.
     */
    private val signUpData: BaseEmailSignUpViewModel.SignUpData
        get() = BaseEmailSignUpViewModel.SignUpData(
            binding.email.textInput.text?.toString() ?: "",
            binding.firstName.textInput.text?.toString() ?: "",
            binding.lastName.textInput.text?.toString() ?: "",
            binding.password.textInput.text?.toString() ?: "",
            binding.repeatedPassword.textInput.text?.toString() ?: ""
        )

    /**
     * True from onSaveInstanceState until the next onResume; showEmailVerificationDialog does
     * nothing while it is set.
     */
    private var isStateAlreadySaved = false
    /**
     * Keyed by input field so onPause can detach each watcher from the EditText it was added to.
     */
    private val textWatchers = mutableMapOf<ComponentLoginInputfieldBinding, TextWatcher>()

    override val isShoppingListShareLinkDetectionEnabled: Boolean = false

    override val title: String = "Sign Up With Email"

    override var isBackButtonCallbackEnabled: Boolean = true

    override fun onBackButtonPressed() {
        viewModel.onCancelSignUp()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("onCreateView")
        _binding = FragmentSignupEmailBinding.inflate(inflater, container, false)
        // The view model does its own navigation, so it receives this fragment's NavController.
        viewModel.setNavController(getNavController())
        // Skipped entirely when getMainActivity returns null.
        getMainActivity()?.apply {
            enterFullscreen()
            disableNavigationDrawer()
            hideBottomNavigationBar()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        hideSoftKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        fullscreenKeyboardAvoidance.remove()
        // Watchers are detached and the map emptied, so nothing reacts to text changes while
        // paused and no watcher is registered twice after resuming.
        textWatchers.forEach { (inputField, textWatcher) -> inputField.textInput.removeTextChangedListener(textWatcher) }
        textWatchers.clear()
        // Clearing focus on every field means no field holds focus when the fragment comes back.
        binding.email.textInput.clearFocus()
        binding.firstName.textInput.clearFocus()
        binding.lastName.textInput.clearFocus()
        binding.password.textInput.clearFocus()
        binding.repeatedPassword.textInput.clearFocus()
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        // Pairs with remove() in onPause, so the avoidance is only active while the fragment is
        // resumed.
        fullscreenKeyboardAvoidance.apply(activity)
        isStateAlreadySaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isStateAlreadySaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fields and buttons are configured before the observers are attached, so the first state
        // and actions land on fields that already have their hints, filters and focus order.
        setupEmailInput()
        setupFirstNameInput()
        setupLastNameInput()
        setupPasswordInput()
        setupRepeatedPasswordInput()
        setupSignUpButton()
        setupCancelButton()
        binding.disclaimer.setUpDisclaimerText()
        binding.guidelineTop.matchGuidelineWithTopInsets()
        binding.guidelineBottom.matchGuidelineWithBottomInsets()

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView, before _binding is
        // cleared.
        viewModel.viewState.observe(viewLifecycleOwner) { updateUI(it) }
        viewModel.viewActions.observe(viewLifecycleOwner) { onViewAction(it) }
    }

    private fun onViewAction(action: BaseEmailSignUpViewModel.ViewAction) {
        when (action) {
            BaseEmailSignUpViewModel.ViewAction.ShowProgressBar -> startProgressbar()
            BaseEmailSignUpViewModel.ViewAction.HideProgressBar -> stopProgressbar()
            // Dismissal waits until the progress bar has finished hiding.
            BaseEmailSignUpViewModel.ViewAction.DismissAllDialogs -> stopProgressbar { dismissAllDialogs() }
            is BaseEmailSignUpViewModel.ViewAction.ShowEmailVerification -> stopProgressbar {
                showEmailVerificationDialog(action.email)
            }
            is BaseEmailSignUpViewModel.ViewAction.ShowError -> {
                stopProgressbar {
                    handleLoginFailed(action.loginError)
                }
            }
        }
    }

    private fun updateUI(state: BaseEmailSignUpViewModel.ViewState) {
        // Each call wraps the field binding in a new InputFieldLoginComponent; first and last name
        // share one error string.
        InputFieldLoginComponent(binding.email)
            .setErrorShown(R.string.login_email_email_invalid_error, state.isEmailErrorShown)
        InputFieldLoginComponent(binding.firstName)
            .setErrorShown(R.string.login_email_name_invalid_error, state.isFirstNameErrorShown)
        InputFieldLoginComponent(binding.lastName)
            .setErrorShown(R.string.login_email_name_invalid_error, state.isLastNameErrorShown)
        InputFieldLoginComponent(binding.password)
            .setErrorShown(R.string.login_email_password_invalid_error, state.isPasswordErrorShown)
        InputFieldLoginComponent(binding.repeatedPassword).setErrorShown(
            R.string.login_email_password_repeat_invalid_error,
            state.isRepeatedPasswordErrorShown
        )
    }

    private fun setupCancelButton() {
        val cancelButton = binding.cancelButton
        val spannableCancel = SpannableString(getString(R.string.login_email_cancel_button))
        // Makes the whole cancel label a clickable span that calls onCancelSignUp;
        // LinkMovementMethod is what routes taps to the span, and a transparent highlight hides
        // the selection colour on tap.
        applyActionSpan(
            getString(R.string.login_email_cancel_button),
            spannableCancel,
            ColorUtils.getColor(requireContext(), R.attr.primaryWhite),
            viewModel::onCancelSignUp
        )
        cancelButton.text = spannableCancel
        cancelButton.movementMethod = LinkMovementMethod.getInstance()
        cancelButton.highlightColor = Color.TRANSPARENT
    }

    private fun setupEmailInput() {
        binding.email
            .setupTextInput(R.string.login_email_email_placeholder, maxLength = 100) {
                it.setNextFocusDownId(binding.firstName.textInput.id)
            }.setInputTypeEmail()
    }

    private fun setupFirstNameInput() {
        binding.firstName
            .setupTextInput(R.string.login_email_first_name_placeholder, maxLength = 30) {
                it.setNextFocusUpId(binding.email.textInput.id)
                it.setNextFocusDownId(binding.lastName.textInput.id)
            }.setInputTypePersonName()
    }

    private fun setupLastNameInput() {
        binding.lastName
            .setupTextInput(R.string.login_email_last_name_placeholder, maxLength = 30) {
                it.setNextFocusUpId(binding.firstName.textInput.id)
                it.setNextFocusDownId(binding.password.textInput.id)
            }.setInputTypePersonName()
    }

    private fun setupPasswordInput() {
        binding.password
            .setupTextInput(R.string.login_email_password_placeholder, maxLength = 100) {
                it.setNextFocusUpId(binding.lastName.textInput.id)
                it.setNextFocusDownId(binding.repeatedPassword.textInput.id)
            }.setInputTypePassword()
    }

    private fun setupRepeatedPasswordInput() {
        binding.repeatedPassword
            .setupTextInput(R.string.login_email_password_repeat_placeholder, maxLength = 100) {
                it.setNextFocusUpId(binding.password.textInput.id)
                // The last field gets a Done action instead of a next-down target.
                it.imeOptions = EditorInfo.IME_ACTION_DONE
            }.setInputTypePassword()
    }

    private fun ComponentLoginInputfieldBinding.setupTextInput(
        @StringRes placeholderId: Int,
        maxLength: Int,
        otherSetUps: (editText: EditText) -> Unit
    ) = InputFieldLoginComponent(this).textInput { editText ->
        editText.hint = getString(placeholderId)
        // Assigning the array replaces any existing filters; with maxLength 30, a 31st character
        // typed into a name field is rejected.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        // Runs after the hint and filter are set, so a field-specific setup can rely on both.
        otherSetUps(editText)
    }

    private fun setupSignUpButton() {
        binding.signUpButton.button.setText(R.string.login_email_sign_up_button)
        // adType and subscriptionType are stored as strings and turned into enums with valueOf,
        // which throws IllegalArgumentException for a name that matches no constant; a null
        // argument is passed on as null.
        binding.signUpButton.root.setOnClickListener {
            viewModel.onSignUp(
                signUpData,
                args.shareToken,
                args.adType?.let { PaymentAdType.valueOf(it) },
                args.subscriptionType?.let { ProductType.Subscription.SubscriptionType.valueOf(it) }
            )
        }
    }

    private fun TextView.setUpDisclaimerText() {
        val privacyText = getString(R.string.login_legal_footer_privacy)
        val termsText = getString(R.string.login_legal_footer_termsOfUse)
        // The formatted footer contains both link texts, and each span is applied to its text
        // inside that message, so both need the transparent highlight and LinkMovementMethod
        // below.
        val message = getString(R.string.login_legal_footer, privacyText, termsText)
        val spannableLegal = SpannableString(message)
        applyHyperlinkSpan(privacyText, websitePrivacyUrl, spannableLegal)
        applyHyperlinkSpan(termsText, websiteTermsUrl, spannableLegal)
        text = spannableLegal
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    private fun startProgressbar() {
        // Closes any open tagged dialogs and the keyboard, then disables both buttons so sign-up
        // or cancel can't be pressed again while the request runs.
        dismissAllDialogs()
        hideSoftKeyboard()
        binding.progressBar.show()
        binding.signUpButton.root.isEnabled = false
        binding.cancelButton.isEnabled = false
    }

    private fun stopProgressbar(block: (() -> Unit)? = null) {
        // The hide callback can run after the view is destroyed, so buttons are re-enabled through
        // _binding and the follow-up block runs only while the binding still exists.
        binding.progressBar.hide {
            _binding?.signUpButton?.root?.isEnabled = true
            _binding?.cancelButton?.isEnabled = true
            if (_binding != null) block?.invoke()
        }
    }

    private fun handleLoginFailed(error: LoginError) {
        Log.e("Handle login failed: $error")
        // An invalid email format is shown as a field error through the view model rather than a
        // dialog; any error type not matched here is shown as LoginError.Unspecified.
        when (error) {
            is LoginError.SimpleDialogError -> showSimpleDialogError(error)
            is LoginError.CancelableGoToLoginDialogError -> showCancelableGoToLoginDialogError(error)
            is LoginError.EmailInvalidFormat -> viewModel.showInvalidEmail()
            else -> showSimpleDialogError(LoginError.Unspecified)
        }
    }

    private fun showSimpleDialogError(error: LoginError.SimpleDialogError) {
        showRoundedAlertDialog(
            error.title,
            error.text,
            android.R.string.ok,
            "loginErrorNotice"
        )
    }

    private fun showCancelableGoToLoginDialogError(error: LoginError.CancelableGoToLoginDialogError) {
        // A positive tap comes back through onPositiveButtonTapped with this tag.
        showYesNoDialog(
            title = error.title,
            message = error.text,
            positiveButton = R.string.button_go_to_login,
            negativeButton = R.string.button_cancel,
            tag = "emailAlreadyRegisteredErrorNotice",
            callback = this
        )
    }

    private fun showEmailVerificationDialog(email: String) {
        // FragmentManager does not allow showing a dialog fragment after state has been saved, so
        // the dialog is skipped in that window.
        if (isStateAlreadySaved) return
        val dialog = EmailVerificationDialog.newInstance(
            email = email,
            tag = "emailVerificationDialog"
        )
        // Showing waits until the lifecycle is resumed; the callback is attached right after show,
        // with the same tag.
        lifecycleScope.launchWhenResumed {
            dialog.show(parentFragmentManager, "emailVerificationDialog")
            dialog.setCallback(this@SignUpWithEmailFragment, "emailVerificationDialog")
        }
    }

    override fun onPositiveButtonTapped(tag: String?) {
        // Only the "email already registered" dialog's positive tap leads anywhere; any other tag
        // is just logged.
        when (tag) {
            "emailAlreadyRegisteredErrorNotice" -> viewModel.onGoToLogin()
            else -> Log.w("Undefined TAG in onPositiveButtonTapped")
        }
    }

    override fun onResendEmailButtonTapped(email: String) {
        // The email argument is not forwarded; the view model call takes no arguments.
        viewModel.onResendEmailVerification()
    }

    override fun onCancelVerificationButtonTapped(email: String) {
        viewModel.onCancelEmailVerification()
    }

    override fun onEmailVerifiedButtonTapped(email: String) {
        viewModel.onEmailVerified()
    }

    private fun dismissAllDialogs() {
        // Each known tag is looked up in the parent FragmentManager, and a found fragment is cast
        // to DialogFragment. dismissAllowingStateLoss lets this run even after state has been
        // saved.
        allDialogTags.forEach { tag ->
            parentFragmentManager.findFragmentByTag(tag)?.let {
                (it as DialogFragment).dismissAllowingStateLoss()
            }
        }
    }

    companion object {

        /**
         * These must match the tags used when the dialogs are shown, or dismissAllDialogs will not
         * find them.
         */
        private val allDialogTags = listOf(
            "loginErrorNotice",
            "emailVerificationDialog"
        )
    }
}
