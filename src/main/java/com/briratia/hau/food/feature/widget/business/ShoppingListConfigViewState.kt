/*
 * Snapshot of the widget configuration screen: login and loading flags, the chosen selection (null
 * until restored) and the selectable lists.
 */
package com.briratia.hau.food.feature.widget.business

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple

data class ShoppingListConfigViewState(
    val isLoggedIn: Boolean = false,
    val isLoading: Boolean = false,
    val shoppingListSelection: ShoppingListSelection? = null,
    val shoppingLists: List<ShoppingListSimple> = listOf(),
)
