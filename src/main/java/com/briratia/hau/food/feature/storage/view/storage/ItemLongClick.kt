/*
 * Forwards a long-pressed item to the view model's onLongClick, then always returns true whatever
 * that call does.
 */
package com.briratia.hau.food.feature.storage.view.storage

class ItemLongClick(private val fragment: StorageFragment) : (StorageViewItem) -> Boolean {

    override fun invoke(item: StorageViewItem): Boolean {
        fragment.viewModel.onLongClick(item)
        return true
    }

}
