package com.briratia.hau.food.application.core.repository

/**
 * Icon of a specific product
 */
sealed class ProductIcon {
    /**
     * Unknown product icon since we do not know the product itself
     */
    object Unknown : ProductIcon()

    /**
     * Product icon for custom products
     */
    object Custom : ProductIcon()

    /**
     * Product icon of a managed product
     *
     * @property name Asset name of the product icon
     */
    data class Managed(val name: String) : ProductIcon()
}
