package com.briratia.hau.food.application.core.repository

/**
 * Typesafe representation of product names
 */
sealed class ProductName {
    /**
     * Object to represent unknown product names
     */
    object Unknown : ProductName()

    /**
     * Data class to represent known product names containing the product name itself
     */
    data class Known(val name: String) : ProductName()

    /**
     * Folds type sealed type [ProductName] into a single value by specifying how unknown and known cases are folded
     * @param unknown how to fold unknown case
     * @param known how to fold known case
     */
    fun <T> fold(unknown: () -> T, known: (Known) -> T) = when (this) {
        /**
         * The when is exhaustive over the sealed class, so adding a subtype fails to compile until
         * fold handles it.
         */
        Unknown -> unknown()
        is Known -> known(this)
    }
}
