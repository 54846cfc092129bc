package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.users.repository.Member
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Emits the given shopping lists, each one enriched with the members assigned to it,
 * every time the set of users with a list changes.
 */
internal suspend fun FlowCollector<List<ShoppingList>>.emitShoppingListsWithMembers(
    repository: ShoppingListRepository,
    shoppingLists: List<ShoppingList>,
) {
    // Every emission of this flow rebuilds all given lists. The lists themselves stay the snapshot
    // passed in.
    val membersFlow = repository.dao.getAllUsersWithList()
    emitAll(
        membersFlow.map { members: List<Member> ->
            buildList {
                // Order is kept, and a list with no matching member gets an empty members list.
                // Members of lists not given are dropped.
                shoppingLists.forEach { shoppingList: ShoppingList ->
                    add(shoppingList.copy(members = members.filter { it.listId == shoppingList.id }))
                }
            }
        },
    )
}
