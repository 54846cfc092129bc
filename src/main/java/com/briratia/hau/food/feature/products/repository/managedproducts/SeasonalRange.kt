package com.briratia.hau.food.feature.products.repository.managedproducts

/**
 * Holds concrete dates, though serialization keeps only the months.
 */
data class SeasonalRange(
        val range: DateClosedRange)
