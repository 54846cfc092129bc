/*
 * Reads the remaining add-to-shopping-list count from StoragePreferences, computes a new value,
 * writes it back, and returns the counts from before and after the change. Both entry points
 * follow this same read, compute and store sequence.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import kotlin.math.max
import kotlin.math.min

class ChangeRemainingAddToShoppingListCountUseCase(
    private val storagePreferences: StoragePreferences
) {

    enum class Change {
        Increment,
        Decrement,
        Reset
    }

    data class ChangeAddItemCountResult(
        val previousCount: Int,
        val updatedCount: Int
    )

    /**
     * Lowers the count by amount with a floor of 0 and writes no log entry; for example, a stored
     * 2 with amount 3 gives max(0, -1) = 0 and the result (2, 0).
     */
    fun decreaseRemainingCount(amount: Int): ChangeAddItemCountResult {
        val currentRemainingAddCount = storagePreferences.getRemainingAddToShoppingListCount()
        val newRemainingAddCount = max(0, currentRemainingAddCount - amount)
        storagePreferences.setRemainingAddToShoppingListCount(newRemainingAddCount)
        return ChangeAddItemCountResult(currentRemainingAddCount, newRemainingAddCount)
    }

    operator fun invoke(change: Change, amount: Int = 1): ChangeAddItemCountResult {
        val currentRemainingAddCount = storagePreferences.getRemainingAddToShoppingListCount()

        val newRemainingAddCount = applyChange(currentRemainingAddCount, change, amount)
        storagePreferences.setRemainingAddToShoppingListCount(newRemainingAddCount)


        return ChangeAddItemCountResult(currentRemainingAddCount, newRemainingAddCount)
    }

    /**
     * Reset ignores both count and amount and yields 5; Increment is capped at 5, so count 4 plus
     * amount 3 gives 5; Decrement has a floor of 0. Every outcome is logged.
     */
    private fun applyChange(count: Int, change: Change, amount: Int): Int {
        return when(change) {
            Change.Reset -> 5
            Change.Increment -> min(5, count + amount)
            Change.Decrement -> max(0, count - amount)
        }.also { newCount ->
           Log.i("Change added item count from $count to $newCount with change $change")
        }
    }

}
