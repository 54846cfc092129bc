package com.briratia.hau.food.feature.productimages.repository

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.productimages.business.toDb
import com.briratia.hau.food.feature.productimages.business.toDomain
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.productimages.database.ProductImageDao
import com.briratia.hau.food.feature.products.ProductIdentifier
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class ProductImageRepository(
        private val productImageDao: ProductImageDao,
) {

    /**
     * Each list emitted by the DAO is converted element by element, so subscribers get a new
     * domain list on every database change.
     */
    fun observeProductImages(shoppingListId: UUID): Flow<List<ProductImage>> {
        return productImageDao.observeProductImages(shoppingListId).map { dbproducts ->
            dbproducts.map {
                it.toDomain()
            }
        }
    }

    /**
     * Null entries from the DAO stay null in the result, so the list keeps the same length and
     * order as the query result.
     */
    suspend fun getProductImages(imageId: UUID): List<ProductImage?> {
        return withContext(Dispatchers.IO) {
            productImageDao.getProductImages(imageId).map { dbProducts ->
                dbProducts?.toDomain()
            }
        }
    }

    suspend fun getShoppingListProductImages(shoppingListId: UUID): List<ProductImage>{
        return withContext(Dispatchers.IO) {
            productImageDao.getProductImagesOfShoppinglist(shoppingListId).map {
                it.toDomain()
            }
        }
    }

    /**
     * The note is lowercased before the query, so a caller passing "Apple" looks up the row stored
     * as the lowercased note.
     */
    suspend fun getProductImage(imageId: UUID, note: String): ProductImage? {
        return withContext(Dispatchers.IO) {
            productImageDao.getProductImage(imageId, note.toDefaultLowercase())?.toDomain()
        }
    }

    /**
     * Unlike the other reads, this returns the DB model unconverted.
     */
    suspend fun getAssignRequiredProductImages(): List<DbProductImage> {
        return withContext(Dispatchers.IO) {
            productImageDao.getAssignRequiredProductImageList()
        }
    }

    suspend fun getProductImageWithState(imageState: ImageState): List<ProductImage> {
        return withContext(Dispatchers.IO) {
            // Only the state's code reaches the DAO, not the ImageState itself.
            productImageDao.getProductImageByState(imageState.code).map { dbProducts ->
                dbProducts.toDomain()
            }
        }
    }

    suspend fun addProductImages(productImages: List<ProductImage>){
        withContext(Dispatchers.IO) {
            productImageDao.insertProductImages(productImages.map { it.toDb() })

        }
    }

    suspend fun updateProductImage(productImage: ProductImage){
        withContext(Dispatchers.IO) {
            productImageDao.updateProductImage(productImage.toDb())
        }
    }

    /**
     * Acts as an upsert: the note is lowercased once, and the same lowercased record is used both
     * for the existence check and for the write.
     */
    suspend fun updateProductImageForProducts(productImage: ProductImage){
        withContext(Dispatchers.IO) {
            val checkedProductImage = productImage
                .copy(productNote = productImage.productNote.toDefaultLowercase())
                    .toDb()
            // The lookup matches on product identifier, list id and lowercased note, so another
            // note on the same product is a separate row and is not overwritten.
            if (getProductImage(
                    productImage.productIdentifier,
                    checkedProductImage.shoppingListId,
                    checkedProductImage.productNote
                ) == null){
                productImageDao.insertProductImage(checkedProductImage)
            }else{
                productImageDao.updateProductImage(checkedProductImage)
            }
        }
    }

    /** returns false if an image with the new note already exists **/
    suspend fun changeNoteOfProductImage(productIdentifier: ProductIdentifier, listId: UUID,  oldNote: String, newNote: String): Boolean{
        // If the new note is already taken, nothing is written and false is returned. For example,
        // changing "big" to "Small" when "small" exists returns false.
        if (getProductImage(productIdentifier, listId, newNote.toDefaultLowercase()) == null) {
            // When no image carries the old note, nothing is written, but the method still returns
            // true.
            getProductImage(productIdentifier, listId, oldNote.toDefaultLowercase())?.let { dbImage ->
                val updatedImage = dbImage.toDb().copy(productNote = newNote.toDefaultLowercase(), requiresAssign = true)
                // The copy keeps all other fields, takes the new lowercased note and is flagged
                // requiresAssign, so the new note is assigned on the server.
                productImageDao.insertProductImage(updatedImage)
            }
            return true
        }
        return false
    }

    suspend fun deleteProductImage(image: ProductImage){
        withContext(Dispatchers.IO) {
            val productIdentifier = image.productIdentifier
            // managed products are keyed by id, custom products by name
            val productId = when (productIdentifier) {
                is ProductIdentifier.Managed -> productIdentifier.productId
                is ProductIdentifier.Custom -> emptyUUID
            }
            val productName = when (productIdentifier) {
                is ProductIdentifier.Managed -> ""
                is ProductIdentifier.Custom -> productIdentifier.name
            }
            // All five values must match, including the note as stored on the image, so images of
            // the same product under other notes stay.
            productImageDao.deleteProductImage(
                productId,
                productName,
                image.shoppingListId,
                image.imageId.stringValue,
                image.productNote
            )
        }
    }

    suspend fun deleteProductImages(productImages: List<ProductImage>){
        withContext(Dispatchers.IO) {
            productImageDao.deleteProductImages(productImages.map { it.toDb() })
        }
    }

    suspend fun deleteAllProductImages(){
        withContext(Dispatchers.IO) {
            productImageDao.deleteAllProductImages()
        }
    }

    /**
     * A Managed identifier supplies its productId and an empty name, while a Custom identifier
     * supplies emptyUUID and its name. The DAO query therefore receives exactly one meaningful key
     * per kind.
     */
    suspend fun getProductImage(productIdentifier: ProductIdentifier, shoppingListId: UUID, productNote: String): ProductImage? {
        return withContext(Dispatchers.IO) {
            val productId = when (productIdentifier) {
                is ProductIdentifier.Managed -> productIdentifier.productId
                is ProductIdentifier.Custom -> emptyUUID
            }
            val productName = when (productIdentifier) {
                is ProductIdentifier.Managed -> ""
                is ProductIdentifier.Custom -> productIdentifier.name
            }
            productImageDao.getProductImageWithNote(productId, productName, shoppingListId, productNote.toDefaultLowercase())?.toDomain()
        }
    }

    suspend fun deleteProductImagesRegardlessOfNote(image: ProductImage){
        withContext(Dispatchers.IO) {
            val productIdentifier = image.productIdentifier
            val productId = when (productIdentifier) {
                is ProductIdentifier.Managed -> productIdentifier.productId
                is ProductIdentifier.Custom -> emptyUUID
            }
            val productName = when (productIdentifier) {
                is ProductIdentifier.Managed -> ""
                is ProductIdentifier.Custom -> productIdentifier.name
            }
            // The same key as deleteProductImage without the note argument, so every note's row
            // for this image id, product and list is matched.
            productImageDao.deleteProductImage(productId, productName, image.shoppingListId, image.imageId.stringValue)
        }
    }
}
