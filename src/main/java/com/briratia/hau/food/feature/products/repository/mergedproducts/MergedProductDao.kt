/*
 * Room queries over the merged product view; both return rows sorted by normalizedName using the
 * UNICODE collation.
 */
package com.briratia.hau.food.feature.products.repository.mergedproducts

import androidx.room.Dao
import androidx.room.Query
import java.util.UUID

@Dao
interface MergedProductDao {

    @Query("""
            SELECT *
            FROM mergedproduct
            ORDER BY normalizedName COLLATE UNICODE ASC
            """)
    suspend fun getAllProducts(): List<MergedProduct>

    /**
     * Keeps rows whose normalizedName contains pattern, that are not already entries of the given
     * shopping list and whose name is not in exclude. A null normalizedName makes the IN test
     * null, ifnull turns that into 0, and the row is kept.
     */
    @Query(
        """SELECT *
                  FROM mergedproduct
                  WHERE (normalizedName LIKE '%' || :pattern || '%')
                  AND id NOT IN (SELECT productId FROM productlistentry WHERE shoppingListId=:shoppingListId)
                  AND NOT ifnull(normalizedName IN (:exclude), 0)
                  ORDER BY normalizedName COLLATE UNICODE ASC
                  LIMIT :maximumNumberOfResults
                  """
    )
    suspend fun search(
        pattern: String,
        shoppingListId: UUID,
        maximumNumberOfResults: Int,
        exclude: List<String>
    ): List<MergedProduct>
}
