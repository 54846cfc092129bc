/*
 * Persists the user's profile fields, login type, FCM token sync state, user id and setup flags in
 * plain SharedPreferences. Two defaults are computed once, when the instance is built, from
 * already stored state: setupCompleted from the encrypted passport and providedName from the
 * stored name. The encrypted credentials must therefore be readable before this class is
 * constructed.
 */
package com.briratia.hau.food.feature.login.repository.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.offsetDateTimeEpoch
import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.EnumPreference
import com.briratia.hau.food.core.preferences.OffsetDateTimePreference
import com.briratia.hau.food.core.preferences.UUIDSharedPreference
import com.briratia.hau.food.feature.login.repository.LoginType
import org.threeten.bp.OffsetDateTime

class LoginPreferences(
    private val sharedPreferences: SharedPreferences,
    private val encryptedCredentialsPreferences: EncryptedCredentialsPreferences
) {
    val name = BasicPreference(sharedPreferences, "user_name", "")
    val email = BasicPreference(sharedPreferences, "user_email", "")
    val pictureUrl = BasicPreference(sharedPreferences, "user_picture", "")
    /**
     * Defaults to 0L, the epoch value, when no refresh time was stored.
     */
    val lastProfileRefreshTime = BasicPreference(sharedPreferences, "user_refresh_time", 0L)
    val loginType = EnumPreference(sharedPreferences, "login_type", LoginType.Google)

    val fcmToken = BasicPreference(sharedPreferences, "fcm_token", "")
    val fcmLastSync = OffsetDateTimePreference(sharedPreferences, "fcm_last_sync", offsetDateTimeEpoch)

    val pendingReAuthentication = BasicPreference(sharedPreferences, "reauth", false)
    val userId = UUIDSharedPreference(sharedPreferences, "user_id", emptyUUID)

    /**
     * The default is evaluated at construction, so an install with a saved passport but no stored
     * flag reads as set up.
     */
    val setupCompleted = BasicPreference(sharedPreferences, "setup_completed", encryptedCredentialsPreferences.passport.exists())
    val isLoggingOut = BasicPreference(sharedPreferences, "is_logging_out", false)

    /**
     * The default is the name stored at construction time, not a live link to name.
     */
    val providedName = BasicPreference(sharedPreferences, "provided_name", name.get())
    /**
     * The default is one year before this instance was created, so with nothing stored the last
     * renewal appears a year old.
     */
    val lastPassportRenew = OffsetDateTimePreference(sharedPreferences, "keyLastPassportRenew", OffsetDateTime.now().minusYears(1))

    /**
     * Clears only sharedPreferences; encryptedCredentialsPreferences has its own clear.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    /**
     * This flag uses the raw SharedPreferences API with a private key; once set, only clear resets
     * it.
     */
    fun isLoginAnalyticsLogged(): Boolean {
        return sharedPreferences.getBoolean(keyLoginAnalyticsLogged, false)
    }

    fun setLoginAnalyticsLogged() {
        sharedPreferences.edit().putBoolean(keyLoginAnalyticsLogged, true).apply()
    }

    companion object {
        private const val keyLoginAnalyticsLogged = "keyLoginAnalyticsLogged"
    }
}
