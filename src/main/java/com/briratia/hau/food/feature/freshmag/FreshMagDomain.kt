package com.briratia.hau.food.feature.freshmag

/**
 * An enum that holds the Freshmag domains
 */
enum class FreshMagDomain(val value: String) {
    /**
     * The value is a lowercase tag. The tracking campaign in FreshMagUtils branches on the
     * constant, not on this value.
     */
    ShoppingList("shopping"),
    Storage("storage")
}
