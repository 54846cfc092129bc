/*
 * Passes a fragment result's request key and bundle, unchanged, to the storage fragment's country
 * availability handler.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.os.Bundle

internal class StorageFragmentCountryAvailabilityResultHandler(private val receiver: StorageFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, p2: Bundle) {
        receiver.handleCountryAvailabilityCardResult(p1, p2)
    }
}
