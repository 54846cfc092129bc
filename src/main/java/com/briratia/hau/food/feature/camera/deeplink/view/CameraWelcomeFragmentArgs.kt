/*
 * Rebuilds the welcome screen's three navigation arguments from a Bundle. existingUser is required
 * and has no fallback, while anonymousUser and fromDeepLink become false when their keys are
 * missing.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraWelcomeFragmentArgs(
    val existingUser: Boolean,
    val anonymousUser: Boolean,
    val fromDeepLink: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraWelcomeFragmentArgs {
            // The class loader is set before reading so the Bundle unparcels its values with this
            // app's classes.
            bundle.classLoader = CameraWelcomeFragmentArgs::class.java.classLoader
            val __existingUser: Boolean
            if (bundle.containsKey("existingUser")) {
                __existingUser = bundle.getBoolean("existingUser")
            } else {
                // Unlike the other two keys, a missing existingUser fails fast here.
                throw IllegalArgumentException("Required argument \"existingUser\" is missing and does not have an android:defaultValue")
            }
            val __anonymousUser: Boolean
            if (bundle.containsKey("anonymousUser")) {
                __anonymousUser = bundle.getBoolean("anonymousUser")
            } else {
                __anonymousUser = false
            }
            val __fromDeepLink: Boolean
            if (bundle.containsKey("fromDeepLink")) {
                __fromDeepLink = bundle.getBoolean("fromDeepLink")
            } else {
                __fromDeepLink = false
            }
            return CameraWelcomeFragmentArgs(__existingUser, __anonymousUser, __fromDeepLink)
        }
    }
}
