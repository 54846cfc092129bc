/*
 * Room data access object for product tags and for general and specific store tags. Reads come
 * both as one-shot suspend calls and as Flows that emit again when the queried tables change.
 * Writes either replace or ignore conflicting rows. executeInTransaction lets callers group
 * several of these calls so that they commit or roll back together.
 */
package com.briratia.hau.food.feature.tags.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.briratia.hau.food.feature.tags.model.ProductTagType
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductTagDao {

    /**
     * A null type drops the type filter, and the default keeps only Store rows.
     */
    @Transaction
    @Query("SELECT * FROM product_tags WHERE (:type IS NULL OR product_tags.type == :type) AND product_tags.list IS :shoppingListId")
    abstract fun observeStoreTagsForList(shoppingListId: UUID, type: ProductTagType? = ProductTagType.Store): Flow<List<DbProductStoreTag>>

    @Transaction
    @Query("SELECT * FROM product_tags WHERE (:type IS NULL OR product_tags.type == :type) AND product_tags.list IS :shoppingListId")
    abstract suspend fun getStoreTagsForList(shoppingListId: UUID, type: ProductTagType? = ProductTagType.Store): List<DbProductStoreTag>

    /**
     * A row must pass the optional type filter and belong to the given list or to no list. A null
     * shoppingListId therefore keeps only rows with no list. The row must also fit one of three
     * cases: a 'Product' row whose tag is productId or '*'; an 'AppNumber' row whose product
     * column, used as the LIKE pattern, matches appNumber (pattern '40%' matches '4012'); or a
     * 'Country' row matched the same way against countryCode. A null appNumber or countryCode
     * makes its LIKE yield NULL, so that case never matches.
     */
    @Transaction
    @Query("SELECT * FROM product_tags WHERE (:type IS NULL OR type == :type) AND (((tag IS :productId OR tag IS '*') AND type == 'Product') OR (:appNumber LIKE product AND type == 'AppNumber') OR (:countryCode LIKE product AND type == 'Country')) AND (list IS :shoppingListId OR list IS NULL)")
    abstract suspend fun getStoreTagsForProduct(shoppingListId: UUID?, productId: UUID, appNumber: String?, countryCode: String?, type: ProductTagType? = ProductTagType.Store): List<DbProductStoreTag>

    /**
     * Same filter as getStoreTagsForProduct, '*' rows included, so the observed and one-shot
     * results agree.
     */
    @Transaction
    @Query("SELECT * FROM product_tags WHERE (:type IS NULL OR type == :type) AND ((((tag IS :productId OR tag IS '*') AND type == 'Product') OR (:appNumber LIKE product AND type == 'AppNumber') OR (:countryCode LIKE product AND type == 'Country')) AND (list IS :shoppingListId OR list IS NULL))")
    abstract fun observeStoreTagsForProduct(shoppingListId: UUID?, productId: UUID, appNumber: String?, countryCode: String?, type: ProductTagType? = ProductTagType.Store): Flow<List<DbProductStoreTag>>

    /**
     * REPLACE deletes any stored row that clashes on a key and inserts the new one.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductTag(productTag: DbProductTag)

    @Transaction
    @Delete
    abstract suspend fun deleteProductTag(productTag: DbProductTag)

    @Transaction
    @Query("DELETE FROM product_tags WHERE list IS :shoppingListId")
    abstract suspend fun deleteProductTagsForList(shoppingListId: UUID)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductTags(productTags: List<DbProductTag>)

    /**
     * IGNORE skips clashing rows and keeps the stored ones unchanged.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertGeneralStores(productTags: List<DbGeneralStoreTag>)

    @Transaction
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertSpecificStores(productTags: List<DbSpecificStoreTag>)

    @Transaction
    @Query("SELECT * FROM general_store_tags")
    abstract suspend fun getGeneralStores(): List<DbGeneralStoreTag>

    @Transaction
    @Query("SELECT * FROM specific_store_tags")
    abstract suspend fun getSpecificStores(): List<DbSpecificStoreTag>

    @Transaction
    @Query("DELETE FROM general_store_tags")
    abstract suspend fun deleteGeneralStores()

    @Transaction
    @Query("DELETE FROM specific_store_tags")
    abstract suspend fun deleteSpecificStores()

    @Transaction
    @Query("SELECT id FROM general_store_tags")
    abstract suspend fun getAnyGeneralStore(): List<UUID>

    @Transaction
    @Query("SELECT id FROM specific_store_tags")
    abstract suspend fun getAnySpecificStore(): List<UUID>

    @Transaction
    open suspend fun executeInTransaction(block: suspend () -> Unit) {
        block()
    }

}
