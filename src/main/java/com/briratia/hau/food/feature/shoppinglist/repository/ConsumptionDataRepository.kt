/*
 * Keeps consumption times, in days, for each product and note of a shopping list in a local table,
 * and refreshes them from a web service. getConsumptionTime picks a value in this order: the
 * stored row, then the product's own days if it is a managed product, then a default from remote
 * config. updateConsumptionTimes asks the local store for lists that are due, using a cutoff seven
 * days back. It skips lists that were never synced. For the others it fetches times from the
 * service and stores them only if the list still exists locally, then marks the list as updated.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ShoppingListProductConsumptionData
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListConsumptionDataDao
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class ConsumptionDataRepository(
    private val consumptionDataDao: ShoppingListConsumptionDataDao,
    private val webService: ShoppingListWebService,
    private val shoppingListDao: ShoppingListDao,
    private val remoteConfig: RemoteConfig
) {

    suspend fun clear() = consumptionDataDao.clear()

    /**
     * Looks up the row by list id, the identifier's string value and the note id after
     * trimLowercase. A missing row, a non-managed product, or managed days that are null all fall
     * through to the next step.
     */
    suspend fun getConsumptionTime(product: Product, noteId: String, shoppingListId: UUID): Int {
        return consumptionDataDao.getConsumptionTime(
            shoppingListId,
            product.getIdentifier().stringValue,
            noteId.trimLowercase()
        )?.consumptionDays
            ?: when (product.getIdentifier()) {
                is ProductIdentifier.Managed -> product.consumptionDays
                else -> null
            } ?: remoteConfig.defaultConsumptionTime.toInt()
    }

    suspend fun updateConsumptionTimes(): Boolean {
        // The cutoff is now minus seven days, and it is passed to getUpdatableLists.
        val weeksAgo = Date().apply {
            time -= updateConsumptionTimesInterval
        }
        val shoppingLists = consumptionDataDao.getUpdatableLists(weeksAgo).orEmpty()
        Log.d("Updating consumption times for ${shoppingLists.size} shopping lists")
        // all stops at the first list that returns false, so later lists are not tried in that
        // run. An empty result returns true.
        return shoppingLists.all { updateConsumptionTimes(it.id) }
    }

    private suspend fun updateConsumptionTimes(shoppingListId: UUID): Boolean {
        val isSynced = shoppingListId in shoppingListDao.getSyncedShoppingListIds()
        if (!isSynced) {
            Log.d(
                """
                Do not update consumption times for shopping list $shoppingListId
                because it was never synced to the cloud
                """.trimIndent()
            )
            // A list that was never synced counts as a success, so it does not make the overall
            // run fail.
            return true
        }

        Log.d("Updating consumption times for shopping list $shoppingListId")
        val consumptionTimes = webService.getConsumptionTimes(shoppingListId)
        if (consumptionTimes is Result.Success) {
            Log.d("Success updating shopping list consumption times")
            withContext(Dispatchers.IO) {
                // Checks after the network call that the list still exists, and writes nothing if
                // it is gone.
                if (shoppingListDao.getList(shoppingListId) != null) {
                    consumptionDataDao.addConsumptionTimes(
                        consumptionTimes.data.map {
                            // Rows are keyed by product name, or by the productId string if there
                            // is no name. A missing note id becomes an empty string.
                            ShoppingListProductConsumptionData(
                                shoppingListId,
                                it.productName ?: it.productId.toString(),
                                it.noteId ?: "",
                                it.consumptionTime
                            )
                        }
                    )
                    consumptionDataDao.markConsumptionDataAsUpdated(shoppingListId)
                }
            }
        } else if (consumptionTimes is Result.Error) {
            Log.e("Error fetching consumption times, ${consumptionTimes.exception}")
        }
        // Returns true on Success even when nothing was written because the list was gone.
        return consumptionTimes is Result.Success
    }

    companion object {
        /**
         * 7 days is 604,800,000 milliseconds.
         */
        private val updateConsumptionTimesInterval = TimeUnit.DAYS.toMillis(7)
    }
}
