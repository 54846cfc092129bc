/*
 * Says how a banner may be dismissed: never, permanently, or for a duration.
 */
package com.briratia.hau.food.feature.banners.business.model

sealed class BannerDismissType {

    object NeverDismiss: BannerDismissType()

    object PermanentDismiss : BannerDismissType()

    data class TemporaryDismiss(val duration: Long): BannerDismissType()
}
