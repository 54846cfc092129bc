/*
 * Adapts Glide's drawable request callbacks to two plain callbacks. Each callback receives the
 * requested URL as a string, or null when the model was not a GlideUrl.
 */
package com.briratia.hau.food.feature.camera.view.utils

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class CameraImageGlideRequestListener(
    private val successAction: (url: String?) -> Unit,
    private val failureAction: (url: String?) -> Unit
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        failureAction.invoke((model as? GlideUrl)?.toStringUrl())
        // Returning false lets Glide go on with its normal failure handling, so the target still
        // gets its error callback.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        successAction.invoke((model as? GlideUrl)?.toStringUrl())
        // Returning false here too lets Glide deliver the drawable to the target after the success
        // callback runs.
        return false
    }
}
