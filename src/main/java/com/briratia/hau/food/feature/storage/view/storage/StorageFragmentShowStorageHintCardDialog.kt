package com.briratia.hau.food.feature.storage.view.storage

import androidx.fragment.app.setFragmentResultListener

import com.briratia.hau.food.feature.hints.view.HintCardDialog

// The dialog tag doubles as the fragment result request key
internal fun StorageFragment.showStorageHintCardDialog(dialog: HintCardDialog) {
    dialog.show(parentFragmentManager, "storage_hint_card_dialog")
    // Must follow show, which attaches the dialog to a fragment manager; called earlier, this
    // throws.
    dialog.setFragmentResultListener("storage_hint_card_dialog", StorageFragmentStorageHintCardResultHandler(this))
}
