/*
 * Writes a new note for a product image through the repository and, when that call returns false,
 * reloads the image details using the new note.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.products.ProductIdentifier
import java.util.UUID

class UpdateNoteForProductImageUseCase(
    private val productImageRepository: ProductImageRepository,
    private val getProductImageDetailsUseCase: GetProductImageDetailsUseCase
) {

    suspend operator fun invoke(
        productIdentifier: ProductIdentifier,
        imageId: UUID,
        oldNote: String,
        newNote: String
    ): ProductImageDetails? {
        val errorOccurred = productImageRepository.changeNoteOfProductImage(
            productIdentifier, imageId, oldNote, newNote
        )

        // A true result from the repository yields null; details are fetched only after the change
        // call returns false.
        if (!errorOccurred) {
            return getProductImageDetailsUseCase(productIdentifier, imageId, newNote)
        }
        return null
    }
}
