/*
 * Each variant wraps the chosen value in its own type, so a when over the result knows which kind
 * was picked.
 */
package com.briratia.hau.food.application.core.view.optionselection

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import java.util.Locale

/**
 * The option picked on the option selection screen, one variant per selection type.
 */
sealed class SelectionResult {
    /**
     * Inside SelectionResult the name Unit refers to this class, not kotlin.Unit.
     */
    data class Unit(val value: QuantityUnit) : SelectionResult()
    data class Category(val value: ProductCategory) : SelectionResult()
    data class Language(val value: Locale) : SelectionResult()
}
