/*
 * Holds a quantity either as a raw Double or as display text, and both may be null.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

sealed class QuantityViewState {
    data class Unformatted(val value: Double?) : QuantityViewState()
    data class Formatted(val value: String?) : QuantityViewState()
}
