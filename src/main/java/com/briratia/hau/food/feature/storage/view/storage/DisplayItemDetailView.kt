package com.briratia.hau.food.feature.storage.view.storage

/**
 * Forwards item detail requests to the [StorageFragment]'s view model.
 */
class DisplayItemDetailView(private val fragment: StorageFragment) : (StorageViewItem) -> Unit {

    /**
     * Only forwards the item; showing the detail view is up to the view model.
     */
    override fun invoke(item: StorageViewItem) {
        fragment.viewModel.displayItemDetailView(item)
    }

}
