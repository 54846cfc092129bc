/*
 * Holds one storage camera promotion's text, links, images, layout choices and country
 * availability. It gives value equality across all eleven properties plus a validity check. The
 * hand-written equals, hashCode and toString behave like a data class's, so configurations with
 * identical fields compare and hash alike. This lets lists of them be compared as plain values.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.model.StorageCameraPromoComponent
import com.briratia.hau.food.feature.storage.business.model.StorageCameraPromoCountryAvailability

class StoragePromotionConfiguration(
    val title: String, val subtitle: String, val action: String?, val url: String?,
    val component: StorageCameraPromoComponent, val style: CameraPromotionStyle,
    val code: String?, val primaryImageUrl: String?, val secondaryImageUrl: String?,
    val index: Int, val availability: StorageCameraPromoCountryAvailability,
) {
    /**
     * Every constructor property takes part, index included, so the same content at two positions
     * counts as different.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoragePromotionConfiguration) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (action != other.action) return false
        if (url != other.url) return false
        if (component != other.component) return false
        if (style != other.style) return false
        if (code != other.code) return false
        if (primaryImageUrl != other.primaryImageUrl) return false
        if (secondaryImageUrl != other.secondaryImageUrl) return false
        if (index != other.index) return false
        if (availability != other.availability) return false

        return true
    }

    /**
     * Folds the same fields as equals with multiplier 31, and null properties add 0. Any field
     * added to equals must be added here too, or equal objects could hash differently.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + component.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + (code?.hashCode() ?: 0)
        result = 31 * result + (primaryImageUrl?.hashCode() ?: 0)
        result = 31 * result + (secondaryImageUrl?.hashCode() ?: 0)
        // index is an Int already, so it is added directly without calling hashCode.
        result = 31 * result + index
        result = 31 * result + availability.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoragePromotionConfiguration(title=$title, subtitle=$subtitle, action=$action, " +
                "url=$url, component=$component, style=$style, code=$code, " +
                "primaryImageUrl=$primaryImageUrl, secondaryImageUrl=$secondaryImageUrl, index=$index, " +
                "availability=$availability)"
    }

    /**
     * For example, title "Offer" with component CN_TILE_AD_WIDE and a null or empty action is
     * invalid. The same title with any other component is valid, and an empty title is invalid
     * with any component.
     */
    val isValid: Boolean
        get() = title.isNotEmpty() && !(component == StorageCameraPromoComponent.CN_TILE_AD_WIDE
                && action.isNullOrEmpty())
}
