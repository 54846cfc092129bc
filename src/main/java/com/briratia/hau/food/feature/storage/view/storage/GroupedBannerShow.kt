/*
 * Reports to the view model that a banner group, identified by its key, is shown.
 */
package com.briratia.hau.food.feature.storage.view.storage

class GroupedBannerShow(private val fragment: StorageFragment) : (String) -> Unit {

    override fun invoke(bannerGroupKey: String) {
        fragment.viewModel.onGroupedBannerShow(bannerGroupKey)
    }

}
