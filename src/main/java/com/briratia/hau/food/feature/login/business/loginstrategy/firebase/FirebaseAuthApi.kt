/*
 * Wraps one Firebase Auth client for email/password and anonymous sign-in, account creation and
 * deletion, email action codes and token refresh. Each method turns a Task outcome into a
 * FirebaseResult of Success, Cancelled or Failure. Suspend methods bridge the Task completion
 * listener to a coroutine with suspendCoroutine, while createUser, login, loginAnonymously and the
 * public getAuthUserToken hand the result to a callback. All methods share the auth field, and the
 * sign-in methods read its currentUser only after their task completes. refreshCurrentUser must
 * get a fresh token before it reloads the user, because the reload result carries that token.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ActionCodeResult
import com.google.firebase.auth.UserProfileChangeRequest
import com.briratia.hau.food.core.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseAuthApi {

    /**
     * useAppLanguage makes the emails and messages Firebase sends for this client follow the app's
     * language.
     */
    private val auth: FirebaseAuth = FirebaseAuth.getInstance().apply { useAppLanguage() }

    suspend fun applyActionCode(actionCode: String) = suspendCoroutine { continuation ->
        auth.applyActionCode(actionCode)
            .addOnCompleteListener { task ->
                val result: FirebaseResult<Unit> = when {
                    // Success is checked first and cancellation second, so any other outcome
                    // becomes a Failure that carries the task's exception, which may be null.
                    task.isSuccessful -> FirebaseResult.Success(Unit)
                    task.isCanceled -> FirebaseResult.Cancelled
                    else -> FirebaseResult.Failure(task.exception)
                }
                continuation.resume(result)
            }
    }

    suspend fun checkActionCode(actionCode: String) = suspendCoroutine { continuation ->
        auth.checkActionCode(actionCode)
            .addOnCompleteListener { task ->
                val result: FirebaseResult<FirebaseActionCodeData> = when {
                    task.isSuccessful -> {
                        // Only password-reset and verify-email codes are mapped; any other
                        // operation becomes null and falls to the Failure below.
                        val operation: FirebaseActionCodeOperation? = when (task.result!!.operation) {
                            ActionCodeResult.PASSWORD_RESET -> FirebaseActionCodeOperation.RESET_PASSWORD
                            ActionCodeResult.VERIFY_EMAIL -> FirebaseActionCodeOperation.VERIFY_EMAIL
                            else -> null
                        }
                        if (operation != null) {
                            // The email comes from the action code's info, so callers learn which
                            // account the code belongs to without being signed in.
                            val email = task.result!!.info!!.email
                            FirebaseResult.Success(
                                FirebaseActionCodeData(
                                    actionCode = actionCode,
                                    email = email,
                                    operation = operation
                                )
                            )
                        } else {
                            // The raw operation value is put in the message so an unsupported code
                            // can be identified from the Failure alone.
                            FirebaseResult.Failure(Exception("Unsupported operation, operation code: ${task.result!!.operation}"))
                        }
                    }
                    task.isCanceled -> FirebaseResult.Cancelled
                    else -> {
                        // Known error codes are wrapped in typed exceptions so callers can tell a
                        // bad code from an old one; for example "ERROR_EXPIRED_ACTION_CODE"
                        // becomes FirebaseExpiredActionCodeException around the original. Other
                        // codes, and exceptions that are not FirebaseAuthException, pass through
                        // unchanged.
                        val exception: Exception? = when ((task.exception as? FirebaseAuthException)?.errorCode) {
                            "ERROR_INVALID_ACTION_CODE" -> FirebaseInvalidActionCodeException(task.exception!!)
                            "ERROR_EXPIRED_ACTION_CODE" -> FirebaseExpiredActionCodeException(task.exception!!)
                            else -> task.exception
                        }
                        FirebaseResult.Failure(exception = exception)
                    }
                }
                continuation.resume(result)
            }
    }

    /**
     * Follows the same Success, Cancelled, Failure order as applyActionCode, with no extra mapping
     * of error codes.
     */
    suspend fun confirmPasswordReset(code: String, newPassword: String) = suspendCoroutine { continuation ->
        auth.confirmPasswordReset(code, newPassword)
            .addOnCompleteListener { task ->
                val result: FirebaseResult<Unit> = when {
                    task.isSuccessful -> FirebaseResult.Success(Unit)
                    task.isCanceled -> FirebaseResult.Cancelled
                    else -> FirebaseResult.Failure(task.exception)
                }
                continuation.resume(result)
            }
    }

    fun createUser(
        email: String,
        password: String,
        displayName: String,
        callback: (FirebaseResult<FirebaseUser>) -> Unit
    ) {
        // onSuccessTask runs the profile update only after creation succeeds. A failed creation
        // skips the update and reaches the listener as the failed task, so task.isSuccessful below
        // means both steps succeeded.
        auth.createUserWithEmailAndPassword(email, password)
            .onSuccessTask {
                auth.currentUser!!.updateProfile(
                    UserProfileChangeRequest.Builder()
                        .setDisplayName(displayName)
                        .build()
                )
            }
            .addOnCompleteListener { task ->
                when {
                    task.isSuccessful -> {
                        // The user is read from auth after the whole chain, so a missing
                        // currentUser becomes a FirebaseAuthNoUserException Failure instead of a
                        // null Success.
                        auth.currentUser?.let { user -> FirebaseResult.Success(user) }
                            ?: FirebaseResult.Failure(FirebaseAuthNoUserException())
                    }
                    task.isCanceled -> FirebaseResult.Cancelled
                    else -> FirebaseResult.Failure(task.exception)
                }.run(callback)
            }
    }

    /**
     * The work runs on the IO dispatcher and then suspends until the delete task completes.
     */
    suspend fun deleteCurrentUser(): FirebaseResult<Unit> =
        withContext(Dispatchers.IO) {
            suspendCoroutine { continuation ->
                val task: Task<Void>? = auth.currentUser?.delete()
                // With no signed-in user, task is null and delete is never called, so the elvis
                // branch resumes at once with a no-user Failure.
                task?.addOnCompleteListener { task ->
                    val result: FirebaseResult<Unit> = when {
                        task.isSuccessful -> {
                            Log.i("Current user was deleted")
                            FirebaseResult.Success(Unit)
                        }
                        task.isCanceled -> {
                            Log.i("Deleting current user was cancelled")
                            FirebaseResult.Cancelled
                        }
                        else -> {
                            Log.w("Current user could not be deleted. ${task.exception?.message}")
                            FirebaseResult.Failure(task.exception)
                        }
                    }
                    continuation.resume(result)
                }
                    ?: continuation.resume(FirebaseResult.Failure(FirebaseAuthNoUserException()))
            }
        }

    /**
     * Uses the cached token, forceRefresh false, so a still-valid token may be returned without a
     * refresh.
     */
    fun getAuthUserToken(
        user: FirebaseUser,
        callback: (FirebaseResult<FirebaseUserToken>) -> Unit
    ) {
        getAuthUserToken(user = user, forceRefresh = false, callback = callback)
    }

    fun login(
        email: String,
        password: String,
        callback: (FirebaseResult<FirebaseUser>) -> Unit
    ) {
        auth.signInWithEmailAndPassword(email, password)
            .addOnCompleteListener { task ->
                when {
                    task.isSuccessful -> {
                        auth.currentUser?.let { user -> FirebaseResult.Success(user) }
                            ?: FirebaseResult.Failure(FirebaseAuthNoUserException())
                    }
                    task.isCanceled -> FirebaseResult.Cancelled
                    else -> FirebaseResult.Failure(task.exception)
                }.run(callback)
            }
    }

    fun loginAnonymously(
        callback: (FirebaseResult<FirebaseUser>) -> Unit
    ) {
        // Signing out any current user first means the currentUser read after the task below
        // belongs to this anonymous sign-in.
        if (auth.currentUser != null) {
            logout()
        }
        auth.signInAnonymously().addOnCompleteListener { task ->
            when {
                task.isSuccessful -> {
                    auth.currentUser?.let { user -> FirebaseResult.Success(user) }
                        ?: FirebaseResult.Failure(FirebaseAuthNoUserException())
                }
                task.isCanceled -> FirebaseResult.Cancelled
                else -> FirebaseResult.Failure(task.exception)
            }.run(callback)
        }
    }

    fun logout() {
        auth.signOut()
    }

    suspend fun refreshCurrentUser() = run {
        // return@run leaves the run block early with a no-user Failure when nobody is signed in.
        val user = auth.currentUser ?: return@run FirebaseResult.Failure(FirebaseAuthNoUserException())
        // This adapts the callback-based token fetch to a coroutine, forcing a refresh so the
        // token passed to reloadUserData is newly issued.
        val result = suspendCoroutine<FirebaseResult<FirebaseUserToken>> { continuation ->
            getAuthUserToken(user = user, forceRefresh = true, callback = continuation::resume)
        }
        // A Success goes on to reload the user with the new token. A Failure is rebuilt without
        // its exception, and Cancelled passes through.
        when (result) {
            is FirebaseResult.Success -> reloadUserData(user = user, token = result.data)
            is FirebaseResult.Failure -> FirebaseResult.Failure()
            FirebaseResult.Cancelled -> FirebaseResult.Cancelled
        }
    }

    /**
     * If no user is signed in, no email is sent and the elvis branch resumes with a no-user
     * Failure.
     */
    suspend fun sendEmailVerification() = suspendCoroutine { continuation ->
        auth.currentUser?.sendEmailVerification()
            ?.addOnCompleteListener { task ->
                when {
                    task.isSuccessful -> continuation.resume(FirebaseResult.Success(Unit))
                    task.isCanceled -> continuation.resume(FirebaseResult.Cancelled)
                    else -> continuation.resume(FirebaseResult.Failure(task.exception))
                }
            }
            ?: continuation.resume(FirebaseResult.Failure(FirebaseAuthNoUserException()))
    }

    /**
     * The address is passed to Firebase as given, and the task result is mapped like the other
     * Unit operations.
     */
    suspend fun sendResetPasswordEmail(email: String) = suspendCoroutine { continuation ->
        auth.sendPasswordResetEmail(email)
            .addOnCompleteListener { task ->
                val result: FirebaseResult<Unit> = when {
                    task.isSuccessful -> FirebaseResult.Success(Unit)
                    task.isCanceled -> FirebaseResult.Cancelled
                    else -> FirebaseResult.Failure(task.exception)
                }
                continuation.resume(result)
            }
    }

    /**
     * Shared by the public overload, with forceRefresh false, and by refreshCurrentUser, with
     * forceRefresh true.
     */
    private fun getAuthUserToken(
        user: FirebaseUser,
        forceRefresh: Boolean,
        callback: (FirebaseResult<FirebaseUserToken>) -> Unit
    ) {
        user.getIdToken(forceRefresh).addOnCompleteListener { task ->
            when {
                task.isSuccessful -> {
                    val token = task.result?.token
                    // A successful task whose token string is null still yields a Failure with no
                    // exception.
                    if (token != null) FirebaseResult.Success(FirebaseUserToken(token))
                    else FirebaseResult.Failure()
                }
                task.isCanceled -> FirebaseResult.Cancelled
                else -> FirebaseResult.Failure(task.exception)
            }.run(callback)
        }
    }

    /**
     * Pairs the reloaded user with the token from refreshCurrentUser, so that token is known to be
     * current when the user data is.
     */
    private suspend fun reloadUserData(
        user: FirebaseUser,
        token: FirebaseUserToken
    ) =
        suspendCoroutine<FirebaseResult<FirebaseUserData>> { continuation ->
            try {
                user.reload().addOnCompleteListener { task ->
                    val result = when {
                        task.isSuccessful -> FirebaseResult.Success(
                            FirebaseUserData(
                                user = user,
                                token = token,
                            )
                        )
                        task.isCanceled -> FirebaseResult.Cancelled
                        else -> FirebaseResult.Failure()
                    }
                    continuation.resume(result)
                }
            } catch (exception: FirebaseAuthInvalidUserException) {
                // A user deleted remotely makes reload throw; report it as having no user.
                continuation.resume(FirebaseResult.Failure(FirebaseAuthNoUserException()))
            }
        }
}
