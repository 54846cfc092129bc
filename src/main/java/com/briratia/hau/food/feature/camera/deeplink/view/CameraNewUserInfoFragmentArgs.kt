/*
 * Holds the two flags passed to the new-user info screen and rebuilds them from a navigation
 * Bundle.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class CameraNewUserInfoFragmentArgs(
    val anonymousUser: Boolean = false,
    val fromDeepLink: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraNewUserInfoFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(CameraNewUserInfoFragmentArgs::class.java.classLoader)
            val __anonymousUser: Boolean
            val __fromDeepLink: Boolean
            // A missing key falls back to false, the same as the constructor default, so an empty
            // bundle yields both flags as false.
            if (bundle.containsKey("anonymousUser")) {
                __anonymousUser = bundle.getBoolean("anonymousUser")
            } else {
                __anonymousUser = false
            }
            if (bundle.containsKey("fromDeepLink")) {
                __fromDeepLink = bundle.getBoolean("fromDeepLink")
            } else {
                __fromDeepLink = false
            }
            return CameraNewUserInfoFragmentArgs(__anonymousUser, __fromDeepLink)
        }
    }
}
