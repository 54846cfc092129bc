/*
 * Enumerates setup, aha and habit milestones for the shopping list and storage features, giving
 * each a threshold name and a day limit.
 */
package com.briratia.hau.food.feature.moments.model

enum class Moment {
    ShoppingListSetup,
    ShoppingListAha,
    ShoppingListHabit,
    StorageSetup,
    StorageAha,
    StorageHabit;

    val thresholdName: String
        get() = when (this) {
            ShoppingListSetup -> "ShoppingListSetupAdds"
            StorageSetup -> ""
            ShoppingListAha -> "ShoppingListAhaBuys"
            StorageAha -> "StorageAhaProducts"
            ShoppingListHabit -> "ShoppingListHabitDays"
            StorageHabit -> "StorageHabitProductDetails"
        }

    /**
     * The limit depends only on the stage: both setup moments get 3, aha 10, habit 30.
     */
    val limitDays: Int
        get() = when (this) {
            ShoppingListSetup,
            StorageSetup -> 3
            ShoppingListAha,
            StorageAha -> 10
            ShoppingListHabit,
            StorageHabit -> 30
        }

    private companion object
}
