/*
 * Looks up the stored image for one product on one shopping list and turns it into details with a
 * resolved image URI, working on the IO dispatcher. It returns null both when no image is stored
 * and when the stored image is in the Deleting state, so callers see an image being deleted as
 * absent.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.util.getImageUri
import com.briratia.hau.food.feature.products.ProductIdentifier
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductImageDetailsUseCase(
    private val productImageRepository: ProductImageRepository,
    private val hostFactory: HostFactory,
    private val context: Context
) {
    suspend operator fun invoke(
        identifier: ProductIdentifier,
        shoppingListId: UUID,
        productNote: String?
    ): ProductImageDetails? {
        return withContext(Dispatchers.IO) {
            // A null note is looked up the same way as an empty note, so both find the same stored
            // image.
            productImageRepository.getProductImage(identifier, shoppingListId, productNote.orEmpty())
                ?.takeUnless { it.imageState == ImageState.Deleting }
                ?.let {
                    ProductImageDetails(
                        id = it.imageId,
                        shoppingListId = it.shoppingListId,
                        productIdentifier = it.productIdentifier,
                        productNote = it.productNote,
                        imageUri = it.getImageUri(context, hostFactory)
                    )
                }
        }
    }
}
