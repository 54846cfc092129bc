/*
 * Forwards the end of the cameras header animation to the view model as a no-argument lambda.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel

class CamerasHeaderAnimationFinished(private val viewModel: StorageViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.onCamerasHeaderAnimationFinished()
    }

}
