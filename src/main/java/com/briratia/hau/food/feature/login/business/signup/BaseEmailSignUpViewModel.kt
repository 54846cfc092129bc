/*
 * Base view model for email sign-up screens: it keeps one error flag per field in a LiveData view
 * state, trims and validates the entered data, and passes only valid data to subclasses through
 * onSignUpWithValidData. Validation runs on every submit, and on later edits only while some error
 * is visible, so flags clear as the fields are corrected. It listens to the email verification
 * service from creation until onCleared, while subclasses provide viewActions and the navigation
 * and verification callbacks.
 */
package com.briratia.hau.food.feature.login.business.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.login.business.login.EmailVerificationService
import com.briratia.hau.food.feature.login.business.login.domain.Email
import com.briratia.hau.food.feature.login.business.login.domain.Password
import com.briratia.hau.food.feature.login.business.login.domain.PersonName
import com.briratia.hau.food.feature.login.view.login.LoginError
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType

abstract class BaseEmailSignUpViewModel(
    private val router: BaseRouter,
    private val emailVerificationService: EmailVerificationService
) : ViewModel(), EmailVerificationService.Listener {

    /**
     * All five flags start false, so no field shows an error before the first validation.
     */
    private val viewStateSubject = MutableLiveData(ViewState(false, false, false, false, false))
    val viewState: LiveData<ViewState> = viewStateSubject

    abstract val viewActions: LiveData<ViewAction>

    data class ViewState(
        val isEmailErrorShown: Boolean,
        val isFirstNameErrorShown: Boolean,
        val isLastNameErrorShown: Boolean,
        val isPasswordErrorShown: Boolean,
        val isRepeatedPasswordErrorShown: Boolean
    )

    sealed class ViewAction {
        object ShowProgressBar : ViewAction()
        object HideProgressBar : ViewAction()
        object DismissAllDialogs : ViewAction()
        data class ShowError(val loginError: LoginError) : ViewAction()
        data class ShowEmailVerification(val email: String) : ViewAction()
    }

    data class SignUpData(
        val email: String,
        val firstName: String,
        val lastName: String,
        val password: String,
        val repeatedPassword: String,
    )

    init {
        /**
         * Paired with unregisterListener in onCleared, so the service stops calling back once the
         * view model is cleared.
         */
        emailVerificationService.registerListener(this)
    }

    override fun onCleared() {
        emailVerificationService.unregisterListener(this)
    }

    fun setNavController(navController: NavController?) {
        // The router navigates with whichever controller was set last, and null is passed through
        // unchanged.
        router.navController = navController
    }

    fun onSignUpDataChanged(newData: SignUpData) {
        // Edits trigger revalidation only once some flag is true; while the state is null or all
        // flags are false, changes do nothing.
        if (viewState.value?.let {
                it.isEmailErrorShown || it.isFirstNameErrorShown || it.isLastNameErrorShown || it.isPasswordErrorShown || it.isRepeatedPasswordErrorShown
            } == true) {
            validate(newData)
        }
    }

    fun onSignUp(
        data: SignUpData,
        campaignId: String?,
        adType: PaymentAdType?,
        initialSubscriptionType: ProductType.Subscription.SubscriptionType?
    ) {
        val trimmedSignUpData = data.copy(
            firstName = data.firstName.trim(),
            lastName = data.lastName.trim(),
            email = data.email.trim()
        )
        // validate rewrites every flag even when it returns true, so a successful submit also
        // clears earlier errors.
        if (validate(trimmedSignUpData)) {
            onSignUpWithValidData(
                signUpData = trimmedSignUpData,
                campaignCode = campaignId,
                adType = adType,
                initialSubscriptionType = initialSubscriptionType
            )
        }
    }

    abstract fun onCancelSignUp()

    abstract fun onGoToLogin()

    abstract fun onResendEmailVerification()

    abstract fun onCancelEmailVerification()

    abstract fun onEmailVerified()

    protected abstract fun onSignUpWithValidData(
        signUpData: SignUpData,
        campaignCode: String?,
        adType: PaymentAdType?,
        initialSubscriptionType: ProductType.Subscription.SubscriptionType?
    )

    /**
     * Sets only the email flag and leaves the others unchanged; the next onSignUpDataChanged then
     * revalidates and may clear it again.
     */
    fun showInvalidEmail() {
        viewStateSubject.update {
            it.copy(
                isEmailErrorShown = true
            )
        }
    }

    override fun onEmailVerificationFailure(loginError: LoginError): Boolean {
        // Returns false for every error unless a subclass overrides it.
        return false
    }

    private fun validate(signUpData: SignUpData): Boolean {
        val emailValidated = Email.of(signUpData.email)
        val firstNameValidated = PersonName.of(signUpData.firstName)
        val lastNameValidated = PersonName.of(signUpData.lastName)
        val passwordValidated = Password.forSignUp(
            password = signUpData.password,
            otherPassword = signUpData.repeatedPassword,
            firstName = signUpData.firstName,
            lastName = signUpData.lastName,
        )
        // The same check runs a second time with the passwords swapped, so each field gets its own
        // error list.
        val repeatedPasswordValidated = Password.forSignUp(
            password = signUpData.repeatedPassword,
            otherPassword = signUpData.password,
            firstName = signUpData.firstName,
            lastName = signUpData.lastName,
        )
        // A mismatch between both passwords is only shown on the repeated password field
        viewStateSubject.update {
            it.copy(
                isEmailErrorShown = emailValidated.isInvalid,
                isFirstNameErrorShown = firstNameValidated.isInvalid,
                isLastNameErrorShown = lastNameValidated.isInvalid,
                isPasswordErrorShown = passwordValidated.errorValue?.any { error -> error != Password.PasswordValidationError.PasswordsDiffer } == true,
                isRepeatedPasswordErrorShown = repeatedPasswordValidated.errorValue?.any { error ->
                    when (error) {
                        // Other errors on the repeated password set no flag, but they still make
                        // validation fail through isValid.
                        Password.PasswordValidationError.PasswordsDiffer, Password.PasswordValidationError.Blank -> true
                        else -> false
                    }
                } == true
            )
        }
        val validationResults = listOf(
            emailValidated,
            firstNameValidated,
            lastNameValidated,
            passwordValidated,
            repeatedPasswordValidated
        )
        // Sign-up goes ahead only if all five results are valid, including the repeated password's
        // own checks.
        return validationResults.all { it.isValid }
    }
}
