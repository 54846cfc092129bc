/*
 * Supplies null as the name for un-buying items.
 */
package com.briratia.hau.food.feature.shoppinglist.business

internal object UnBuyNullNameProvider : () -> String? {
    override fun invoke(): String? = null
}
