/*
 * Shared base for email login screens: it validates email and password input into a LiveData
 * ViewState and leaves the actual login, email verification handling, navigation choices and the
 * ViewAction stream to subclasses. Input validation is lazy, so fields are validated on every edit
 * only after onLogin has shown an error for them. The view model registers itself with the email
 * verification service for its whole lifetime and passes the NavController through to the router.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.login.business.login.domain.Email
import com.briratia.hau.food.feature.login.business.login.domain.Password
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.view.login.LoginError

abstract class BaseEmailLoginViewModel(
    private val router: BaseRouter,
    private val emailVerificationService: EmailVerificationService,
    private val lastUsedLoginUseCase: LastUsedLoginUseCase
) : ViewModel(), EmailVerificationService.Listener {

    /**
     * Starts with no errors shown and the email prefilled only when the last login used email;
     * initWithLastUsedEmail runs during this initializer, before the init block.
     */
    private val viewStateSubject: MutableLiveData<ViewState> =
        MutableLiveData(ViewState(false, false, initWithLastUsedEmail()))
    val viewState: LiveData<ViewState> = viewStateSubject

    abstract val viewActions: LiveData<ViewAction>

    /**
     * Paired with the unregister in onCleared so the service does not keep calling a cleared view
     * model.
     */
    init {
        emailVerificationService.registerListener(this)
    }

    private fun initWithLastUsedEmail(): String? {
        return if (LoginType.Email == lastUsedLoginUseCase.getLastUsedLoginType()) {
            lastUsedLoginUseCase.getLastUsedEmail()
        } else {
            null
        }
    }

    override fun onCleared() {
        emailVerificationService.unregisterListener(this)
    }

    /*
     * User interactions
     */

    fun onEmailChanged(newEmail: String) {
        // The email is always stored, even when validation is skipped below.
        viewStateSubject.update {
            it.copy(email = newEmail)
        }
        // Validation runs only while an email error is already shown, so after onLogin flags "abc"
        // each edit re-runs Email.of and the error clears once the text passes; with no state yet
        // it validates.
        val invokedFromValidationCall = viewState.value?.isEmailErrorShown ?: true
        if (!invokedFromValidationCall) {
            return
        }
        val validatedEmail = Email.of(newEmail)
        viewStateSubject.update {
            it.copy(isEmailErrorShown = validatedEmail.isInvalid, email = newEmail)
        }
    }

    /**
     * The password is never kept in the view state; only its error flag is, and it is refreshed
     * only while that error is shown.
     */
    fun onPasswordChanged(newPassword: String) {
        val invokedFromValidationCall = viewState.value?.isPasswordErrorShown ?: true
        if (!invokedFromValidationCall) {
            return
        }
        val validatedPassword = Password.forLogin(newPassword)
        viewStateSubject.update {
            it.copy(isPasswordErrorShown = validatedPassword.isInvalid)
        }
    }

    fun onLogin(email: String, password: String, promoCode: String? = null) {
        // Only the email is trimmed, and the trimmed form is both validated and passed on; the
        // password goes through unchanged.
        val trimmedEmail = email.trim()
        val validatedEmail = Email.of(trimmedEmail)
        val validatedPassword = Password.forLogin(password)

        // Both error flags are set from this attempt, which turns on the per-edit validation in
        // onEmailChanged and onPasswordChanged.
        viewStateSubject.update {
            it.copy(
                isEmailErrorShown = validatedEmail.isInvalid,
                isPasswordErrorShown = validatedPassword.isInvalid
            )
        }
        // The subclass login runs only when both fields are valid; otherwise the shown errors are
        // the only result.
        if (validatedEmail.isValid && validatedPassword.isValid) {
            onLoginWithValidData(trimmedEmail, password, promoCode)
        }
    }

    protected abstract fun onLoginWithValidData(email: String, password: String, promoCode: String?)

    /*
     * E-mail verification
     */

    override fun onEmailVerificationFailure(loginError: LoginError): Boolean {
        return false
    }

    abstract fun onEmailVerified()
    abstract fun onCancelEmailVerification()
    abstract fun onResendEmailVerification()

    abstract fun onForgotPassword()
    abstract fun onCreateAccount(promoCode: String? = null)
    abstract fun onUseDifferentAccount()

    abstract fun onCancelLogin()
    abstract fun onLoginAgain()

    /*
     * Navigation
     */

    fun setNavController(navController: NavController?) {
        // A null controller is passed on as is.
        router.setNavController(navController)
    }

    /*
     * View things
     */

    data class ViewState(
        val isEmailErrorShown: Boolean,
        val isPasswordErrorShown: Boolean,
        val email: String?
    )

    sealed class ViewAction {
        object ShowProgressBar : ViewAction()
        object HideProgressBar : ViewAction()
        object DismissAllDialogs : ViewAction()

        data class ShowEmailVerification(val email: String) : ViewAction()
        data class ShowError(val loginError: LoginError) : ViewAction()
    }
}
