/*
 * Supplies an empty string as the name for un-buying items.
 */
package com.briratia.hau.food.feature.shoppinglist.business

internal object UnBuyEmptyNameProvider : () -> String {
    override fun invoke(): String = ""
}
