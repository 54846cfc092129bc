/*
 * Signs users in with Google through a sign-in activity launched by the UI mediator, and turns
 * that activity's result into a LoginResult. It signs out through the API's task and refreshes by
 * silent sign-in, which is bridged into a suspend function. The Google API, context and mediator
 * are injected by Koin, and the client ID is set on the API at construction, before any call uses
 * it.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.result.WeakCallback
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy.LoginResult
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy.RefreshResult
import com.briratia.hau.food.feature.login.repository.EmailAddress
import com.briratia.hau.food.feature.login.repository.UserProfile
import com.briratia.hau.food.feature.login.view.LoginUIMediator
import com.briratia.hau.hngry.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GoogleLoginStrategy : LoginStrategy, KoinComponent {

    private val googleApi: GoogleApi by inject()
    private val context: Context by inject()
    private val loginUIMediator: LoginUIMediator by inject()

    /**
     * Holds the callback most recently passed to login.
     */
    private val loginCallback = WeakCallback<LoginResult, Unit>()

    companion object {
        // Sent with the sign-in intent; the result handler ignores results that carry any other
        // request code.
        private const val GOOGLE_SIGN_IN_REQUEST_CODE = 9001

        // Sign-in status codes that count as a cancellation by the user
        private val cancelledCodes = listOf(0, -1, 16, 12501)
    }

    init {
        // Runs at construction, so the client ID read from string resources is set before login or
        // refresh reaches the API.
        googleApi.setClientId(context.getString(R.string.default_web_client_id))
    }

    /**
     * Builds a non-anonymous profile from a possibly null account, with a missing name or email
     * becoming an empty string.
     */
    private fun generateUserProfile(account: GoogleSignInAccount?) = UserProfile(
        providedName = account?.displayName.orEmpty(),
        email = EmailAddress(account?.email.orEmpty()),
        picture = account?.photoUrl.toString(),
        isAnonymousUser = false
    )

    override fun login(callback: (LoginResult) -> Unit) {
        loginCallback.set(callback)
        loginUIMediator.startActivityForResult(
            googleApi.getSignInIntent(),
            GOOGLE_SIGN_IN_REQUEST_CODE
        ) requestHandler@{ requestCode, resultCode, data ->
            Log.d("Google sign in activity result, requestCode: $requestCode, resultCode: $resultCode")
            // Used only for logging and for telling a user cancellation apart from an error when
            // the result is RESULT_CANCELED.
            val status = (data as? Intent)?.extras?.get("googleSignInStatus") as? Status

            Log.i("Google result: $status")

            // This check comes after the logging, so every result is logged; a result for another
            // request code returns without calling the callback.
            if (requestCode != GOOGLE_SIGN_IN_REQUEST_CODE) return@requestHandler

            val result = when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.d("Google login result successful")

                    val googleSignInAccount = googleApi.getAccountFromData(data)
                    // Success needs both non-null data and an ID token, so RESULT_OK with an
                    // account that has no ID token yields Error().
                    val token = if (data == null) null else googleSignInAccount?.idToken

                    token?.let { LoginResult.Success(generateUserProfile(googleSignInAccount), it) } ?: LoginResult.Error()
                }
                Activity.RESULT_CANCELED -> {
                    // A status code of 12501 gives Cancelled, while a null status or an unlisted
                    // code gives Error().
                    if (status?.statusCode in cancelledCodes) {
                        LoginResult.Cancelled
                    } else {
                        LoginResult.Error()
                    }
                }
                else -> LoginResult.Error()
            }

            callback(result)
        }
    }

    override fun logout(callback: () -> Unit) {
        val task = googleApi.signOut()
        // The callback runs whether sign-out succeeds or fails, and it gets no outcome.
        task.addOnCompleteListener {
            callback()
        }
    }

    /**
     * Suspends until one of the task listeners resumes the continuation.
     */
    override suspend fun refresh() = suspendCoroutine<RefreshResult> { continuation ->
        val task = googleApi.silentSignIn()
        task
            .addOnSuccessListener { googleSignInAccount ->
                Log.d("Google refresh result successful")

                if (googleSignInAccount != null) {
                    val userProfile = generateUserProfile(googleSignInAccount)
                    val token = googleSignInAccount.idToken

                    // An account without an ID token is reported as Error.
                    if (token != null) {
                        continuation.resume(RefreshResult.Success(userProfile to token))
                    } else {
                        continuation.resume(RefreshResult.Error)
                    }
                }
            }
            .addOnFailureListener { exception ->
                Log.d("Google Sign-in exception: $exception")
                if (exception is ApiException) {
                    // SIGN_IN_REQUIRED is reported as LoggedOut, which sets it apart from other
                    // API failures; any other exception gives Error.
                    if (exception.statusCode == CommonStatusCodes.SIGN_IN_REQUIRED) {
                        continuation.resume(RefreshResult.LoggedOut)
                    } else {
                        continuation.resume(RefreshResult.Error)
                    }
                } else {
                    continuation.resume(RefreshResult.Error)
                }
            }
    }
}
