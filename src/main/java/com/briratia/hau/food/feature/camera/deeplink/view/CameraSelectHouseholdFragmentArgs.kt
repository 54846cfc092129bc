/*
 * Rebuilds this screen's only navigation argument from a Bundle. A missing "anonymousUser" key
 * becomes false rather than an error.
 */
package com.briratia.hau.food.feature.camera.deeplink.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraSelectHouseholdFragmentArgs(val anonymousUser: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraSelectHouseholdFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel its values with
            // this app's classes.
            bundle.classLoader = CameraSelectHouseholdFragmentArgs::class.java.classLoader
            val __anonymousUser: Boolean
            if (bundle.containsKey("anonymousUser")) {
                __anonymousUser = bundle.getBoolean("anonymousUser")
            } else {
                __anonymousUser = false
            }
            return CameraSelectHouseholdFragmentArgs(__anonymousUser)
        }
    }
}
