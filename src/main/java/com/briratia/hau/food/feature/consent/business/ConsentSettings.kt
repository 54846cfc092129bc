/*
 * Describes the consent choices as a fixed catalogue: four singleton items grouped under three
 * singleton headers. Each item carries name and description string resources, a numeric code and a
 * required flag, and each header carries its name resource, its items and a required flag. Because
 * all entries are objects, view state sets can hold and compare them directly.
 */
package com.briratia.hau.food.feature.consent.business

import androidx.annotation.StringRes
import com.briratia.hau.hngry.R

object ConsentSettings {

    /**
     * Codes run 0 to 3, one per item, and ConsentChangeItem reuses codes 2 and 3 of the two
     * AppsFlyer items. isRequired defaults to false and is set only on AppsFlyerRequired.
     */
    sealed class Item(@StringRes val nameRes: Int,
                      @StringRes val descriptionRes: Int,
                      val isRequired: Boolean = false,
                      val code: Int) {
        object AppsFlyerRequired : Item(
            nameRes = R.string.consent_settings_appsflyer_required_item,
            descriptionRes = R.string.consent_settings_appsflyer_required_description,
            code = 2,
            isRequired = true
        )

        object FirebaseCrashlytics : Item(
            nameRes = R.string.consent_settings_crashlytics_item,
            descriptionRes = R.string.consent_settings_crashlytics_description,
            code = 0
        )

        object GoogleAnalytics : Item(
            nameRes = R.string.consent_settings_analytics_item,
            descriptionRes = R.string.consent_settings_analytics_description,
            code = 1
        )

        object AppsFlyerMarketing : Item(
            nameRes = R.string.consent_settings_appsflyer_marketing_item,
            descriptionRes = R.string.consent_settings_appsflyer_marketing_description,
            code = 3
        )
    }

    sealed class Header(@StringRes val nameRes: Int,
                        val items: List<Item>,
                        val isRequired: Boolean = false) {

        object Required : Header(
            nameRes = R.string.consent_settings_required_header,
            items = listOf(Item.AppsFlyerRequired),
            isRequired = true
        )

        object Analytics : Header(
            nameRes = R.string.consent_settings_analytics_header,
            items = listOf(Item.FirebaseCrashlytics, Item.GoogleAnalytics)
        )

        object Marketing : Header(
            nameRes = R.string.consent_settings_marketing_header,
            items = listOf(Item.AppsFlyerMarketing)
        )
    }

    /**
     * Lists all three headers; ConsentSettingsViewModel walks this list in onItemToggled to
     * recompute which headers count as checked.
     */
    val headers = listOf(Header.Required, Header.Analytics, Header.Marketing)
}
