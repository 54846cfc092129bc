/*
 * Replaces the banner in the view state with the value given at construction, so passing null
 * clears any banner held in the state.
 */
package com.briratia.hau.food.feature.camera.business

import com.briratia.hau.food.feature.banners.business.model.BannerType

internal class CameraDetailsViewModelCheckForBanner2(
    private val banner: BannerType?,
) : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        banner = banner
    )
}
