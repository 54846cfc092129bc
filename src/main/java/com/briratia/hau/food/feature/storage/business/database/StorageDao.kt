/*
 * Room data access for a shopping list's storage data: location info, items with their synonyms,
 * compartment configurations and the storage profile, mostly keyed by shoppingListId. Reads return
 * null or empty lists when nothing matches, and the observe methods return Flows that Room emits
 * again when the underlying tables change. Writes differ in conflict handling: items and
 * compartment configurations replace on insert, profiles and location info ignore conflicts, and
 * location info also gets an upsert built from an ignored insert plus an update.
 * executeInTransaction lets callers group several of these calls so they commit or roll back
 * together.
 */
package com.briratia.hau.food.feature.storage.business.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.briratia.hau.food.feature.storage.business.model.DbStorageCompartmentConfiguration
import com.briratia.hau.food.feature.storage.business.model.DbStorageItem
import com.briratia.hau.food.feature.storage.business.model.DbStorageLocationInfo
import com.briratia.hau.food.feature.storage.business.model.DbStorageProfile
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StorageDao {

    /**
     * Room runs this open method inside one database transaction; the block gets the DAO as
     * receiver, so an exception thrown in it rolls back every write it made.
     */
    @Transaction
    open suspend fun executeInTransaction(function: suspend StorageDao.() -> Unit) {
        this.function()
    }

    /**
     * Returns an empty list when the shopping list has no location info.
     */
    @Query("SELECT * FROM DbStorageLocationInfo WHERE shoppingListId = :shoppingListId")
    abstract suspend fun getStorageLocationInfo(shoppingListId: UUID): List<DbStorageLocationInfo>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertStorageLocationInfo(info: DbStorageLocationInfo): Long

    @Update
    abstract suspend fun updateStorageLocationInfo(info: DbStorageLocationInfo)

    // The ignored insert returns -1 when the row already exists, so it is updated instead
    suspend fun upsertStorageLocationInfo(info: DbStorageLocationInfo) {
        if (insertStorageLocationInfo(info) == -1L) updateStorageLocationInfo(info)
    }

    /**
     * Returns null when no item has this id.
     */
    @Query("SELECT * FROM DbStorageItem WHERE id = :itemId")
    abstract suspend fun getStorageItem(itemId: UUID): DbStorageItem?

    @Query("SELECT * FROM DbStorageItem WHERE name LIKE '%' || :name || '%' AND shoppingListId = :shoppingListId")
    abstract suspend fun getStorageItems(
        name: String,
        shoppingListId: UUID
    ): List<DbStorageItem>

    /**
     * The self-join on StorageItemInfo pairs each item with the row whose itemId equals its
     * synonymId, and the LEFT JOIN keeps items that have no synonym. Rows with a null
     * shoppingListId are included for every list, so for list A the result holds A's rows plus the
     * rows that belong to no list.
     */
    @Transaction
    @Query(
        """
        SELECT *
        FROM StorageItemInfo i1
        LEFT JOIN StorageItemInfo i2
        ON i1.synonymId = i2.itemId
        WHERE i1.shoppingListId = :shoppingListId OR i1.shoppingListId IS NULL
        """
    )
    abstract fun observeStorageItems(shoppingListId: UUID): Flow<List<StorageItemInfo>>

    /**
     * Same substring match as getStorageItems, but across every shopping list.
     */
    @Query("SELECT * FROM DbStorageItem WHERE name LIKE '%' || :name || '%'")
    abstract suspend fun getStorageItemsForAllLists(name: String): List<DbStorageItem>

    /**
     * Emits null while no item has this id, and emits again when the tables behind the view
     * change.
     */
    @Transaction
    @Query("SELECT * FROM StorageItemInfo i1 WHERE i1.itemId = :itemId")
    abstract fun observeItemWithSynonym(itemId: UUID): Flow<StorageItemInfo?>

    /**
     * One-shot form of observeItemWithSynonym.
     */
    @Transaction
    @Query("SELECT * FROM StorageItemInfo i1 WHERE i1.itemId = :itemId")
    abstract suspend fun getItemWithSynonym(itemId: UUID): StorageItemInfo?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStorageItem(item: DbStorageItem)

    /**
     * Matches the row by primary key; if no such row exists, nothing is written.
     */
    @Update
    abstract suspend fun updateStorageItem(item: DbStorageItem)

    @Delete
    abstract suspend fun deleteStorageItem(item: DbStorageItem)

    /**
     * Removes every item of the list in one statement; items with a null shoppingListId stay,
     * since NULL never equals the argument.
     */
    @Query("DELETE FROM DbStorageItem WHERE shoppingListId = :shoppingListId")
    abstract suspend fun deleteStorageItems(shoppingListId: UUID)

    /**
     * Passing null clears the synonym link; an unknown itemId changes no row.
     */
    @Transaction
    @Query("UPDATE DbStorageItem SET synonymId = :synonymId WHERE id = :itemId")
    abstract suspend fun setSynonym(itemId: UUID, synonymId: UUID?)

    /**
     * With REPLACE, a row that conflicts on a unique key is deleted and rewritten with the new
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStorageCompartmentConfigurations(configurations: List<DbStorageCompartmentConfiguration>)

    @Query("SELECT * FROM DbStorageCompartmentConfiguration WHERE shoppingListId = :shoppingListId")
    abstract suspend fun getCompartmentConfigurations(shoppingListId: UUID): List<DbStorageCompartmentConfiguration>

    /**
     * Returns null when the list has no configuration of this type.
     */
    @Query("SELECT * FROM DbStorageCompartmentConfiguration WHERE shoppingListId = :shoppingListId AND type = :type")
    abstract suspend fun getCompartmentConfiguration(
        shoppingListId: UUID,
        type: StorageCompartmentType
    ): DbStorageCompartmentConfiguration?

    @Update
    abstract suspend fun updateStorageCompartmentConfiguration(
        configuration: DbStorageCompartmentConfiguration
    )

    /**
     * IGNORE keeps an existing profile untouched and silently drops the new one, so changes to an
     * existing profile must go through updateStorageProfile.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertStorageProfile(profile: DbStorageProfile)

    /**
     * Null when the list has no profile yet.
     */
    @Query("SELECT * FROM DbStorageProfile WHERE shoppingListId = :shoppingListId")
    abstract suspend fun getStorageProfile(shoppingListId: UUID): DbStorageProfile?

    @Update
    abstract suspend fun updateStorageProfile(profile: DbStorageProfile)

    /**
     * After this, getStorageProfile returns null for the list until a profile is inserted again.
     */
    @Query("DELETE FROM DbStorageProfile WHERE shoppingListId = :shoppingListId")
    abstract suspend fun deleteStorageProfile(shoppingListId: UUID)

}
