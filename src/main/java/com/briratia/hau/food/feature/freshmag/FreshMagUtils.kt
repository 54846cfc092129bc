/*
 * Turns a link into a URI with fixed utm_source and utm_medium query parameters and a utm_campaign
 * built from the device's default locale and the chosen domain.
 */
package com.briratia.hau.food.feature.freshmag

import android.net.Uri

import java.util.Locale

class FreshMagUtils {
    companion object {
        fun getFreshMagUri(link: String, domain: FreshMagDomain): Uri {
            val locale = Locale.getDefault().country.uppercase(Locale.ROOT)
            val language = Locale.getDefault().language.uppercase(Locale.ROOT)

            // Language comes before country. For example, a default locale of de_DE with Storage
            // gives LH_HAU_DE_DE_FreshMAG-storage-link-clicks.
            val utmCampaignParamValue =
                "LH_HAU_${language}_${locale}_" +
                        when (domain) {
                            FreshMagDomain.Storage -> "FreshMAG-storage-link-clicks"
                            FreshMagDomain.ShoppingList -> "FreshMAG-shopping-link-clicks"
                        }

            // Query parameters already in link are kept, and these three are appended after them.
            return Uri.parse(link)
                .buildUpon()
                .appendQueryParameter("utm_source", "hngry")
                .appendQueryParameter("utm_medium", "app")
                .appendQueryParameter("utm_campaign", utmCampaignParamValue)
                .build()
        }
    }
}
