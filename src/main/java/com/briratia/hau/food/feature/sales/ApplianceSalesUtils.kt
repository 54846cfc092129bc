/*
 * Builds the sales call-to-action link by appending a fixed set of tracking parameters to the
 * given domain, then a utm_content value chosen by the CtaSource that shows the link.
 */
package com.briratia.hau.food.feature.sales

import android.net.Uri

object ApplianceSalesUtils {
    fun getCtaUri(domain: String, ctaSource: CtaSource): String {
        // The fixed query is joined as plain text, so domain is expected without a query of its
        // own; Uri.Builder then adds and encodes utm_content.
        return Uri.parse("$domain?&utm_source=hngry&utm_medium=app&utm_campaign=lcid_2206001_lhsales&utm_id=lcid_2206001&utm_term=hngry_poc")
            .buildUpon().appendQueryParameter("utm_content", ctaSource.utmContent).build().toString()
    }

    enum class CtaSource(val utmContent: String) {
        FirstCardTab("story_tab1"), SecondCardTab("story_tab2"),
        ThirdCardTab("story_tab3"), HouseHoldBanner("hh_banner"),
        ShoppingListBanner("sl_banner")
    }
}
