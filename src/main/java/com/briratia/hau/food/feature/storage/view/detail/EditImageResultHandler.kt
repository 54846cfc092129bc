/*
 * Forwards each fragment result's request key and bundle unchanged to the detail fragment's
 * handleEditImageResult.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.os.Bundle

private class EditImageResultHandler(private val fragment: StorageItemDetailFragment) :
    (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) =
        fragment.handleEditImageResult(requestKey, bundle)
}
