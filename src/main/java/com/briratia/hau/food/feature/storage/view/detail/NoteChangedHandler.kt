/*
 * Passes each new note text unchanged to the detail view model's onNoteChanged, so a watcher can
 * hold a plain function.
 */
package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.feature.storage.business.StorageItemDetailViewModel

private class NoteChangedHandler(private val viewModel: StorageItemDetailViewModel) :
    (String) -> Unit {

    override fun invoke(note: String) = viewModel.onNoteChanged(note)
}
