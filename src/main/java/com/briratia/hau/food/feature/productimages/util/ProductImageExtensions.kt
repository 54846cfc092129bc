/*
 * Decides whether a product image is shown from a local file or from the server.
 */
package com.briratia.hau.food.feature.productimages.util

import android.content.Context
import android.net.Uri
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.feature.productimages.business.api.ProductImageWebApi
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import java.io.File

fun ProductImage.getImageUri(
    context: Context,
    hostFactory: HostFactory
): Uri = when(imageState) {
    // Images that are Uploading or Uploaded resolve to a file URI for filePath under app-internal
    // storage. Every other state resolves to a server URL built from the product-image host.
    ImageState.Uploading,
    ImageState.Uploaded -> Uri.fromFile(File(context.filesDir.absolutePath, filePath))
    else -> ProductImageWebApi.getProductImageUrl(host = hostFactory.getHost(HostType.PRODUCT_IMAGE), image = this)
}
