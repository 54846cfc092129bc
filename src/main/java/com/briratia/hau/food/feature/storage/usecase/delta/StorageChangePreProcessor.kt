/*
 * Logs analytics events for a batch of storage changes, using details that the changes alone do
 * not carry. processChanges sends each change to a per-kind handler. Each handler reads the
 * current item, compartment configuration or profile from StorageRepository and logs one event.
 * Every handler returns the change it was given, so the output list matches the input in order and
 * content. The stored values are logged as the old settings, so the batch must be processed before
 * the changes are written, or the old and new values will match.
 */
package com.briratia.hau.food.feature.storage.usecase.delta

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent.ChangeCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent.ChangeExpirationDate
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent.ChangeNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent.ChangeStorageLocation
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent.DeleteItemOnDetailsScreen
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent.DeleteItemOnOverview
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This class is responsible for preprocessing changes that can still be extracted from the original changes.
 * For example, in the case of deleting items we know the id but for tracking we also need additional data.
 * This data can be extracted in this class.
 */
class StorageChangePreProcessor(private val storageRepository: StorageRepository, private val analytics: Analytics) {
    /**
     * Any result other than StorageResult.Success becomes null, so a missing item or failed read
     * makes the callers skip their event without raising an error.
     */
    private suspend fun getStorageItem(id: StorageItemId): StorageItem? =
        (storageRepository.getStorageItem(id) as? StorageResult.Success)?.value

    /**
     * Deletion needs the stored item to get its product identifier for the event; if the item
     * cannot be read, nothing is logged and the change still passes through.
     */
    private suspend fun processDeleteStorageItemChange(
        change: StorageChange.DeleteStorageItem
    ): StorageChange.DeleteStorageItem {
        (storageRepository.getStorageItem(change.storageItemId) as? StorageResult.Success)?.value?.let { item ->
            analytics.logEvent(
                when (change.source) {
                    // The when over change.source lists both sources, so the choice between the
                    // overview and details event depends only on where the deletion came from.
                    StorageChangeSource.StorageOverviewScreen -> DeleteItemOnOverview(productId = item.productIdentifier)
                    StorageChangeSource.StorageItemDetailsScreen -> DeleteItemOnDetailsScreen(productId = item.productIdentifier)
                }
            )
        }
        return change
    }

    /**
     * A null customExpirationDate returns before any repository read, so clearing a date logs no
     * event.
     */
    private suspend fun processSetStorageItemExpirationDateChange(
        change: StorageChange.SetStorageItemExpirationDate
    ): StorageChange {
        val expirationDate = change.customExpirationDate ?: return change
        // addedDate comes from the stored item, while the expiration date comes from the change.
        getStorageItem(change.storageItemId)?.let { storageItem ->
            analytics.logEvent(
                ChangeExpirationDate(
                    productId = storageItem.productIdentifier,
                    addedDate = storageItem.addedDate,
                    expirationDate = expirationDate
                )
            )
        }
        return change
    }

    private suspend fun processSetStorageItemCompartmentChange(
        change: StorageChange.SetStorageItemCompartment
    ): StorageChange.SetStorageItemCompartment {
        // Both old and new locations come from the change itself; the stored item is read only for
        // its product identifier.
        getStorageItem(change.storageItemId)?.let { storageItem ->
            analytics.logEvent(
                ChangeStorageLocation(
                    productId = storageItem.productIdentifier,
                    oldLocation = change.currentCompartmentType,
                    newLocation = change.newCompartmentType
                )
            )
        }
        return change
    }

    /**
     * The stored compartment configuration supplies the old removal setting; a failed read or a
     * null removalTime logs nothing.
     */
    private suspend fun processSetCompartmentRemovalConfigurationChange(
        change: StorageChange.SetCompartmentRemovalConfiguration
    ): StorageChange {
        (storageRepository.getCompartmentConfiguration(
            shoppingListId = change.shoppingListId,
            type = change.compartmentType
        ) as? StorageResult.Success)?.value?.let { configuration ->
            configuration.removalTime?.let {
                // No comparison with the new setting is made, so an unchanged value is still
                // logged.
                analytics.logEvent(
                    ChangeCompartmentAutoRemoval(
                        compartment = change.compartmentType,
                        oldSetting = it,
                        newSetting = change.configuration
                    )
                )
            }
        }
        return change
    }

    /**
     * The old setting comes from the stored profile found by shoppingListId; if that read fails,
     * no event is logged.
     */
    private suspend fun processSetNoExpirationRemovalConfigurationChange(
        change: StorageChange.SetNoExpirationRemovalOptionConfiguration
    ): StorageChange {
        (storageRepository.getStorageProfile(uuid = change.shoppingListId) as? StorageResult.Success)?.value?.let { profile ->
            analytics.logEvent(
                ChangeNoExpirationAutoRemoval(
                    oldSetting = profile.noExpirationConfiguration,
                    newSetting = change.noExpirationConfiguration

                )
            )
        }
        return change
    }

    /**
     * Runs on Dispatchers.IO because every handler makes repository calls, and the changes are
     * handled one at a time, in list order.
     */
    suspend fun processChanges(changes: List<StorageChange>): List<StorageChange> = withContext(Dispatchers.IO) {
        // The when has no else branch, so it must name every StorageChange case. The six kinds
        // listed together pass through with no repository read and no event.
        changes.map { change ->
            when (change) {
                is StorageChange.DeleteStorageItem -> processDeleteStorageItemChange(change)
                is StorageChange.SetStorageItemExpirationDate -> processSetStorageItemExpirationDateChange(change)
                is StorageChange.SetStorageItemCompartment -> processSetStorageItemCompartmentChange(change)
                is StorageChange.SetNoExpirationRemovalOptionConfiguration ->
                    processSetNoExpirationRemovalConfigurationChange(change)
                is StorageChange.DisableCompartment,
                is StorageChange.EnableCompartment,
                is StorageChange.AddTestStorageItem,
                is StorageChange.CreateStorageItem,
                is StorageChange.SetStorageItemNote,
                is StorageChange.SetStorageItemQuantityAndUnit -> change
                is StorageChange.SetCompartmentRemovalConfiguration ->
                    processSetCompartmentRemovalConfigurationChange(change)
            }
        }
    }
}
