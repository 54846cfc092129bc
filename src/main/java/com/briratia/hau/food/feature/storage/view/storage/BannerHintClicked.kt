/*
 * Wraps the view model's onBannerHintClicked as a no-argument lambda that only forwards the call.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class BannerHintClicked(private val viewModel: StorageViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onBannerHintClicked()
    }
}
