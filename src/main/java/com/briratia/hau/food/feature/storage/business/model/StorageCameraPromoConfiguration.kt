/*
 * Holds a camera promo decoded from serialized config, with per-language title and subtitle maps,
 * and converts it to the view's StoragePromotionConfiguration. The localized strings are resolved
 * once, when the object is built, so they follow the default locale in effect at decode time and
 * do not change if the locale changes later.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.feature.storage.view.storage.StoragePromotionConfiguration
import kotlinx.serialization.Serializable

@Serializable
data class StorageCameraPromoConfiguration(
    val title: Map<String, String>,
    val subtitle: Map<String, String>,
    val component: StorageCameraPromoComponent = StorageCameraPromoComponent.CN_TILE_AD_WIDE,
    val style: StorageCameraPromoStyle = StorageCameraPromoStyle.PRIMARY,
    val index: Int,
    val action: Action? = null,
    val primaryImageUrl: String? = null,
    val secondaryImageUrl: String? = null,
    val code: String? = null,
    val availability: StorageCameraPromoCountryAvailability = StorageCameraPromoCountryAvailability.LAUNCHED,
) {
    // Serialized but not part of equals/hashCode/toString
    val titleString: String = title.localizedString()
    val subtitleString: String = subtitle.localizedString()

    fun toPromotionConfiguration() = StoragePromotionConfiguration(
        title = titleString,
        subtitle = subtitleString,
        action = action?.titleString,
        url = action?.linkString,

        component = component,
        style = style.toDomain(),
        code = code,
        primaryImageUrl = primaryImageUrl,
        secondaryImageUrl = secondaryImageUrl,
        index = index,
        availability = availability,
    )
}
