/*
 * Passes the hint card dialog's fragment result, its request key and bundle, to the storage
 * fragment's handler.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.os.Bundle

internal class StorageFragmentStorageHintCardResultHandler(private val receiver: StorageFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        receiver.handleStorageHintCardDialogResult(p1, p2)
    }
}
