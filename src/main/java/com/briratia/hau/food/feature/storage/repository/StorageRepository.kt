package com.briratia.hau.food.feature.storage.repository

import android.database.sqlite.SQLiteException
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.DbStorageLocationInfo
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentConfiguration
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import com.briratia.hau.food.feature.storage.business.model.StorageLocationInfo
import com.briratia.hau.food.feature.storage.business.model.StorageProfile
import com.briratia.hau.food.feature.storage.business.model.StorageProfileId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import java.util.UUID

class StorageRepository(private val storageDao: StorageDao) {

    /**
     * Looks up the profile row first and returns NotFound before touching compartments, so
     * configurations are loaded only for a profile that exists. An empty configuration list still
     * yields Success.
     */
    suspend fun getStorageProfile(uuid: UUID): StorageResult<StorageError, StorageProfile> {
        val result = storageDao.getStorageProfile(uuid)
            ?: return StorageResult.Error(StorageError.NotFound)
        val compartmentConfigurations = storageDao.getCompartmentConfigurations(uuid)
        return StorageResult.Success(
            StorageProfile(
                StorageProfileId(result.id),
                uuid,
                compartmentConfigurations.map { it.toDomain() },
                result.noExpirationConfiguration,
            ),
        )
    }

    suspend fun getCompartmentConfiguration(
        shoppingListId: UUID,
        type: StorageCompartmentType,
    ): StorageResult<StorageError, StorageCompartmentConfiguration> = withContext(Dispatchers.IO) {
        StorageResult
            .ofNullable(
                storageDao.getCompartmentConfiguration(shoppingListId, type)?.toDomain(),
                StorageError.NotFound,
            )
    }

    suspend fun getStorageItemInfo(storageItemId: StorageItemId): StorageResult<StorageError, StorageItemInfo> = withContext(Dispatchers.IO) {
        StorageResult.ofNullable(storageDao.getItemWithSynonym(storageItemId.uuidValue), StorageError.NotFound)
    }

    /**
     * Each value the DAO flow emits is mapped on its own, so a null emission becomes
     * Error(NotFound) in the stream instead of ending it.
     */
    fun observeStorageItemInfo(storageItemId: StorageItemId): Flow<StorageResult<StorageError, StorageItemInfo>> =
        storageDao.observeItemWithSynonym(storageItemId.uuidValue).map { StorageResult.ofNullable(it, StorageError.NotFound) }

    /**
     * Unlike getStorageItemInfo, this converts the row to the domain StorageItem. The explicit
     * type arguments on Success let it unify with the Error branch of the elvis.
     */
    suspend fun getStorageItem(storageItemId: StorageItemId): StorageResult<StorageError, StorageItem> = withContext(Dispatchers.IO) {
        val itemInfo = storageDao.getItemWithSynonym(storageItemId.uuidValue)
        itemInfo
            ?.let {
                val item = it.toDomain()
                StorageResult.Success<StorageError, StorageItem>(item)
            } ?: StorageResult.Error(StorageError.NotFound)
    }

    suspend fun updateStorageItem(storageItem: StorageItem): StorageResult<StorageError, Unit> = write {
        storageDao.updateStorageItem(storageItem.toDb())
    }

    suspend fun updateStorageLocationInfo(storageLocationInfo: StorageLocationInfo): StorageResult<StorageError, Unit> = write {
        storageDao.updateStorageLocationInfo(storageLocationInfo.toDb())
    }

    suspend fun deleteStorageItem(storageItem: StorageItem): StorageResult<StorageError, Unit> = write {
        storageDao.deleteStorageItem(storageItem.toDb())
    }

    suspend fun getStorageLocationInfo(
        id: StorageItemId,
    ): StorageResult<StorageError, List<StorageLocationInfo>> = withContext(Dispatchers.IO) {
        // An item with no location rows yields Success with an empty list, never NotFound.
        val listOfStorageLocationInfo = storageDao.getStorageLocationInfo(id.uuidValue).map { it.toDomain() }
        StorageResult.Success(listOfStorageLocationInfo)
    }

    /**
     * The Long is whatever insertStorageLocationInfo returns, wrapped in Success by write.
     */
    internal suspend fun createStorageLocationInfo(info: StorageLocationInfo): StorageResult<StorageError, Long> = write {
        storageDao.insertStorageLocationInfo(info.toDb())
    }

    suspend fun createOrUpdateStorageLocationInfo(
        storageItemId: StorageItemId,
        compartmentType: StorageCompartmentType,
        defaultExpirationDate: Double?,
        customExpirationDate: Double?,
        hasExpiration: Boolean?,
    ): StorageResult<StorageError, Unit> = write {
        // Builds the row straight from the arguments, so null expiration times and a null
        // hasExpiration pass through to the row unchanged.
        val newStorageInfo = DbStorageLocationInfo(
            storageItemId = storageItemId.uuidValue,
            compartmentType = compartmentType,
            defaultExpirationTime = defaultExpirationDate,
            customExpirationTime = customExpirationDate,

            hasExpiration = hasExpiration,
        )
        // Relies on the DAO upsert so that this one call covers both inserting a new row and
        // replacing an existing one.
        storageDao.upsertStorageLocationInfo(newStorageInfo)
    }

    // Runs a database write on the IO dispatcher and reports SQLite failures as a write error.
    private suspend fun <T> write(operation: suspend () -> T): StorageResult<StorageError, T> = withContext(Dispatchers.IO) {
        // Only SQLiteException is caught, so any other exception thrown by operation propagates to
        // the caller.
        try {
            StorageResult.Success(operation())
        } catch (e: SQLiteException) {
            StorageResult.Error(StorageError.WriteError(e))
        }
    }
}
