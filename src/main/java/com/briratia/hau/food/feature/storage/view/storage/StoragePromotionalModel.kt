/*
 * Groups the promotion area's expanded flag, its camera list and optional promotion configurations
 * into one value with equality over all three fields.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.camera.repository.CameraDetails

class StoragePromotionalModel(
    val isExpanded: Boolean,
    val cameras: List<CameraDetails>,
    val configuration: List<StoragePromotionConfiguration>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoragePromotionalModel) return false
        if (isExpanded != other.isExpanded) return false
        if (cameras != other.cameras) return false
        // List equality compares element by element, relying on
        // StoragePromotionConfiguration.equals. A null configuration equals only null, not an
        // empty list.
        if (configuration != other.configuration) return false
        return true
    }

    override fun hashCode(): Int {
        // The expanded flag seeds the hash as 1 or 0 before the lists are folded in.
        var result = if (isExpanded) 1 else 0
        result = 31 * result + cameras.hashCode()
        result = 31 * result + (configuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String
       = "StoragePromotionalModel(isExpanded=$isExpanded, cameras=$cameras, configuration=$configuration)"
}
