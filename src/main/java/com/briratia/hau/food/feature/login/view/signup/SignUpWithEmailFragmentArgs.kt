/*
 * Rebuilds the email sign-up screen's navigation arguments from a Bundle. Only
 * isUpgradeAnonymousUser is required; the three string values are optional and become null when
 * absent.
 */
package com.briratia.hau.food.feature.login.view.signup

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignUpWithEmailFragmentArgs(
    val isUpgradeAnonymousUser: Boolean,
    val shareToken: String?,
    val adType: String?,
    val subscriptionType: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpWithEmailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = SignUpWithEmailFragmentArgs::class.java.classLoader
            return when {
                // Without the boolean key there is no default, so the call throws instead of
                // guessing false.
                bundle.containsKey("isUpgradeAnonymousUser") -> {
                    val isUpgradeAnonymousUser: Boolean = bundle.getBoolean("isUpgradeAnonymousUser")
                    // A key stored with a null value and a missing key both give null, so callers
                    // cannot tell the two apart.
                    val shareToken: String? = if (bundle.containsKey("shareToken")) {
                        bundle.getString("shareToken")
                    } else {
                        null
                    }
                    val adType: String? = if (bundle.containsKey("adType")) {
                        bundle.getString("adType")
                    } else null
                    val subscriptionType: String? = if (bundle.containsKey("subscriptionType")) {
                        bundle.getString("subscriptionType")
                    } else null
                    SignUpWithEmailFragmentArgs(
                        isUpgradeAnonymousUser = isUpgradeAnonymousUser,
                        shareToken = shareToken,
                        adType = adType,
                        subscriptionType = subscriptionType,
                    )
                }
                else -> throw IllegalArgumentException("Required argument \"isUpgradeAnonymousUser\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
