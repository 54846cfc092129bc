/*
 * Holds theme attribute ids, not resolved colors, for the text, background and stroke of a camera
 * promotion; Primary is the only variant.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.hngry.R

sealed class CameraPromotionStyle {
    abstract val textColor: Int
    abstract val backgroundColor: Int
    abstract val strokeColor: Int

    /**
     * Background and stroke use the same attribute, so the border matches the fill.
     */
    object Primary: CameraPromotionStyle() {
        override val textColor: Int
            get() = R.attr.primaryWhite
        override val backgroundColor: Int
            get() = R.attr.primaryOrange
        override val strokeColor: Int
            get() = R.attr.primaryOrange
    }
}
