/*
 * Holds one tutorial page's title, description and raw animation resource id.
 */
package com.briratia.hau.food.feature.tutorial.business

import androidx.annotation.RawRes

data class TutorialStep(
        val title: String,
        val description: String,
        @RawRes val animationId: Int,
)
