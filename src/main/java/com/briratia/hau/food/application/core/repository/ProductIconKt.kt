@file:JvmName("ProductIconKt")

package com.briratia.hau.food.application.core.repository

/**
 * Gets the icon name of the current [ProductIcon]
 *
 * @receiver Extension receiver being the product icon
 * @return icon name
 */
fun ProductIcon.getIconName(): String = when (this) {
    // Managed icons use their asset name directly. Only Unknown and Custom map to fixed names.
    ProductIcon.Unknown -> "unknown_product"
    is ProductIcon.Managed -> name
    ProductIcon.Custom -> "own_product"
}
