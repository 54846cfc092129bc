/*
 * Routes each StorageItemDetailViewAction unchanged to the detail fragment's onViewAction.
 */
package com.briratia.hau.food.feature.storage.view.detail

private class ViewActionHandler(private val fragment: StorageItemDetailFragment) :
    (StorageItemDetailViewAction) -> Unit {

    override fun invoke(viewAction: StorageItemDetailViewAction) = fragment.onViewAction(viewAction)
}
