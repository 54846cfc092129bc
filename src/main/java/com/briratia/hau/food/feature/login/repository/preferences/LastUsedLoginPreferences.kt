/*
 * Keeps the last used email and login type in a SharedPreferences store; the login type defaults
 * to Anonymous and the email to an empty string when nothing was saved.
 */
package com.briratia.hau.food.feature.login.repository.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.EnumPreference
import com.briratia.hau.food.feature.login.repository.LoginType

class LastUsedLoginPreferences(
    private val sharedPreferences: SharedPreferences
) {
    val lastEmail = BasicPreference(sharedPreferences, "keyLastEmail", "")
    val lastLoginType = EnumPreference(sharedPreferences, "keyLastLoginType", LoginType.Anonymous)

    companion object
}
