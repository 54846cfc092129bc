/*
 * Reads and updates product_usage rows, with one row per product and shopping list pair. Callers
 * look up a row first, then either insert it or increment its addCount. searchNotes joins the rows
 * to merged_products to suggest products whose last note starts with typed text.
 */
package com.briratia.hau.food.feature.suggestions.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.suggestions.business.model.DbProductUsage
import java.util.UUID

@Dao
abstract class ProductUsageDao {

    /**
     * With IGNORE, inserting a pair that already exists does nothing, so the existing addCount and
     * lastNote are kept rather than reset.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertProductUsage(productUsage: DbProductUsage)

    @Query("Select * from product_usage where product_usage.productId = :productId and product_usage.shoppingListId = :shoppingListId limit 1")
    abstract suspend fun getProductUsage(productId: String, shoppingListId: UUID): DbProductUsage?

    @Query("Select * from product_usage where product_usage.productId = :productId")
    abstract suspend fun getAllUsagesForProduct(productId: String): List<DbProductUsage>

    /**
     * Changes nothing when no row matches the pair, so the row must be inserted first.
     */
    @Query("UPDATE product_usage SET addCount = addCount + 1 where product_usage.productId = :productId and product_usage.shoppingListId = :shoppingListId")
    abstract suspend fun incrementAddCount(productId: String, shoppingListId: UUID)

    @Query("Update product_usage set lastNote = :note where productId = :productId and shoppingListId = :shoppingListId")
    abstract suspend fun updateProductUsageNote(productId: String, shoppingListId: UUID, note: String)

    /**
     * Matches on a prefix, so pattern "mil" matches "milk 2L" but not "oat milk", and a null
     * lastNote never matches. The highest addCount comes first.
     */
    @Query(
            """Select * from product_usage 
            join merged_products on product_usage.productId = merged_products.id
            where lastNote like :pattern || '%' 
            and shoppingListId = :shoppingListId
            and productId not in (:exclude)
            order by addCount desc
            limit :maximumNumberOfResults"""
    )
    abstract suspend fun searchNotes(
            pattern: String,
            shoppingListId: UUID,
            maximumNumberOfResults: Int,
            exclude: List<String>
    ): List<MergedProduct>
}
