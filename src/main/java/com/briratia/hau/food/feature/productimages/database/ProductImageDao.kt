/*
 * Room data access for the dbProductImage table: lookups by image, list, product number, state or
 * assignment flag, deletes by matching columns or by entity, and inserts that replace on conflict.
 * The non-abstract overloads take a UUID image id, convert it with sanitizedToString and, in some
 * cases, lowercase a note before they call the matching generated query. observeProductImages
 * returns a Flow, and every other member is a suspend call.
 */
package com.briratia.hau.food.feature.productimages.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase

import java.util.UUID

import kotlinx.coroutines.flow.Flow

@Dao
abstract class ProductImageDao {

    /**
     * Matches all four columns exactly, so callers normally go through the UUID overload below,
     * which prepares the id and the note.
     */
    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE imageId = :imageId AND productNumber = :productNumber AND shoppingListId = :shoppingListId AND productNote = :productNote")
    abstract suspend fun getProductImageWithNote(
        imageId: String,
        productNumber: String?,
        shoppingListId: UUID,
        productNote: String?
    ): DbProductImage?

    suspend fun getProductImageWithNote(
        imageId: UUID,
        productNumber: String?,
        shoppingListId: UUID,
        productNote: String?
    ): DbProductImage? {
        // The UUID becomes its string form through sanitizedToString, and productNote is
        // lowercased with toDefaultLowercase. A null note stays null.
        return getProductImageWithNote(
            imageId = imageId.sanitizedToString(),
            productNumber = productNumber,
            shoppingListId = shoppingListId,
            productNote = productNote?.toDefaultLowercase(),
        )
    }

    /**
     * Returns every row whose state column equals the given integer, and an empty list if none
     * match.
     */
    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE state = :state")
    abstract suspend fun getProductImageByState(state: Int): List<DbProductImage>

    /**
     * Runs the same query as getProductImages, so both return the same rows for a given list id.
     */
    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE shoppingListId = :shoppingListId")
    abstract suspend fun getProductImagesOfShoppinglist(shoppingListId: UUID): List<DbProductImage>

    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE shoppingListId = :shoppingListId")
    abstract suspend fun getProductImages(shoppingListId: UUID): List<DbProductImage>

    /**
     * Room stores a Boolean as the integer 1 or 0, so this selects the rows whose flag is true.
     */
    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE requiresAssign = 1")
    abstract suspend fun getAssignRequiredProductImageList(): List<DbProductImage>

    @Transaction
    @Query("DELETE FROM dbProductImage WHERE imageId = :imageId AND productNumber = :productNumber AND shoppingListId = :shoppingListId AND productNote = :productNote")
    abstract suspend fun deleteProductImage(
        imageId: String,
        productNumber: String?,
        shoppingListId: UUID,
        productNote: String?
    )

    suspend fun deleteProductImage(
        imageId: UUID,
        productNumber: String?,
        shoppingListId: UUID,
        productNote: String?
    ) {
        // Unlike the lookup and the five-argument delete, this passes productNote through without
        // lowercasing it.
        deleteProductImage(
            imageId = imageId.sanitizedToString(),
            productNumber = productNumber,
            shoppingListId = shoppingListId,
            productNote = productNote,
        )
    }

    /**
     * Returns a single row, so if several rows share this list and product number, Room returns
     * only one of them.
     */
    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE shoppingListId = :shoppingListId AND productNumber = :productNumber")
    abstract suspend fun getProductImage(shoppingListId: UUID, productNumber: String?): DbProductImage?

    @Transaction
    @Query("DELETE FROM dbProductImage WHERE imageId = :imageId AND productNumber = :productNumber AND shoppingListId = :shoppingListId AND productNote = :productNote AND note = :note")
    abstract suspend fun deleteProductImage(
        imageId: String,
        productNumber: String?,
        shoppingListId: UUID,
        productNote: String?,
        note: String?
    )

    suspend fun deleteProductImage(
        imageId: UUID,
        productNumber: String?,
        shoppingListId: UUID,
        productNote: String?,
        note: String?
    ) {
        // Besides the four key columns, the note column must also match. Only note is lowercased
        // here, and productNote is passed as given.
        deleteProductImage(
            imageId = imageId.sanitizedToString(),
            productNumber = productNumber,
            shoppingListId = shoppingListId,
            productNote = productNote,
            note = note?.toDefaultLowercase()
        )
    }

    /**
     * Clears the whole table across every shopping list.
     */
    @Transaction
    @Query("DELETE FROM dbProductImage")
    abstract suspend fun deleteAllProductImages()

    /**
     * Not a suspend call: Room re-runs the query and emits a new list each time dbProductImage
     * changes, for as long as the Flow is collected.
     */
    @Transaction
    @Query("SELECT * FROM dbProductImage WHERE shoppingListId = :shoppingListId")
    abstract fun observeProductImages(shoppingListId: UUID): Flow<List<DbProductImage>>

    /**
     * Room deletes by the entity's primary key, not by the object's other fields.
     */
    @Transaction
    @Delete
    abstract suspend fun deleteProductImage(productImage: DbProductImage)

    @Delete
    abstract suspend fun deleteProductImages(productImages: List<DbProductImage>)

    /**
     * With REPLACE, a row that has an existing primary key overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductImage(productImage: DbProductImage)

    @Update
    abstract suspend fun updateProductImage(productImages: DbProductImage)

    /**
     * The whole list is inserted in one transaction, and each duplicate key replaces its row.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertProductImages(productImages: List<DbProductImage>)
}
