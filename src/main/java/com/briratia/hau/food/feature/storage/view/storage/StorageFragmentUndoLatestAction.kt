/*
 * Wraps the view model's undoLatestAction as a no-argument function so it can be handed on as a
 * callback.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

internal class StorageFragmentUndoLatestAction(private val receiver: StorageViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.undoLatestAction()
    }
}
