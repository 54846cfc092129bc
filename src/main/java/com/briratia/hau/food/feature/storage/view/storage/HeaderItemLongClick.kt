package com.briratia.hau.food.feature.storage.view.storage

/**
 * Forwards header long clicks to the [StorageFragment]'s view model.
 */
class HeaderItemLongClick(private val fragment: StorageFragment) : (String) -> Unit {

    /**
     * Unlike ItemLongClick, this returns Unit, so it reports no handled state.
     */
    override fun invoke(groupKey: String) {
        fragment.viewModel.headerItemLongClicked(groupKey)
    }

}
