package com.briratia.hau.food.feature.storage.view.storage

/**
 * Forwards header clicks to the [StorageFragment]'s view model.
 */
class HeaderItemClicked(private val fragment: StorageFragment) : (String) -> Unit {
    /**
     * Passes the header's group key unchanged to the fragment's view model.
     */
    override fun invoke(groupKey: String) {
        fragment.viewModel.headerItemClicked(groupKey)
    }
}
