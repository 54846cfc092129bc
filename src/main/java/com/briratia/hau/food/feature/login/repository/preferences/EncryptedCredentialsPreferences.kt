/*
 * Wraps an encrypted SharedPreferences store holding two string credentials, passport and ticket,
 * both defaulting to an empty string; clear removes every key there asynchronously via apply.
 */
package com.briratia.hau.food.feature.login.repository.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.preferences.SecureStringPreference

class EncryptedCredentialsPreferences(
    private val encryptedSharedPreferences: SharedPreferences
) {
    val passport = SecureStringPreference(encryptedSharedPreferences, "passport", "")
    val ticket = SecureStringPreference(encryptedSharedPreferences, "ticket", "")

    fun clear() = encryptedSharedPreferences.edit().clear().apply()

    companion object
}
