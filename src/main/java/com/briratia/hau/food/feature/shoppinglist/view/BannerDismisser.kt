/*
 * Relays the chosen banner type to the fragment's list view model, which does the dismissing; the
 * fragment itself does no work here.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.banners.business.model.BannerType

internal class BannerDismisser(private val fragment: ShoppingListFragment) : (BannerType) -> Unit {
    override fun invoke(banner: BannerType) {
        fragment.listViewModel.dismissBanner(banner)
    }
}
