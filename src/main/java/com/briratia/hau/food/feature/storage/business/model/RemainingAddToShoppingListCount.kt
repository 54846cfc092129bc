/*
 * Says how many more shopping-list additions remain allowed: a given count, none, or no limit.
 */
package com.briratia.hau.food.feature.storage.business.model

sealed class RemainingAddToShoppingListCount {

    data class Limited(
        val remainingCount: Int,
    ) : RemainingAddToShoppingListCount()

    object None : RemainingAddToShoppingListCount()

    object Unlimited : RemainingAddToShoppingListCount()
}
