/*
 * Warms Glide's cache with camera images so that later loads can be served from it. Each request
 * carries the camera's shopping list id in an "slId" header.
 */
package com.briratia.hau.food.feature.camera.usecase

import android.content.Context
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.briratia.hau.food.application.core.view.GlideApp
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.getImage

class PreloadCameraImagesUseCase(
    private val hostFactory: HostFactory,
    private val context: Context
) {

    operator fun invoke(cameras: List<Camera>) {
        // A camera with no image is skipped: return@forEach moves on to the next camera instead of
        // leaving invoke.
        cameras.forEach { camera ->
            val image = camera.getImage { hostFactory.getHost(HostType.CAMERA) } ?: return@forEach

            // preload() fetches into the cache without showing the image, using the context given
            // to this use case.
            GlideApp.with(context)
                .load(
                    GlideUrl(
                        image.url,
                        LazyHeaders.Builder()
                            .addHeader("slId", image.shoppingListId.toString())
                            .build()
                    )
                ).preload()
        }
    }
}
