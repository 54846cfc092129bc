package com.briratia.hau.food.feature.shoppinglist.business

internal class StartLocationUpdatesStateUpdater(
    private val missingPermissions: List<String>,
) : (ShoppingListViewState) -> ShoppingListViewState {
    /**
     * Only missingLocationPermissions is replaced. The list is stored as given.
     */
    override fun invoke(state: ShoppingListViewState): ShoppingListViewState = state.copy(
        missingLocationPermissions = missingPermissions,
    )
}
