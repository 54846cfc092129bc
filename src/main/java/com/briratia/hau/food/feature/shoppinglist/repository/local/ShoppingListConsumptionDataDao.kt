/*
 * Room DAO for per-product consumption data and each list's refresh stamp: getUpdatableLists
 * selects stale, non-deleted lists, markConsumptionDataAsUpdated stamps them, and
 * setShouldUpdateConsumptionData forces another refresh.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata.ShoppingListProductConsumptionData
import java.util.Date
import java.util.UUID

@Dao
abstract class ShoppingListConsumptionDataDao {

  /**
   * Rows that clash with an existing key are skipped, so stored data is kept, not replaced.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  abstract suspend fun addConsumptionTimes(consumptionTimes: List<ShoppingListProductConsumptionData>)

  /**
   * IS compares like = but also matches NULL; the two-argument overload ignores the provider and
   * returns the first matching row.
   */
  @Query("SELECT * FROM shoppingListConsumptionTimes WHERE id IS (:id) AND productId IS (:productId) AND providerId IS (:providerId)")
  abstract suspend fun getConsumptionTime(id: UUID, productId: String, providerId: String): ShoppingListProductConsumptionData?

  @Query("SELECT * FROM shoppingListConsumptionTimes WHERE id IS (:id) AND productId IS (:productId)")
  abstract suspend fun getConsumptionTime(id: UUID, productId: String): ShoppingListProductConsumptionData?

  @Query("SELECT id, name, defaultProvider, lastConsumptionDataUpdateDate FROM shoppingLists WHERE lastConsumptionDataUpdateDate < :date AND deleted = 0")
  abstract suspend fun getUpdatableLists(date: Date): List<ShoppingList>?

  @Query("UPDATE shoppingLists SET lastConsumptionDataUpdateDate = :date WHERE id IS (:id)")
  abstract suspend fun markConsumptionDataAsUpdated(id: UUID, date: Date = Date())

  /**
   * Zeroing the stamp puts it below a later cut-off given to getUpdatableLists, so the list is
   * returned again unless deleted.
   */
  @Query("UPDATE shoppingLists SET lastConsumptionDataUpdateDate = 0 WHERE id IS (:id)")
  abstract suspend fun setShouldUpdateConsumptionData(id: UUID)

  /**
   * Only consumption rows are deleted; the lists' refresh stamps stay as they are.
   */
  @Query("DELETE FROM shoppingListConsumptionTimes")
  abstract suspend fun clear()

}
