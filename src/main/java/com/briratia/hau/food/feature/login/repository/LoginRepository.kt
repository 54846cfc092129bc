/*
 * Keeps the signed-in user's session. It exchanges a provider token for login information at the
 * backend and stores the returned passport, ticket and user id, then reads them back to answer
 * whether someone is logged in and who they are. Each successful authenticate or upgrade call
 * passes its result through save, so stored credentials follow the last successful exchange.
 * Profile data is written to preferences by updateUserProfile and pushed to a state flow that
 * getUserProfileObservable hands out. Logout and clearData wipe that flow and the stored data
 * together.
 */
package com.briratia.hau.food.feature.login.repository

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.firebase.messaging.FirebaseMessaging
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.core.fcm.MessagingWebService
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.isToday
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.RenewStatusManager
import com.briratia.hau.food.feature.login.business.upgrade.UpgradeUserRequest
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LastUsedLoginPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.login.repository.remote.LoginInformation
import com.briratia.hau.food.feature.login.repository.remote.LoginWebService
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import java.io.IOException
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.OffsetDateTime

/**
 * Repository class for user authentication and user login data.
 * Handles login and logout actions as well as providing [UserProfile] information and [LoginType].
 */
class LoginRepository(
    private val loginPreferences: LoginPreferences,
    private val loginWebService: LoginWebService,
    private val messagingWebService: MessagingWebService,
    private val networkConnection: NetworkConnection,
    private val encryptedCredentialsPreferences: EncryptedCredentialsPreferences,
    private val applicationPreferences: ApplicationPreferences,
    private val logoutWebService: UserMainWebService,
    private val applianceSalesPreferences: ApplianceSalesPreferences,
    private val renewStatusManager: RenewStatusManager,
    private val developmentSettings: DevelopmentSettings,
    private val lastUsedLoginPreferences: LastUsedLoginPreferences
) {

    /**
     * Holds the latest profile for observers. It starts as null and is reset to null by clearData.
     * It is filled by updateUserProfile, or by getUserProfileObservable when a user is logged in.
     * Being a StateFlow, assigning a value equal to the current one emits nothing new.
     */
    private val userProfileLiveData: MutableStateFlow<UserProfile?> = MutableStateFlow(null)

    init {
        // The check keeps get from being called when no user id has been stored yet.
        if (loginPreferences.userId.exists()) {
            Crashlytics.setUser(loginPreferences.userId.get().toString())
        }
    }

    /**
     * Passport and ticket go to the encrypted store, while the id and name go to plain
     * preferences. A null username leaves the previously stored name in place rather than clearing
     * it.
     */
    private fun save(information: LoginInformation) {
        Log.d("save login information for user: ${information.userId}")
        encryptedCredentialsPreferences.passport.put(information.passport)
        encryptedCredentialsPreferences.ticket.put(information.ticket)
        loginPreferences.userId.put(information.userId)
        information.username?.let { username -> loginPreferences.name.put(username) }

        Crashlytics.setUser(information.userId.toString())
    }

    /**
     * Picks the endpoint from the stored loginType, so that type must have been set before this is
     * called. If a renew is in progress, this waits for it before sending. Only a success is
     * saved; an error result is returned untouched.
     */
    suspend fun authenticate(token: String): com.briratia.hau.food.core.endpoint.Result<LoginInformation> =
        withContext(Dispatchers.IO) {
            if (renewStatusManager.isRenewInProgress()) {
                renewStatusManager.awaitRenew()
            }

            // Every endpoint receives the token in Base64 form, never the raw string.
            val tokenBase64 = token.toBase64()

            val result = when (loginType) {
                LoginType.Google -> {
                    loginWebService.authenticateViaGoogle(tokenBase64)
                }

                LoginType.Facebook -> {
                    loginWebService.authenticateViaFacebook(tokenBase64)
                }

                LoginType.Anonymous -> {
                    loginWebService.authenticateViaFirebase(tokenBase64)
                }

                LoginType.Email -> {
                    loginWebService.authenticateViaEmail(tokenBase64)
                }
            }

            if (result is Result.Success) {
                save(result.data)
            }

            result
        }

    /**
     * Follows the same flow as the other overload, but the endpoint comes from the request and
     * this overload does not write loginType.
     */
    suspend fun authenticate(token: String, loginRequest: LoginRequest): com.briratia.hau.food.core.endpoint.Result<LoginInformation> =
        withContext(Dispatchers.IO) {
            if (renewStatusManager.isRenewInProgress()) {
                renewStatusManager.awaitRenew()
            }

            val tokenBase64 = token.toBase64()

            val result = when (loginRequest) {
                LoginRequest.Anonymous -> {
                    loginWebService.authenticateViaFirebase(tokenBase64)
                }

                LoginRequest.Google -> {
                    loginWebService.authenticateViaGoogle(tokenBase64)
                }

                LoginRequest.Facebook -> {
                    loginWebService.authenticateViaFacebook(tokenBase64)
                }

                is LoginRequest.EmailSignUp -> {
                    loginWebService.authenticateViaEmail(tokenBase64, loginRequest.firstName, loginRequest.lastName, loginRequest.email)
                }

                is LoginRequest.EmailLogin -> {
                    loginWebService.authenticateViaEmail(tokenBase64)
                }
            }

            if (result is Result.Success) {
                save(result.data)
            }

            result
        }

    /**
     * On success, save overwrites the stored passport, ticket and user id with those returned for
     * the upgraded account.
     */
    suspend fun upgradeAccount(token: String, request: UpgradeUserRequest): com.briratia.hau.food.core.endpoint.Result<LoginInformation> =
        withContext(Dispatchers.IO) {
            withContext(Dispatchers.IO) {
                val tokenBase64 = token.toBase64()

                val result = loginWebService.upgradeAccount(tokenBase64, request)

                if (result is Result.Success) {
                    save(result.data)
                }

                result
            }
        }

    /**
     * Sends the stored passport to the backend. This method does not clear any local data itself.
     */
    suspend fun deleteAccount(): com.briratia.hau.food.core.endpoint.Result<Unit> =
        withContext(Dispatchers.IO) {
            val passport = encryptedCredentialsPreferences.passport.get()
            loginWebService.deleteAccount(passport)
        }

    /**
     * Bridges the Firebase token task into a suspend call. Reading the task result throws when the
     * task failed; for RuntimeExecutionException or IOException this logs the failure and resumes
     * with null instead.
     */
    suspend fun getFcmToken() = suspendCoroutine<String?> { coroutine ->
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener {
                try {
                    coroutine.resume(it.result)
                } catch (e: RuntimeExecutionException) {
                    Log.e("Failed to get fcm token. $e")
                    coroutine.resume(null)
                } catch (e: IOException) {
                    Log.e("Failed to get fcm token. $e")
                    coroutine.resume(null)
                }
            }
    }

    /**
     * The flow is reset first so observers see null. Credentials, login preferences, application
     * id, sales and development settings are then wiped. lastUsedLoginPreferences is not cleared
     * here, so the last email and login type survive a logout.
     */
    fun clearData() {
        userProfileLiveData.value = null
        loginPreferences.clear()
        encryptedCredentialsPreferences.clear()
        applicationPreferences.applicationId().delete()
        applianceSalesPreferences.clear()
        developmentSettings.clear()
    }

    /**
     * Reads the stored id, which exists only after save has run at least once.
     */
    val userId: UUID
        get() = loginPreferences.userId.get()

    /**
     * The current [LoginType] used to authenticate the current user.
     */
    var loginType: LoginType
        get() = LoginType.valueOf(loginPreferences.loginType.innerPreference.get())
        set(value) {
            // Stored through loginPreferences. The getter parses the stored string with valueOf,
            // which throws IllegalArgumentException if the string is not a LoginType name.
            loginPreferences.loginType.put(value)
        }

    var pendingReAuthentication: Boolean
        get() = loginPreferences.pendingReAuthentication.get()
        set(value) {
            loginPreferences.pendingReAuthentication.put(value)
        }

    /**
     * Determines whether the current user has logged in with an anonymous account or not.
     */
    fun isAnonymousUser(): Boolean {
        // Depends on loginType having been stored, since the getter parses the preference.
        return loginType == LoginType.Anonymous
    }

    /**
     * Determines whether any user is logged in or not.
     */
    fun isLoggedIn(): Boolean {
        // Both conditions are required. A successful authenticate stores a passport, but this
        // stays false until setSetupCompleted(true) is called.
        return encryptedCredentialsPreferences.passport.exists() && loginPreferences.setupCompleted.get()
    }

    /**
     * Logs out the current user at the backend services and clears the local data.
     */
    suspend fun logout() {
        withContext(Dispatchers.IO) {
            Log.d("logout")
            // The two backend logouts run in order inside one task. The passport is read before
            // either starts, as the local data (the passport with it) may be cleared before the
            // first call returns.
            val passport = encryptedCredentialsPreferences.passport.get()
            // The async is a child of this withContext scope. Even if the timeout below fires,
            // logout does not return until both backend calls have finished.
            val backendLogoutTask = async {
                logoutWebService.logout()
                    loginWebService.logout(passport)
            }

            // Waits at most 500 ms. On timeout this yields null and execution moves on to
            // clearData while the calls continue.
            withTimeoutOrNull(500) {
                backendLogoutTask.await()
            }

            Log.d("Clearing data")
            clearData()
        }
    }

    suspend fun registerFcmToken(token: String?) {
        Log.d("registerFcmToken")
        val fcmToken = loginPreferences.fcmToken.get()
        val fcmLastSync = loginPreferences.fcmLastSync.get()

        // Registration is skipped for a null token, or when the token matches the stored one and
        // was synced today. For example, the same token last synced yesterday is sent again.
        if (token == null || (token == fcmToken && fcmLastSync.isToday())) return

        // Suspends until the network is available, so this call can wait indefinitely while
        // offline.
        networkConnection.waitForNetworkConnection()

        // Token and sync time are stored only on success. After an error nothing changes, so the
        // next call tries again.
        when (val result = messagingWebService.registerToken(token)) {
            is Result.Success -> {
                Log.d("Registered new token")
                loginPreferences.fcmToken.put(token)
                loginPreferences.fcmLastSync.put(OffsetDateTime.now())
            }

            is Result.Error -> {
                Log.w("Unable to register token, ${result.exception}")
            }
        }
    }

    fun setLoggingOut(loggingOut: Boolean) {
        // Plain preference flag; this class writes it but never reads it.
        loginPreferences.isLoggingOut.put(loggingOut)
    }

    fun setSetupCompleted(completed: Boolean) {
        // This flag is half of the isLoggedIn condition.
        loginPreferences.setupCompleted.put(completed)
    }

    /**
     * Records the refresh time in epoch milliseconds before anything else is written.
     */
    fun updateUserProfile(userProfile: UserProfile) {
        loginPreferences.lastProfileRefreshTime.put(System.currentTimeMillis())

        // An empty incoming name falls back to the stored one. For example, a profile with name ""
        // is copied with the name kept in preferences, while a non-empty name replaces the stored
        // value.
        val newUserProfile = if (userProfile.name.isNotEmpty()) {
            loginPreferences.name.put(userProfile.name)
            userProfile
        } else {
            userProfile.copy(name = loginPreferences.name.get())
        }

        // Email, picture and provided name are stored as given, even when empty, unlike the name
        // above.
        loginPreferences.email.put(userProfile.email.address)
        loginPreferences.pictureUrl.put(userProfile.picture)
        loginPreferences.providedName.put(userProfile.providedName)

        userProfileLiveData.value = newUserProfile

        // These values go to lastUsedLoginPreferences, which clearData leaves untouched, so they
        // outlast logout.
        lastUsedLoginPreferences.lastEmail.put(userProfile.email.address)
        lastUsedLoginPreferences.lastLoginType.put(loginType)
    }

    /**
     * Builds a fresh profile from preferences on each read; nothing is cached. The anonymous flag
     * comes from the stored loginType.
     */
    val userProfile: UserProfile get() {
        return UserProfile(
            name = loginPreferences.name.get(),
            providedName = loginPreferences.providedName.get(),
            email = EmailAddress(loginPreferences.email.get()),
            picture = loginPreferences.pictureUrl.get(),
            isAnonymousUser = isAnonymousUser()
        )
    }

    /**
     * @return returns the current [UserProfile] with updated user data.
     */
    fun getUserProfileObservable(): Flow<UserProfile?> {
        // Refreshes the flow from preferences only when logged in. Otherwise the current value is
        // returned as is, which is null after clearData.
        if (isLoggedIn()) {
            userProfileLiveData.value = userProfile
        }

        return userProfileLiveData
    }

    companion object
}
