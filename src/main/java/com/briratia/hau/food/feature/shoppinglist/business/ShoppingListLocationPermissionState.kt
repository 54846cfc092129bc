package com.briratia.hau.food.feature.shoppinglist.business

/**
 * Clears ungrouped data and keeps every other field of the state.
 */
private val ShoppingListLocationPermissionState: (ShoppingListViewState) -> ShoppingListViewState =
    { state ->
        state.copy(
            unGroupedData = emptyList(),
        )
    }
