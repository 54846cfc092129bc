/*
 * Holds the values needed to draw one category's usage bar.
 */
package com.briratia.hau.food.feature.products.view

import androidx.annotation.ColorInt

data class ProductCategoryUsageBar(
    val percentage: Float,
    val heightPercentage: Float,
    val icon: String,
    val legend: String,
    @ColorInt val color: Int
)
