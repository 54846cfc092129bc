/*
 * Holds a Firebase user together with its token, with equality, hashing and text form written by
 * hand over both fields.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.firebase

import com.google.firebase.auth.FirebaseUser

class FirebaseUserData(val user: FirebaseUser, val token: FirebaseUserToken) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirebaseUserData) return false

        if (user != other.user) return false
        if (token != other.token) return false

        return true
    }

    /**
     * Combines the two field hashes with multiplier 31, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirebaseUserData(user=$user, token=$token)"
    }
}
