/*
 * Starts a Glide preload of a product image's resolved URI and reports the outcome through a
 * caller-supplied CompletableDeferred rather than a return value. invoke only builds and starts
 * the request on the IO dispatcher. Glide later calls one of the listener methods, which completes
 * the deferred, so callers must await the deferred to learn the result. On success the stored
 * image record is also marked Downloaded in the repository.
 */
package com.briratia.hau.food.feature.productimages.usecase

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.repository.ProductImageRepository
import com.briratia.hau.food.feature.productimages.util.getImageUri
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadProductImageUseCase(
    private val productImageRepository: ProductImageRepository,
    private val context: Context,
    private val hostFactory: HostFactory
) {

    /**
     * Outcome placed into the deferred; Error carries Glide's root causes, or null when Glide
     * supplied no exception.
     */
    sealed class DownloadImageResult {
        object Success : DownloadImageResult()
        data class Error(val exceptions: List<Throwable>?) : DownloadImageResult()
    }

    /**
     * Returns Unit once preload has been issued; the deferred, not this call, signals when the
     * download has finished or failed.
     */
    suspend operator fun invoke(image: ProductImage, deferred: CompletableDeferred<DownloadImageResult>): Unit =
        withContext(Dispatchers.IO) {
            GlideApp.with(context)
                .load(image.getImageUri(context, hostFactory))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.e("Error downloading image ${image.imageId}")
                        // A null GlideException yields Error(null), so consumers must handle a
                        // missing cause list as well as an empty one.
                        deferred.complete(DownloadImageResult.Error(e?.rootCauses))
                        // Returning false leaves Glide to run its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.i("Successfully downloaded image ${image.imageId}")
                        // Success is completed without waiting for this repository update (the call's
                        // own scope has already finished when Glide calls back).
                        GlobalScope.launch(Dispatchers.IO) {
                            // Only the state changes; every other field of the image is copied
                            // unchanged before the update.
                            val updated = image.copy(imageState = ImageState.Downloaded)
                            productImageRepository.updateProductImage(updated)
                        }
                        deferred.complete(DownloadImageResult.Success)
                        // Returning false lets Glide still deliver the resource to its target as
                        // usual.
                        return false
                    }
                })
                .preload()
        }

}
