/*
 * Supplies an empty string as the text for removed items.
 */
package com.briratia.hau.food.feature.shoppinglist.business

internal object RemoveItemEmptyTextProvider : () -> String {
    override fun invoke(): String = ""
}
