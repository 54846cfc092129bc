/*
 * Defines the three analytics events of the camera promo card as singletons of one sealed class,
 * so a when over them is exhaustive. Each event supplies only its identifier string.
 */
package com.briratia.hau.food.feature.camera.business.promo

import com.briratia.hau.food.core.analytics.AnalyticsEvent

sealed class CameraPromoAnalyticsEvent : AnalyticsEvent() {

    object ViewEvent : CameraPromoAnalyticsEvent() {
        override val identifier: String = "view_promote_nsite_card"
    }

    object LearnMoreEvent : CameraPromoAnalyticsEvent() {
        override val identifier: String = "click_promote_nsite_card_more"
    }

    object OkEvent : CameraPromoAnalyticsEvent() {
        override val identifier: String = "click_promote_nsite_card_ok"
    }
}
