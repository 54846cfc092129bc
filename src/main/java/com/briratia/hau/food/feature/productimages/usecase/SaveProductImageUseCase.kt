/*
 * Takes an image from a content Uri, decodes a down-sampled bitmap sized toward the configured
 * product image width, rotates it to match its EXIF orientation and writes it as a JPEG to
 * app-private storage under the image id. invoke runs the pipeline on the IO dispatcher:
 * resizeAndRotateImage reads the bounds, picks a sample size, decodes, then calls
 * rotateImageIfRequired, and saveImage stores the result. The Uri is opened several times (bounds,
 * pixels, EXIF), so its content must stay readable for the whole call. Failures come back as Error
 * results with a message instead of propagating.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.ProductImageId
import com.briratia.hau.food.feature.productimages.util.CameraHelper
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SaveProductImageUseCase(
    private val context: Context,
    private val remoteConfig: RemoteConfig
) {

    /**
     * Result of invoke: Success, or Error with a readable reason; decoding and writing exceptions
     * are mapped to Error.
     */
    sealed class SaveProductImageResult {
        object Success : SaveProductImageResult()
        data class Error(val message: String) : SaveProductImageResult()
    }

    /**
     * Calculates the sample size for loading a down-sized version of an image, so that it fits
     * [RemoteConfig.productImageWidth] while keeping its aspect ratio.
     *
     * @return the calculated sample size.
     */
    private fun BitmapFactory.Options.calculateInSampleSize(): Int {
        val actualHeight = this.outHeight
        val actualWidth = this.outWidth

        Log.i("Image actual size $actualWidth $actualHeight")
        // Height the image would have when scaled to exactly productImageWidth. With a width of
        // 1000, a 4000x3000 photo gives 1000*3000/4000 = 750, then heightRatio 3000/750 = 4 and
        // widthRatio 4000/1000 = 4, so inSampleSize is 4.
        val aspectRatioRestrictedHeight = remoteConfig.productImageWidth * actualHeight / actualWidth
        var inSampleSize = 1
        // Otherwise the sample size stays 1; the larger of the two rounded ratios wins. Rounding
        // means a 1400-wide image with a target of 1000 gives a ratio of 1.4, which rounds to 1,
        // so it is not down-sampled.
        if (actualHeight > aspectRatioRestrictedHeight || actualWidth > remoteConfig.productImageWidth) {
            val heightRatio = (actualHeight.toFloat() / aspectRatioRestrictedHeight.toFloat()).roundToInt()
            val widthRatio = (actualWidth.toFloat() / remoteConfig.productImageWidth.toFloat()).roundToInt()
            inSampleSize = if (heightRatio >= widthRatio) {
                heightRatio
            } else {
                widthRatio
            }
        }
        return inSampleSize
    }

    private suspend fun resizeAndRotateImage(
        uri: Uri
    ): Bitmap? {
        Log.d("Resize and rotate image.")
        val options = BitmapFactory.Options()
        // We only want to know the dimensions, without loading image
        options.inJustDecodeBounds = true
        var inputStream = context.contentResolver.openInputStream(uri)
        // There occasionally is a case, when the input stream of the file pointed to by the provided uri is empty.
        // So, we check if that actually is the case and retry after waiting 500ms. We retry up to 5 times.
        var i = 0
        // Each retry waits 500 ms and there are at most five, about 2.5 s in all, before decoding
        // whatever stream is then available.
        while ((inputStream == null || inputStream.available() == 0) && i < 5) {
            delay(500)
            inputStream = context.contentResolver.openInputStream(uri)
            i++
            Log.i("Image file was empty. Retry: $i")
        }
        // With inJustDecodeBounds set, this fills only outWidth and outHeight, which
        // calculateInSampleSize reads next.
        BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()

        // now load the down sized image from disk
        options.inSampleSize = options.calculateInSampleSize()
        options.inJustDecodeBounds = false
        // The bounds pass consumed the first stream, so the Uri is reopened for the real decode.
        inputStream = context.contentResolver.openInputStream(uri)
        var resizedImageBitmap = BitmapFactory.decodeStream(inputStream, null, options)
        inputStream?.close()
        if (resizedImageBitmap != null) {
            // Rotation reopens the Uri to read EXIF; if that open returns null, this whole method
            // returns null.
            resizedImageBitmap = rotateImageIfRequired(resizedImageBitmap, uri)
        }
        return resizedImageBitmap
    }

    private fun rotateImage(bitmap: Bitmap, angle: Float): Bitmap {
        Log.d("Rotating image by $angle degrees.")
        val matrix = Matrix()
        matrix.postRotate(angle)
        val rotatedBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The source bitmap is recycled here, so callers must use only the returned one.
        bitmap.recycle()
        return rotatedBitmap
    }

    private fun rotateImageIfRequired(
        img: Bitmap,
        uri: Uri
    ): Bitmap? {
        Log.d("Checking image rotation.")
        var rotatedImg: Bitmap? = null
        val input = context.contentResolver.openInputStream(uri)
        if (input != null) {
            val ei = ExifInterface(input)
            input.close()

            val orientation: Int = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )

            rotatedImg = img
            // Only the three pure rotation values are handled; every other orientation returns the
            // bitmap unchanged.
            rotatedImg = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(
                    rotatedImg,
                    90f
                )
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(
                    rotatedImg,
                    180f
                )
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(
                    rotatedImg,
                    270f
                )
                else -> rotatedImg
            }
        }
        return rotatedImg
    }

    private fun saveImage(img: Bitmap, imageId: ProductImageId): Boolean {
        Log.i("Saving image to disk.")
        val productImagesDir = context.filesDir.absolutePath
        // Creates the productimages folder on first use; when it already exists the call changes
        // nothing.
        File(productImagesDir, "productimages").mkdir()
        val folderPath = "productimages/${imageId.stringValue}.jpg"
        val file = File(productImagesDir, folderPath)
        // Opening the output stream truncates any earlier file for the same id; compress's boolean
        // at quality 85 becomes the result.
        file.outputStream().use {
            return img.compress(Bitmap.CompressFormat.JPEG, 85, it)
        }
    }

    suspend operator fun invoke(productImageId: ProductImageId, imageUri: Uri): SaveProductImageResult {
        return withContext(Dispatchers.IO) {
            Log.i("Saving product image.")
            try {
                val img = resizeAndRotateImage(imageUri)
                img?.let {
                    if (saveImage(img, productImageId)) {
                        img.recycle()
                        // After a successful save the bitmap is freed and the temporary camera
                        // file is deleted.
                        CameraHelper.getTempImageFile(context).delete()
                        Log.i("Product image saved successfully.")
                        return@withContext SaveProductImageResult.Success
                    } else {
                        return@withContext SaveProductImageResult.Error(
                            "Unable to compress and save the image."
                        )
                    }
                }
                // Reached only when resizeAndRotateImage returned null.
                SaveProductImageResult.Error("Unable to resize and rotate the image.")
            } catch (fileNotFoundException: FileNotFoundException) {
                // FileNotFoundException is a subclass of IOException, so its catch must stay
                // before the general one.
                Log.e("Error saving product image: ", fileNotFoundException)
                SaveProductImageResult.Error("File not found while saving product image.")
            } catch (ioException: IOException) {
                Log.e("Error saving product image: ", ioException)
                SaveProductImageResult.Error("IOException while saving product image.")
            }
        }
    }

    private companion object

}
