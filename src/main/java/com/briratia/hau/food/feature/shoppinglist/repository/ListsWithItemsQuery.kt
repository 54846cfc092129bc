/*
 * Loads all lists with their items through a single repository DAO call.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

class ListsWithItemsQuery(
    private val repository: ShoppingListRepository
) {

    suspend operator fun invoke(): List<ShoppingListWithItems> =
        repository.dao.getListsByDateWithItems()

}
