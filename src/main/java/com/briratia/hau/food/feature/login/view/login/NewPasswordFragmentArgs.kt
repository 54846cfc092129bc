/*
 * Carries the single required actionCode string for the new password screen and reads it from a
 * Bundle; equality, hash and text all depend on that one value.
 */
package com.briratia.hau.food.feature.login.view.login

import android.os.Bundle
import androidx.navigation.NavArgs

class NewPasswordFragmentArgs(
    val actionCode: String
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewPasswordFragmentArgs) return false

        if (this.actionCode != other.actionCode) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is just the string's hash, since actionCode is never null.
        var result = this.actionCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "NewPasswordFragmentArgs(actionCode="+"${this.actionCode})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
            bundle.classLoader = NewPasswordFragmentArgs::class.java.classLoader
            // Two inputs fail with IllegalArgumentException: a bundle without actionCode, and one
            // where the key is present but holds null, for example one built by putString with a
            // null value.
            val __actionCode : String?
            if (bundle.containsKey("actionCode")) {
                __actionCode = bundle.getString("actionCode")
                if (__actionCode == null) {
                    throw IllegalArgumentException("Argument \"actionCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"actionCode\" is missing and does not have an android:defaultValue")
            }
            return NewPasswordFragmentArgs(__actionCode)
        }
    }
}
