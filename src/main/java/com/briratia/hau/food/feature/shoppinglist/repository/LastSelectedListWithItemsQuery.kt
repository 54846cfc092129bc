/*
 * Returns the DAO's last selected list with its items, or null when it yields none.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

class LastSelectedListWithItemsQuery(
    private val repository: ShoppingListRepository
) {

    suspend operator fun invoke(): ShoppingListWithItems? =
        repository.dao.getLastSelectedListWithItems()

}
