/*
 * Passes each StorageViewData it receives to the storage fragment's updateUI.
 */
package com.briratia.hau.food.feature.storage.view.storage

internal class StorageFragmentOnResumeUpdateUi(private val receiver: StorageFragment) : Function1<StorageViewData, Unit> {
    override fun invoke(p1: StorageViewData) {
        receiver.updateUI(p1)
    }
}
