/*
 * Resolves localized text from a language-keyed map and converts the serialized promo style to its
 * view counterpart.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.feature.storage.view.storage.CameraPromotionStyle
import java.util.Locale

/**
 * Looks up the default locale's language code, so a French locale reads the "fr" entry. A missing
 * key gives an empty string, with no fallback to English.
 */
fun Map<String, String>.localizedString(): String =
    this[Locale.getDefault().language ?: "en"] ?: ""

fun StorageCameraPromoStyle.toDomain(): CameraPromotionStyle = when (this) {
    StorageCameraPromoStyle.PRIMARY -> CameraPromotionStyle.Primary
}
