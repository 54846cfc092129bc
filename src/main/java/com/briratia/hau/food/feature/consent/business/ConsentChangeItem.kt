/*
 * Maps each consent change to the numeric code of a matching AppsFlyer consent item.
 */
package com.briratia.hau.food.feature.consent.business

enum class ConsentChangeItem(val code: Int) {
    APPSFLYER_STATISTIC(ConsentSettings.Item.AppsFlyerRequired.code),
    APPSFLYER_MARKETING(ConsentSettings.Item.AppsFlyerMarketing.code);
}
