/*
 * Holds a signed-in user's profile. The username falls back to providedName when name is empty.
 * isEqualTo compares email, anonymity, provided name and picture while ignoring name.
 */
package com.briratia.hau.food.feature.login.repository

import android.net.Uri

data class UserProfile(
    val name: String = "",
    val providedName: String = "",
    val email: EmailAddress = EmailAddress(),
    val picture: String = "",
    val isAnonymousUser: Boolean,
) {
    val username: String
        get() = if (name.isEmpty()) providedName else name

    fun isEqualTo(other: UserProfile): Boolean {
        val emailEqual = email == other.email
        val anonymousEqual = isAnonymousUser == other.isAnonymousUser
        val providedNameEqual = providedName == other.providedName
        val uri1 = Uri.parse(picture)
        val uri2 = Uri.parse(other.picture)
        // Only host and path are compared, so two picture links that differ just in scheme or
        // query (for example a trailing ?sz=96) count as equal.
        val pictureEqual = uri1.host == uri2.host && uri1.path == uri2.path
        return emailEqual && anonymousEqual && providedNameEqual && pictureEqual
    }
}
