package com.briratia.hau.food.feature.storage.view.storage

/**
 * Forwards item group collapse toggles to the [StorageFragment]'s view model.
 */
class ToggleItemGroupCollapsed(private val fragment: StorageFragment) : (String) -> Unit {
    /**
     * The group key is passed through unchanged and is not checked here.
     */
    override fun invoke(groupKey: String) {
        fragment.viewModel.toggleItemGroupCollapsed(groupKey)
    }
}
