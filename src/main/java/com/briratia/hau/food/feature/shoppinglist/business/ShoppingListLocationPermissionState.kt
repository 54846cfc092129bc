package com.briratia.hau.food.feature.shoppinglist.business

/**
 * Clears the missing location permissions and keeps every other field of the state.
 */
private val ShoppingListLocationPermissionState: (ShoppingListViewState) -> ShoppingListViewState =
    { state ->
        state.copy(
            missingLocationPermissions = emptyList(),
        )
    }
