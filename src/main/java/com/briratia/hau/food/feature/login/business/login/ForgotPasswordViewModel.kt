/*
 * Drives the forgot-password screen: it validates the typed email, exposes whether the email error
 * is shown as view state, and posts events for sending the reset email. A press on send sets the
 * error flag. While the flag is true, each edit is validated again. Cancel and create-account go
 * through the router, which gets its NavController from setNavController.
 */
package com.briratia.hau.food.feature.login.business.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.feature.login.business.login.domain.Email
import com.briratia.hau.food.feature.login.router.ForgotPasswordRouter
import com.briratia.hau.food.feature.login.view.login.LoginError

import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    private val router: ForgotPasswordRouter,
    private val sendResetPasswordUseCase: SendResetPasswordUseCase
) : ViewModel() {

    data class ViewState(
        val isEmailErrorShown: Boolean
    )

    sealed class SendEmailEvent {
        object Started : SendEmailEvent()
        data class Success(val email: String) : SendEmailEvent()
        data class Failure(val loginError: LoginError) : SendEmailEvent()
    }

    private val viewState = MutableLiveData(
        ViewState(
            isEmailErrorShown = false
        )
    )

    private val sendEmailEvent = SingleLiveEvent<SendEmailEvent>()

    fun bindUi(): LiveData<ViewState> {
        return viewState
    }

    fun getSendEmailEvents(): LiveData<SendEmailEvent> {
        return sendEmailEvent
    }

    fun onCancel() {
        router.goBack()
    }

    fun onCreateAccount() {
        router.presentSignUpWithEmail()
    }

    fun onEmailChanged(newEmail: String) {
        // Edits are ignored until a send flags the address invalid. After that, each edit
        // validates again, and once the flag clears, later edits are ignored again.
        if (viewState.value?.isEmailErrorShown == false) {
            return // show errors of email after the send button was pressed
        }

        val validatedEmail = Email.of(newEmail)
        viewState.update {
            it.copy(isEmailErrorShown = validatedEmail.isInvalid)
        }
    }

    fun onSendEmail(email: String) {
        val validatedEmail = Email.of(email)
        // The flag is set before the coroutine starts, so an invalid address shows its error even
        // though no request is made.
        viewState.update {
            it.copy(isEmailErrorShown = validatedEmail.isInvalid)
        }

        viewModelScope.launch {
            if (!validatedEmail.isValid) {
                return@launch
            }

            // Started is posted only for valid addresses, and it comes before the use case
            // suspends.
            sendEmailEvent.postValue(SendEmailEvent.Started)

            val result = sendResetPasswordUseCase(email)
            // Success is matched by equality and Failure by type, and any other Result kind posts
            // no event.
            if (result == SendResetPasswordUseCase.Result.Success) {
                sendEmailEvent.postValue(SendEmailEvent.Success(email))
            } else if (result is SendResetPasswordUseCase.Result.Failure) {
                sendEmailEvent.postValue(SendEmailEvent.Failure(result.loginError))
            }
        }
    }

    fun setNavController(navController: NavController?) {
        router.setNavController(navController)
    }

}
