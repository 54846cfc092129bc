/*
 * Forwards a banner id to the fragment's list view model, which dismisses that appliance sales
 * banner.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal class ApplianceSalesBannerDismisser(private val fragment: ShoppingListFragment) : (Int) -> Unit {
    override fun invoke(id: Int) {
        fragment.listViewModel.dismissApplianceSalesBanner(id)
    }
}
