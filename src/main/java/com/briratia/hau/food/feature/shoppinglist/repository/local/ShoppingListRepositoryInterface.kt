/*
 * Declares the repository contract for shopping lists: suspend reads and writes of lists and
 * items, plus Flows of lists, members, deltas and the selected list that callers collect for
 * updates. Most members mirror DAO queries, but some take whole list item objects instead of raw
 * key columns.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local

import com.briratia.hau.food.core.livedata.Event
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItemWithSynonym
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems
import com.briratia.hau.food.feature.users.repository.Member
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface ShoppingListRepositoryInterface {
    suspend fun getLists(): List<ShoppingList>

    suspend fun getListWithItems(listId: UUID): ShoppingListWithItems?

    suspend fun getList(listId: UUID): ShoppingList?

    fun observeSimplifiedLists(): Flow<List<ShoppingListSimple>>

    /**
     * Its element type is nullable, unlike the DAO's list Flow, so an implementation can emit null
     * when the list is missing.
     */
    fun observeShoppingList(listId: UUID): Flow<ShoppingList?>

    fun observeUsersFromList(listId: UUID): Flow<List<Member>>

    suspend fun selectShoppingList(listId: UUID)

    /**
     * Null when no item matches the name, product, note and list.
     */
    suspend fun getShoppingListItemWithSynonym(
        itemName: String,
        productId: UUID,
        note: String,
        shoppingListId: UUID
    ): ShoppingListItemWithSynonym?

    suspend fun updateItemCategoryManaged(listId: UUID, name: String, itemId: UUID)

    suspend fun updateItemName(item: ShoppingListItem, name: String)

    /**
     * Reports its outcome as a ListDownloadError value that the caller must inspect.
     */
    suspend fun refresh(): ListDownloadError

    suspend fun getSimplifiedList(listId: UUID): ShoppingListSimple?

    fun observeDeltas(): Flow<List<ShoppingListDelta>>

    fun observeSelectedShoppingList(): Flow<ShoppingList?>

    /**
     * Suspends before it returns the Flow, so even getting the stream needs a coroutine.
     */
    suspend fun observeRemovedFromList(): Flow<Event<Pair<UUID, String?>>>

    suspend fun updateSortOrder(sortOrder: ShoppingListSortOrder?, listId: UUID)

    suspend fun getUnknownProducts(): List<ShoppingListItem>

    suspend fun updateUnknownProduct(item: ShoppingListItem)

    suspend fun getItems(): List<ShoppingListItem>
}
