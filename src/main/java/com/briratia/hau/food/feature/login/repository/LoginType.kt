package com.briratia.hau.food.feature.login.repository

/**
 * @property Google User logged in via their Google account (Sign In with Google)
 * @property Facebook User logged in via their Facebook account (Sign In with Facebook)
 * @property Anonymous User used the app as an anonymous user
 * @property Email User logged in via their email address
 */
enum class LoginType {
    /**
     * Saved login type defaults to Anonymous in LastUsedLoginPreferences, but to Google in
     * LoginPreferences.
     */
    Google,
    Facebook,
    Anonymous,
    Email
}
