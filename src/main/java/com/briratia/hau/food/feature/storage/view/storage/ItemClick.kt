/*
 * Forwards a tapped storage view item to the view model's onClick handler.
 */
package com.briratia.hau.food.feature.storage.view.storage

class ItemClick(private val fragment: StorageFragment) : (StorageViewItem) -> Unit {

    override fun invoke(item: StorageViewItem) {
        fragment.viewModel.onClick(item)
    }

}
