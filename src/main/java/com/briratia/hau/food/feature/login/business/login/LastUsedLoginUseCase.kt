/*
 * Reads the last used login type and email back from LastUsedLoginPreferences.
 */
package com.briratia.hau.food.feature.login.business.login

import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.repository.preferences.LastUsedLoginPreferences

class LastUsedLoginUseCase(
    private val lastUsedLoginPreferences: LastUsedLoginPreferences
) {
    fun getLastUsedLoginType(): LoginType {
        // valueOf needs the stored string to match a LoginType constant name exactly, otherwise it
        // throws IllegalArgumentException.
        return LoginType.valueOf(lastUsedLoginPreferences.lastLoginType.innerPreference.get())
    }

    fun getLastUsedEmail(): String {
        return lastUsedLoginPreferences.lastEmail.get()
    }
}
