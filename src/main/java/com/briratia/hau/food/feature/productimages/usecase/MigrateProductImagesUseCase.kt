/*
 * Migrates product images to note-specific rows and then pushes every row that needs assignment to
 * the web service. For each incoming image, the product's most recent usage note and each distinct
 * storage-item note may each yield a lowercased, note-bearing copy that replaces the note-less
 * row. Otherwise the row is only flagged with requiresAssign. After the loop, flagged rows that
 * are not uploading are sent in one batch and unflagged only on success.
 */
package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.toAPIProductImage
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebService
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImage
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.productimages.database.ProductImageDao
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao

class MigrateProductImagesUseCase(
   private val productUsageDao: ProductUsageDao,
   private val productImageDao: ProductImageDao,
   private val webService: ProductImageWebService,
   private val storageDao: StorageDao,
) {

   /**
    * Repeats the usage-note step of invoke for each storage item of the same product and shopping
    * list, so one image can fan out into several note rows.
    */
   private suspend fun migrateStorageItems(apiProductImage: ApiProductImage, dbProductImage: DbProductImage?) {
      val storageItems = storageDao.getStorageItems(apiProductImage.product, apiProductImage.shoppingListId)
      val uniqueStorageItems = storageItems
         .distinctBy { item -> item.note?.let { it.toDefaultLowercase() } }
      uniqueStorageItems
         .forEach { currentStorageItem ->
            Log.i("Migrating storage item $currentStorageItem")
            val note = currentStorageItem.note?.ifEmpty { null }
            if (note != null) {
               productImageDao.insertProductImage(
                  apiProductImage.toDB().copy(
                     imageStateCode = dbProductImage?.imageStateCode ?: ImageState.Error.code,
                     productNote = note.toDefaultLowercase(),
                     requiresAssign = true
                  )
               )
               // The noted copy is written before the base row is removed, so the image row is
               // never absent between the two calls.
               productImageDao.deleteProductImage(apiProductImage.toDB())
            } else {
               setAssignOfProductImage(apiProductImage, dbProductImage)
            }
         }
   }

   /**
    * Keeps the existing state code when a stored row was found and falls back to Error otherwise.
    */
   private suspend fun setAssignOfProductImage(apiProductImage: ApiProductImage, dbProductImage: DbProductImage?) {
      productImageDao
         .updateProductImage(
            apiProductImage.toDB().copy(
               imageStateCode = dbProductImage?.imageStateCode ?: ImageState.Error.code,
               requiresAssign = true
            )
         )
   }

   suspend operator fun invoke(productImages: List<ApiProductImage>) {
      Log.i("Migrating images $productImages")
      productImages.forEach { apiProductImage ->
         val currentDbProductImages = productImageDao.getProductImages(apiProductImage.id)
         // Only the first stored row's state is carried over; an absent row yields Error in the
         // copies below.
         val currentDbProductImage = currentDbProductImages.firstOrNull()
         val productUsage = productUsageDao.getProductUsage(apiProductImage.product, apiProductImage.shoppingListId)
         // An empty lastNote is treated like a missing one, so it never produces a row with a
         // blank note.
         val mostRecentNote = productUsage?.lastNote?.ifEmpty { null }
         if (productUsage != null && mostRecentNote != null) {
            val newImage = apiProductImage
               .toDB()
               .copy(
                  imageStateCode = currentDbProductImage?.imageStateCode ?: ImageState.Error.code,
                  productNote = mostRecentNote.toDefaultLowercase(),
                  requiresAssign = true
               )
            productImageDao.insertProductImage(newImage)
            productImageDao.deleteProductImage(apiProductImage.toDB())
         } else {
            setAssignOfProductImage(apiProductImage, currentDbProductImage)
         }
         migrateStorageItems(apiProductImage, currentDbProductImage)
      }

      // The query takes every flagged row in the table, not just those touched above.
      val assignRequiredProductImages = productImageDao.getAssignRequiredProductImageList()

      if (assignRequiredProductImages.isEmpty()) {
         return
      }
      // Uploading rows are left out here, so they keep requiresAssign and remain flagged for a
      // later call.
      val assignRequiredProductImageList = assignRequiredProductImages
         .filter { it.imageStateCode != ImageState.Uploading.code }

      when (webService.assignProductImages(ApiProductImages("0", assignRequiredProductImageList.map { it.toAPIProductImage() }))) {
         is Result.Success -> {
            // Flags are cleared only for the rows actually sent; on error every flag stays set.
            assignRequiredProductImageList.forEach {
               productImageDao.updateProductImage(it.copy(requiresAssign = false))
            }
            Log.i("Successfully assigned migrated images")
         }

         is Result.Error   -> Log.i("Failed to assign migrated images")

         else              -> Unit
      }
   }
}
