/*
 * Builds a flow of storage settings for the current shopping list. Compartment removal times and
 * the no-expiration rule are read once from StorageDao and then paired with the shopping list's
 * cameras. When the camera feature is on, each camera list emitted by
 * ObserveCamerasOfShoppingListUseCase produces a new StorageSettings, while the database values
 * stay as they were read at call time. Otherwise one emission carries an empty camera list. If
 * there is no current shopping list, the flow emits only NoSettingsAvailable.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.usecase.ObserveCamerasOfShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ObserveStorageSettingsUseCase(
    private val storageDao: StorageDao,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val observeCamerasOfShoppingListUseCase: ObserveCamerasOfShoppingListUseCase
) {

    data class CompartmentSettings(
        val type: StorageCompartmentType,
        val removalTime: StorageCompartmentAutoRemoval
    )

    sealed class GetSettingsResult {
        /**
         * Emitted as the sole value when getCurrentShoppingListUseCase returns null.
         */
        object NoSettingsAvailable : GetSettingsResult()
        data class StorageSettings(
            val shoppingList: ShoppingList,
            val compartmentSettings: List<CompartmentSettings>,
            val cameras: List<CameraDetails>,
            val noExpirationAutoRemoval: StorageNoExpirationAutoRemoval
        ) : GetSettingsResult()
    }

    /**
     * Only the shopping list lookup and the DAO reads run on Dispatchers.IO. The map lambda on the
     * returned flow runs in whatever context collects it.
     */
    suspend operator fun invoke(
        isCameraEnabled: Boolean
    ): Flow<GetSettingsResult> = withContext(Dispatchers.IO) {
        Log.i("Get storage settings invoked.")

        return@withContext getCurrentShoppingListUseCase.execute()?.let { shoppingList ->
            val compartmentSettings = storageDao
                .getCompartmentConfigurations(shoppingListId = shoppingList.id)
                .map {
                    // A stored Undefined removal time becomes
                    // StorageCompartmentAutoRemoval.default, so no CompartmentSettings built here
                    // carries Undefined.
                    CompartmentSettings(
                        type = it.compartmentType,
                        removalTime = it.removalTime.takeUnless { time ->
                            time == StorageCompartmentAutoRemoval.Undefined
                        } ?: StorageCompartmentAutoRemoval.default
                    )
                }

            // A missing storage profile falls back to StorageNoExpirationAutoRemoval.default.
            val noExpirationAutoRemoval = storageDao
                .getStorageProfile(shoppingListId = shoppingList.id)
                ?.noExpirationConfiguration ?: StorageNoExpirationAutoRemoval.default

            // Compartment settings and the no-expiration rule are captured before this branch, so
            // later camera emissions reuse the same values.
            if (isCameraEnabled) {
                observeCamerasOfShoppingListUseCase(
                    shoppingListId = shoppingList.id
                ).map { cameras ->
                    Log.i("Storage settings for shopping list ${shoppingList.id}: [$compartmentSettings], [$cameras]")
                    return@map GetSettingsResult.StorageSettings(
                        shoppingList = shoppingList,
                        compartmentSettings = compartmentSettings,
                        cameras = cameras,
                        noExpirationAutoRemoval = noExpirationAutoRemoval
                    )
                }
            } else {
                // This single-value flow completes immediately, so collectors get exactly one
                // result and no camera updates.
                flowOf(
                    GetSettingsResult.StorageSettings(
                        shoppingList = shoppingList,
                        compartmentSettings = compartmentSettings,
                        cameras = emptyList(),
                        noExpirationAutoRemoval = noExpirationAutoRemoval
                    )
                )
            }
        } ?: flowOf(GetSettingsResult.NoSettingsAvailable)
    }
}
