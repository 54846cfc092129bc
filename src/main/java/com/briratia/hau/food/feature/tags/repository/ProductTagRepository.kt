package com.briratia.hau.food.feature.tags.repository

import android.database.sqlite.SQLiteException

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.tags.database.DbGeneralStoreTag
import com.briratia.hau.food.feature.tags.database.DbProductTag
import com.briratia.hau.food.feature.tags.database.DbSpecificStoreTag
import com.briratia.hau.food.feature.tags.database.ProductTagDao
import com.briratia.hau.food.feature.tags.model.ProductStoreTag

import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Manages product-store tag associations and supporting store metadata.
 */
class ProductTagRepository(
    private val tagDao: ProductTagDao
) {

    /**
     * True if either store table returns a non-empty result. Because of short-circuiting, the
     * specific-store query runs only when the general one comes back empty.
     */
    suspend fun hasStoreTags(): Boolean =
        tagDao.getAnyGeneralStore().isNotEmpty() || tagDao.getAnySpecificStore().isNotEmpty()

    suspend fun insertGeneralStores(stores: List<DbGeneralStoreTag>): TagResult<TagError, Unit> =
        write { tagDao.insertGeneralStores(stores) }

    suspend fun insertSpecificStores(stores: List<DbSpecificStoreTag>): TagResult<TagError, Unit> =
        write { tagDao.insertSpecificStores(stores) }

    fun observeStoreTagsForList(shoppingListId: UUID): Flow<List<ProductStoreTag>> =
        tagDao.observeStoreTagsForList(shoppingListId).map { entries ->
            entries.mapNotNull { it.toDomain() }
        }

    fun observeStoreTagsForProduct(
        shoppingListId: UUID,
        product: ProductIdentifier
    ): Flow<List<ProductStoreTag>> {
        // Managed products are matched by their id and Custom products by emptyUUID. A Custom
        // product is then told apart by its name in customName below.
        val productId = when (product) {
            is ProductIdentifier.Managed -> product.productId
            is ProductIdentifier.Custom -> emptyUUID
        }
        val customName = when (product) {
            is ProductIdentifier.Managed -> ""
            is ProductIdentifier.Custom -> product.name
        }
        // The note id is normalized with toDefaultLowercase before it is used as a query key.
        val noteId = product.noteId.value.toDefaultLowercase()

        return tagDao.observeStoreTagsForProduct(
            shoppingListId,
            productId,
            customName,
            noteId
        ).map { entries ->
            entries.mapNotNull { it.toDomain() }
        }
    }

    suspend fun getGeneralStores(): List<DbGeneralStoreTag> = tagDao.getGeneralStores()

    suspend fun getSpecificStores(): List<DbSpecificStoreTag> = tagDao.getSpecificStores()

    suspend fun insertProductTags(tags: List<DbProductTag>): TagResult<TagError, Unit> =
        write { tagDao.insertProductTags(tags) }

    suspend fun insertProductTag(tag: DbProductTag): TagResult<TagError, Unit> =
        write { tagDao.insertProductTag(tag) }

    suspend fun deleteProductTag(tag: DbProductTag): TagResult<TagError, Unit> =
        write { tagDao.deleteProductTag(tag) }

    suspend fun deleteProductTagsForList(shoppingListId: UUID): TagResult<TagError, Unit> =
        write { tagDao.deleteProductTagsForList(shoppingListId) }

    suspend fun deleteGeneralStores(): TagResult<TagError, Unit> =
        write { tagDao.deleteGeneralStores() }

    suspend fun deleteSpecificStores(): TagResult<TagError, Unit> =
        write { tagDao.deleteSpecificStores() }

    suspend fun getStoreTagsForList(shoppingListId: UUID): List<ProductStoreTag> =
        tagDao.getStoreTagsForList(shoppingListId).mapNotNull { it.toDomain() }

    suspend fun getStoreTagsForProduct(
        shoppingListId: UUID,
        product: ProductIdentifier
    ): List<ProductStoreTag> {
        // This mirrors the key mapping in observeStoreTagsForProduct. The two must stay in sync,
        // or the one-shot and observed lookups will match different rows.
        val productId = when (product) {
            is ProductIdentifier.Managed -> product.productId
            is ProductIdentifier.Custom -> emptyUUID
        }
        val customName = when (product) {
            is ProductIdentifier.Managed -> ""
            is ProductIdentifier.Custom -> product.name
        }
        val noteId = product.noteId.value.toDefaultLowercase()

        return tagDao.getStoreTagsForProduct(
            shoppingListId,
            productId,
            customName,
            noteId
        ).mapNotNull { it.toDomain() }
    }

    /**
     * Executes a series of write operations within a database transaction.
     */
    suspend fun transact(operations: suspend () -> Unit) {
        // Unlike the single writes, this path is not wrapped in write. Any exception from the
        // transaction, including an SQLiteException, reaches the caller instead of becoming a
        // TagResult.
        coroutineScope {
            tagDao.executeInTransaction(operations)
        }
    }

    /**
     * Only SQLiteException is caught. For example, a failing insert yields
     * TagResult.Error(TagError.WriteError(e)), while other exceptions, including coroutine
     * cancellation, still propagate.
     */
    private suspend fun <T> write(block: suspend () -> T): TagResult<TagError, T> =
        try {
            TagResult.Success(block.invoke())
        } catch (exception: SQLiteException) {
            TagResult.Error(TagError.WriteError(exception))
        }
}
