/*
 * Navigates through the view model's router, presenting the storage screen when
 * goToStorageAfterSetup is true and calling goBack otherwise.
 */
package com.briratia.hau.food.feature.camera.business

import kotlinx.coroutines.CoroutineScope

internal class CameraDetailsViewModelOnBackPressed11(
    private val goToStorageAfterSetup: Boolean,
    private val viewModel: CameraDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (goToStorageAfterSetup) {
            viewModel.router.presentStorageScreen()
        } else {
            viewModel.router.goBack()
        }
    }
}
