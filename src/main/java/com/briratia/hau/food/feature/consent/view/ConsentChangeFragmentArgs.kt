/*
 * Holds the optional share token for the consent change screen and rebuilds it from a navigation
 * Bundle. fromBundle yields null both when the shareToken key is absent and when it was stored as
 * null.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle

import androidx.navigation.NavArgs

data class ConsentChangeFragmentArgs(
    val shareToken: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConsentChangeFragmentArgs {
            bundle.setClassLoader(ConsentChangeFragmentArgs::class.java.classLoader)
            val __shareToken : String?
            if (bundle.containsKey("shareToken")) {
                __shareToken = bundle.getString("shareToken")
            } else {
                __shareToken = null
            }
            return ConsentChangeFragmentArgs(
                __shareToken
            )
        }
    }
}
