/*
 * Holds the consent screen's three navigation arguments and rebuilds them from a Bundle. A key
 * missing from the Bundle falls back to the same default the constructor uses.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConsentSettingsFragmentArgs(
    val onlyNewConsent: Boolean = false,

    val shareToken: String? = null,

    val returnToInfo: Boolean = false,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsentSettingsFragmentArgs {
            // Sets the class loader before any values are read.
            bundle.classLoader = ConsentSettingsFragmentArgs::class.java.classLoader
            return ConsentSettingsFragmentArgs(
                onlyNewConsent = if (bundle.containsKey("onlyNewConsent")) bundle.getBoolean("onlyNewConsent") else false,
                shareToken = if (bundle.containsKey("shareToken")) bundle.getString("shareToken") else null,
                returnToInfo = if (bundle.containsKey("returnToInfo")) bundle.getBoolean("returnToInfo") else false,
            )
        }
    }

}
