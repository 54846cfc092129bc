/*
 * Replaces the image attached to a product in a shopping list. It looks up any current image for
 * the product, list and note, picks a fresh image id, stores a new record in Uploading state and
 * deletes the old record. Only then does it ask SaveProductImageUseCase to write the picture from
 * the given Uri. If that save fails, it logs the error, removes the record that now matches and
 * returns Error. If it succeeds, it starts the upload in a separate Job, deletes the old file only
 * when no record still uses its id, and returns the new image's details. All of this runs on
 * Dispatchers.IO.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import android.net.Uri
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.productimages.business.model.ProductImageId
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.util.getImageUri
import com.briratia.hau.food.feature.products.ProductIdentifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class SaveAndUploadProductImageUseCase(
    private val productImageRepository: ProductImageRepository,
    private val saveProductImageUseCase: SaveProductImageUseCase,
    private val uploadProductImageUseCase: UploadProductImageUseCase,
    private val deleteProductImageFromDiskUseCase: DeleteProductImageFromDiskUseCase,
    private val context: Context,
    private val hostFactory: HostFactory,
) {
    /**
     * Success carries the details the caller shows; Error has no payload, so the failure cause is
     * only logged.
     */
    sealed class SaveAndUploadProductImageResult {
        data class Success(val productImage: ProductImageDetails) : SaveAndUploadProductImageResult()
        object Error : SaveAndUploadProductImageResult()
    }

    suspend operator fun invoke(
        productIdentifier: ProductIdentifier,
        shoppingListId: UUID,
        imageUri: Uri,
        productNote: String,
    ): SaveAndUploadProductImageResult =
        withContext(Dispatchers.IO) {
            // This lookup must run before storeImageData, because afterwards the same product,
            // list and note would find the new record instead of the old one.
            val existingProductImage = productImageRepository.getProductImage(
                productIdentifier = productIdentifier,
                shoppingListId = shoppingListId,
                productNote = productNote,
            )

            val imageId = createProductImageId()
            val productImage = storeImageData(
                productImageId = imageId,
                shoppingListId = shoppingListId,
                productIdentifier = productIdentifier,
                note = productNote,
            )

            if (existingProductImage != null) {
                // Delete previous image data from db anyways
                // to make sure we don't have leftovers.
                productImageRepository.deleteProductImage(image = existingProductImage)
            }

            // The database record already exists at this point while the file does not, so the
            // error branch has to undo the record.
            when (val result = saveProductImageUseCase(productImageId = imageId, imageUri = imageUri)) {
                is SaveProductImageUseCase.SaveProductImageResult.Error -> {
                    Log.e(message = result.message)
                    
                    // The old record was already deleted above, so this lookup finds whatever now
                    // matches the product, list and note, normally the record stored above.
                    deleteExistingImage(
                        productIdentifier = productIdentifier,
                        shoppingListId = shoppingListId,
                        productNote = productNote,
                    )
                    
                    return@withContext SaveAndUploadProductImageResult.Error
                }

                SaveProductImageUseCase.SaveProductImageResult.Success -> {
                    // Upload runs in its own job so it is not tied to this call
                    launch(Job()) { uploadProductImageUseCase(image = productImage) }

                    // Delete existing product image from disk
                    // after we've replaced the image
                    if (existingProductImage != null) {
                        // Runs only after the new file is saved, so a failed save never costs the
                        // old picture's file.
                        deleteUnusedImageFromDisk(productImage = existingProductImage)
                    }
                    
                    SaveAndUploadProductImageResult.Success(
                        productImage = productImage.getProductImageDetails(),
                    )
                }
            }
        }

    /**
     * Draws random UUIDs until one has no stored images, so the new file never shares an id with
     * an existing record; in practice the loop usually runs once.
     */
    private suspend fun createProductImageId(): ProductImageId {
        var proposedProductImageId: UUID
        do {
            proposedProductImageId = UUID.randomUUID()
            val existingImagesForRandomUUID = productImageRepository.getProductImages(imageId = proposedProductImageId)
        } while (existingImagesForRandomUUID.isNotEmpty())
        
        return ProductImageId(proposedProductImageId)
    }

    private suspend fun deleteExistingImage(
        productIdentifier: ProductIdentifier,
        shoppingListId: UUID,
        productNote: String,
    ) {
        val imageToReplace = productImageRepository.getProductImage(
            productIdentifier = productIdentifier,
            shoppingListId = shoppingListId,
            productNote = productNote,
        ) ?: return
        
        // Only Uploading or Uploaded images get their disk file deleted; in any other state only
        // the database rows are removed.
        if (imageToReplace.imageState == ImageState.Uploading
            || imageToReplace.imageState == ImageState.Uploaded
        ) {
            deleteProductImageFromDiskUseCase(productImage = imageToReplace)
        }

        // Removes every record for this image, whatever its note, not just the one matched by
        // note.
        productImageRepository.deleteProductImagesRegardlessOfNote(image = imageToReplace)
    }

    /**
     * Several records can share one image id and thus one file, so the file is kept while any
     * record still has that id. The old record was deleted earlier in invoke, so it does not count
     * here.
     */
    private suspend fun deleteUnusedImageFromDisk(productImage: ProductImage) {
        val productImageId = productImage.imageId.uuidValue
        
        val existingImagesForImageId = productImageRepository.getProductImages(imageId = productImageId)
        if (existingImagesForImageId.isNotEmpty()) {
            // it is still used in other images
            return
        }

        deleteProductImageFromDiskUseCase(productImage = productImage)
    }

    /**
     * Copies the identifying fields and resolves the image URI through getImageUri with the
     * context and host factory.
     */
    private fun ProductImage.getProductImageDetails(): ProductImageDetails =
        ProductImageDetails(
            id = imageId,
            shoppingListId = shoppingListId,
            productIdentifier = productIdentifier,
            productNote = productNote,
            imageUri = getImageUri(context, hostFactory),
        )

    private suspend fun storeImageData(
        productImageId: ProductImageId,
        shoppingListId: UUID,
        productIdentifier: ProductIdentifier,
        note: String,
    ): ProductImage {
        Log.d(message = "Storing image data.")

        // A new image always starts as Uploading; its upload names the product, so no assign is pending.
        val productImage = ProductImage(
            imageId = productImageId,
            shoppingListId = shoppingListId,
            productIdentifier = productIdentifier,
            imageState = ImageState.Uploading,
            productNote = note,
            requiresAssign = false,
        )

        // The record is written before the file is saved, which is why invoke must clean it up
        // when the save fails.
        productImageRepository.updateProductImageForProducts(productImage = productImage)

        return productImage
    }
}
