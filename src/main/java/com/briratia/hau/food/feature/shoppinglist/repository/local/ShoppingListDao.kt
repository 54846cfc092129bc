/*
 * Room data-access object for shopping lists, their items, their member links and the pending item
 * deltas kept for synchronisation. Room generates the bodies of the abstract members from their
 * SQL. The few open methods combine those queries, and the ones marked @Transaction run their
 * calls as one unit. Items are mostly addressed by the combination of list id, product id, name
 * and unit rather than by one key, so an update only touches rows where every one of those columns
 * matches. Flow-returning queries re-emit whenever the tables they read change.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListInfo
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItemWithSynonym
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListUser
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.DbShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import com.briratia.hau.food.feature.users.repository.Member
import kotlinx.coroutines.flow.Flow
import java.util.Date
import java.util.UUID

@Dao
@Suppress(
    "TooManyFunctions",
)
/**
 * Abstract so Room can generate the query bodies, while the open methods below hold hand-written
 * logic that calls those generated queries.
 */
abstract class ShoppingListDao {
    /**
     * Room wraps the whole body in one database transaction, and the block receives this DAO so
     * its calls run inside it; if the block throws, every write it made is rolled back.
     */
    @Transaction
    open suspend fun executeInTransaction(function: suspend (ShoppingListDao) -> Unit) {
        function(this)
    }

    /**
     * Compares each list's date with the last_selected value read from user_all; if user_all has
     * no row, the subquery yields NULL, the comparison is never true and the result is empty.
     */
    @Query("SELECT _id FROM shopping_list WHERE date > (SELECT last_selected FROM user_all)")
    abstract suspend fun getSyncedShoppingListIds(): List<UUID>

    @Query("SELECT _id FROM shopping_list")
    abstract suspend fun getListsIds(): List<UUID>

    @Query("SELECT _id FROM shopping_list WHERE delete_mark = 1")
    abstract suspend fun getListsIdsMarkedAsDelete(): List<UUID>

    @Query("SELECT * FROM shopping_list")
    abstract suspend fun getLists(): List<ShoppingList>

    @Query("SELECT * FROM shopping_list WHERE _id = :listId")
    abstract suspend fun getList(listId: UUID): ShoppingList?

    @Query("SELECT * FROM shopping_list WHERE _id = :listId")
    abstract fun observeShoppingList(listId: UUID): Flow<ShoppingList>

    @Query("SELECT * FROM shopping_list WHERE _id = :listId")
    abstract fun getSimplifiedList(listId: UUID): ShoppingListSimple?

    @Query("SELECT * FROM shopping_list")
    abstract fun getListsSimplifiedObservable(): Flow<List<ShoppingListSimple>>

    @Insert
    abstract suspend fun addList(list: ShoppingList)

    @Update
    abstract suspend fun updateList(list: ShoppingList)

    @Query("DELETE FROM shopping_list WHERE _id = :listId")
    abstract suspend fun deleteList(listId: UUID)

    /**
     * Only sets the flag and leaves the row in place; getListsIdsMarkedAsDelete reads these ids
     * back, and deleteList or removeList actually remove the row.
     */
    @Query("UPDATE shopping_list SET delete_mark = 1 WHERE _id = :listId")
    abstract suspend fun markAsDeleted(listId: UUID)

    /**
     * REPLACE removes any row with the same primary key and inserts this one, so re-adding an
     * existing item overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun addItem(item: ShoppingListItem)

    /**
     * Room loads the list and its related items in separate queries, and the transaction keeps
     * those reads consistent; the result is null when no list has that id.
     */
    @Transaction
    @Query("SELECT * FROM shopping_list WHERE _id = :listId")
    abstract suspend fun getListWithItems(listId: UUID): ShoppingListWithItems?

    @Transaction
    @Query("SELECT * FROM shopping_list WHERE selected = 1")
    abstract suspend fun getLastSelectedListWithItems(): ShoppingListWithItems?

    @Transaction
    @Query("SELECT * FROM shopping_list ORDER BY date DESC")
    abstract suspend fun getListsByDateWithItems(): List<ShoppingListWithItems>

    @Query("SELECT * FROM shopping_list_item")
    abstract suspend fun getAllItems(): List<ShoppingListItem>

    @Query("SELECT * FROM shopping_list_item WHERE _id_shopping_list = :listId")
    abstract fun observeShoppingListItems(listId: UUID): Flow<List<ShoppingListItem>>

    /**
     * Requires the item's own id and its name to match within the list; null when nothing matches.
     */
    @Query("SELECT * FROM shopping_list_item WHERE _id_shopping_list = :listId AND _id = :itemId AND name = :name")
    abstract suspend fun getManagedItem(listId: UUID, itemId: UUID, name: String): ShoppingListItem?

    @Query("SELECT * FROM shopping_list_item WHERE name = :name AND _id_shopping_list = :listId AND unit = :unit AND _id_category = :categoryId")
    abstract suspend fun getCustomItem(
        name: String,
        listId: UUID,
        unit: String,
        categoryId: UUID = emptyUUID
    ): ShoppingListItem?

    @Query(
        "SELECT product.name AS name, product.group_name AS _id_category, shopping_list_item.unit AS unit, synonym_product.name AS synonym_name, synonym_product.unit AS synonym_unit FROM shopping_list_item LEFT JOIN product ON shopping_list_item._id_product = product._id LEFT JOIN synonym_product ON shopping_list_item._id_product = synonym_product._id_synonym WHERE product.name = :name AND shopping_list_item._id_shopping_list = :listId AND synonym_product.name = :itemId"
    )
    /**
     * The WHERE conditions on product.name and synonym_product.name discard rows where either LEFT
     * JOIN found nothing, so only items with both a product and a synonym row can be returned.
     */
    abstract suspend fun getItemWithSynonym(
        name: String,
        listId: UUID?,
        itemId: UUID
    ): ShoppingListItemWithSynonym?

    @Query(
        "SELECT product.name AS name, product.group_name AS _id_category, shopping_list_item.unit AS unit, synonym_product.name AS synonym_name, synonym_product.unit AS synonym_unit FROM shopping_list_item LEFT JOIN product ON shopping_list_item._id_product = product._id LEFT JOIN synonym_product ON shopping_list_item._id_product = synonym_product._id_synonym WHERE product.name = :name AND shopping_list_item._id_shopping_list = :listId AND synonym_product.name = :itemId AND synonym_product.unit = :unit"
    )
    /**
     * Same lookup as the overload above, but it also requires the synonym's unit to equal the
     * given unit.
     */
    abstract suspend fun getItemWithSynonym(
        name: String,
        listId: UUID,
        itemId: UUID,
        unit: String
    ): ShoppingListItemWithSynonym?

    @Query("UPDATE shopping_list_item SET index_manual_sorting = :index, date_last_index_update = :date WHERE name = :name AND _id_shopping_list = :listId AND _id_product = :itemId AND unit = :unit")
    abstract suspend fun updateIndex(name: String, listId: UUID, itemId: UUID, unit: String, date: Date, index: Long)

    /**
     * Writes the sort index together with the bought flag, so a newly bought item can be placed at
     * a caller-chosen position such as the value from nextBoughtItemIndex.
     */
    @Query("UPDATE shopping_list_item SET bought = :bought, date_bought = :date, index_manual_sorting = :index WHERE shopping_list_item.name = :name AND _id_shopping_list = :listId AND _id_product = :itemId AND unit = :unit")
    abstract suspend fun setBought(
        name: String,
        listId: UUID,
        itemId: UUID,
        unit: String,
        bought: Boolean,
        date: Date,
        index: Long
    )

    /**
     * All four keys (name, list, product, unit) must match; when none do, nothing is changed.
     */
    @Query("UPDATE shopping_list_item SET quantity = :quantity, quantity_unit = :quantityUnit WHERE name = :name AND _id_shopping_list = :listId AND _id_product = :itemId AND unit = :unit")
    abstract suspend fun updateQuantityUnit(
        name: String,
        listId: UUID,
        itemId: UUID,
        unit: String,
        quantity: Double,
        quantityUnit: QuantityUnit
    )

    @Query("UPDATE shopping_list_item SET note = :note WHERE shopping_list_item.name = :name AND _id_shopping_list = :listId AND _id_product = :itemId AND unit = :unit")
    abstract suspend fun updateNote(name: String, listId: UUID, itemId: UUID, unit: String, note: String)

    /**
     * A null listId compares as NULL in SQL, so that call updates no rows.
     */
    @Query("UPDATE shopping_list_item SET added_user_id = :userId WHERE shopping_list_item.name = :name AND _id_shopping_list = :listId AND _id_product = :itemId AND unit = :unit")
    abstract suspend fun setAddUserId(listId: UUID?, itemId: UUID, userId: UUID, name: String, unit: String)

    @Query("UPDATE shopping_list_item SET bought_user_id = :userId WHERE shopping_list_item.name = :name AND _id_shopping_list = :listId AND _id_product = :itemId AND unit = :unit")
    abstract suspend fun setBoughtUserId(listId: UUID?, itemId: UUID, userId: UUID, name: String, unit: String)

    @Query(
        "SELECT index_manual_sorting + 1 FROM shopping_list_item WHERE _id_shopping_list = :listId AND bought = 1 ORDER BY index_manual_sorting DESC LIMIT 1"
    )
    /**
     * Returns one more than the highest index among bought items in the list, or null when the
     * list has none; for bought indices 2 and 5 the result is 6.
     */
    abstract suspend fun nextBoughtItemIndex(listId: UUID): Long?

    @Query(
        "SELECT index_manual_sorting + 1 FROM shopping_list_item WHERE _id_shopping_list = :listId AND bought = 0 ORDER BY index_manual_sorting DESC LIMIT 1"
    )
    /**
     * Same rule as nextBoughtItemIndex but over items not yet bought.
     */
    abstract suspend fun nextActiveItemIndex(listId: UUID): Long?

    @Query("DELETE FROM shopping_list_item WHERE _id_shopping_list = :listId")
    abstract suspend fun removeAllItems(listId: UUID)

    @Delete
    abstract suspend fun remove(item: ShoppingListItem)

    /**
     * Items and deltas are deleted before the list row, so no child rows are left referring to the
     * removed list; the transaction makes the three deletes all-or-nothing.
     */
    @Transaction
    open suspend fun removeList(listId: UUID) {
        removeAllItems(listId)
        removeAllDeltas(listId)
        deleteList(listId)
    }

    @Query("SELECT _id, name FROM shopping_list")
    abstract suspend fun getShoppingListsInfo(): List<ShoppingListInfo>

    @Query("SELECT _id, name FROM shopping_list ORDER BY date DESC")
    abstract fun getShoppingListInfoByDateObservable(): Flow<List<ShoppingListInfo>>

    /**
     * Not suspend, so Room runs it synchronously on the calling thread; it returns the items
     * stored with an empty unit.
     */
    @Query("SELECT * FROM shopping_list_item WHERE unit = ''")
    abstract fun getUnknownProducts(): List<ShoppingListItem>

    /**
     * Matches the item by its own id plus list, unit and name; a null categoryId writes NULL into
     * the product column.
     */
    @Query("UPDATE shopping_list_item SET _id_product = :categoryId WHERE _id = :itemId AND _id_shopping_list = :listId AND unit = :unit AND name = :name")
    abstract suspend fun updateUnknownProduct(listId: UUID, itemId: UUID, name: String, unit: String, categoryId: UUID?)

    /**
     * Touches every item with that name in the list, whatever its product or unit.
     */
    @Query("UPDATE shopping_list_item SET _id_category = :category WHERE _id_shopping_list = :listId AND name = :name")
    abstract suspend fun updateItemCategoryCustom(name: String, category: String, listId: UUID)

    /**
     * Touches every item of that product in the list, whatever its name or unit.
     */
    @Query("UPDATE shopping_list_item SET _id_category = :category WHERE _id_shopping_list = :listId AND _id_product = :itemId")
    abstract suspend fun updateItemCategoryManaged(itemId: UUID, category: String, listId: UUID)

    /**
     * Renames every row of that product in the list and overwrites their unit.
     */
    @Query("UPDATE shopping_list_item SET name = :name, unit = :unit WHERE _id_shopping_list = :listId AND _id_product = :itemId")
    abstract suspend fun updateItemName(name: String, listId: UUID, itemId: UUID, unit: String)

    @Query("UPDATE shopping_list SET name = :name WHERE _id = :listId")
    abstract suspend fun updateName(name: String, listId: UUID)

    @Query("UPDATE shopping_list SET last_sync_id = :lastSyncId, last_sync_version = :version WHERE _id = :listId")
    abstract suspend fun updateLastSyncVersion(lastSyncId: String, version: Int, listId: UUID)

    @Query(
        "UPDATE shopping_list_item SET _id_product = :itemId, _id_product_synonym = :synonymId WHERE name = :name AND _id_shopping_list = :listId AND _id_product_synonym = :itemId AND unit = :unit"
    )
    /**
     * Selects rows whose synonym column equals itemId, then writes itemId into the product column
     * and synonymId into the synonym column.
     */
    abstract suspend fun changeItemSynonym(
        listId: UUID,
        itemId: UUID,
        synonymId: UUID?,
        name: String,
        unit: String
    )

    /**
     * A null listId matches no rows, for the same SQL NULL reason as setAddUserId.
     */
    @Query("UPDATE shopping_list_item SET _id_product = :categoryId, unit = :unit WHERE name = :name AND _id_shopping_list = :listId AND unit = :unit AND _id_product = :itemId")
    abstract suspend fun changeItemCategory(
        listId: UUID?,
        name: String,
        itemId: UUID,
        unit: String,
        categoryId: UUID
    )

    /**
     * Default abort strategy, so adding an existing user-to-list link fails rather than replacing
     * it.
     */
    @Insert
    abstract suspend fun addUserToList(user: ShoppingListUser)

    /**
     * Inner join over the link table, so a member who belongs to several lists appears once for
     * each link.
     */
    @Query("SELECT * FROM ${Member.DB_TABLE_NAME} INNER JOIN ${ShoppingListUser.DB_TABLE_NAME} ON ${Member.COLUMN_ID} = ${ShoppingListUser.COLUMN_USER_ID}")
    abstract fun getAllUsersWithList(): Flow<List<Member>>

    @Query("SELECT * FROM shopping_list_user WHERE list_id = :listId")
    abstract suspend fun getUsers(listId: UUID): List<ShoppingListUser>

    @Query("DELETE FROM shopping_list_user")
    abstract suspend fun clearShoppingListUsers()

    @Delete
    abstract suspend fun removeUserFromList(user: ShoppingListUser)

    @Query("SELECT u.* FROM user_member u INNER JOIN shopping_list_user s on u._id = s.user_id WHERE s.list_id = :listId")
    abstract fun getUsersFromList(listId: UUID): Flow<List<Member>>

    @Query("DELETE FROM shopping_list")
    abstract suspend fun clearShoppingLists()

    @Query("DELETE FROM shopping_list_item")
    abstract suspend fun clearShoppingListItems()

    @Query("DELETE FROM shopping_list_item_delta")
    abstract suspend fun clearDeltas()

    /**
     * Deletes deltas, then items, then lists inside one transaction, so a failure part-way leaves
     * all three tables unchanged.
     */
    @Transaction
    open suspend fun clear() {
        clearDeltas()
        clearShoppingListItems()
        clearShoppingLists()
    }

    @Query(
        "SELECT * FROM shopping_list WHERE selected = 1 ORDER BY date LIMIT 1"
    )
    /**
     * Among lists flagged selected, orders by ascending date and takes the first, so with several
     * selected lists the earliest date wins.
     */
    abstract fun getMostRecentListObservable(): Flow<ShoppingList>

    @Query("SELECT * FROM shopping_list_item_delta")
    abstract fun observeDeltas(): Flow<List<DbShoppingListDelta>>

    @Query("SELECT * FROM shopping_list_item_delta")
    abstract suspend fun getDeltas(): List<DbShoppingListDelta>

    // Groups the pending deltas by list and pairs each group with its list and items.
    open suspend fun getDeltaListPairs(): List<Pair<Set<DbShoppingListDelta>, ShoppingListWithItems?>> {
        // Groups deltas by list id; for deltas A (list 1), B (list 2) and C (list 1) this map
        // becomes {1: [A, C], 2: [B]}.
        val shoppingLists = mutableMapOf<UUID, MutableList<DbShoppingListDelta>>()
        getDeltas().forEach { delta ->
            shoppingLists.getOrPut(delta.listId) { mutableListOf() }.add(delta)
        }
        return shoppingLists.map {
            // Each group becomes a set, so deltas that are equal collapse into one; the list side
            // is null when no list row has that id.
            it.value.toSet() to getListWithItems(it.key)
        }
    }

    @Query("SELECT * FROM shopping_list_item_delta WHERE list_id = :listId")
    abstract suspend fun getDeltas(listId: UUID): List<DbShoppingListDelta>

    /**
     * Inserts the whole batch in one call, with the default abort strategy on key conflicts.
     */
    @Insert
    abstract suspend fun addDeltas(deltas: List<DbShoppingListDelta>)

    @Query("DELETE FROM shopping_list_item_delta WHERE list_id = :listId")
    abstract suspend fun removeAllDeltas(listId: UUID)

    /**
     * Optional columns are compared with IS, so a null quantity, quantityUnit, bought, index or note
     * matches a NULL column. The Int result is the number of rows deleted, 0 when nothing matched.
     */
    @Suppress("LongParameterList")
    @Query(
        "DELETE FROM shopping_list_item_delta WHERE list_id = :listId AND type = :type AND item_id IS :itemId AND item_name IS :name AND item_unit IS :unit AND item_quantity IS :quantity AND item_quantity_unit IS :quantityUnit AND item_bought IS :bought AND item_index IS :index AND item_user_id IS :userId AND item_note IS :note AND category_id IS :categoryId AND product_synonym_id IS :synonymId AND product_synonym_unit IS :unit AND product_synonym_amount = :amount AND delta_id IS :deltaId"
    )
    /**
     * Unlike the IS comparisons, amount uses =, so a row whose product_synonym_amount is NULL is
     * never deleted by this query.
     */
    abstract suspend fun removeDelta(
        type: ShoppingListDeltaType,
        listId: UUID,
        itemId: UUID?,
        name: String?,
        unit: String?,
        quantity: Double?,
        quantityUnit: QuantityUnit?,
        bought: Boolean?,
        index: Int?,
        userId: UUID?,
        note: String?,
        categoryId: UUID?,
        synonymId: UUID?,
        deltaId: UUID?,
        amount: Double
    ): Int

    /**
     * Each delta is matched by its primary key.
     */
    @Delete
    abstract suspend fun removeDeltas(deltas: List<DbShoppingListDelta>)

    @Query("UPDATE shopping_list SET date_last_selected = :date WHERE _id = :listId")
    abstract suspend fun updateLastSelected(date: Date, listId: UUID)

    @Query("UPDATE shopping_list SET sort_order = :sortOrder WHERE _id = :listId")
    abstract suspend fun updateSortOrder(sortOrder: ShoppingListSortOrder?, listId: UUID)

    /**
     * EXISTS yields 1 only when the list exists and has a storage profile id; a missing list gives
     * false, not null.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM shopping_list WHERE _id = :listId AND storage_profile_id IS NOT NULL)")
    abstract suspend fun getHasStorageProfile(listId: UUID): Boolean?
}
