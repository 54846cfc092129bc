/*
 * Declares the Room queries for inventory rows: writes replace a row on key conflict, reads return
 * either raw InventoryItem rows or InventoryInfo wrappers for one list, and bulk updates rename
 * rows or move them between synonym groups by matching some of the key columns.
 */
package com.briratia.hau.food.feature.inventory.repository

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.UUID

@Dao
interface InventoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addItem(item: InventoryItem)

    /**
     * With REPLACE, a row whose five key columns all match is overwritten; if any key column such
     * as name or noteId changed, a new row is inserted and the old one remains.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateItem(item: InventoryItem)

    /**
     * Matches on name, productId and listId only, so all rows that differ just in iconName or
     * noteId are renamed together.
     */
    @Query("UPDATE inventoryitem SET name=:newName where name=:internalDatabaseName and productId =:productId and listId=:listId")
    suspend fun updateItemName(internalDatabaseName: String, productId: UUID, listId: UUID, newName: String)

    @Delete
    suspend fun removeItem(item: InventoryItem)

    @Delete
    suspend fun removeItems(items: List<InventoryItem>)

    @Query("SELECT * FROM inventoryitem")
    suspend fun getAllItems(): List<InventoryItem>

    @Transaction
    @Query("SELECT * FROM inventoryitem where listId = :shoppingListId")
    suspend fun getItemsByShoppingListId(shoppingListId: UUID): List<InventoryInfo>

    @Query("DELETE FROM inventoryitem")
    suspend fun clear()

    /**
     * Rewrites synonymId from old to new only on rows whose listId equals the itemId argument.
     */
    @Query("UPDATE inventoryitem SET synonymId = :newCategoryId WHERE synonymId = :oldCategoryId AND listId = :itemId")
    suspend fun changeItemCategory(itemId: UUID, oldCategoryId: UUID, newCategoryId: UUID)

    /**
     * Filters on four of the five key columns and leaves out noteId, so more than one row can
     * match.
     */
    @Query("SELECT * FROM inventoryitem where name = :internalDatabaseName " +
            "and productId =:productId " +
            "and iconName=:internalDatabaseIconName " +
            "and listId=:listId")
    suspend fun getItem(internalDatabaseName: String, productId: UUID , internalDatabaseIconName : String , listId: UUID) : InventoryItem

}
