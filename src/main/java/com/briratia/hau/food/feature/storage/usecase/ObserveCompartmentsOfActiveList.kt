/*
 * Streams the storage view of the most recently used shopping list. Each non-null list from the
 * list DAO starts a storage-profile lookup. If the list has a profile, the result is a live stream
 * of its stored items paired with its enabled compartments; if not, the result is a single
 * NoStorageProfile.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class ObserveCompartmentsOfActiveList(
    private val shoppingListDao: ShoppingListDao,
    private val storageDao: StorageDao,
) {

    sealed class Result {
        data class CompartmentsAvailable(
            val shoppingList: ShoppingList,
            val enabledCompartments: List<StorageCompartmentType>,
            val items: List<StorageItemInfo>,
        ) : Result()

        object NoStorageProfile : Result()
    }

    /**
     * transformLatest cancels the previous list's item stream when a newer list arrives, so
     * results never mix lists. The profile is checked once per list emission, so a profile created
     * later shows only after the list stream emits again.
     */
    fun observeStorageCompartments(): Flow<Result> = shoppingListDao
        .getMostRecentListObservable()
        .filterNotNull()
        .transformLatest { shoppingList ->
            val storageProfile = storageDao.getStorageProfile(shoppingList.id)
            val storageCompartmentResult = if (storageProfile != null) {
                storageDao.observeStorageItems(shoppingList.id).map { items ->
                    val enabledCompartments = storageDao.getCompartmentConfigurations(shoppingList.id)
                        .filter { it.isEnabled }
                        .map { it.compartmentType }
                    Result.CompartmentsAvailable(
                        shoppingList = shoppingList,
                        enabledCompartments = enabledCompartments,
                        items = items,
                    )
                }
            } else {
                flowOf(Result.NoStorageProfile)
            }

            emitAll(storageCompartmentResult)
        }
}
