/*
 * Deletes a product image's file on the IO dispatcher, resolving its filePath against the app's
 * private files directory.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteProductImageFromDiskUseCase(
    private val context: Context
) {
    suspend operator fun invoke(productImage: ProductImage) {
        withContext(Dispatchers.IO) {
            val filesDir = context.filesDir.absolutePath
            // File.delete returns false instead of throwing when the file is missing, and that
            // result is ignored, so deleting a missing file does nothing.
            File(filesDir, productImage.filePath).delete()
        }
    }
}
