/*
 * Exposes the view model's onCamerasHeaderClicked as a no-argument lambda for clicks on the
 * cameras header.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class CamerasHeaderClicked(private val viewModel: StorageViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onCamerasHeaderClicked()
    }

}
