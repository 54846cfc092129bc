/*
 * Room data access for managed products, their categories and synonyms, and per-shopping-list
 * category usage counters. Most lookups are suspend calls returning one nullable row or a list,
 * while the Flow queries emit again whenever their tables change. The usage rows are kept by
 * pairing a raw UPDATE, whose returned row count tells whether a row existed, with an insert or
 * delete in incrementUsage and decrementUsage. The other writes replace conflicting rows, and
 * fixInvalidCategoryUsageIds repoints usage rows whose category no longer exists.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briratia.hau.food.core.extensions.emptyUUID
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

@Dao
interface ManagedProductDao {
    /**
     * Returns null when no row has this productId.
     */
    @Query("SELECT * FROM managed_products WHERE productId = :productId")
    suspend fun getProduct(productId: UUID): ManagedProduct?

    @Query("SELECT * FROM managed_products WHERE synonyms LIKE :name")
    suspend fun find(name: String): ManagedProduct?

    @Query("SELECT * FROM managed_products JOIN product_synonyms WHERE product_synonyms.name = :name AND managed_products.productId = product_synonyms.productId")
    suspend fun findByLowercaseName(name: String): ManagedProduct?

    @Query("SELECT managed_products.* FROM managed_products JOIN product_synonyms ON managed_products.productId = product_synonyms.productId WHERE product_synonyms.synonymId = :synonymId")
    suspend fun getProductBySynonymId(synonymId: UUID): ManagedProduct?

    @Query("SELECT * FROM product_categories WHERE categoryId = :categoryId")
    suspend fun getCategory(categoryId: UUID): ProductCategory?

    @Query("SELECT * FROM product_categories WHERE categoryId = :categoryId")
    fun getDefaultCategory(categoryId: UUID): Flow<ProductCategory>

    @Query("SELECT * FROM product_categories WHERE category = :name")
    suspend fun getCategoryByString(name: String): ProductCategory?

    @Query("SELECT * FROM shopping_list_product_category_usage WHERE shoppingListId = :shoppingListId")
    fun getShoppingListCategoryUsageObservable(shoppingListId: UUID): Flow<List<ProductCategoryDetailedUsage>>

    /**
     * The subquery uses SQLite's bare-column rule, so categoryId comes from the row holding
     * MAX(usage); for example, list A with X=3 and Y=5 yields (A, Y, 5), and the join keeps only
     * Y's row. Ties on the maximum can return several rows per list, and results from all lists
     * are sorted by usage, highest first.
     */
    @Query(
        "SELECT shoppingListId, product_categories.category as category, product_categories.categoryId as categoryId, usage " +
                "FROM shopping_list_product_category_usage INNER JOIN (" +
                "SELECT shoppingListId as slId, categoryId as cId2, MAX(usage) as maxUsage " +
                "FROM shopping_list_product_category_usage GROUP BY shoppingListId) ON shoppingListId = slId AND categoryId = cId2 AND maxUsage = usage " +
                "INNER JOIN product_categories ON categoryId = product_categories.categoryId ORDER BY usage DESC"
    )
    fun getMostUsedCategoryPerShoppingList(): Flow<List<ProductCategoryDetailedUsage>>

    /**
     * Returns the row with the largest _id as a list of at most one element; an empty table makes
     * MAX null, so nothing matches and the list is empty.
     */
    @Query("SELECT _id FROM product_categories WHERE _id = (SELECT MAX(product_categories._id) FROM product_categories)")
    suspend fun getAnyCategoryId(): List<UUID>

    @Query("SELECT _id FROM managed_products WHERE _id = (SELECT MAX(managed_products._id) FROM managed_products)")
    suspend fun getAnyProductId(): List<UUID>

    /**
     * A row that conflicts with an existing one overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategoryUsage(categoryUsage: ProductCategoryUsage)

    /**
     * The returned Int is the number of rows updated, so 0 means no usage row exists yet for this
     * list and category.
     */
    @Query("UPDATE shopping_list_product_category_usage SET usage = usage + 1 WHERE shoppingListId = :shoppingListId AND categoryId = :categoryId")
    suspend fun incrementCategoryUsage(
        shoppingListId: UUID,
        categoryId: UUID
    ): Int

    @Query("UPDATE shopping_list_product_category_usage SET usage = usage - 1 WHERE shoppingListId = :shoppingListId AND categoryId = :categoryId")
    suspend fun decrementCategoryUsage(
        shoppingListId: UUID,
        categoryId: UUID
    ): Int

    @Delete
    suspend fun deleteCategoryUsage(categoryUsage: ProductCategoryUsage)

    // Creates the usage entry when no existing row was incremented
    suspend fun incrementUsage(shoppingListId: UUID, categoryId: UUID) {
        // A first use of a category in a list updates 0 rows, so a fresh usage entry is inserted
        // instead.
        if (incrementCategoryUsage(shoppingListId, categoryId) < 1) {
            insertCategoryUsage(ProductCategoryUsage(categoryId, shoppingListId))
        }
    }

    // Removes the usage entry when its decremented usage has dropped below 1
    suspend fun decrementUsage(shoppingListId: UUID, categoryId: UUID) {
        // A return of 1 means the row existed; first() then takes one snapshot of the list's
        // usages to check whether that entry's counter has fallen below 1, for example from 1 to
        // 0.
        if (decrementCategoryUsage(shoppingListId, categoryId) == 1 &&
            getShoppingListCategoryUsageObservable(shoppingListId).first().any { it.productCategoryUsage.categoryId == categoryId && it.productCategoryUsage.counter < 1 }
        ) {
            // Delete matches the stored row by primary key of this newly built entity.
            deleteCategoryUsage(ProductCategoryUsage(categoryId, shoppingListId))
        }
    }

    /**
     * Rewrites every usage row whose categoryId has no product_categories match to the
     * placeholder; the CASE limits this to one shopping list when shoppingListId is non-null and
     * otherwise applies to all rows. It returns the number of rows changed.
     */
    @Query("UPDATE shopping_list_product_category_usage SET categoryId = :placeholder WHERE categoryId IN (SELECT ProductCategoryUsage.categoryId FROM shopping_list_product_category_usage AS ProductCategoryUsage LEFT JOIN product_categories ON ProductCategoryUsage.categoryId = product_categories.categoryId WHERE product_categories.categoryId is null) and (CASE WHEN :shoppingListId is not null THEN shoppingListId = :shoppingListId ELSE 1 END)")
    suspend fun fixInvalidCategoryUsageIds(
        shoppingListId: UUID = emptyUUID,
        placeholder: String = "0000-0000"
    ): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateCategories(category: List<ProductCategory>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addCategories(categories: List<ProductCategory>)

    /**
     * Does nothing when no product has this productId.
     */
    @Query("UPDATE managed_products SET quantityUnit = :unit  WHERE productId = :productId")
    suspend fun updateUnit(productId: UUID, unit: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addProducts(products: List<ManagedProduct>)

    @Query("SELECT * FROM product_categories")
    suspend fun getCategories(): List<ProductCategory>?

    @Query("SELECT * FROM product_categories")
    fun getCategoriesObservable(): Flow<List<ProductCategory>>

    /**
     * Room expands the list into one bound parameter per id for the IN clause.
     */
    @Query("SELECT * FROM product_categories where categoryId IN (:categoryIds)")
    fun getCategoriesWithIdsObservable(categoryIds: List<UUID>): Flow<List<ProductCategory>>

    /**
     * Removes every category whose name matches exactly, not just the first.
     */
    @Query("DELETE FROM product_categories WHERE category = :name")
    suspend fun removeCategoryByString(name: String)

    // Also matches seasonality ranges shifted by up to three years in either direction
    @Query("""SELECT * FROM managed_products WHERE seasonalityStart IS NOT NULL AND seasonalityEnd IS NOT NULL AND
                (:timestamp BETWEEN seasonalityStart AND seasonalityEnd OR
                (:timestamp+31536000000) BETWEEN seasonalityStart AND seasonalityEnd OR
                (:timestamp-31536000000) BETWEEN seasonalityStart AND seasonalityEnd OR
                (:timestamp+63072000000) BETWEEN seasonalityStart AND seasonalityEnd OR
                (:timestamp-63072000000) BETWEEN seasonalityStart AND seasonalityEnd OR
                (:timestamp+94608000000) BETWEEN seasonalityStart AND seasonalityEnd OR
                (:timestamp-94608000000) BETWEEN seasonalityStart AND seasonalityEnd) OR seasonalityStart IS NULL OR seasonalityEnd IS NULL
            """)
    /**
     * 31536000000 ms is 365 days, so the offsets are ±1, ±2 and ±3 such years; a range stored a
     * year earlier than the timestamp still matches via timestamp-31536000000. Products missing
     * either bound pass through the outer OR clauses in every case.
     */
    suspend fun getSeasonalProducts(timestamp: Long): List<ManagedProduct>?

    @Query("DELETE FROM managed_products")
    suspend fun clearProducts()
}
