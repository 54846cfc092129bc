/*
 * Describes why applying a change failed; every subtype must expose the failing delta, which may
 * be null.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta

sealed class ApplyError {
    data class InvalidChange(override val failedDelta: ShoppingListDelta?, val reason: String) : ApplyError()
    abstract val failedDelta: ShoppingListDelta?
}
