/*
 * Forwards each request key and result bundle unchanged to the detail fragment's
 * handleEditImageResult, just as EditImageResultHandler does.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.os.Bundle

private class ImageViewEditResultHandler(private val fragment: StorageItemDetailFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) =
        fragment.handleEditImageResult(requestKey, bundle)
}
