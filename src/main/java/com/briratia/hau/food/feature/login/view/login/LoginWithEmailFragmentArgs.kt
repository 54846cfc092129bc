/*
 * Holds the four navigation arguments for the email login screen and rebuilds them from a Bundle.
 * fromBundle reads each key by name and requires only isUpgradeAnonymousUser, while the three
 * strings fall back to null. Equality, hashing and toString all cover the same four fields in the
 * same order, so two instances read from matching bundles compare equal.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import androidx.navigation.NavArgs

class LoginWithEmailFragmentArgs(
    val isUpgradeAnonymousUser: Boolean,
    private val shareToken: String?,
    private val adType: String?,
    private val subscriptionType: String?
) : NavArgs {
    /**
     * Compares field by field and returns false at the first differing value; the nullable strings
     * compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginWithEmailFragmentArgs) return false

        if (this.isUpgradeAnonymousUser != other.isUpgradeAnonymousUser) {
            return false
        }
        if (this.shareToken != other.shareToken) {
            return false
        }
        if (this.adType != other.adType) {
            return false
        }
        if (this.subscriptionType != other.subscriptionType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from 1 or 0 for the flag and folds in each string with a factor of 31, a null
        // adding 0; with the flag true and all strings null the result runs 1, 31, 961, 29791.
        var result = if (this.isUpgradeAnonymousUser) 1 else 0
        result = 31 * result + (this.shareToken?.hashCode() ?: 0)
        result = 31 * result + (this.adType?.hashCode() ?: 0)
        result = 31 * result + (this.subscriptionType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginWithEmailFragmentArgs(isUpgradeAnonymousUser=" +
            "${this.isUpgradeAnonymousUser}, shareToken=" +
            "${this.shareToken}, adType=" +
            "${this.adType}, subscriptionType=" +
            "${this.subscriptionType})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginWithEmailFragmentArgs {
            bundle.classLoader = LoginWithEmailFragmentArgs::class.java.classLoader
            val __isUpgradeAnonymousUser : Boolean
            // The flag has no fallback, so a bundle without this key fails with
            // IllegalArgumentException rather than defaulting to false.
            if (bundle.containsKey("isUpgradeAnonymousUser")) {
                __isUpgradeAnonymousUser = bundle.getBoolean("isUpgradeAnonymousUser")
            } else {
                throw IllegalArgumentException("Required argument \"isUpgradeAnonymousUser\" is missing and does not have an android:defaultValue")
            }
            val __shareToken : String?
            if (bundle.containsKey("shareToken")) {
                __shareToken = bundle.getString("shareToken")
            } else {
                __shareToken = null
            }
            val __adType : String?
            if (bundle.containsKey("adType")) {
                __adType = bundle.getString("adType")
            } else {
                __adType = null
            }
            val __subscriptionType : String?
            if (bundle.containsKey("subscriptionType")) {
                __subscriptionType = bundle.getString("subscriptionType")
            } else {
                __subscriptionType = null
            }
            return LoginWithEmailFragmentArgs(__isUpgradeAnonymousUser, __shareToken,
                    __adType, __subscriptionType)
        }
    }
}
