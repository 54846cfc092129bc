/*
 * Passes each StorageViewAction it receives to the storage fragment's onViewAction.
 */
package com.briratia.hau.food.feature.storage.view.storage

internal class StorageFragmentOnResumeViewActionHandler(private val receiver: StorageFragment) : Function1<StorageViewAction, Unit> {
    override fun invoke(p1: StorageViewAction) {
        receiver.onViewAction(p1)
    }
}
