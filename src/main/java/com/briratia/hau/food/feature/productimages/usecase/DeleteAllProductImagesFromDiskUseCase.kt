/*
 * Deletes every locally held product image: it removes the images directory under the app's files
 * directory and the repository records on the IO dispatcher, clears Glide's disk cache and memory
 * cache, then drops the stored product image hash of each shopping list. Each step finishes before
 * the next begins.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import com.bumptech.glide.Glide
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAllProductImagesFromDiskUseCase(
    private val productImageRepository: ProductImageRepository,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val context: Context
) {

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
     * directory; a null listFiles result counts as no children.
     */
    private fun deleteRecursive(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles() ?: emptyArray()) deleteRecursive(child)
        fileOrDirectory.delete()
    }

    suspend operator fun invoke() {
        Log.i("Delete all product images.")
        withContext(Dispatchers.IO) {
            deleteRecursive(File(context.filesDir.absolutePath, "productimages"))
            productImageRepository.deleteAllProductImages()
        }
        withContext(Dispatchers.Default) {
            // Glide requires clearDiskCache to run off the main thread, hence the separate
            // background dispatcher.
            Glide.get(context).clearDiskCache()
        }
        withContext(Dispatchers.Unconfined) {
            Glide.get(context).clearMemory()
        }
        // Clears each list's stored image hash so none remains for images that no longer exist.
        shoppingListRepository.getLists().onEach { shoppingList ->
            shoppingListPreferences.deleteProductImageHash(shoppingList.id)
        }
        Log.d("Product images deleted.")
    }
}
