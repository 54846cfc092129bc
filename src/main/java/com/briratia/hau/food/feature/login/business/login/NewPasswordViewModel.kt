/*
 * Lets the user set a new password tied to an action code, checking the password and its repeat
 * before submitting. ViewState holds one error flag per field. After a submit has shown an error,
 * every text change re-checks both fields. A valid submit calls the reset service in
 * viewModelScope and then navigates back.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.login.domain.Password
import com.briratia.hau.food.feature.login.router.NewPasswordRouter

import kotlinx.coroutines.launch

internal class NewPasswordViewModel(
    private val actionCode: String,
    private val router: NewPasswordRouter,
    private val resetPasswordService: ResetPasswordService
) : ViewModel() {

    /**
     * No errors are shown at the start, so onPasswordChanged does nothing until a submit fails
     * validation.
     */
    private val viewState = MutableLiveData<ViewState>(
        ViewState(
            isPasswordErrorShown = false,
            isRepeatedPasswordErrorShown = false
        )
    )

    fun bindUi(): LiveData<ViewState> = viewState

    fun setNavController(navController: NavController) = router.setNavController(navController)

    fun onPasswordChanged(password: String, repeatedPassword: String) {
        val currentState = viewState.value ?: return

        // Checking live only once an error is visible lets errors clear as the user fixes them,
        // without flagging a field too early.
        if (currentState.isPasswordErrorShown || currentState.isRepeatedPasswordErrorShown) {
            validatePasswords(password, repeatedPassword)
        }
    }

    fun onCancel() = router.goBack()

    fun onSubmit(password: String, repeatedPassword: String) {
        if (validatePasswords(password, repeatedPassword)) {
            Log.d("Submit new password")

            // The coroutine is cancelled if the view model is cleared. If resetPassword throws,
            // router.goBack is not reached.
            viewModelScope.launch {
                resetPasswordService.resetPassword(actionCode, password)
                router.goBack()
            }
        }
    }

    private fun validatePasswords(password: String, repeatedPassword: String): Boolean {
        // Each field is checked with the arguments swapped, so each gets its own error list
        // compared against the other field.
        val passwordViewModel = Password.forResetPassword(password, repeatedPassword)
        val repeatedPasswordViewModel = Password.forResetPassword(repeatedPassword, password)

        // A mismatch is only shown on the repeated password field
        viewState.update {
            // For example, if the first field's only error is PasswordsDiffer, its flag stays
            // false and the mismatch shows only on the repeated field. Blank still flags whichever
            // field is empty.
            it.copy(
                isPasswordErrorShown = passwordViewModel.errorValue?.any { error ->
                    error != Password.PasswordValidationError.PasswordsDiffer
                } == true,
                isRepeatedPasswordErrorShown = repeatedPasswordViewModel.errorValue?.any { error ->
                    error == Password.PasswordValidationError.PasswordsDiffer ||
                        error == Password.PasswordValidationError.Blank
                } == true
            )
        }

        // The result needs both fields valid, whichever error flags are shown.
        return passwordViewModel.isValid && repeatedPasswordViewModel.isValid
    }

    data class ViewState(
        val isPasswordErrorShown: Boolean,
        val isRepeatedPasswordErrorShown: Boolean
    )
}
