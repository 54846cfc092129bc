/*
 * Brings a shopping list's local product-image records in line with the image set received from
 * the server. invoke returns Success early when the server hash equals the stored hash or when the
 * list is missing locally. Otherwise it compares images by UUID, deletes stale records (and the
 * files of uploaded ones), inserts new ones as Downloading, and saves the new hash. It then hands
 * the server images that have no note to the migration use case.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImage
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.ProductImageId
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.usecase.DeleteProductImageFromDiskUseCase
import com.briratia.hau.food.feature.productimages.usecase.MigrateProductImagesUseCase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import java.util.UUID

class ApplyProductImagesCommand(
    private val productImageRepository: ProductImageRepository,
    private val shoppingListDao: ShoppingListDao,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val migrateProductImagesUseCase: MigrateProductImagesUseCase,
    private val deleteProductImageFromDiskUseCase: DeleteProductImageFromDiskUseCase
) {

    /**
     * A new local record starts as Downloading with requiresAssign false. The note is lowercased,
     * and a null note becomes an empty string.
     */
    private fun ApiProductImage.toDomain(): ProductImage = ProductImage(
        imageId = ProductImageId(this.id),
        shoppingListId = this.shoppingListId,
        productIdentifier = ProductIdentifier.fromString(this.product),
        imageState = ImageState.Downloading,
        productNote = this.note?.toDefaultLowercase().orEmpty(),
        requiresAssign = false
    )

    suspend operator fun invoke(
        shoppingListId: UUID,
        productImages: ApiProductImages
    ): SyncServiceResult {
        val existingHash = shoppingListPreferences.getProductImageHash(shoppingListId)

        if (productImages.hash == existingHash) {
            Log.i("Image hash didn't change for $shoppingListId.")
            return ApplyResult.Success(shoppingListId)
        }

        val existingShoppingList = shoppingListDao.getList(
            shoppingListId
        )
        // A missing list still counts as Success, but the hash is not saved in that case.
        if (existingShoppingList == null) {
            Log.i("List $shoppingListId doesn't exist anymore.")
            return ApplyResult.Success(shoppingListId)
        }

        Log.i("New image data for $shoppingListId")

        val existingImages = productImageRepository
            .getShoppingListProductImages(shoppingListId = shoppingListId)
            .toSet()

        val newImages = productImages.productImages.toSet()

        // Matching uses only the UUID. A server image whose id is already stored locally is not
        // added again, even if its other fields differ.
        val toAdd = newImages.filter { image ->
            existingImages.none { it.imageId.uuidValue == image.id }
        }

        // Images still Uploading stay even when the server omits them. For example, with local {A
        // Uploaded, B Uploading} and server {C}, toDelete is [A] and toAdd is [C].
        val toDelete = existingImages.filter { image ->
            image.imageState != ImageState.Uploading &&
                    newImages.none { image.imageId.uuidValue == it.id }
        }

        Log.i("Removed ${toDelete.size} images, added ${toAdd.size} images.")

        if (toDelete.isNotEmpty()) {
            for (obsolete in toDelete) {
                // Only Uploaded images have their files removed from disk. Records in any other
                // state are only removed from the repository.
                if (obsolete.imageState == ImageState.Uploaded) {
                    deleteProductImageFromDiskUseCase(obsolete)
                }
            }
            productImageRepository.deleteProductImages(
                productImages = toDelete
            )
        }

        if (toAdd.isNotEmpty()) {
            productImageRepository.addProductImages(
                productImages = toAdd.map { image -> image.toDomain() }
            )
        }

        // The hash is saved after the deletes and adds. If either of them throws, the old hash
        // remains and the next sync repeats the comparison.
        shoppingListPreferences.setProductImageHash(
            hash = productImages.hash,
            shoppingListId = shoppingListId
        )

        // This passes every note-less image from the server, not just the newly added ones.
        migrateProductImagesUseCase(
            productImages = productImages.productImages.filter { it.note == null }
        )

        return ApplyResult.Success(shoppingListId)
    }
}
